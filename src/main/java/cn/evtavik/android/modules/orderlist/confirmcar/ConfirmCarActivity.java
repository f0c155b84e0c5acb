/*
 * Delivery confirmation screen for one order. It reads a CarInfo and an order id from the
 * launching Intent, asks the presenter for confirmation info on start, and records eight checkbox
 * choices as "1" or "0" strings. Pressing the confirm button gathers the trimmed text of six car
 * fields, the eight flags, the note and the car version from CarInfo, and hands them to the
 * presenter. The result string passed to getOrderInfoSuccessed is parsed as JSON: an errorCode of
 * 0 closes the screen, and any other code shows errorMessage in a toast.
 */
package cn.evtavik.android.modules.orderlist.confirmcar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.entity.CarInfo;
import cn.evtavik.android.utils.ToastUtil;

import org.json.JSONObject;

public class ConfirmCarActivity extends BaseActivity implements ComfirmCarContract.View {
    /**
     * Log tag used each time a checkbox flag changes.
     */
    private String TAG = "ConfirmCarActivity";
    /**
     * Its id is bound to onclick, which finishes the activity.
     */
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    //保养手册
    @BindView(R.id.activity_confirm_baoyang_shouce_checkbox)
    CheckBox activity_confirm_baoyang_shouce_checkbox;
    //使用手册
    @BindView(R.id.activity_confirm_shiying_shouce_checkbox)
    CheckBox activity_confirm_shiying_shouce_checkbox;
    //钥匙
    @BindView(R.id.activity_confirm_yaoshi_checkbox)
    CheckBox activity_confirm_yaoshi_checkbox;
    //更改
    @BindView(R.id.activity_confirm_genggai_checkbox)
    CheckBox activity_confirm_genggai_checkbox;
    //随车工具
    @BindView(R.id.activity_confirm_suiche_checkbox)
    CheckBox activity_confirm_suiche_checkbox;
    //备胎
    @BindView(R.id.activity_confirm_beitai_checkbox)
    CheckBox activity_confirm_beitai_checkbox;
    @BindView(R.id.activity_confirm_cheneigangjin_checkbox)
    CheckBox activity_confirm_cheneigangjin_checkbox;
    @BindView(R.id.activity_confirm_wenhao_checkbox)
    CheckBox activity_confirm_wenhao_checkbox;

    /**
     * Free-text note; its trimmed text is the last value sent on confirm.
     */
    @BindView(R.id.activity_confirm_info_edit)
    EditText activity_confirm_info_edit;

    //车牌号码
    @BindView(R.id.activity_confirm_car_number)
    TextView activity_confirm_car_number;
    //里程颜色
    @BindView(R.id.activity_confirm_car_li_color)
    TextView activity_confirm_car_li_color;
    //里程发动机号
    @BindView(R.id.activity_confirm_car_li_fadongji)
    TextView activity_confirm_car_li_fadongji;
    //里程车架号
    @BindView(R.id.activity_confirm_car_li_che_jia_hao)
    TextView activity_confirm_car_li_che_jia_hao;
    //里程里程
    @BindView(R.id.activity_confirm_car_li_cheng)
    TextView activity_confirm_car_li_cheng;
    //到门店
    @BindView(R.id.activity_confirm_car_dao_men_dian)
    TextView activity_confirm_car_dao_men_dian;

    //确认交车
    @BindView(R.id.activity_electron_tag_queren_jiaoche)
    Button activity_electron_tag_queren_jiaoche;
    /**
     * Flags for the eight checkboxes, "1" for checked and "0" for not, all starting at "0". Only
     * the click listeners in setcheckbox update them, so code that checks a box with setChecked
     * must also set the matching string.
     */
    private String baoyangshouce="0";
    private String shiyingshouce="0";
    private String yaoshi="0";
    private String genggai="0";
    private String suiche="0";
    private String beitai="0";
    private String cheneigangjin="0";
    private String wenhao="0";

    /**
     * Comes from the Intent extra "carInfo". The confirm click calls getCar_version on it, so the
     * launching Intent has to supply it.
     */
    private CarInfo carInfo = null;
    /**
     * Replaced in initview by the "order_id" extra, which is null when the Intent lacks it.
     */
    private String order_id="";


    /**
     * Created at construction with this activity as its view, so it exists before onCreate runs.
     */
    ConfirmCarPresenter confirmCarPresenter = new ConfirmCarPresenter(ConfirmCarActivity.this);

    /**
     * Order matters: views are bound before initview sets the title and setcheckbox attaches
     * listeners, and both of those use bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_car);
        ButterKnife.bind(this);
        initview();
        setcheckbox();
    }

    /**
     * Reads both extras before requesting confirmation info, so the request uses the order id just
     * received.
     */
    private void initview() {
        top_title.setText("交车确认单");
        carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        order_id= getIntent().getStringExtra("order_id");

        getConfirmInfo(order_id);
    }

    /**
     * Each listener runs after the click has toggled the box, so isChecked already gives the new
     * state.
     */
    private void setcheckbox() {
        activity_confirm_baoyang_shouce_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A first tap on an unchecked box makes isChecked true and sets "1"; a second tap
                // sets "0" again.
                if(((CheckBox)view).isChecked()){
                    baoyangshouce="1";
                    Log.i(TAG, "baoyangshouce: "+baoyangshouce);
                }else{
                    baoyangshouce="0";
                    Log.i(TAG, "baoyangshouce: "+baoyangshouce);
                }
            }
        });
        activity_confirm_shiying_shouce_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    shiyingshouce="1";
                    Log.i(TAG, "shiyingshouce: "+shiyingshouce);
                }else{
                    shiyingshouce="0";
                    Log.i(TAG, "shiyingshouce: "+shiyingshouce);
                }
            }
        });
        activity_confirm_genggai_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    genggai="1";
                    Log.i(TAG, "genggai: "+genggai);
                }else{
                    genggai="0";
                    Log.i(TAG, "genggai: "+genggai);
                }
            }
        });
        activity_confirm_suiche_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    suiche="1";
                    Log.i(TAG, "suiche: "+suiche);
                }else{
                    suiche="0";
                    Log.i(TAG, "suiche: "+suiche);
                }
            }
        });
        activity_confirm_yaoshi_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    yaoshi="1";
                    Log.i(TAG,"yaoshi: "+yaoshi);
                }else{
                    yaoshi="0";
                    Log.i(TAG,"yaoshi: "+yaoshi);
                }
            }
        });
        activity_confirm_beitai_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    beitai="1";
                    Log.i(TAG,"beitai: "+beitai);
                }else {
                    beitai="0";
                    Log.i(TAG,"beitai: "+beitai);
                }
            }
        });
        activity_confirm_cheneigangjin_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    cheneigangjin="1";
                    Log.i(TAG,"cheneigangjin: "+cheneigangjin);
                }else{
                    cheneigangjin="0";
                    Log.i(TAG,"cheneigangjin: "+cheneigangjin);
                }
            }
        });
        activity_confirm_wenhao_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                    wenhao="1";
                    Log.i(TAG,"wenhao: "+wenhao);
                }else{
                    wenhao="0";
                    Log.i(TAG,"wenhao: "+wenhao);
                }
            }
        });
    }

    /**
     * Both bound ids arrive here: top_left closes the screen and the confirm button submits.
     */
    @OnClick({R.id.top_left, R.id.activity_electron_tag_queren_jiaoche})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_electron_tag_queren_jiaoche:
                // Arguments follow the getOrderInfo signature, where the flags run yaoshi, suiche,
                // beitai, genggai, an order that differs from the field declarations. Each text is
                // trimmed, so " 12000 " is sent as "12000".
                getOrderInfo(order_id,carInfo.getCar_version(),
                        activity_confirm_car_number.getText().toString().trim(),
                        activity_confirm_car_li_cheng.getText().toString().trim(),
                        activity_confirm_car_li_color.getText().toString().trim(),
                        activity_confirm_car_li_fadongji.getText().toString().trim(),
                        activity_confirm_car_li_che_jia_hao.getText().toString().trim(),
                        activity_confirm_car_dao_men_dian.getText().toString().trim(),
                        baoyangshouce,
                        shiyingshouce,
                        yaoshi,
                        suiche,
                        beitai,
                        genggai,
                        cheneigangjin,
                        wenhao,
                        activity_confirm_info_edit.getText().toString().trim());
                break;
        }
    }

    /**
     * Delegates straight to the presenter; called once from initview.
     */
    @Override
    public void getConfirmInfo(String order_id) {
        confirmCarPresenter.getConfirmInfo(order_id);
    }

    @Override
    public void getConfirmInfoSuccessed(String result) {}

    /**
     * Forwards all seventeen values to the presenter unchanged and in the same order.
     */
    @Override
    public void getOrderInfo(String order_id, String car_version, String car_number, String car_li_cheng, String car_li_color, String car_li_fadongji, String car_li_che_jia_hao, String car_dao_men_dian, String baoyangshouce,String shiyingshouce, String yaoshi, String suiche, String beitai,String genggai, String cheneigangjin, String wenhao, String info) {
        confirmCarPresenter.getOrderInfo(order_id,car_version,car_number,car_li_cheng,car_li_color,car_li_fadongji,car_li_che_jia_hao,car_dao_men_dian,baoyangshouce,shiyingshouce,yaoshi,suiche,beitai,genggai,cheneigangjin,wenhao,info);
    }

    /**
     * Expects a JSON object with an int errorCode. For example, {"errorCode":0} finishes the
     * activity, while {"errorCode":1,"errorMessage":"x"} shows "x". If the string is not valid
     * JSON or a key is missing, the exception is caught and nothing happens, so the screen stays
     * open.
     */
    @Override
    public void getOrderInfoSuccessed(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.getInt("errorCode")==0){
                finish();
            }else {
                ToastUtil.show(ConfirmCarActivity.this,jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {

        }
    }
}
