/*
 * Builds a two-level car picker: it loads every car brand into the first list, loads that brand's
 * series into the second list when a brand is tapped, and loads a series' versions when a series
 * is tapped. Each level is a network request through CustomApplication.setRequest, and the success
 * callback of one level wires the click listener that starts the next, so the order is always
 * brands, then series, then versions. The chosen brand and series names and ids are kept in
 * activity fields and handed to the series adapter along with the version list. A side bar of
 * letters scrolls the brand list to the first brand with the touched initial.
 */
package cn.evtavik.android.modules.manage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.utils.JsonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements ISideBar so letter touches on slidBar can scroll the brand list.
 */
public class LikeCarTreeListViewActivity extends BaseActivity implements ISideBar {
    @BindView(R.id.lv_treelikecar_one)
    ListView lv_treelikecar_one;
    @BindView(R.id.lv_treelikecar_two)
    ListView lv_treelikecar_two;

    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.slidBar)
    SideBar slidBar;//导航栏

    private static final String TAG = "LikeCarTreeListViewActivity";
    /**
     * Flat list of all brands that backs the brand adapter; click positions from the first
     * ListView index straight into it.
     */
    private List<CarBrandBean.ResultBean.ABean> carBrandList = new ArrayList<>();
    /**
     * Ids and names of the current selection, filled in by the brand and series click handlers and
     * later passed to twoAdapter once versions arrive.
     */
    private String car_brand_id = "";
    private String car_series_id = "";
    private String car_version_id = "";

    private String car_brand = "";
    private String car_series = "";
    private String car_version = "";

    /**
     * Both adapters stay null until their first successful response creates them; a new response
     * replaces the adapter.
     */
    LikeCarTreeListViewOneAdapter oneAdapter;
    LikeCarTreeListViewTwoAdapter twoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treelikecar);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout, and initView, initData and the side bar listener all use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();


        slidBar.setListener(this);

    }

    private void initView() {
        top_title.setText("选择品牌车系");
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onTouchLetterChanged(String s) {
        // Passes the touched letter's first character to the adapter, which returns the index of
        // the first brand whose upper-cased initial matches. For example, touching "B" with
        // initials A, A, B, C gives 2 and scrolls there; a letter with no brand gives -1 and the
        // list stays put.
        int applyPosition = oneAdapter.getPositionForSelection(s.charAt(0));
        if (applyPosition != -1) {
            lv_treelikecar_one.setSelection(applyPosition);
        }
    }

    @Override
    public void onTouchUpInVisibility() {
    }

    /**
     * Requests the full brand list; the result arrives later in a callback, so nothing is shown
     * until geDataSuccessed runs.
     */
    private void initData() {
        try {
            String url = Config.goods_getcarbrand;
            // When Config.peizhiurl equals one of two fixed base addresses, a matching fixed HTTPS
            // endpoint replaces the configured one; any other value keeps
            // Config.goods_getcarbrand. The series and version requests pick their URLs the same
            // way.
            if (Config.peizhiurl.equals("http://business.damaichedai.com")) {
                url = "https://wx.damaichedai.com/goods/getcarbrand";
            } else if (Config.peizhiurl.equals("http://business2.damaichedai.com")) {
                url = "https://wx2.damaichedai.com/goods/getcarbrand";
            }
            CustomApplication.setRequest(url, null, new Response.Listener<JSONObject>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "initData" + response);
                    // The response is turned back into a string so geDataSuccessed can parse it
                    // once for errorCode and again into the bean.
                    geDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                // 如果请求出错 执行此回调
                @SuppressLint("LongLogTag")
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "initData" + error.toString());
                    // On a request error only a toast is shown, and the brand list stays empty.
                    ToastUtil.show(LikeCarTreeListViewActivity.this, "获取品牌失败");
                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Parses the brand response and, only when errorCode is 0, fills the brand list, attaches the
     * adapter, shows the side bar and wires brand clicks. Any other code leaves the screen
     * unchanged with no message, and parse failures are only printed.
     */
    private void geDataSuccessed(String json) {
        Log.i(TAG, "initData" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                CarBrandBean carBrandBean = JsonUtils.deserialize(json, CarBrandBean.class);
                CarBrandBean.ResultBean carBrandBeanResult = carBrandBean.getResult();
                // Appends the letter groups to carBrandList, which the adapter created next then
                // displays.
                addListBean(carBrandBeanResult);
                oneAdapter = new LikeCarTreeListViewOneAdapter(LikeCarTreeListViewActivity.this, carBrandList);
                lv_treelikecar_one.setAdapter(oneAdapter);
                slidBar.setVisibility(View.VISIBLE);

                // A brand tap records the brand and asks for its series; the series list therefore
                // depends on a brand having been chosen.
                lv_treelikecar_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        oneAdapter.setChecked(position);
                        // Invalidating makes every visible row redraw so only the newly checked
                        // position gets the highlight background.
                        oneAdapter.notifyDataSetInvalidated();


                        car_brand = carBrandList.get(position).getName();
                        car_brand_id = carBrandList.get(position).getCar_brand_id();

                        Log.i(TAG, "onItemClick: " + position);
                        Log.i(TAG, "car_brand: " + carBrandList.get(position).getName());
                        Log.i(TAG, "car_brand_id1: " + carBrandList.get(position).getId());
                        Log.i(TAG, "car_brand_id2: " + carBrandList.get(position).getCar_brand_id());

                        // Uses getCar_brand_id as the query value, which is the same value stored
                        // in car_brand_id just above.
                        getTwoListView(carBrandList.get(position).getCar_brand_id());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the second list before the request, so it appears at once, holding its previous
     * adapter or none until the series response arrives.
     */
    private void getTwoListView(String car_brand_id) {
        lv_treelikecar_two.setVisibility(View.VISIBLE);

        try {
            String url = Config.goods_carseries;
            if (Config.peizhiurl.equals("http://business.damaichedai.com")) {
                url = "https://wx.damaichedai.com/goods/carseries";
            } else if (Config.peizhiurl.equals("http://business2.damaichedai.com")) {
                url = "https://wx2.damaichedai.com/goods/carseries";
            }
            // The brand id is appended to the URL as the car_brand_id query parameter.
            CustomApplication.setRequest(url + "?car_brand_id=" + car_brand_id, null, new Response.Listener<JSONObject>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "getTwoListView" + response.toString());
                    getTwoListViewSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                // 如果请求出错 执行此回调
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "initData" + error.toString());
                    ToastUtil.show(LikeCarTreeListViewActivity.this, "获取车系失败");
                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Series list from the latest successful response; the click listener reads it when tapped, so
     * a tap always refers to the most recent list.
     */
    List<CarSeriseBean.ResultBean> twoList;

    /**
     * Builds a new series adapter from the response when errorCode is 0 and wires series taps to
     * the version request.
     */
    private void getTwoListViewSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                CarSeriseBean carSeriseBean = JsonUtils.deserialize(json, CarSeriseBean.class);
                twoList = carSeriseBean.getResult();
                twoAdapter = new LikeCarTreeListViewTwoAdapter(LikeCarTreeListViewActivity.this, twoList);
                lv_treelikecar_two.setAdapter(twoAdapter);

                lv_treelikecar_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        car_series = twoList.get(position).getName();
                        // car_series_id takes getId here, while the version request below is sent
                        // with getCar_series_id.
                        car_series_id = twoList.get(position).getId();

                        Log.i(TAG, "onItemClick2:   " + position);
                        Log.i(TAG, "car_series:     " + twoList.get(position).getName());
                        Log.i(TAG, "car_brand_id1:  " + twoList.get(position).getId());
                        Log.i(TAG, "car_brand_id2:  " + twoList.get(position).getCar_series_id());

                        // The highlight is set after the selection fields are updated, and the
                        // redraw happens before the version request is sent.
                        twoAdapter.setChecked(position);
                        twoAdapter.notifyDataSetInvalidated();
                        getTreeListView(twoList.get(position).getCar_series_id());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the second list is cleared so rows from an earlier brand are not
            // left showing.
            lv_treelikecar_two.setAdapter(null);
        }

    }

    /**
     * Requests the versions of one series; unlike the other two requests, the URL is chosen
     * outside the try block.
     */
    private void getTreeListView(String carSeriesId) {
        String url = Config.goods_carversion;
        if (Config.peizhiurl.equals("http://business.damaichedai.com")) {
            url = "https://wx.damaichedai.com/goods/carversion";
        } else if (Config.peizhiurl.equals("http://business2.damaichedai.com")) {
            url = "https://wx2.damaichedai.com/goods/carversion";
        }
        try {
            CustomApplication.setRequest(url + "?car_series_id=" + carSeriesId, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "getTreeListView" + response.toString());
                    getTreeListViewSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                // 如果请求出错 执行此回调
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "initData" + error.toString());
                    ToastUtil.show(LikeCarTreeListViewActivity.this, "获取车型失败");
                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * With errorCode 0, gives twoAdapter the current brand and series selection and the version
     * list, then redraws it. This needs twoAdapter to exist, which holds because this path only
     * starts from a tap in the list that adapter backs.
     */
    private void getTreeListViewSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                CarVersionBean carVersionBean = JsonUtils.deserialize(json, CarVersionBean.class);
                List<CarVersionBean.ResultBean> treeList = carVersionBean.getResult();
                Log.i(TAG, "treeList: " + treeList.size());
                twoAdapter.setCarInfo(car_brand, car_brand_id, car_series, car_series_id);
                twoAdapter.setTreeList(treeList);
                twoAdapter.notifyDataSetInvalidated();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates the letter groups in the fixed order below. The order matters:
     * getPositionForSelection returns the first index with a given initial, and the letter headers
     * in the brand list appear only where a group begins.
     */
    private void addListBean(CarBrandBean.ResultBean carBrandBeanResult) {

        carBrandList.addAll(carBrandBeanResult.getA());
        carBrandList.addAll(carBrandBeanResult.getB());
        carBrandList.addAll(carBrandBeanResult.getC());
        carBrandList.addAll(carBrandBeanResult.getD());
        carBrandList.addAll(carBrandBeanResult.getF());
        carBrandList.addAll(carBrandBeanResult.getG());
        carBrandList.addAll(carBrandBeanResult.getH());
        carBrandList.addAll(carBrandBeanResult.getJ());
        carBrandList.addAll(carBrandBeanResult.getK());
        carBrandList.addAll(carBrandBeanResult.getL());
        carBrandList.addAll(carBrandBeanResult.getM());
        carBrandList.addAll(carBrandBeanResult.getN());
        carBrandList.addAll(carBrandBeanResult.getO());
        carBrandList.addAll(carBrandBeanResult.getP());
        carBrandList.addAll(carBrandBeanResult.getQ());
        carBrandList.addAll(carBrandBeanResult.getR());
        carBrandList.addAll(carBrandBeanResult.getS());
        carBrandList.addAll(carBrandBeanResult.getT());
        carBrandList.addAll(carBrandBeanResult.getW());
        carBrandList.addAll(carBrandBeanResult.getX());
        carBrandList.addAll(carBrandBeanResult.getY());
        carBrandList.addAll(carBrandBeanResult.getZ());
    }
}
