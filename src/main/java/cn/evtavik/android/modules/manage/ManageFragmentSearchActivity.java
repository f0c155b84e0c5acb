/*
 * Search entry screen for orders. A typed term or a tapped history tag is saved into a persistent
 * map under "manage_search" through SPUtils. Then ManageFragmentSearchInfoActivity starts with the
 * term in the "dingdanInfo" extra, and this screen finishes. onCreate loads the stored map before
 * initData, which copies its values into infoList for the TagFlowLayout. The clear button empties
 * the map, the list and the stored copy together so they stay in step.
 */
package cn.evtavik.android.modules.manage;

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
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：管理搜索
 */

public class ManageFragmentSearchActivity extends BaseActivity {

    @BindView(R.id.fl_history_manage_search)
    TagFlowLayout fl_history_manage_search;//历史
    @BindView(R.id.activty_manage_search_back)
    RelativeLayout activty_manage_search_back;
    @BindView(R.id.activty_manage_search_dingdan)
    EditText activty_manage_search_dingdan;
    @BindView(R.id.activity_manage_search_delect)
    ImageView activity_manage_search_delect;

    /**
     * Key and value are the same term, so containsKey keeps each term once. It is null when
     * nothing has been stored yet.
     */
    private Map<String, String> hashMap;
    private static final String TAG = "ManageFragmentSearchActivity";
    /**
     * Backs the history tags. Tag click positions index into it, so it is filled before the
     * adapter is set.
     */
    private ArrayList<String> infoList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_search);
        ButterKnife.bind(this);
        // Loaded before initData because initData only builds the history tags when this map is
        // non-null.
        hashMap = SPUtils.getMap("manage_search");
        initData();
    }

    public void initData() {
        activty_manage_search_dingdan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // keep default handling. Input of spaces only trims to empty: it shows a toast,
                // clears the field and is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = activty_manage_search_dingdan.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        saveInfo(trim);//保存输入的数据
                        return true;
                    } else {
                        ToastUtil.show(getApplicationContext(), "请输入订单");
                        activty_manage_search_dingdan.setText("");
                    }

                }
                return false;
            }
        });

        // Tags follow the stored map's iteration order, not necessarily the order of searching.
        // With no stored map, neither an adapter nor a tag listener is set.
        if (hashMap != null) {
            for (String s : hashMap.keySet()) {
                infoList.add(hashMap.get(s));
            }
            fl_history_manage_search.setAdapter(new TagAdapter<String>(infoList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(ManageFragmentSearchActivity.this).inflate(R.layout.activity_new_search_car_item,
                            fl_history_manage_search, false);
                    tv.setText(s);
                    return tv;
                }
            });
            fl_history_manage_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tag goes through the same save-and-open path as a typed term. Its existing
                    // entry is left as it is.
                    saveInfo(infoList.get(position));
                    return true;
                }
            });
        }
    }

    /**
     * Rereads the stored map so the saved copy is the base, and creates a new one when none
     * exists. Searching "A1" twice stores a single entry A1→A1.
     */
    private void saveInfo(String trim) {
        hashMap = SPUtils.getMap("manage_search");
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        if (!hashMap.containsKey(trim)) {
            hashMap.put(trim, trim);
        }
        if (hashMap != null) {
            for (String s : hashMap.keySet()) {
                infoList.add(hashMap.get(s));
            }
        }
        // Written before the result screen starts, so the next visit already lists the term.
        SPUtils.putMap("manage_search", hashMap);
        Intent intent = new Intent(getApplicationContext(), ManageFragmentSearchInfoActivity.class);
        intent.putExtra("dingdanInfo", trim);
        startActivity(intent);
        finish();

    }

    @OnClick({R.id.activty_manage_search_back, R.id.activity_manage_search_delect})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activty_manage_search_back://返回
                finish();
                break;
            case R.id.activity_manage_search_delect://清空
                // When nothing was stored at start-up and no search has run, hashMap is null and
                // the clear does nothing.
                if (infoList != null && hashMap != null) {
                    hashMap.clear();
                    infoList.clear();
                    SPUtils.putMap("manage_search", hashMap);
                    // A fresh adapter over the emptied list redraws the flow layout with no tags.
                    fl_history_manage_search.setAdapter(new TagAdapter<String>(infoList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(ManageFragmentSearchActivity.this).inflate(R.layout.activity_new_search_car_item,
                                    fl_history_manage_search, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
                break;
        }
    }
}
