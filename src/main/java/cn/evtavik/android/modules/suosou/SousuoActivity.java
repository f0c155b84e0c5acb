/*
 * Lets the user search orders by typing a term or tapping a tag from past searches. Both paths go
 * through saveInfo, which adds the term to a map stored by SPUtils under "searchcity", opens
 * SousuoInfoActivity with the term and closes this page. onCreate must load hashMap before
 * initData, because initData builds the tag list from it. The delete icon clears the map, the tag
 * list and the stored copy together, so all three stay in step.
 */
package cn.evtavik.android.modules.suosou;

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
 * 简介  搜索订单
 */
public class SousuoActivity extends BaseActivity {

    private static final String TAG = "SousuoActivity";
    @BindView(R.id.activty_sousuo_back)
    RelativeLayout activty_sousuo_back;
    @BindView(R.id.activty_sousuo_dingdan)
    EditText activty_sousuo_dingdan;
    @BindView(R.id.activity_sousuo_dingdan_delect)
    ImageView activity_sousuo_dingdan_delect;
    @BindView(R.id.fl_history_sousuo)
    TagFlowLayout fl_history_sousuo;//筛选标签区域
    /**
     * Past search terms as read from SPUtils under "searchcity". Each key and its value are the
     * same term, so the map also keeps terms unique. It is null when nothing has been stored yet.
     */
    private Map<String, String> hashMap;
    /**
     * Terms shown as tags. The tag click handler indexes this list by tag position, so it must
     * keep the order the tags were built from.
     */
    private ArrayList<String> stringList = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo_dingdan);
        ButterKnife.bind(this);
        // Read before initData, because initData uses hashMap to fill the tag area. With no stored
        // map, the history area gets no adapter at all.
        hashMap = SPUtils.getMap("searchcity");
        initData();// 初始化数据
    }

    public void initData() {
        //设置搜索EditText的点击键盘事件
        activty_sousuo_dingdan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按下键盘上的搜索键时触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input made only of spaces counts as empty.
                    String  keyword = activty_sousuo_dingdan.getText().toString().trim();
                    //不为空时保存记录并进入搜索结果页
                    if (!TextUtils.isEmpty(keyword)) {
                        saveInfo(keyword);
                        // Returning true consumes the search action. The empty case and every
                        // other action fall through to false, so the keyboard keeps its default
                        // handling.
                        return true;
                    } else {
                        ToastUtil.show(getApplicationContext(), "请输入订单");
                        activty_sousuo_dingdan.setText("");
                    }
                }
                return false;
            }
        });

        //加载历史搜索记录
        if (hashMap != null) {
            // Each value equals its key, so this copies the stored terms in the map's own
            // iteration order.
            for (String key : hashMap.keySet()) {
                stringList.add(hashMap.get(key));
            }
            fl_history_sousuo.setAdapter(new TagAdapter<String>(stringList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SousuoActivity.this).inflate(R.layout.activity_new_search_car_item,
                            fl_history_sousuo, false);
                    tv.setText(s);
                    return tv;
                }
            });
            //输入框下方历史搜索记录滴单击事件
            fl_history_sousuo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The position matches stringList because the adapter above was built from
                    // that same list.
                    String item = stringList.get(position);
                    saveInfo(item);
                    return true;
                }
            });
        }
    }

    //保存搜索记录并跳转到搜索结果页
    private void saveInfo(String keyword) {
        // Storage is read again rather than relying on the field, so the term is added to whatever
        // is persisted now. When nothing is stored, an empty map is used instead.
        hashMap = SPUtils.getMap("searchcity");
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        // The term is both key and value, so searching "A123" twice leaves one entry, not two.
        if (!hashMap.containsKey(keyword)) {
            hashMap.put(keyword, keyword);
        }
        //重新读取搜索历史
        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                stringList.add(hashMap.get(key));
            }
        }
        // Written back before leaving, so the next search page shows this term among its tags.
        SPUtils.putMap("searchcity", hashMap);
        Intent intent = new Intent(getApplicationContext(), SousuoInfoActivity.class);
        // "dingdanInfo" is the key SousuoInfoActivity reads to get the search term.
        intent.putExtra("dingdanInfo", keyword);
        startActivity(intent);
        // Finishing removes the search page, so pressing back on the results does not return here.
        // The results page reopens it when its box is tapped.
        finish();
    }

    @OnClick({R.id.activty_sousuo_back, R.id.activity_sousuo_dingdan_delect})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activty_sousuo_back://返回按钮
                finish();
                break;
            case R.id.activity_sousuo_dingdan_delect://删除搜索记录
                // hashMap is null when nothing was stored at start-up, and then the delete icon
                // does nothing.
                if (stringList != null && hashMap != null) {
                    hashMap.clear();
                    stringList.clear();
                    // Saves the now-empty map, so cleared history stays cleared on the next visit.
                    SPUtils.putMap("searchcity", hashMap);
                    // Sets a fresh adapter over the emptied list, so the tag area redraws with no
                    // tags.
                    fl_history_sousuo.setAdapter(new TagAdapter<String>(stringList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(SousuoActivity.this).inflate(R.layout.activity_new_search_car_item,
                                    fl_history_sousuo, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
                break;
        }
    }
}
