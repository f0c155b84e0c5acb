/*
 * Shows a dealer's dashboard about its subordinate dealers. On view creation and on every
 * pull-to-refresh it asks the presenter for four data sets, and each success callback parses the
 * raw JSON itself and fills its own part of the screen: the latest orders list (at most three
 * rows), the ranking list (at most ten rows) and two groups of counters. Row clicks open an order
 * detail or a dealer detail. lowerCarDealerlist is the only data shared between a callback and a
 * click handler. Every callback ignores exceptions, so a bad response leaves its views as they
 * were.
 */
package cn.evtavik.android.modules.lowercardealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseFragment;
import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.modules.lowercardealer.cardealer.CarDealerActivity;
import cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail.LowerCarDealerDetailActivity;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.cjj.MaterialRefreshLayout;
import com.cjj.b;

import java.util.List;

import org.json.JSONObject;

public class LowerCarDealerFragment extends BaseFragment implements LowerCarDealerContract.View {

    private final String TAG = "LowerCarDealerFragment";
    @BindView(R.id.fragment_lower_car_dealer_list)
    HomeListForScallView fragment_lower_car_dealer_list;//最新订单信息ListView
    @BindView(R.id.fragment_lower_xiaji_count)
    TextView fragment_lower_xiaji_count;//下级数
    @BindView(R.id.fragment_lowercar_yuejinjian)
    TextView fragment_lowercar_yuejinjian;//月进件数量
    @BindView(R.id.fragment_lowercar_yuetongguo)
    TextView fragment_lowercar_yuetongguo;//月通过数量
    @BindView(R.id.fragment_lowercar_yuejujue)
    TextView fragment_lowercar_yuejujue;//月拒绝数量
    @BindView(R.id.fragment_lowercar_yuejiaoche)
    TextView fragment_lowercar_yuejiaoche;//月交车数量
    @BindView(R.id.fragment_lowercar_countjinjian)
    TextView fragment_lowercar_countjinjian;//下属给你共进车的数量
    @BindView(R.id.fragment_lowercar_counttongguo)
    TextView fragment_lowercar_counttongguo;//下属给你共通过数量
    @BindView(R.id.fragment_lowercar_countjujue)
    TextView fragment_lowercar_countjujue;//下属给你共拒绝数量
    @BindView(R.id.fragment_lowercar_countjiaoche)
    TextView fragment_lowercar_countjiaoche;//下属给你共交车的数量
    @BindView(R.id.fragment_lowercar_suoyou_xiaji)
    TextView fragment_lowercar_suoyou_xiaji;//总共的下级
    @BindView(R.id.fragment_lowercar_zhijie_xiaji)
    TextView fragment_lowercar_zhijie_xiaji;//直接的下级
    @BindView(R.id.fragment_lower_top_list)
    HomeListForScallView fragment_lower_top_list;//业绩排名信息
    @BindView(R.id.frament_lowercar_refresh)
    MaterialRefreshLayout frament_lowercar_refresh;//下拉刷新控件
    @BindView(R.id.fragment_lowercar_bussis_name)
    TextView fragment_lowercar_bussis_name;//商家名
    @BindView(R.id.fragment_lower_jinjian_count)
    TextView fragment_lower_jinjian_count;
    @BindView(R.id.fragment_lower_jiaoche_count)
    TextView fragment_lower_jiaoche_count;
    @BindView(R.id.fragment_lower_tongguo_count)
    TextView fragment_lower_tongguo_count;
    @BindView(R.id.fragment_lower_car_dealer_list_zanwu_le)
    LinearLayout fragment_lower_car_dealer_list_zanwu_le;
    private List<LowerCarDealerDaily.Underbusinesslistunder> Underbusinesslistunderclass;

    /**
     * Created with the fragment itself as its view during field initialization, so the presenter
     * exists before onCreateView issues the first requests.
     */
    LowerCarDealerPresenter lowerCarDealerPresenter = new LowerCarDealerPresenter(this);
    /**
     * Set by getunderbusinesslistSuccessed and read by the ranking list's click handler; it is the
     * same, possibly trimmed, list given to that list's adapter, so a row position indexes it
     * directly. Null until the first successful response.
     */
    private List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View v = inflater.inflate(R.layout.fragment_lowercar_dealer, container, false);
        // Binding has to come before the four requests below, because their callbacks write into
        // the bound views.
        ButterKnife.bind(this, v);
        lowerCarDealerPresenter.getgooddata();//查最新订单
        fragment_lower_car_dealer_list.setFocusable(false);
        lowerCarDealerPresenter.getunderclasssalesfigures();//查销售数据统计
        lowerCarDealerPresenter.getunderbusinesslist();//查看下级信息
        lowerCarDealerPresenter.getallbusinesscount();//下属所有信息统计
        fragment_lower_car_dealer_list.setFocusable(false);

        frament_lowercar_refresh.setLoadMore(false);//加载更多
        frament_lowercar_refresh.f();
        frament_lowercar_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        // Each refresh reissues the same four requests as onCreateView; the indicator is handled
        // on a fixed 1000 ms timer rather than when the responses arrive, so it can stop before or
        // after the data is shown.
        frament_lowercar_refresh.setMaterialRefreshListener(new b() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                lowerCarDealerPresenter.getgooddata();//查最新订单
                lowerCarDealerPresenter.getunderclasssalesfigures();//查销售数据统计
                lowerCarDealerPresenter.getunderbusinesslist();//查看下级信息
                lowerCarDealerPresenter.getallbusinesscount();//下属所有信息统计
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        materialRefreshLayout.e();

                    }
                }, 1000);
            }

            @Override
            public void onfinish() {

            }

            // Loading more is switched off above, so this handler fetches nothing and only
            // schedules f() on the layout after 1000 ms.
            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                //上拉加载
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束加载
                        materialRefreshLayout.f();
                    }
                }, 1000);
            }
        });
        fragment_lower_top_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Nothing happens until the subordinate list has loaded; the position is used
                // as-is because the adapter was built from this same list, e.g. row 4 of a ten-row
                // list sends lowerCarDealerlist.get(4).
                if (lowerCarDealerlist != null) {
                    Intent intent = new Intent(getActivity(), LowerCarDealerDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The entry is copied into the Bundle as a Serializable under the key
                    // "lowercar", together with the enclosing response object it refers to.
                    bundle.putSerializable("lowercar", lowerCarDealerlist.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

            }
        });
        // Falls back to an empty name, giving "【】", when no "b_name" has been stored.
        fragment_lowercar_bussis_name.setText("【" + SPUtils.getStringValue("b_name", "") + "】");
        fragment_lower_top_list.setFocusable(false);
        fragment_lower_car_dealer_list.setFocusable(false);
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * onResume and onPause both route into onHiddenChanged, which does nothing beyond calling
     * super.
     */
    @Override
    public void onResume() {
        super.onResume();
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        onHiddenChanged(true);
    }

    @OnClick({R.id.fragment_lower_get_car_dealer})
    void onclick(android.view.View v) {
        switch (v.getId()) {
            case R.id.fragment_lower_get_car_dealer:
                //查看下级列表
                Intent intent = new Intent(getActivity(), CarDealerActivity.class);
                // The stored int bid, default 0, is turned into a string before being passed, so
                // the next screen receives "0" when no bid is stored.
                intent.putExtra("dealbid", SPUtils.getIntValue("bid", 0) + "");
                startActivity(intent);
                break;
        }

    }


    /**
     * Reads errorCode first with a plain JSONObject and only deserializes into
     * NewLowerCarDealerDaily when it is 0; otherwise the server's errorMessage is shown as a
     * toast.
     */
    @Override
    public void getgooddataSuccessed(String data) {
        try {
            Log.i("getgooddata", data.toString());
            JSONObject jo = new JSONObject(data);
            if (jo.getInt("errorCode") == 0) {
                NewLowerCarDealerDaily newLowerCarDealerDaily = JsonUtils.deserialize(data, NewLowerCarDealerDaily.class);
                if (newLowerCarDealerDaily != null) {
                    List<NewLowerCarDealerDaily.NewLowerCar> newLowerCarList = newLowerCarDealerDaily.getResult();
                    if (newLowerCarList != null) {
                        // Keeps at most three orders: a list of 5 becomes its first 3 through a
                        // subList view, while a list of 2 is shown whole.
                        if (newLowerCarList.size() >= 3) {
                            // 从下标为0的把固定长度的元素取出来,不改变原有的列表
                            newLowerCarList = newLowerCarList.subList(0, 3);
                        }
                    }
                    // A null result list still reaches the adapter here, since only the trimming
                    // step is guarded by the null check.
                    LowerNewOrderListAdapter newOrderListAdapter = new LowerNewOrderListAdapter(getActivity(), newLowerCarList);
                    fragment_lower_car_dealer_list.setAdapter(newOrderListAdapter);
                    // The listener needs an effectively final reference, so the trimmed list is
                    // copied into a final local whose row positions match the adapter's rows.
                    List<NewLowerCarDealerDaily.NewLowerCar> finalNewLowerCarList = newLowerCarList;
                    fragment_lower_car_dealer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("orderid", finalNewLowerCarList.get(position).getId());
                            // The status is passed on as an int, so it has to be a decimal number
                            // string for the click to open the detail screen.
                            intent.putExtra("statusid", Integer.parseInt(finalNewLowerCarList.get(position).getStatus()));
                            startActivity(intent);
                        }
                    });
                }
            } else {
                String msg = jo.getString("errorMessage");

                ToastUtil.show(getActivity(), msg);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void getunderclasssalesfiguresSuccessed(String data) {
        try {
            Log.i("getunderclasssales", data.toString());
            // The result object replaces jo before errorCode is checked; when errorCode is 0 but
            // "result" is absent, jo becomes null and the first read throws, so no counters
            // change.
            JSONObject jo = new JSONObject(data);
            int errorCode = jo.getInt("errorCode");
            if (jo.has("result")) {
                jo = jo.getJSONObject("result");
            } else {
                jo = null;
            }
            if (errorCode == 0) {
                // All twelve values are read before any view is updated, and getString throws on a
                // missing key, so a response lacking any one key updates none of the counters.
                String monthlyUnderclassorderCount = jo.getString("monthlyUnderclassorderCount");//进件个数
                String monthlyUnderclassorderpassCount = jo.getString("monthlyUnderclassorderpassCount");//通过个数
                String monthlyUnderclassordervolumeCount = jo.getString("monthlyUnderclassordervolumeCount");//拒绝个数
                String monthlyUnderclassordercompleteCount = jo.getString("monthlyUnderclassordercompleteCount");//交车个数


                String dailyUnderclassorderCount = jo.getString("dailyUnderclassorderCount");
                String dailyUnderclassorderpassCount = jo.getString("dailyUnderclassorderpassCount");
                String dailyUnderclassordervolumeCount = jo.getString("dailyUnderclassordervolumeCount");
                String dailyUnderclassordercompleteCount = jo.getString("dailyUnderclassordercompleteCount");

                String allUnderclassorderCount = jo.getString("allUnderclassorderCount");//全部数量
                String allUnderclassorderpassCount = jo.getString("allUnderclassorderpassCount");
                String allUnderclassordervolumeCount = jo.getString("allUnderclassordervolumeCount");
                String allUnderclassordercompleteCount = jo.getString("allUnderclassordercompleteCount");

                /**进件数*/
                fragment_lowercar_yuejinjian.setText(monthlyUnderclassorderCount);
                /**通过*/
                fragment_lowercar_yuetongguo.setText(monthlyUnderclassorderpassCount);
                /**拒绝*/
                fragment_lowercar_yuejujue.setText(monthlyUnderclassordervolumeCount);
                /**交车*/
                fragment_lowercar_yuejiaoche.setText(monthlyUnderclassordercompleteCount);
                fragment_lowercar_countjinjian.setText(allUnderclassorderCount);
                fragment_lowercar_counttongguo.setText(allUnderclassorderpassCount);
                fragment_lowercar_countjujue.setText(allUnderclassordervolumeCount);
                fragment_lowercar_countjiaoche.setText(allUnderclassordercompleteCount);
                /**最近订单下的进件统计*/
                fragment_lower_jinjian_count.setText(dailyUnderclassorderCount);
                fragment_lower_jiaoche_count.setText(dailyUnderclassordercompleteCount);
                fragment_lower_tongguo_count.setText(dailyUnderclassorderpassCount);


            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void getunderbusinesslistSuccessed(String data) {
        //下级Ⅰ级商家的名字和id
        try {
            // Unlike the latest-orders callback, a non-zero errorCode here shows nothing and
            // leaves the ranking list and lowerCarDealerlist as they were.
            Log.i(TAG, "getunderbusinesslistSuccessed: " + data);
            JSONObject jo = new JSONObject(data);
            if (jo.getInt("errorCode") == 0) {
                LowerCarDealerDaily lowerCarDealerDaily = JsonUtils.deserialize(data, LowerCarDealerDaily.class);
                lowerCarDealerlist = lowerCarDealerDaily.getResult();
                if (lowerCarDealerlist != null) {
                    // Keeps at most ten dealers, e.g. 14 become the first 10 through a subList
                    // view; the trimmed list is stored back into the field so clicks index the
                    // same rows the adapter shows.
                    if (lowerCarDealerlist.size() >= 10) {
                        // 从下标为0的把固定长度的元素取出来,不改变原有的列表
                        lowerCarDealerlist = lowerCarDealerlist.subList(0, 10);
                    }
                }
                LowerCarTopListAdapter topListAdapter = new LowerCarTopListAdapter(getActivity(), lowerCarDealerlist);
                fragment_lower_top_list.setAdapter(topListAdapter);
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void getallbusinesscountSucessed(String data) {
        try {
            // Same extraction pattern as the sales figures: errorCode is read first, then the
            // "result" object replaces jo.
            JSONObject jo = new JSONObject(data);
            int errorCode = jo.getInt("errorCode");
            if (jo.has("result")) {
                jo = jo.getJSONObject("result");
            } else {
                jo = null;
            }
            if (errorCode == 0) {
                String Underbusinessslistundercount = jo.getString("straightundercount");//直接下级
                String Underbusinesscount = jo.getString("Underbusinesscount");//所有下级


                // The total subordinate count is written to two views,
                // fragment_lowercar_suoyou_xiaji and fragment_lower_xiaji_count.
                fragment_lowercar_zhijie_xiaji.setText("" + Underbusinessslistundercount);
                fragment_lowercar_suoyou_xiaji.setText("" + Underbusinesscount);//下级个数
                fragment_lower_xiaji_count.setText("" + Underbusinesscount);

            }
        } catch (Exception ex) {

        }
    }
}
