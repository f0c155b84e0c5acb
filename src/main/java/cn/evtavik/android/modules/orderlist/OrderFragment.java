/*
 * Shows a paged list of orders in three switchable tabs and opens a detail screen when a row is
 * tapped. The tab choice lives in typeselect and the last requested page in page. Tab buttons,
 * pull-to-refresh and the fragment becoming visible all reset page to 1, clear the list and ask
 * OrderFragmentPresenter for the first page of the chosen tab. Load-more increments page and asks
 * for the next page. The presenter answers through one of the six View callbacks with the raw
 * response text; the callback parses it, checks errorCode, and then either replaces orderList and
 * the adapter or appends to orderList.
 */
package cn.evtavik.android.modules.orderlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseFragment;
import cn.evtavik.android.R;
import cn.evtavik.android.modules.suosou.SousuoActivity;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.b;

import java.util.List;

import org.json.JSONObject;

public class OrderFragment extends BaseFragment implements OrderFragmentContract.View {
    /**
     * Built together with the fragment and given this fragment as its view, so every presenter
     * response comes back through the callbacks below.
     */
    OrderFragmentPresenter orderPresenter = new OrderFragmentPresenter(this);
    @BindView(R.id.frament_order_refresh)
    MaterialRefreshLayout frament_order_refresh;
    @BindView(R.id.fragment_order_list)
    ListViewForScrollView fragment_order_list;
    @BindView(R.id.fragment_order_add)
    TextView fragment_order_add;
    @BindView(R.id.fragment_order_ok)
    TextView fragment_order_ok;
    @BindView(R.id.fragment_order_jujue)
    TextView fragment_order_jujue;
    @BindView(R.id.rl_order_search)
    LinearLayout rl_order_search;
    /**
     * Page number of the most recent request for the current tab; it is reset to 1 whenever a tab
     * restarts and incremented before each load-more request.
     */
    private int page = 1;
    // 1 = current orders, 2 = finished orders, 3 = rejected orders
    private int typeselect = 1;
    /**
     * orderList is only ever assigned right before adapter is created from it, so wherever
     * orderList is non-null, adapter is set too. The clear-then-notify blocks in this class depend
     * on that.
     */
    private OrderListAdapter adapter;
    private List<OrderFragmentDaily.Orderlist> orderList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // Initial load is tab 1, page 1, requested before the refresh listener is attached.
        orderPresenter.getgooddata(page);
        // Turns on load-more so that pulling up reaches onRefreshLoadMore below.
        frament_order_refresh.setLoadMore(true);
        frament_order_refresh.f();
        frament_order_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        // The pull-down path restarts the current tab at page 1, and the pull-up path fetches the
        // next page of the same tab.
        frament_order_refresh.setMaterialRefreshListener(new b() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Each branch empties the shown rows, then requests page 1 of the tab held in
                // typeselect. The typeselect assignments inside the branches store the value it
                // already has.
                if (typeselect == 1) {
                    {
                        page = 1;
                        if (orderList != null) {
                            orderList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        orderPresenter.getgooddata(page);
                    }

                } else if (typeselect == 2) {
                    page = 1;
                    if (orderList != null) {
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    typeselect = 2;
                    page = 1;
                    orderPresenter.getfinish(page);

                } else if (typeselect == 3) {
                    {
                        if (orderList != null) {
                            orderList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        typeselect = 3;
                        page = 1;
                        orderPresenter.getgetreject(page);

                    }
                }


                // e() is scheduled on a fixed 1500 ms delay, not on the response, so it runs
                // whether or not the request has come back.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.e();
                    }
                }, 1500);
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // page is bumped before the request. For example, on tab 2 after the first load,
                // page goes from 1 to 2 and getfinishMore(2) asks for the second block of
                // pagesize=10.
                if (typeselect == 1) {
                    page++;
                    orderPresenter.getmoredata(page);
                } else if (typeselect == 2) {
                    page++;
                    orderPresenter.getfinishMore(page);
                } else if (typeselect == 3) {
                    page++;

                    orderPresenter.getmoregetreject(page);
                }
                // Same fixed 1500 ms delay as on refresh, here calling f() on the layout.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.f();
                    }
                }, 1500);
            }
        });
        fragment_order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The row is looked up by adapter position in orderList; its id goes out as
                    // "orderid" and its status as "statusid". Any exception from the lookup or the
                    // launch is caught and ignored.
                    if (orderList != null) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getId());
                        intent.putExtra("statusid", orderList.get(position).getStatus());
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }

            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Whenever the fragment is shown again it goes back to tab 1: it highlights the first
        // button, greys the other two, resets page, clears the list and reloads page 1.
        if (hidden != true) {
            typeselect = 1;
            fragment_order_add.setTextColor(Color.parseColor("#ffffff"));
            fragment_order_add.setBackgroundResource(R.drawable.textview_org);
            fragment_order_ok.setTextColor(Color.parseColor("#000000"));
            fragment_order_ok.setBackgroundResource(R.drawable.textview_100);
            fragment_order_jujue.setTextColor(Color.parseColor("#000000"));
            fragment_order_jujue.setBackgroundResource(R.drawable.textview_100);
            page = 1;
            if (orderList != null) {
                orderList.clear();
                adapter.notifyDataSetChanged();
            }
            orderPresenter.getgooddata(page);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles a first-page response for tab 1. With errorCode 0, the deserialized result replaces
     * orderList and a fresh adapter is installed. Any other code binds a new adapter to whatever
     * orderList holds, which after a reset is the cleared list or null. Parse errors are logged
     * under the tag "e".
     */
    @Override
    public void getgooddataSuccessed(String json) {
        Log.i("getgooddataSuccessed", json.toString());
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily orderFragmentDaily = JsonUtils.deserialize(json, OrderFragmentDaily.class);
                if (orderFragmentDaily != null) {
                    orderList = orderFragmentDaily.getResult();
                    adapter = new OrderListAdapter(getActivity(), orderList);
                    fragment_order_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Rebinding here keeps the list view pointing at an adapter even when the server
                // reports an error.
                adapter = new OrderListAdapter(getActivity(), orderList);
                fragment_order_list.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.i("e", e.toString());
        }
    }

    /**
     * Appends a tab 1 load-more page to orderList and notifies the adapter. A non-zero errorCode,
     * a null deserialized object, a null result and an empty result each show the same toast and
     * leave the list unchanged. Exceptions are swallowed.
     */
    @Override
    public void getmoregooddataSuccessed(String json) {
        try {
            Log.i("getmoregooddata", json.toString());
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily orderFragmentDaily = JsonUtils.deserialize(json, OrderFragmentDaily.class);
                if (orderFragmentDaily == null) {
                    ToastUtil.show(getActivity(), "已经没有更多了");

                } else {
                    List<OrderFragmentDaily.Orderlist> orderlists = orderFragmentDaily.getResult();
                    if (orderlists == null) {
                        ToastUtil.show(getActivity(), "已经没有更多了");

                    } else {
                        if (orderlists.size() == 0) {
                            ToastUtil.show(getActivity(), "已经没有更多了");

                        }else{
                        // Rows are added one by one at the end of the list, so the new page
                        // follows the rows already loaded.
                        for (OrderFragmentDaily.Orderlist orderlist:orderlists) {
                            orderList.add(orderlist);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    }

                }

            } else {
                ToastUtil.show(getActivity(), "已经没有更多了");

            }
        } catch (Exception e) {

        }
    }

    /**
     * Same first-page flow as getgooddataSuccessed, but for tab 3; there is no null check on the
     * deserialized object, no notify call and no logging. Exceptions are swallowed.
     */
    @Override
    public void getrejectSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily orderFragmentDaily = JsonUtils.deserialize(json, OrderFragmentDaily.class);
                orderList = orderFragmentDaily.getResult();
                adapter = new OrderListAdapter(getActivity(), orderList);
                fragment_order_list.setAdapter(adapter);
            } else {
                adapter = new OrderListAdapter(getActivity(), orderList);
                fragment_order_list.setAdapter(adapter);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Tab 3 load-more. It shows the toast in the same cases as the other load-more handlers,
     * otherwise it appends to orderList.
     */
    @Override
    public void getmorerejectSuccessed(String json) {
        try {
            Log.i("getmoregooddata", json.toString());
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily orderFragmentDaily = JsonUtils.deserialize(json, OrderFragmentDaily.class);
                if (orderFragmentDaily == null) {
                    ToastUtil.show(getActivity(), "已经没有更多了");

                } else {
                    List<OrderFragmentDaily.Orderlist> orderlists = orderFragmentDaily.getResult();
                    if (orderlists == null) {
                        ToastUtil.show(getActivity(), "已经没有更多了");

                    } else {
                        if(orderlists.size()==0){
                            ToastUtil.show(getActivity(), "已经没有更多了");
                        }else {
                            for (OrderFragmentDaily.Orderlist orderlist : orderlists) {
                                orderList.add(orderlist);
                            }

                            // Instead of notifying the existing adapter, this handler builds and
                            // sets a new adapter over the grown orderList.
                            adapter = new OrderListAdapter(getActivity(), orderList);
                            fragment_order_list.setAdapter(adapter);
                        }
                    }

                }

            } else {
                ToastUtil.show(getActivity(), "已经没有更多了");
            }
        } catch (Exception e) {

        }
    }

    /**
     * First-page handler for tab 2; the branches match getgooddataSuccessed, including logging
     * parse errors under "e".
     */
    @Override
    public void getfinishSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily orderFragmentDaily = JsonUtils.deserialize(json, OrderFragmentDaily.class);
                if (orderFragmentDaily != null) {
                    orderList = orderFragmentDaily.getResult();
                    adapter = new OrderListAdapter(getActivity(), orderList);
                    fragment_order_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter = new OrderListAdapter(getActivity(), orderList);
                fragment_order_list.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.i("e", e.toString());
        }

    }

    /**
     * Tab 2 load-more: it appends to orderList and notifies the adapter, or shows the toast when
     * the page is missing, empty or flagged with an error.
     */
    @Override
    public void getfinishMoreSuccessed(String json) {
        try {
            Log.i("getmoregooddata", json.toString());
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily orderFragmentDaily = JsonUtils.deserialize(json, OrderFragmentDaily.class);
                if (orderFragmentDaily == null) {
                    ToastUtil.show(getActivity(), "已经没有更多了");

                } else {
                    List<OrderFragmentDaily.Orderlist> orderlists = orderFragmentDaily.getResult();
                    if (orderlists == null) {
                        ToastUtil.show(getActivity(), "已经没有更多了");

                    } else {
                        if(orderlists.size()==0){
                            ToastUtil.show(getActivity(), "已经没有更多了");

                        }else {
                            for (OrderFragmentDaily.Orderlist orderlist : orderlists) {
                                orderList.add(orderlist);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                }

            } else {
                ToastUtil.show(getActivity(), "已经没有更多了");

            }
        } catch (Exception e) {

        }
    }

    /**
     * The search row opens SousuoActivity. Each tab button sets typeselect and resets page, gives
     * itself white text on textview_org and the other two black text on textview_100, clears the
     * list, then requests page 1 of its own tab.
     */
    @OnClick({R.id.rl_order_search, R.id.fragment_order_add, R.id.fragment_order_ok, R.id.fragment_order_jujue})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_search:
                Intent intent = new Intent(getActivity(), SousuoActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_order_add:
                typeselect = 1;
                page = 1;
                fragment_order_add.setTextColor(Color.parseColor("#ffffff"));
                fragment_order_add.setBackgroundResource(R.drawable.textview_org);
                fragment_order_ok.setTextColor(Color.parseColor("#000000"));
                fragment_order_ok.setBackgroundResource(R.drawable.textview_100);
                fragment_order_jujue.setTextColor(Color.parseColor("#000000"));
                fragment_order_jujue.setBackgroundResource(R.drawable.textview_100);
                if (orderList != null) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                }
                orderPresenter.getgooddata(page);
                break;
            case R.id.fragment_order_ok:
                typeselect = 2;
                page = 1;
                fragment_order_jujue.setTextColor(Color.parseColor("#000000"));
                fragment_order_jujue.setBackgroundResource(R.drawable.textview_100);
                fragment_order_add.setTextColor(Color.parseColor("#000000"));
                fragment_order_add.setBackgroundResource(R.drawable.textview_100);
                fragment_order_ok.setTextColor(Color.parseColor("#ffffff"));
                fragment_order_ok.setBackgroundResource(R.drawable.textview_org);
                if (orderList != null) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                }
                orderPresenter.getfinish(page);
                break;
            case R.id.fragment_order_jujue:
                typeselect = 3;
                page = 1;
                fragment_order_add.setTextColor(Color.parseColor("#000000"));
                fragment_order_add.setBackgroundResource(R.drawable.textview_100);
                fragment_order_ok.setTextColor(Color.parseColor("#000000"));
                fragment_order_ok.setBackgroundResource(R.drawable.textview_100);
                fragment_order_jujue.setTextColor(Color.parseColor("#ffffff"));
                fragment_order_jujue.setBackgroundResource(R.drawable.textview_org);
                if (orderList != null) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                }
                orderPresenter.getgetreject(page);
                break;
            default:
                break;
        }
    }
}
