/*
 * Screen that inflates the activity_car_number layout and binds one text field found by the
 * activity_add_number id. Clicks on two bound ids go to one handler, which closes the screen for
 * top_left.
 */
package cn.evtavik.android.modules.orderlist.carnumber;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;

public class CarNumberActivity extends BaseActivity {
    @BindView(R.id.activity_add_number)
    EditText activity_add_number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout before binding, because the bound ids must exist in it.
        setContentView(R.layout.activity_car_number);
        //ButterKnife绑定
        ButterKnife.bind(this);
    }

    @OnClick({R.id.activity_add_number_save, R.id.top_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
