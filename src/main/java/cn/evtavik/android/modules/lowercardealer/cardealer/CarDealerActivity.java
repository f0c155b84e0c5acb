/*
 * Shows the sub-dealers of one dealer as a list and opens a detail screen for the tapped one.
 * onCreate reads the dealer bid from the intent and asks CarDealerPresenter to fetch data. The
 * presenter calls back getunderbusinesslistSuccessed with the raw JSON text, which fills
 * lowerCarDealerlist and installs a CarDealerAdapter. Item clicks read the same list, so taps do
 * nothing until a successful response has arrived.
 */
package cn.evtavik.android.modules.lowercardealer.cardealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.modules.lowercardealer.LowerCarDealerDaily;
import cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail.LowerCarDealerDetailActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee.SearchLowerCarDealerActivity;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class CarDealerActivity extends BaseActivity implements CarDealerContract.View {

    @BindView(R.id.activity_car_dealer_list)
    HomeListForScallView activity_car_dealer_list;


    /**
     * Set only by a successful response; it backs both the adapter and the item-click handler, so
     * both see the same positions.
     */
    private List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist;


    private List<LowerCarDealerDaily.Underbusinesslistunder> Underbusinesslistunderclass;


    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.ll_car_dealer_search)
    LinearLayout ll_car_dealer_search;


    private final String TAG = "CarDealerActivity";


    /**
     * Created with this as its view before onCreate runs; the constructor only stores the
     * reference, and the fetch starts after binding.
     */
    CarDealerPresenter carDealerPresenter = new CarDealerPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_dealer);
        // Must run before top_title or activity_car_dealer_list are used, since they stay null
        // until bound.
        ButterKnife.bind(this);

        top_title.setText("下级车商");

        //获取车商 bid
        String bid = getIntent().getStringExtra("dealbid");

        //获取下级数据
        carDealerPresenter.getgooddata(bid);


        activity_car_dealer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes lowerCarDealerlist directly; the chosen dealer is passed
                // under the key "lowercar".
                if (lowerCarDealerlist != null) {
                    Intent intent = new Intent(CarDealerActivity.this, LowerCarDealerDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lowercar", lowerCarDealerlist.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


    }


    @OnClick({R.id.top_left, R.id.ll_car_dealer_search})
    public void onclick(View view) {
        switch (view.getId()) {

            // Opens the search screen with no extras.
            case R.id.ll_car_dealer_search:
                Intent intent = new Intent(this, SearchLowerCarDealerActivity.class);

                startActivity(intent);

                break;
            case R.id.top_left:
                finish();
                break;
        }
    }


    @Override
    public void getunderbusinesslistSuccessed(String data) {
        Log.i(TAG, "getunderbusinesslistSuccessed: " + data);


        try {
            JSONObject jsonObject = new JSONObject(data);


            if (jsonObject.getInt("errorCode") == 0) {
                // The text is parsed twice: once as a JSONObject only to test errorCode, then
                // deserialized whole into LowerCarDealerDaily. The field is assigned before the
                // null check, so a null result clears it and turns item taps off. Any parsing
                // failure is caught and told, leaving the old list and adapter in place.
                lowerCarDealerlist = JsonUtils.deserialize(data, LowerCarDealerDaily.class).getResult();
                if (lowerCarDealerlist != null) {

                    CarDealerAdapter carDealerAdapter = new CarDealerAdapter(CarDealerActivity.this, lowerCarDealerlist);
                    activity_car_dealer_list.setAdapter(carDealerAdapter);
                }

            }


        } catch (Exception e) {
            ToastUtil.show(this, "获取车商失败");
        }
    }
}
