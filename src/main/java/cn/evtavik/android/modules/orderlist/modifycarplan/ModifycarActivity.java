/*
 * Screen for changing a car purchase plan. onCreate sets the layout, binds the views and sets the
 * title. Each of the three plan buttons then opens the same full-screen popup at the bottom of the
 * window, and the top-left control closes the activity. The PopupWindow is built on first use and
 * kept in a field, and both its cancel and save controls only dismiss it.
 */
package cn.evtavik.android.modules.orderlist.modifycarplan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;

/**
 * 修改购车方案
 */

public class ModifycarActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_modify_car_yihao)
    Button activity_modify_car_yihao;
    @BindView(R.id.activity_modify_car_sanhao)
    Button activity_modify_car_sanhao;
    @BindView(R.id.activity_modify_car_dinghao)
    Button activity_modify_car_dinghao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_car);
        // Binding must come after setContentView so the views exist; top_title stays null until
        // this call, so the setText below depends on this order.
        ButterKnife.bind(this);
        top_title.setText("修改购车方案");
    }
    @BindView(R.id.activity_modify_car_le)
    LinearLayout activity_modify_car_le;

    /**
     * The three plan buttons behave the same way; top_left has no field and is bound only for its
     * click.
     */
    @OnClick({R.id.activity_modify_car_yihao,R.id.activity_modify_car_sanhao,R.id.activity_modify_car_dinghao,R.id.top_left})
    void onclick(View view){
        switch (view.getId()){
            case R.id.activity_modify_car_yihao:
                showPopView();
                break;
            case R.id.activity_modify_car_sanhao:
                showPopView();
                break;
            case R.id.activity_modify_car_dinghao:
                showPopView();
                break;
            case R.id.top_left:
                finish();
                break;
        }
    }

    private PopupWindow popupWindow ;
    /**
     * A new layout is inflated on every call, but the PopupWindow is built only while the field is
     * null, so its content is the view inflated on the first call.
     */
    private void showPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_modify_car, null);
        if(popupWindow == null){

            // MATCH_PARENT in both directions makes the popup fill the window, and the final true
            // makes it focusable from the start.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        ImageView layout_modify_car_quxiao = (ImageView) view.findViewById(R.id.layout_modify_car_quxiao);
        Button layout_modify_car_save = (Button) view.findViewById(R.id.layout_modify_car_save);
        layout_modify_car_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow!=null){

                    popupWindow.dismiss();
                }
            }
        });
        layout_modify_car_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow!=null){

                    popupWindow.dismiss();
                }
            }
        });
        // With focus and outside touches enabled, a touch outside the popup's content can close
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The LinearLayout only supplies the window to attach to; Gravity.BOTTOM with zero offsets
        // places the popup against the bottom edge.
        popupWindow.showAtLocation(activity_modify_car_le, Gravity.BOTTOM, 0, 0);
    }
}
