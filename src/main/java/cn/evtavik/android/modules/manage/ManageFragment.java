/*
 * Shows a paged customer list with two tabs: 未进件, where isAll is false and requests send type=1,
 * and 全部, where isAll is true and requests send type=0. The level radio buttons filter the list
 * and a popup picks the time sort. Each filter change resets page to 0, clears the list and calls
 * getWeiJinJianData or geAllData, whose success handlers replace the list and its adapter;
 * load-more raises page, and the *More methods append to that same list. The fields select_level,
 * select_time, page, isAll and remind_filter are shared by all these paths and are read when each
 * request URL and body are built. onHiddenChanged(false) runs on resume and whenever the fragment
 * is shown, and reloads the current tab from page 0; when CustomApplication.isTextLoop holds one
 * of two labels, it instead switches to 未进件 with a matching reminder filter.
 */
package cn.evtavik.android.modules.manage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseFragment;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cjj.MaterialRefreshLayout;
import com.cjj.b;

import java.util.List;

import org.json.JSONObject;

/**
 * Row taps are wired per list inside the success handlers, not through this class's own
 * onItemClick; the class itself is handed to ManageLiftListAdapter as its Callback.
 */
public class ManageFragment extends BaseFragment implements AdapterView.OnItemClickListener, ManageLiftListAdapter.Callback {

    private static final String TAG = "ManageFragment";
    @BindView(R.id.im_fregment_manage_weijinjian)
    ImageView im_fregment_manage_weijinjian;

    @BindView(R.id.tv_fregment_manage_weijinjian)
    TextView tv_fregment_manage_weijinjian;

    @BindView(R.id.tv_fregment_manage_all)
    TextView tv_fregment_manage_all;

    @BindView(R.id.im_fregment_manage_all)
    ImageView im_fregment_manage_all;

    /**
     * One list view serves whichever tab is active. The success handlers swap its adapter and
     * item-click listener, and every filter change first sets the adapter to null so stale rows
     * vanish before the response arrives.
     */
    @BindView(R.id.lv_fragment_manage)
    ListViewForScrollView lv_fragment_manage;

    @BindView(R.id.rb_managefragment_a)
    RadioButton rb_managefragment_a;

    @BindView(R.id.rb_managefragment_all)
    RadioButton rb_managefragment_all;

    /**
     * B-level button of the 未进件 tab. The tab clicks swap it with rb_managefragment_b_all, and both
     * buttons map to level "2".
     */
    @BindView(R.id.rb_managefragment_b)
    RadioButton rb_managefragment_b;

    @BindView(R.id.rb_managefragment_b_all)
    RadioButton rb_managefragment_b_all;

    @BindView(R.id.rb_managefragment_c)
    RadioButton rb_managefragment_c;

    @BindView(R.id.rb_managefragment_h)
    RadioButton rb_managefragment_h;

    @BindView(R.id.rb_managefragment_weizhi)
    RadioButton rb_managefragment_weizhi;

    @BindView(R.id.rg_managefragment)
    RadioGroup rg_managefragment;

    /**
     * Shows "共找到N名客户" from the response count. It is emptied on every filter change and set to
     * zero when the response has a non-zero error code.
     */
    @BindView(R.id.tv_manageframent_count)
    TextView tv_manageframent_count;


    @BindView(R.id.rb_managefragment_jinjian)
    RadioButton rb_managefragment_jinjian;

    @BindView(R.id.rb_managefragment_zhanwei)
    RadioButton rb_managefragment_zhanwei;

    @BindView(R.id.rb_managefragment_zhanbai)
    RadioButton rb_managefragment_zhanbai;

    @BindView(R.id.rb_managefragment_chengjiao)
    RadioButton rb_managefragment_chengjiao;


    @BindView(R.id.iv_fregment_manage_search)
    ImageView iv_fregment_manage_search;

    @BindView(R.id.rl_fregment_manage_weijinjian)
    RelativeLayout rl_fregment_manage_weijinjian;

    @BindView(R.id.rl_fregment_manage_all)
    RelativeLayout rl_fregment_manage_all;

    /**
     * Label of the current sort option; onHiddenChanged also rewrites it when it replays a
     * reminder request.
     */
    @BindView(R.id.frament_manage_timeselcet)
    TextView frament_manage_timeselcet;

    /**
     * Pull layout whose load-more callback drives paging of both lists.
     */
    @BindView(R.id.frament_manage_refresh)
    MaterialRefreshLayout frament_manage_refresh;

    @BindView(R.id.ll_framentmanage_timeselcet)
    LinearLayout ll_framentmanage_timeselcet;
    /**
     * Zero-based page last requested for the current tab. It is reset to 0 on any level, tab or
     * sort change and raised by one before each load-more request.
     */
    private int page = 0;
    /**
     * Selects the tab: false sends type=1 and fills liftResultBean, while true sends type=0 and
     * fills rigthResultBean.
     */
    private boolean isAll = false;
    /**
     * Adapter of the 全部 list, built anew by geAllDataSuccessed; geAllDataMoreSuccessed notifies it
     * after appending rows.
     */
    private ManageRightListAdapter rightListadapter;
    private ManageLiftListAdapter liftListadapter;
    /**
     * Rows of the 全部 list. They are replaced on each first-page load, appended to by load-more,
     * and read by the row click listener at tap time.
     */
    private List<ManageFragmentRigthListBean.ResultBean.DataBean> rigthResultBean;
    /**
     * Rows of the 未进件 list, handled the same way as rigthResultBean but for that tab.
     */
    private List<ManageFragmentListBean.ResultBean.DataBean> liftResultBean;
    /**
     * Created lazily the first time the fragment becomes visible and reused afterwards.
     */
    private DialogUtil remindDialog;
    /**
     * Level filter sent in the URL as level=. "" asks for every level; the other values come from
     * the radio-group listener in initView.
     */
    private String select_level = "";
    // "" = allocation time, "1" = latest follow-up time, "2" = planned follow-up time
    private String select_time = "";
    // the home reminder's filter of the 未进件 list, kept for its next pages
    private String remind_filter = "";
    // true while clearRadioButton checks 全部: its callers load the list themselves
    private boolean clearing = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage, container, false);
        // Binding must run before any bound view field is touched below.
        ButterKnife.bind(this, view);
        // Checked before initView attaches the group listener, so this raises no request; the
        // first load comes from onResume through onHiddenChanged.
        rb_managefragment_all.setChecked(true);
        initView();

        frament_manage_refresh.setLoadMore(true);
        frament_manage_refresh.f();
        frament_manage_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        // Pull-to-refresh reloads nothing: it only schedules a call on the layout 500 ms later.
        // Load-more fetches the next page of whichever tab is active.
        frament_manage_refresh.setMaterialRefreshListener(new b() {
            @Override
            public void onfinish() {

            }

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.e();
                    }
                }, 500);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // page is advanced before the request and stays advanced whatever the response.
                // With page 0 loaded, the first load-more asks for curPage=1. The 1500 ms call
                // below is scheduled regardless of when the response arrives.
                if (!isAll) {
                    page += 1;
                    Log.i(TAG, "onRefreshLoadMore: getWeiJinJianData    " + page);
                    getWeiJinJianDataMore(select_level, page);
                } else {
                    page += 1;
                    Log.i(TAG, "onRefreshLoadMore: geAllData    " + page);
                    geAllDataMore(select_level, page);
                }
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.f();
                    }
                }, 1500);
            }
        });


        return view;
    }

    /**
     * Fetches the next page of the 未进件 list. Unlike the first-page request it appends
     * remind_filter, so a list opened by getPlanTime or getAllocationTime keeps its planSign or
     * clueSign filter. The body carries the sort: select_time "1" gives {"followSort":"desc"}, "2"
     * gives {"planFollowTime":"desc"}, and anything else an empty object. Network errors and
     * exceptions leave the list unchanged.
     */
    private void getWeiJinJianDataMore(String level, int page) {
        try {
            // Both stored values fall back to 0 when nothing has been saved.
            int isBusiness = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            // Example: bid 12, is_business 1, level "1", page 2 and no reminder filter give
            // Config.customerinfo + "?bid=12&is_business=1&type=1&level=1&curPage=2".
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + isBusiness + "&type=1" + "&level=" + level + "&curPage=" + page + remind_filter, select_time.equals("1") ? new JSONObject().put("followSort", "desc") : select_time.equals("2") ? new JSONObject().put("planFollowTime", "desc") : new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    getWeiJinJianDataMoreSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Appends a later page to liftResultBean and notifies liftListadapter, so it depends on an
     * earlier first page having set both. A null bean, null or empty data, and a non-zero
     * errorCode all show the same "no more" toast. Exceptions are swallowed.
     */
    private void getWeiJinJianDataMoreSuccessed(String s) {
        try {
            Log.i(TAG, "getWeiJinJianDataMoreSuccessed" + s.toString());
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ManageFragmentListBean manageFragmentListBean = JsonUtils.deserialize(s, ManageFragmentListBean.class);
                if (manageFragmentListBean == null) {
                    ToastUtil.show(getActivity(), "已经没有更多了");
                } else {
                    List<ManageFragmentListBean.ResultBean.DataBean> data = manageFragmentListBean.getResult().getData();
                    if (data == null) {
                        ToastUtil.show(getActivity(), "已经没有更多了");
                    } else {
                        if (data.size() == 0) {
                            ToastUtil.show(getActivity(), "已经没有更多了");
                        } else {
                            // Rows are added to the list the adapter was built with, which the
                            // click listener also reads, so new rows map to the right entry by
                            // position.
                            for (ManageFragmentListBean.ResultBean.DataBean datas :
                                    data) {
                                liftResultBean.add(datas);
                            }
                            liftListadapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                ToastUtil.show(getActivity(), "已经没有更多了");
            }
        } catch (Exception E) {
        }
    }

    /**
     * Fetches the next page of the 全部 list. It uses the same sort body as getWeiJinJianDataMore,
     * but sends type=0 and adds no remind_filter.
     */
    private void geAllDataMore(String level, int page) {
        try {
            int isBusiness = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + isBusiness + "&type=0" + "&level=" + level + "&curPage=" + page, select_time.equals("1") ? new JSONObject().put("followSort", "desc") : select_time.equals("2") ? new JSONObject().put("planFollowTime", "desc") : new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    geAllDataMoreSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Same append logic as getWeiJinJianDataMoreSuccessed, applied to rigthResultBean and
     * rightListadapter.
     */
    private void geAllDataMoreSuccessed(String s) {
        try {
            Log.i(TAG, "geAllDataMoreSuccessed" + s.toString());
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ManageFragmentRigthListBean manageFragmentListBean = JsonUtils.deserialize(s, ManageFragmentRigthListBean.class);
                if (manageFragmentListBean == null) {
                    ToastUtil.show(getActivity(), "已经没有更多了");
                } else {
                    List<ManageFragmentRigthListBean.ResultBean.DataBean> data = manageFragmentListBean.getResult().getData();
                    if (data == null) {
                        ToastUtil.show(getActivity(), "已经没有更多了");
                    } else {
                        if (data.size() == 0) {
                            ToastUtil.show(getActivity(), "已经没有更多了");
                        } else {
                            for (ManageFragmentRigthListBean.ResultBean.DataBean datas :
                                    data) {
                                rigthResultBean.add(datas);
                            }
                            rightListadapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                ToastUtil.show(getActivity(), "已经没有更多了");
            }
        } catch (Exception E) {
        }
    }

    /**
     * Also called from onResume with false and from onPause with true; with true only the
     * superclass runs. On becoming visible it may show the reminder dialog once, then either
     * replays a pending reminder request or reloads the current tab from page 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (remindDialog == null) {
                remindDialog = new DialogUtil(getActivity());
            }
            // The stored isRemind flag limits the dialog to one showing. After the first show it
            // is "1", and the condition fails for as long as that stored value remains.
            String isRemind = SPUtils.getStringValue("isRemind", "");
            Log.i(TAG, "isRemind  " + isRemind);
            if (!CustomApplication.isTextLoop.equals("") && isRemind.equals("")) {
                remindDialog.showRemindDialog();
                SPUtils.setValue("isRemind", "1");
            }
            // isTextLoop names the reminder to replay and is reset to "" after handling, so the
            // next resume does a normal reload. A non-empty value other than the two labels below
            // loads nothing and stays set.
            if (!CustomApplication.isTextLoop.equals("")) {
                // Switches to the 未进件 tab with level "" and plan-time sorting, then requests the
                // plan reminder list. The view steps mirror the 未进件 tab click in onclick.
                if (CustomApplication.isTextLoop.equals("计划跟进时间")) {
                    isAll = false;
                    ToastUtil.close();
                    tv_manageframent_count.setText("");
                    lv_fragment_manage.setAdapter(null);
                    rb_managefragment_b_all.setVisibility(View.GONE);
                    rb_managefragment_b.setVisibility(View.VISIBLE);
                    rb_managefragment_jinjian.setVisibility(View.GONE);
                    rb_managefragment_zhanwei.setVisibility(View.GONE);
                    rb_managefragment_chengjiao.setVisibility(View.INVISIBLE);
                    // Resets the level buttons to 全部 without a request of its own; the branch then
                    // requests explicitly with level "".
                    clearRadioButton();
                    tv_fregment_manage_weijinjian.setTextColor(Color.parseColor("#ffe839"));
                    im_fregment_manage_weijinjian.setBackgroundColor(Color.parseColor("#ffe839"));
                    tv_fregment_manage_all.setTextColor(Color.parseColor("#dadada"));
                    im_fregment_manage_all.setBackgroundColor(Color.parseColor("#dadada"));
                    page = 0;
                    // select_time is set before the request and kept afterwards, so later
                    // load-more pages also carry the planFollowTime body.
                    select_time = "2";
                    getPlanTime("", page, select_time, "1");
                    frament_manage_timeselcet.setText("计划跟进时间");
                    CustomApplication.isTextLoop = "";
                } else if (CustomApplication.isTextLoop.equals("分配时间")) {
                    isAll = false;
                    ToastUtil.close();
                    tv_manageframent_count.setText("");
                    lv_fragment_manage.setAdapter(null);
                    rb_managefragment_b_all.setVisibility(View.GONE);
                    rb_managefragment_b.setVisibility(View.VISIBLE);
                    rb_managefragment_jinjian.setVisibility(View.GONE);
                    rb_managefragment_zhanwei.setVisibility(View.GONE);
                    rb_managefragment_chengjiao.setVisibility(View.INVISIBLE);
                    clearRadioButton();
                    tv_fregment_manage_weijinjian.setTextColor(Color.parseColor("#ffe839"));
                    im_fregment_manage_weijinjian.setBackgroundColor(Color.parseColor("#ffe839"));
                    tv_fregment_manage_all.setTextColor(Color.parseColor("#dadada"));
                    im_fregment_manage_all.setBackgroundColor(Color.parseColor("#dadada"));
                    page = 0;
                    select_time = "";
                    getAllocationTime("", page, select_time, "1");
                    frament_manage_timeselcet.setText("分配时间");
                    CustomApplication.isTextLoop = "";
                }

            } else {
                // Normal visible refresh: reloads the active tab from page 0 with the current
                // level and sort.
                page = 0;
                Log.i(TAG, "正常页面可见刷新: " + select_level);
                lv_fragment_manage.setAdapter(null);
                if (isAll) {
                    geAllData(select_level, page, select_time);
                } else {
                    getWeiJinJianData(select_level, page, select_time);
                }
            }
        }


    }

    /**
     * Attaches the level listener. Each checked button sets select_level and resets page to 0,
     * clears the list and count, then reloads the active tab unless clearRadioButton is running.
     */
    private void initView() {
        frament_manage_timeselcet.setPadding(0, 0, 10, 0);
        rb_managefragment_chengjiao.setVisibility(View.INVISIBLE);
        rg_managefragment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    // Mapping examples: rb_managefragment_a gives "1", and
                    // rb_managefragment_zhanbai gives "4,5", which goes into the URL as level=4,5.
                    case R.id.rb_managefragment_all:
                        select_level = "";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_weizhi:
                        select_level = "-1";
                        page = 0;
                        break;

                    case R.id.rb_managefragment_h:
                        select_level = "0";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_a:
                        select_level = "1";
                        page = 0;
                        break;
                    // Both B buttons map to "2"; the tab clicks keep only one of them visible at a
                    // time.
                    case R.id.rb_managefragment_b_all:
                        select_level = "2";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_b:
                        select_level = "2";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_c:
                        select_level = "3";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_zhanbai:
                        select_level = "4,5";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_jinjian:
                        select_level = "6";
                        page = 0;
                        break;
                    case R.id.rb_managefragment_chengjiao:
                        select_level = "7";
                        page = 0;
                        break;
                }
                lv_fragment_manage.setAdapter(null);
                tv_manageframent_count.setText("");
                ToastUtil.close();
                Log.i(TAG, "onCheckedChanged: 请求级数  " + select_level);
                // clearRadioButton sets clearing so that its reset to 全部 fires no request; its
                // callers then request with level "" themselves.
                if (clearing) {
                    return;
                }
                if (isAll) {
                    geAllData(select_level, page, select_time);
                } else {
                    getWeiJinJianData(select_level, page, select_time);
                }

            }
        });
    }

    /**
     * Fetches the first page of the 未进件 list (type=1), with the sort in the JSON body as in the
     * load-more requests. It clears remind_filter, so any reminder filter set by getPlanTime or
     * getAllocationTime is also dropped from later pages.
     */
    private void getWeiJinJianData(final String level, int page, String select_time) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!select_time.equals("")) {
                if (select_time.equals("1")) {
                    jsonObject.put("followSort", "desc");
                } else if (select_time.equals("2")) {
                    jsonObject.put("planFollowTime", "desc");
                }
            }
            int isBusiness = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            Log.i(TAG, "getWeiJinJianData: " + Config.customerinfo + bid + isBusiness + "0" + level);
            Log.i(TAG, "getWeiJinJianData: bid  " + bid);
            Log.i(TAG, "getWeiJinJianData: is_business  " + isBusiness);
            Log.i(TAG, "getWeiJinJianData: level    " + level);
            Log.i(TAG, "getWeiJinJianData: time    " + select_time);
            // Cleared here because getWeiJinJianDataMore appends remind_filter to every later
            // page.
            remind_filter = "";
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + isBusiness + "&type=1" + "&level=" + level + "&curPage=" + page, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    getWeiJinJianDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Fetches the first page of the plan-follow-up reminder list. The response goes through
     * getWeiJinJianDataSuccessed like a normal 未进件 load. The filter and sort travel in the URL,
     * and the request body is null.
     */
    private void getPlanTime(final String level, int page, String select_time, String planSign) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!select_time.equals("")) {
                if (select_time.equals("1")) {
                    jsonObject.put("followSort", "desc");
                } else if (select_time.equals("2")) {
                    jsonObject.put("planFollowTime", "desc");
                }
            }
            int isBusiness = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            Log.i(TAG, "getPlanTime: " + Config.customerinfo);
            Log.i(TAG, "getPlanTime: bid  " + bid);
            Log.i(TAG, "getPlanTime: is_business  " + isBusiness);
            Log.i(TAG, "getPlanTime: level    " + level);
            Log.i(TAG, "getPlanTime: obj    " + jsonObject);
            Log.i(TAG, "getPlanTime: planSign    " + planSign);
            // Stored so that load-more repeats it; with planSign "1" the URL ends
            // "&curPage=0&planSign=1&planFollowTime=desc".
            remind_filter = "&planSign=" + planSign + "&planFollowTime=desc";
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + isBusiness + "&type=1" + "&level=" + level + "&curPage=" + page + remind_filter, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    getWeiJinJianDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Fetches the first page of the allocation reminder list, like getPlanTime but filtered by
     * clueSign in the URL.
     */
    private void getAllocationTime(final String level, int page, String select_time, String clueSign) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!select_time.equals("")) {
                if (select_time.equals("1")) {
                    jsonObject.put("followSort", "desc");
                } else if (select_time.equals("2")) {
                    jsonObject.put("planFollowTime", "desc");
                }
            }
            int isBusiness = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            Log.i(TAG, "getAllocationTime: bid  " + bid);
            Log.i(TAG, "getAllocationTime: is_business  " + isBusiness);
            Log.i(TAG, "getAllocationTime: level    " + level);
            Log.i(TAG, "getAllocationTime: obj    " + jsonObject);
            Log.i(TAG, "getAllocationTime: select_time    " + select_time);
            Log.i(TAG, "getAllocationTime: clueSign    " + clueSign);
            // With clueSign "1" the URL ends "&curPage=0&clueSign=1", and later pages carry the
            // same suffix.
            remind_filter = "&clueSign=" + clueSign;
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + isBusiness + "&type=1" + "&level=" + level + "&curPage=" + page + remind_filter, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    getWeiJinJianDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Shared success handler for the three 未进件 first-page requests. On errorCode 0 it shows the
     * count, replaces liftResultBean, and builds a new adapter and click listener; a missing or
     * empty list shows "暂无数据" and clears the view. A non-zero code shows a count of zero. Parse
     * failures are only printed.
     */
    private void getWeiJinJianDataSuccessed(String string) {
        Log.i(TAG, "getWeiJinJianDataSuccessed: " + string);

        try {
            JSONObject jsonObject = new JSONObject(string);
            int errocode = jsonObject.getInt("errorCode");
            if (errocode == 0) {
                ManageFragmentListBean manageFragmentListBean = JsonUtils.deserialize(string, ManageFragmentListBean.class);
                // The count comes from the response's count field rather than the size of this
                // page.
                tv_manageframent_count.setText("共找到" + manageFragmentListBean.getResult().getCount() + "名客户");
                // Replaces the list rather than appending, so rows loaded earlier under another
                // filter are discarded here.
                liftResultBean = manageFragmentListBean.getResult().getData();
                if (liftResultBean == null || liftResultBean.size() < 1) {
                    ToastUtil.show(getActivity(), "暂无数据");
                    lv_fragment_manage.setAdapter(null);
                } else {
                    liftListadapter = new ManageLiftListAdapter(getActivity(), liftResultBean, this);
                    lv_fragment_manage.setAdapter(liftListadapter);
                    lv_fragment_manage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The listener reads liftResultBean at tap time, so rows appended by
                            // load-more open the right customer; every row opens
                            // ClientInfoActivity with type "0".
                            Intent intent = new Intent(getActivity(), ClientInfoActivity.class);
                            intent.putExtra("user_id", liftResultBean.get(position).getUser_id());
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        }
                    });
                }
            } else {
                ToastUtil.show(getActivity(), "暂无数据");
                tv_manageframent_count.setText("共找到0名客户");
                lv_fragment_manage.setAdapter(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the first page of the 全部 list (type=0), with the same sort body as
     * getWeiJinJianData; level is passed on only so the handler can log it when the response has
     * an error code.
     */
    private void geAllData(final String level, int page, String select_time) {
        try {
            int isBusiness = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            final JSONObject jsonObject = new JSONObject();
            if (!select_time.equals("")) {
                if (select_time.equals("1")) {
                    jsonObject.put("followSort", "desc");
                } else if (select_time.equals("2")) {
                    jsonObject.put("planFollowTime", "desc");
                }
            }
            // Example: bid 12, is_business 1, level "" and page 0 give Config.customerinfo +
            // "?bid=12&is_business=1&type=0&level=&curPage=0".
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + isBusiness + "&type=0" + "&level=" + level + "&curPage=" + page, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "geAllData" + response.toString());

                    geAllDataSuccessed(response.toString(), level);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Follows the same flow as getWeiJinJianDataSuccessed for the 全部 list, except that each row's
     * own type decides the extras passed to ClientInfoActivity.
     */
    private void geAllDataSuccessed(String s, String level) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ManageFragmentRigthListBean manageFragmentListBean = JsonUtils.deserialize(s, ManageFragmentRigthListBean.class);
                tv_manageframent_count.setText("共找到" + manageFragmentListBean.getResult().getCount() + "名客户");
                rigthResultBean = manageFragmentListBean.getResult().getData();
                if (rigthResultBean == null || rigthResultBean.size() < 1) {
                    ToastUtil.show(getActivity(), "暂无数据");
                    lv_fragment_manage.setAdapter(null);
                } else {
                    rightListadapter = new ManageRightListAdapter(getActivity(), rigthResultBean);
                    lv_fragment_manage.setAdapter(rightListadapter);
                    lv_fragment_manage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), ClientInfoActivity.class);
                            intent.putExtra("user_id", rigthResultBean.get(position).getUser_id());
                            Log.i(TAG, "onItemClick: type   " + rigthResultBean.get(position).getType());
                            Log.i(TAG, "onItemClick: Status " + rigthResultBean.get(position).getStatus());
                            // Row type to extras: 0 gives type "1" and isJiaoChe "1", 1 gives type
                            // "0", and 2 gives type "1" and isJiaoChe "0"; any other value adds no
                            // type extra.
                            if (rigthResultBean.get(position).getType() == 0) {
                                intent.putExtra("type", "1");
                                intent.putExtra("isJiaoChe", "1");
                            } else if (rigthResultBean.get(position).getType() == 1) {
                                intent.putExtra("type", "0");
                            } else if (rigthResultBean.get(position).getType() == 2) {
                                intent.putExtra("type", "1");
                                intent.putExtra("isJiaoChe", "0");
                            }
                            startActivity(intent);

                        }
                    });
                }
            } else {
                Log.i(TAG, "geAllDataSuccessed: " + level);
                ToastUtil.show(getActivity(), "暂无数据");
                tv_manageframent_count.setText("共找到0名客户");
                lv_fragment_manage.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from ManageLiftListAdapter; left empty.
     */
    @Override
    public void click(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Routes every resume through onHiddenChanged, so the list reloads (or a pending reminder is
     * replayed) on resume as well as on a show after hide.
     */
    @Override
    public void onResume() {
        super.onResume();
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        // With hidden true, onHiddenChanged only calls the superclass.
        super.onPause();
        onHiddenChanged(true);
    }

    /**
     * Search opens another activity, and the time row opens the sort popup. Each tab row sets
     * isAll, changes which level buttons are shown, resets to 全部, and loads page 0 while keeping
     * the current sort.
     */
    @OnClick({R.id.iv_fregment_manage_search,
            R.id.rl_fregment_manage_weijinjian,
            R.id.rl_fregment_manage_all,
            R.id.ll_framentmanage_timeselcet})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_fregment_manage_search:
                startActivity(new Intent(getActivity(), ManageFragmentSearchActivity.class));
                break;
            case R.id.rl_fregment_manage_weijinjian:
                isAll = false;
                page = 0;
                lv_fragment_manage.setAdapter(null);
                tv_manageframent_count.setText("");
                ToastUtil.close();
                // In the 未进件 tab the B level is rb_managefragment_b, and the jinjian, zhanwei and
                // chengjiao buttons are hidden.
                rb_managefragment_b_all.setVisibility(View.GONE);
                rb_managefragment_b.setVisibility(View.VISIBLE);
                rb_managefragment_jinjian.setVisibility(View.GONE);
                rb_managefragment_zhanwei.setVisibility(View.GONE);
                clearRadioButton();
                rb_managefragment_chengjiao.setVisibility(View.INVISIBLE);
                // Requests with level "" directly, matching the 全部 button that clearRadioButton
                // just checked; select_time carries over across tab switches.
                getWeiJinJianData("", page, select_time);
                tv_fregment_manage_weijinjian.setTextColor(Color.parseColor("#ffe839"));
                im_fregment_manage_weijinjian.setBackgroundColor(Color.parseColor("#ffe839"));
                tv_fregment_manage_all.setTextColor(Color.parseColor("#dadada"));
                im_fregment_manage_all.setBackgroundColor(Color.parseColor("#dadada"));
                break;
            case R.id.rl_fregment_manage_all:
                isAll = true;
                page = 0;
                lv_fragment_manage.setAdapter(null);
                tv_manageframent_count.setText("");
                ToastUtil.close();
                // In the 全部 tab rb_managefragment_b_all replaces rb_managefragment_b, and the
                // jinjian and chengjiao buttons become visible.
                rb_managefragment_b_all.setVisibility(View.VISIBLE);
                rb_managefragment_b.setVisibility(View.GONE);
                rb_managefragment_jinjian.setVisibility(View.VISIBLE);
                rb_managefragment_zhanwei.setVisibility(View.INVISIBLE);
                clearRadioButton();
                rb_managefragment_chengjiao.setVisibility(View.VISIBLE);
                geAllData("", page, select_time);
                tv_fregment_manage_weijinjian.setTextColor(Color.parseColor("#dadada"));
                im_fregment_manage_weijinjian.setBackgroundColor(Color.parseColor("#dadada"));
                tv_fregment_manage_all.setTextColor(Color.parseColor("#ffe839"));
                im_fregment_manage_all.setBackgroundColor(Color.parseColor("#ffe839"));
                break;

            case R.id.ll_framentmanage_timeselcet:
                showTimeSelectPopupWindonw(ll_framentmanage_timeselcet);
                break;
        }
    }

    /**
     * Checks 全部 and unchecks the other level buttons while clearing is set. Any group callback
     * raised meanwhile resets select_level and page and clears the list, but sends no request.
     * Callers must issue their own request afterwards.
     */
    public void clearRadioButton() {
        clearing = true;
        rb_managefragment_all.setChecked(true);
        rb_managefragment_weizhi.setChecked(false);
        rb_managefragment_h.setChecked(false);
        rb_managefragment_a.setChecked(false);
        rb_managefragment_b.setChecked(false);
        rb_managefragment_c.setChecked(false);
        rb_managefragment_jinjian.setChecked(false);
        rb_managefragment_b_all.setChecked(false);
        rb_managefragment_zhanbai.setChecked(false);
        rb_managefragment_chengjiao.setChecked(false);
        clearing = false;
    }

    /**
     * Drop-down with three sort options: 分配时间 sets select_time "", 最新跟进时间 sets "1", and 计划跟进时间
     * sets "2". Each option resets page, updates the label, clears the list and reloads the active
     * tab with the current level. This goes through getWeiJinJianData, which also drops any
     * reminder filter.
     */
    private void showTimeSelectPopupWindonw(View view) {
        final View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout_timeselect, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        TextView tv_fenpei = (TextView) popView.findViewById(R.id.pop_layout_time_fenpei);
        TextView tv_new = (TextView) popView.findViewById(R.id.pop_layout_time_new);
        TextView tv_plan = (TextView) popView.findViewById(R.id.pop_layout_time_plan);
        tv_fenpei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                select_time = "";
                page = 0;
                frament_manage_timeselcet.setText("分配时间");
                lv_fragment_manage.setAdapter(null);
                tv_manageframent_count.setText("");
                ToastUtil.close();
                Log.i(TAG, "onClick: " + select_time);
                if (isAll) {
                    geAllData(select_level, page, select_time);
                } else {
                    getWeiJinJianData(select_level, page, select_time);
                }
            }
        });

        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_time = "1";
                page = 0;
                frament_manage_timeselcet.setText("最新跟进时间");
                lv_fragment_manage.setAdapter(null);
                tv_manageframent_count.setText("");
                ToastUtil.close();
                Log.i(TAG, "onClick: " + select_time);
                if (isAll) {
                    geAllData(select_level, page, select_time);
                } else {
                    getWeiJinJianData(select_level, page, select_time);
                }
                popupWindow.dismiss();
            }
        });
        tv_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_time = "2";
                page = 0;
                frament_manage_timeselcet.setText("计划跟进时间");
                lv_fragment_manage.setAdapter(null);
                tv_manageframent_count.setText("");
                ToastUtil.close();
                Log.i(TAG, "onClick: " + select_time);
                if (isAll) {
                    geAllData(select_level, page, select_time);
                } else {
                    getWeiJinJianData(select_level, page, select_time);
                }
                popupWindow.dismiss();
            }
        });
        // ColorDrawable(0) gives a fully transparent background. Being focusable lets the popup
        // take key input such as back. It opens 10 px below the anchor view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 10);

    }


    /**
     * Disables each direct child of the group; children nested inside those children are not
     * visited.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0, j = radioGroup.getChildCount(); i < j; i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Re-enables each direct child of the group, undoing disableRadioGroup.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0, j = radioGroup.getChildCount(); i < j; i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

}
