/*
 * Lets the user search car dealers by name and keeps a search history in SPUtils under the key
 * "search_lowercardealer". onCreate loads the stored map and initData shows its values as tags.
 * Pressing the keyboard's search action with a name, or tapping a tag, both go through saveInfo.
 * saveInfo records the name, writes the map back, opens SearchLowerCarDealerInfoActivity with the
 * name as the "lowercardealer_info" extra and closes this screen. The delete icon empties both the
 * stored map and the shown tags.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索车商
 */

public class SearchLowerCarDealerActivity extends BaseActivity {


    private static final String TAG = "SearchLowerCarDealerActivity";

    /**
     * History keyed by the name itself with the name as its value, so each name is stored once; it
     * may be null, which the code checks before use.
     */
    private Map<String, String> hashMap;
    /**
     * Tag texts behind the TagFlowLayout adapter; a tag's position indexes into this list.
     */
    private ArrayList<String> stringList=new ArrayList<>();

    @BindView(R.id.activty_sousuo_back)
    RelativeLayout activty_sousuo_back;

    @BindView(R.id.activty_sousuo_dingdan)
    EditText activty_sousuo_dingdan;
    @BindView(R.id.fl_history_lowercardealer)
    TagFlowLayout fl_history_lowercardealer;

    @BindView(R.id.im_lowercardealer_delect)
    ImageView im_lowercardealer_delect;


    @Override
    protected void onCreate(@Nullable Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_search_lowercardealer);
        ButterKnife.bind(this);
        hashMap = SPUtils.getMap("search_lowercardealer");

        initData();
    }

    public void initData() {
        activty_sousuo_dingdan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Non-blank text returns true to
                // consume the action; blank text shows a toast, clears leftover spaces and returns
                // false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){

                    String searchcontent =activty_sousuo_dingdan.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchcontent)){
                        saveInfo(searchcontent);
                        return true;
                    }else {
                        ToastUtil.show(getApplicationContext(),"请输入车商");
                        activty_sousuo_dingdan.setText("");
                    }



                }
                return  false;
            }
        });
        // With no stored map, neither an adapter nor a tag listener is set, so the history area
        // stays empty.
        if (hashMap != null) {
            // Tag order follows the map's key iteration order, not the order in which the searches
            // were made.
            for (String key : hashMap.keySet()) {
                stringList.add(hashMap.get(key));
            }
            fl_history_lowercardealer.setAdapter(new TagAdapter<String>(stringList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SearchLowerCarDealerActivity.this).inflate(R.layout.activity_new_search_car_item,fl_history_lowercardealer,false);
                    tv.setText(s);
                    return tv;
                }
            });

            fl_history_lowercardealer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    saveInfo(stringList.get(position));

                    return true;
                }
            });
        }


    }

    private void saveInfo(String name) {
        // Re-reads the stored map instead of using the field and starts a new one when storage has
        // none, so even the first search gets saved.
        hashMap = SPUtils.getMap("search_lowercardealer");
        if (hashMap==null){
            hashMap=new HashMap<>();
        }
        // Searching a name that is already in the history leaves the map unchanged.
        if (!hashMap.containsKey(name)){
            hashMap.put(name,name);
        }
        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                stringList.add(hashMap.get(key));
            }

        }
        // Saved before navigating so the entry shows the next time this screen opens; finish
        // removes this screen, so going back from the results skips it.
        SPUtils.putMap("search_lowercardealer", hashMap);
        Intent intent=new Intent(getApplicationContext(),SearchLowerCarDealerInfoActivity.class);
        intent.putExtra("lowercardealer_info",name);
        startActivity(intent);
        finish();
    }



    @OnClick({R.id.activty_sousuo_back,R.id.im_lowercardealer_delect})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.activty_sousuo_back:
                finish();
                break;
            case R.id.im_lowercardealer_delect:
                // Clearing needs a non-null map. The emptied map is saved back so the history
                // stays empty after a restart, and a new adapter over the emptied list redraws the
                // tags.
                if (hashMap!=null){
                    hashMap.clear();
                    stringList.clear();
                    SPUtils.putMap("search_lowercardealer", hashMap);

                    fl_history_lowercardealer.setAdapter(new TagAdapter<String>(stringList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(SearchLowerCarDealerActivity.this).inflate(R.layout.activity_new_search_car_item,fl_history_lowercardealer,false);
                            tv.setText(s);
                            return tv;
                        }
                    });

                }

                break;
        }
    }



}
