/*
 * Shows a dealer's monthly sales history split into per-year lists, plus a row of summary counts.
 * onCreate reads the dealer bid and two counts from the intent, starts two presenter requests, and
 * fills the first label from the intent right away. The presenter answers through
 * getHistroy_dodaySucess, which fills three summary labels, and gethistorydetailSucess, which
 * sorts monthly entries into 2019 (with any later year), 2018 and 2017 lists, orders each by month
 * descending and installs a HistoryAdapter per list. The two callbacks touch different views, so
 * the order they arrive in does not matter.
 */
package cn.evtavik.android.modules.lowercardealer.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class HistoryActivity extends BaseActivity implements HistoryContract.View {


    private static final String TAG = "HistoryActivity";

    @BindView(R.id.activity_history_list_2019)
    HomeListForScallView activity_history_list_2019;

    @BindView(R.id.activity_history_list_2018)
    HomeListForScallView activity_history_list_2018;

    @BindView(R.id.activity_history_list_2017)
    HomeListForScallView activity_history_list_2017;

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.activity_history_dailyOrderCount)
    TextView activity_history_dailyOrderCount;


    /**
     * Container for the 2017 list; it is made visible when at least one 2017 entry arrives.
     */
    @BindView(R.id.activity_history_2017_le)
    LinearLayout activity_history_2017_le;


    @BindView(R.id.activity_history_tongguoCount)
    TextView activity_history_tongguoCount;


    @BindView(R.id.activity_history_dingdanCount)
    TextView activity_history_dingdanCount;

    @BindView(R.id.activity_history_jiaocheCount)
    TextView activity_history_jiaocheCount;

    /**
     * Made visible once any entry of 2019 or a later year is parsed.
     */
    @BindView(R.id.tv_2019)
    TextView tv_2019;

    HistoryPresenter historyPresenter = new HistoryPresenter(this);


    /**
     * One adapter per year, replaced on every detail response.
     */
    HistoryAdapter historyAdapter2017;

    HistoryAdapter historyAdapter2018;


    HistoryAdapter historyAdapter2019;


    /**
     * Values passed in by the opening screen; dailyOrderCount feeds the label set in initview.
     */
    private String dailyOrderCount = "";
    private String dailyUnderclassorderCount = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        top_title.setText("历史销售数据");
        String bid = getIntent().getStringExtra("hisbid");
        dailyOrderCount = getIntent().getStringExtra("dailyOrderCount");

        dailyUnderclassorderCount = getIntent().getStringExtra("dailyUnderclassorderCount");

        //获取历史明细数据
        historyPresenter.gethistorydetail(bid);

        //获取首页的日期数据
        historyPresenter.getHistroy_doday();


        // Runs after the requests are started but uses only the intent value, so it does not wait
        // for either response.
        initview();


    }

    @Override
    public void initview() {


        activity_history_dailyOrderCount.setText(dailyOrderCount + "件");
    }

    @OnClick({R.id.top_left})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.top_left:
                finish();
                break;
        }
    }


    @Override
    public void getHistroy_dodaySucess(String data) {
        Log.i(TAG, "getHistroy_dodaySucess: " + data);

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getInt("errorCode") == 0) {

                JSONObject result = jsonObject.getJSONObject("result");

                // This local shadows the field of the same name, so the field and the label set in
                // initview keep the intent value. Each value is cast to String; a numeric JSON
                // value would throw before any setText, be caught below, and leave all three
                // labels unchanged.
                String dailyOrderCount = (String) result.get("dailyOrderCount");
                String dailyCompletedCount = (String) result.get("dailyCompletedCount");

                String dailyvolumeCount = (String) result.get("dailyvolumeCount");


                activity_history_tongguoCount.setText(dailyOrderCount + "件");
                activity_history_dingdanCount.setText(dailyvolumeCount + "件");
                activity_history_jiaocheCount.setText(dailyCompletedCount + "件");

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void gethistorydetailSucess(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            Log.i(TAG, "gethistorydetailSucess: " + data.toString());
            if (jsonObject.getInt("errorCode") == 0) {

                List<HistoryDaily> dailies2019 = new ArrayList<>();
                List<HistoryDaily> dailies2018 = new ArrayList<>();
                List<HistoryDaily> dailies2017 = new ArrayList<>();
                JSONObject result = jsonObject.getJSONObject("result");
                // Each key of result is expected to look like "2018-03" and map to an object with
                // total, pass, volume and complete strings; a missing field throws out of the loop
                // to the outer catch, so no list gets an adapter for that response.
                Iterator<String> resultkeys = result.keys();
                while (resultkeys.hasNext()) {
                    String keyname = resultkeys.next();

                    JSONObject keyvalue = result.getJSONObject(keyname);

                    String total = keyvalue.getString("total");
                    String pass = keyvalue.getString("pass");
                    String volume = keyvalue.getString("volume");
                    String complete = keyvalue.getString("complete");

                    HistoryDaily daily = new HistoryDaily();

                    try {
                        // The year is found with contains, tested as 2018, then 2017, then 2019;
                        // the month is what remains after removing the year and dash, so "2018-03"
                        // gives "03". A key of any other year keeps its year, such as "2020-05",
                        // and goes to the 2019 list.
                        if (keyname.contains("2018")) {
                            if (keyname.contains("2018-")) {

                                String month = keyname.replace("2018-", "");
                                daily.setMonth(month);


                            }
                        } else if (keyname.contains("2017")) {
                            if (keyname.contains("2017-")) {


                                String month = keyname.replace("2017-", "");
                                daily.setMonth(month);


                            }
                        } else if (keyname.contains("2019")) {
                            if (keyname.contains("2019-")) {
                                String month = keyname.replace("2019-", "");
                                daily.setMonth(month);
                            }
                        } else {
                            daily.setMonth(keyname);
                        }


                        daily.setTotal(total);
                        daily.setPass(pass);
                        daily.setVolume(volume);
                        daily.setComplete(complete);


                        // The same test order picks the list, so it always agrees with the prefix
                        // stripped above.
                        if (keyname.contains("2018")) {
                            dailies2018.add(daily);

                        } else if (keyname.contains("2017")) {
                            dailies2017.add(daily);

                        } else {
                            dailies2019.add(daily);
                            tv_2019.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {

                    }
                }

                try {
                    // Sorting parses each month as an int; a month that is not a number throws
                    // NumberFormatException, caught here so the adapters are still built.
                    Collections.sort(dailies2019, new ContentComparator());
                    Collections.sort(dailies2018, new ContentComparator());
                    Collections.sort(dailies2017, new ContentComparator());
                } catch (Exception e) {

                }
                Log.i(TAG, "gethistorydetailSucess: " + dailies2019.size());

                ////////////////////////2019

                historyAdapter2019 = new HistoryAdapter(HistoryActivity.this, dailies2019);
                // The 2019 and 2018 lists get adapters even when empty, while the 2017 section
                // below is shown and filled only when it has entries.
                activity_history_list_2019.setAdapter(historyAdapter2019);


                ///////////////////////2018
                historyAdapter2018 = new HistoryAdapter(HistoryActivity.this, dailies2018);
                activity_history_list_2018.setAdapter(historyAdapter2018);

                ///////////////////////2017


                if ((dailies2017 != null) & (dailies2017.size() > 0)) {


                    activity_history_2017_le.setVisibility(View.VISIBLE);

                    historyAdapter2017 = new HistoryAdapter(HistoryActivity.this, dailies2017);
                    activity_history_list_2017.setAdapter(historyAdapter2017);
                }


            }
        } catch (Exception e) {

        }
    }

    /**
     * Orders entries by numeric month, highest first: months "03", "11" and "07" sort as 11, 7, 3.
     * A month that keeps its year, such as "2020-05", counts as 202005, so later years come first.
     * Equal months compare as 0, and the stable sort keeps their arrival order.
     */
    public class ContentComparator implements Comparator<HistoryDaily> {

        @Override
        public int compare(HistoryDaily lhs, HistoryDaily rhs) {
            int lid = Integer.parseInt(lhs.getMonth().replace("-", ""));
            int rid = Integer.parseInt(rhs.getMonth().replace("-", ""));
            // 降序
            if (lid < rid) {
                return 1;
            } else if (lid > rid) {
                return -1;
            } else {
                return 0;
            }
        }

    }
}
