/*
 * Shows a form of radio groups and two text boxes for a person's base details tied to an order id,
 * loads any saved values through the presenter and sends the edited values back. Each radio button
 * maps to a numeric code. The group listeners write that code into a select* field and into
 * newBean. The load callback writes the same code into both oldBean and newBean. oldBean holds the
 * loaded state and newBean the live state, so leaving through the top-left view or the back key
 * finishes at once when BaseInfoBean.equals reports them equal and shows a save dialog otherwise.
 * Saving turns each code of -1 into an empty string and passes every value with the order id to
 * the presenter, whose callback closes the screen on errorCode 0.
 */
package cn.evtavik.android.modules.user.mvp.baseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Acts as the View side of BaseInfoContract. getbaseinfoSuccessed and savebaseinfoSuccessed
 * receive raw JSON text and parse it here, so the shape of each reply is handled in this class.
 */
public class BaseInfoActity extends AppCompatActivity implements BaseInfoContract.View {


    /**
     * Log tag for the exit diagnostics written in onclick.
     */
    private static final String TAG = "BaseInfoActity";
    /**
     * Created during instance construction, so the presenter gets this activity as its view before
     * onCreate runs; both the load in getbaseinfo and the save in savebaseinfo go through it.
     */
    BaseInfoPresenter basePresenter = new BaseInfoPresenter(this);
    /**
     * Top bar views: top_left and top_title_right are the two click targets handled in onclick,
     * and top_title receives the page title in onCreate.
     */
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title_right)
    TextView top_title_right;
    @BindView(R.id.top_title)
    TextView top_title;

    /**
     * Each RadioGroup gets a listener in initview that turns the checked button into a code; the
     * RadioButton fields are used only by getbaseinfoSuccessed to check the button that matches a
     * loaded code.
     */
    @BindView(R.id.activty_base_marriage_info)
    RadioGroup activty_base_marriage_info;

    @BindView(R.id.activty_base_marriage_fumu)
    RadioButton activty_base_marriage_fumu;

    @BindView(R.id.activty_base_marriage_xiongdi)
    RadioButton activty_base_marriage_xiongdi;

    @BindView(R.id.activty_base_marriage_pongyou)
    RadioButton activty_base_marriage_pongyou;

    @BindView(R.id.activty_base_children_info)
    RadioGroup activty_base_children_info;

    @BindView(R.id.activty_base_children_wu)
    RadioButton activty_base_children_wu;

    @BindView(R.id.activty_base_children_yige)
    RadioButton activty_base_children_yige;

    @BindView(R.id.activty_base_children_liangdaosan)
    RadioButton activty_base_children_liangdaosan;

    @BindView(R.id.activty_base_children_sigeyishang)
    RadioButton activty_base_children_sigeyishang;

    @BindView(R.id.activty_base_house_info)
    RadioGroup activty_base_house_info;

    @BindView(R.id.activty_base_house_zijianfang)
    RadioButton activty_base_house_zijianfang;

    @BindView(R.id.activty_base_house_shangpingfang)
    RadioButton activty_base_house_shangpingfang;

    @BindView(R.id.activty_base_house_anjiefang)
    RadioButton activty_base_house_anjiefang;

    @BindView(R.id.activty_base_house_qinshufang)
    RadioButton activty_base_house_qinshufang;

    @BindView(R.id.activty_base_house_zhaijifang)
    RadioButton activty_base_house_zhaijifang;

    @BindView(R.id.activty_base_house_zufang)
    RadioButton activty_base_house_zufang;

    /**
     * Free-text box sent as houseinfo on save; its watcher copies every edit into
     * newBean.house_info_edit, and a load fills it from the address value.
     */
    @BindView(R.id.activty_base_house_info_edit)
    EditText activty_base_house_info_edit;

    @BindView(R.id.activty_base_car_info)
    RadioGroup activty_base_car_info;

    @BindView(R.id.activty_base_car_wu)
    RadioButton activty_base_car_wu;

    @BindView(R.id.activty_base_car_shangping)
    RadioButton activty_base_car_shangping;

    @BindView(R.id.activty_base_car_anjie)
    RadioButton activty_base_car_anjie;


    /**
     * Its text is sent as the work argument of saveBaseInfo, and a load fills it from the
     * employment value.
     */
    @BindView(R.id.activty_base_pay_info_edit)
    EditText activty_base_pay_info_edit;//经济情况编辑框

    @BindView(R.id.activty_base_work_info)
    RadioGroup activty_base_work_info;

    @BindView(R.id.activty_base_work_guoyou)
    RadioButton activty_base_work_guoyou;

    @BindView(R.id.activty_base_work_waiqi)
    RadioButton activty_base_work_waiqi;

    @BindView(R.id.activty_base_work_gufenzhi)
    RadioButton activty_base_work_gufenzhi;

    @BindView(R.id.activty_base_work_hezi)
    RadioButton activty_base_work_hezi;

    @BindView(R.id.activty_base_work_siying)
    RadioButton activty_base_work_siying;

    @BindView(R.id.activty_base_work_geti)
    RadioButton activty_base_work_geti;


    @BindView(R.id.activty_base_work_qita)
    RadioButton activty_base_work_qita;

    @BindView(R.id.activty_base_work_post_info)
    RadioGroup activty_base_work_post_info;

    @BindView(R.id.activty_base_work_post_zongjian)
    RadioButton activty_base_work_post_zongjian;

    @BindView(R.id.activty_base_work_post_jingli)
    RadioButton activty_base_work_post_jingli;

    @BindView(R.id.activty_base_work_post_zuguan)
    RadioButton activty_base_work_post_zuguan;

    @BindView(R.id.activty_base_work_post_zuzhang)
    RadioButton activty_base_work_post_zuzhang;

    @BindView(R.id.activty_base_work_post_yibanyuan)
    RadioButton activty_base_work_post_yibanyuan;

    @BindView(R.id.activty_base_work_post_geti)
    RadioButton activty_base_work_post_geti;

    @BindView(R.id.activty_base_work_year_info)
    RadioGroup activty_base_work_year_info;


    @BindView(R.id.activty_base_work_year_yinian)
    RadioButton activty_base_work_year_yinian;

    @BindView(R.id.activty_base_work_year_yidaosan)
    RadioButton activty_base_work_year_yidaosan;

    @BindView(R.id.activty_base_work_year_sandaowu)
    RadioButton activty_base_work_year_sandaowu;

    @BindView(R.id.activty_base_work_year_wuyishang)
    RadioButton activty_base_work_year_wuyishang;

    /**
     * Pay codes run 0 to 4 in button order, with dayuyiwan last as 4.
     */
    @BindView(R.id.activty_base_pay_info)
    RadioGroup activty_base_pay_info;

    @BindView(R.id.activty_base_pay_wudaobaqian)
    RadioButton activty_base_pay_wudaobaqian;

    @BindView(R.id.activty_base_pay_baqiandaoyiwan)
    RadioButton activty_base_pay_baqiandaoyiwan;

    @BindView(R.id.activty_base_pay_yiwandaoliangwan)
    RadioButton activty_base_pay_yiwandaoliangwan;

    @BindView(R.id.activty_base_pay_liangwanyishang)
    RadioButton activty_base_pay_liangwanyishang;


    @BindView(R.id.activty_base_pay_dayuyiwan)
    RadioButton activty_base_pay_dayuyiwan;

    /**
     * Created on the first exit attempt that finds unsaved changes, then reused by both onclick
     * and onKeyDown.
     */
    private DialogUtil mAlertDialog;

    /**
     * Snapshot of the loaded values; only getbaseinfoSuccessed writes it, so until a load succeeds
     * it stays a freshly constructed BaseInfoBean.
     */
    private BaseInfoBean oldBean;
    /**
     * Live values. The group listeners and text watchers update it on every change, and both exit
     * paths compare it with oldBean.
     */
    private BaseInfoBean newBean;

    /**
     * Order id from the launching intent. getStringExtra can replace this empty default with null,
     * which TextUtils.isEmpty in getbaseinfo treats as empty, so no load is made.
     */
    private String orderid = "";
    /**
     * Each select* field holds the code of the checked button in its group, with -1 meaning
     * nothing chosen; savebaseinfo sends -1 as an empty string.
     */
    private int selectbasepay = -1;
    private int selectcar = -1;
    private int selectchildren = -1;
    private int selecthouse = -1;
    private int selectmarriage = -1;
    private int selectwork = -1;
    private int selectworkpost = -1;
    private int selectworkyear = -1;


    /**
     * Builds the views and listeners, reads the order id and starts the load; the later steps
     * depend on the earlier ones, so the order below matters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must come after setContentView so the @BindView fields resolve against
        // the inflated layout.
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);
        top_title.setText("完善基本资料");//页面标题
        // Both beans must exist before initview, since any listener may write into newBean as soon
        // as a button changes.
        oldBean = new BaseInfoBean();
        newBean = new BaseInfoBean();
        // Listeners are installed before the load, so the setChecked and setText calls in
        // getbaseinfoSuccessed also pass through them. The load then writes the same value into
        // both beans, leaving each loaded field equal in the two.
        initview();
        Intent data = getIntent();
        if (data != null) {
            orderid = data.getStringExtra("orderid");
        }
        // Runs only after orderid has been read, because the request needs it.
        getbaseinfo();//查询已保存的基本资料

    }

    /**
     * Wires every RadioGroup to a listener that maps the checked button id to a code and every
     * text box to a watcher. Each listener stores its code in the group's select* field and writes
     * it into newBean as a string.
     */
    private void initview() {
        // Shows the right-hand top view, which is the save trigger handled in onclick.
        top_title_right.setVisibility(View.VISIBLE);
        // Marriage codes follow button order: fumu 0, xiongdi 1, pongyou 2.
        activty_base_marriage_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_marriage_fumu:
                        selectmarriage = 0;
                        break;
                    case R.id.activty_base_marriage_xiongdi:
                        selectmarriage = 1;
                        break;
                    case R.id.activty_base_marriage_pongyou:
                        selectmarriage = 2;
                        break;
                }
                // Runs even when checkedId matches no case, such as -1 from a cleared group.
                // newBean then gets the previous code again, or "-1" if nothing was ever chosen.
                newBean.setMarriage_info(selectmarriage+"");

            }
        });
        // Children codes follow button order from wu as 0 to sigeyishang as 3.
        activty_base_children_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_children_wu:
                        selectchildren = 0;
                        break;
                    case R.id.activty_base_children_yige:
                        selectchildren = 1;
                        break;
                    case R.id.activty_base_children_liangdaosan:
                        selectchildren = 2;
                        break;
                    case R.id.activty_base_children_sigeyishang:
                        selectchildren = 3;
                        break;
                }
                newBean.setChildren_info(selectchildren+"");

            }
        });
        // House codes do not follow button order; they match the codes the load branch reads. For
        // example, checking anjiefang sets selecthouse to 5 and newBean.house_info to "5".
        activty_base_house_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_house_zijianfang:
                        selecthouse = 0;
                        break;
                    case R.id.activty_base_house_shangpingfang:
                        selecthouse = 2;
                        break;
                    case R.id.activty_base_house_anjiefang:
                        selecthouse = 5;
                        break;
                    case R.id.activty_base_house_qinshufang:
                        selecthouse = 1;
                        break;
                    case R.id.activty_base_house_zhaijifang:
                        selecthouse = 3;
                        break;
                    case R.id.activty_base_house_zufang:
                        selecthouse = 4;
                        break;

                }
                newBean.setHouse_info(selecthouse+"");
            }
        });
        // Car codes follow button order: wu 0, shangping 1, anjie 2.
        activty_base_car_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_car_wu:
                        selectcar = 0;
                        break;
                    case R.id.activty_base_car_shangping:
                        selectcar = 1;
                        break;
                    case R.id.activty_base_car_anjie:
                        selectcar = 2;
                        break;
                }
                newBean.setCar_info(selectcar+"");
            }
        });
        // Work codes run from guoyou 0 through geti 5, with qita as 6; the cases here are listed
        // in reverse order.
        activty_base_work_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_work_geti:
                        selectwork = 5;
                        break;
                    case R.id.activty_base_work_siying:
                        selectwork = 4;
                        break;
                    case R.id.activty_base_work_hezi:
                        selectwork = 3;
                        break;
                    case R.id.activty_base_work_gufenzhi:
                        selectwork = 2;
                        break;
                    case R.id.activty_base_work_waiqi:
                        selectwork = 1;
                        break;
                    case R.id.activty_base_work_guoyou:
                        selectwork = 0;
                        break;
                    case R.id.activty_base_work_qita:
                        selectwork = 6;
                        break;
                }
                newBean.setWork_info(selectwork+"");
            }
        });
        // Post codes: zongjian is 1, and jingli through geti run from 3 to 7. No button here
        // yields 0 or 2.
        activty_base_work_post_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_work_post_geti:
                        selectworkpost = 7;
                        break;
                    case R.id.activty_base_work_post_yibanyuan:
                        selectworkpost = 6;
                        break;
                    case R.id.activty_base_work_post_zuzhang:
                        selectworkpost = 5;
                        break;
                    case R.id.activty_base_work_post_zuguan:
                        selectworkpost = 4;
                        break;
                    case R.id.activty_base_work_post_jingli:
                        selectworkpost = 3;
                        break;
                    case R.id.activty_base_work_post_zongjian:
                        selectworkpost =1;
                        break;
                }
                newBean.setPost_info(selectworkpost+"");
            }
        });
        // Work-year codes follow button order from yinian as 0 to wuyishang as 3.
        activty_base_work_year_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_work_year_yinian:
                        selectworkyear = 0;
                        break;
                    case R.id.activty_base_work_year_yidaosan:
                        selectworkyear = 1;
                        break;
                    case R.id.activty_base_work_year_sandaowu:
                        selectworkyear = 2;
                        break;
                    case R.id.activty_base_work_year_wuyishang:
                        selectworkyear = 3;
                        break;
                }
                newBean.setWork_year_info(selectworkyear+"");
            }
        });
        activty_base_pay_info.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activty_base_pay_wudaobaqian:
                        selectbasepay = 0;
                        break;
                    case R.id.activty_base_pay_baqiandaoyiwan:
                        selectbasepay = 1;
                        break;
                    case R.id.activty_base_pay_yiwandaoliangwan:
                        selectbasepay = 2;
                        break;
                    case R.id.activty_base_pay_liangwanyishang:
                        selectbasepay = 3;
                        break;
                    case R.id.activty_base_pay_dayuyiwan:
                        selectbasepay = 4;
                        break;
                }
                newBean.setPay_info(selectbasepay+"");
            }
        });


        // Only afterTextChanged does work. It reads the whole box, so each keystroke replaces
        // newBean.house_info_edit with the full current text, untrimmed.
        activty_base_house_info_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Appending "" turns the Editable into its String.
                newBean.setHouse_info_edit(activty_base_house_info_edit.getText()+"");
            }
        });


        // Same pattern for the pay text box, feeding newBean.pay_info_edit with the full untrimmed
        // text after each edit.
        activty_base_pay_info_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newBean.setPay_info_edit(activty_base_pay_info_edit.getText()+"");
            }
        });


    }

    /**
     * Requests the saved details only when orderid is non-empty; otherwise the form stays blank
     * and both beans keep their initial state.
     */
    @Override
    public void getbaseinfo() {
        if (!TextUtils.isEmpty(orderid)) {
            basePresenter.getinfo(orderid);
        }
    }

    /**
     * Parses a reply shaped as errorCode plus result.baseinfo and copies each field into the form
     * and into both beans. A non-zero errorCode, a missing level or a null deserialize result
     * leaves everything unchanged. Any exception is caught and dropped, so a malformed reply also
     * leaves the form as it was.
     */
    @Override
    public void getbaseinfoSuccessed(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("errorCode") == 0) {
                JSONObject returnobj = null;
                // The has checks guard each level, so a reply without result or baseinfo ends
                // quietly instead of throwing.
                if(obj.has("result")){
                    returnobj = obj.getJSONObject("result");
                }

                if (returnobj != null) {//返回对象不为空


                    JSONObject baseobj = null;
                    if(returnobj.has("baseinfo")){
                        baseobj = returnobj.getJSONObject("baseinfo");
                    }
                    if (baseobj != null) {//基本资料不为空
                        // JsonUtils builds a BaseInfoDaily from the baseinfo object; its getters
                        // supply the stored codes and texts as strings.
                        BaseInfoDaily baseInfo = JsonUtils.deserialize(baseobj.toString(), BaseInfoDaily.class);
                        if (baseInfo != null) {//基本信息反序列化成功
                            // Text fields: a present value fills the box and both beans, while
                            // null sets both beans to "" and leaves the box as it is. setText
                            // fires the watcher first, and the two setter calls that follow store
                            // the same text.
                            if (baseInfo.getEmployment() != null) {
                                activty_base_pay_info_edit.setText(baseInfo.getEmployment());
                                oldBean.setPay_info_edit(baseInfo.getEmployment());
                                newBean.setPay_info_edit(baseInfo.getEmployment());
                            } else {
                                oldBean.setPay_info_edit("");
                                newBean.setPay_info_edit("");
                            }
                            if (baseInfo.getAddress() != null) {
                                activty_base_house_info_edit.setText(baseInfo.getAddress());
                                oldBean.setHouse_info_edit(baseInfo.getAddress());
                                newBean.setHouse_info_edit(baseInfo.getAddress());
                            } else {
                                oldBean.setHouse_info_edit("");
                                newBean.setHouse_info_edit("");
                            }
                            // Code fields follow one pattern. A known code sets the select field
                            // and checks the matching button, which also fires the group listener;
                            // then both beans take the select field as a string. A code with no
                            // branch stores the field's previous value, "-1" on a first load, and
                            // null stores "" in both beans.
                            if (baseInfo.getMarital_status() != null) {
                                if (baseInfo.getMarital_status().equals("0")) {
                                    selectmarriage = 0;
                                    activty_base_marriage_fumu.setChecked(true);
                                } else if (baseInfo.getMarital_status().equals("1")) {
                                    selectmarriage = 1;
                                    activty_base_marriage_xiongdi.setChecked(true);
                                } else if (baseInfo.getMarital_status().equals("2")) {
                                    selectmarriage = 2;
                                    activty_base_marriage_pongyou.setChecked(true);
                                } else  if (baseInfo.getMarital_status().equals("3")) {
                                    selectmarriage = 3;
                                }
                                // Both beans get the same string here, overriding what the
                                // listener just wrote, so oldBean and newBean agree on this field
                                // after the load.
                                oldBean.setMarriage_info(selectmarriage+"");
                                newBean.setMarriage_info(selectmarriage+"");
                            }else{
                                oldBean.setMarriage_info("");
                                newBean.setMarriage_info("");
                            }
                            if (baseInfo.getChildren() != null) {
                                if (baseInfo.getChildren().equals("0")) {
                                    selectchildren = 0;
                                    activty_base_children_wu.setChecked(true);
                                } else if (baseInfo.getChildren().equals("1")) {
                                    selectchildren = 1;
                                    activty_base_children_yige.setChecked(true);
                                } else if (baseInfo.getChildren().equals("2")) {
                                    selectchildren = 2;
                                    activty_base_children_liangdaosan.setChecked(true);
                                } else if (baseInfo.getChildren().equals("3")) {
                                    selectchildren = 3;
                                    activty_base_children_sigeyishang.setChecked(true);
                                }
                                oldBean.setChildren_info(selectchildren+"");
                                newBean.setChildren_info(selectchildren+"");
                            } else {
                                oldBean.setChildren_info("");
                                newBean.setChildren_info("");
                            }

                            // Codes 0 to 5 check the button whose listener yields the same code;
                            // for example "4" checks zufang and selecthouse is 4. Code 6 has no
                            // button and is kept only in selecthouse.
                            if (baseInfo.getHouse_property() != null) {
                                if (baseInfo.getHouse_property().equals("0")) {
                                    selecthouse = 0;
                                    activty_base_house_zijianfang.setChecked(true);
                                } else if (baseInfo.getHouse_property().equals("1")) {
                                    selecthouse = 1;
                                    activty_base_house_qinshufang.setChecked(true);
                                } else if (baseInfo.getHouse_property().equals("2")) {
                                    selecthouse = 2;
                                    activty_base_house_shangpingfang.setChecked(true);
                                } else if (baseInfo.getHouse_property().equals("3")) {
                                    selecthouse = 3;
                                    activty_base_house_zhaijifang.setChecked(true);
                                } else if (baseInfo.getHouse_property().equals("4")) {
                                    selecthouse = 4;
                                    activty_base_house_zufang.setChecked(true);
                                } else if (baseInfo.getHouse_property().equals("5")) {
                                    selecthouse = 5;
                                    activty_base_house_anjiefang.setChecked(true);
                                }else if (baseInfo.getHouse_property().equals("6")) {
                                    selecthouse = 6;
                                }
                                oldBean.setHouse_info(selecthouse+"");
                                newBean.setHouse_info(selecthouse+"");
                            } else {
                                oldBean.setHouse_info("");
                                newBean.setHouse_info("");
                            }
                            // Car codes 0 to 2 map one-to-one onto the three car buttons.
                            if (baseInfo.getCar_property() != null) {
                                if (baseInfo.getCar_property().equals("0")) {
                                    selectcar = 0;
                                    activty_base_car_wu.setChecked(true);
                                } else if (baseInfo.getCar_property().equals("1")) {
                                    selectcar = 1;
                                    activty_base_car_shangping.setChecked(true);
                                } else if (baseInfo.getCar_property().equals("2")) {
                                    selectcar = 2;
                                    activty_base_car_anjie.setChecked(true);
                                }
                                oldBean.setCar_info(selectcar+"");
                                newBean.setCar_info(selectcar+"");
                            }else {
                                oldBean.setCar_info("");
                                newBean.setCar_info("");
                            }
                            // Company codes 0 to 6 each check one of the seven work buttons.
                            if (baseInfo.getCompany_property() != null) {
                                if (baseInfo.getCompany_property().equals("0")) {
                                    selectwork = 0;
                                    activty_base_work_guoyou.setChecked(true);
                                } else if (baseInfo.getCompany_property().equals("1")) {
                                    selectwork = 1;
                                    activty_base_work_waiqi.setChecked(true);
                                } else if (baseInfo.getCompany_property().equals("2")) {
                                    selectwork = 2;
                                    activty_base_work_gufenzhi.setChecked(true);
                                } else if (baseInfo.getCompany_property().equals("3")) {
                                    selectwork = 3;
                                    activty_base_work_hezi.setChecked(true);
                                } else if (baseInfo.getCompany_property().equals("4")) {
                                    selectwork = 5;
                                    activty_base_work_siying.setChecked(true);
                                } else if (baseInfo.getCompany_property().equals("5")) {
                                    selectwork = 5;
                                    activty_base_work_geti.setChecked(true);
                                }else if (baseInfo.getCompany_property().equals("6")) {
                                    selectwork = 6;
                                    activty_base_work_qita.setChecked(true);
                                }
                                oldBean.setWork_info(selectwork+"");
                                newBean.setWork_info(selectwork+"");
                            }else {
                                oldBean.setWork_info("");
                                newBean.setWork_info("");
                            }
                            if (baseInfo.getJob() != null) {
                                // Job code 0 leaves selectworkpost and the buttons untouched, so
                                // both beans record the field's current value.
                                if(baseInfo.getJob().equals("0")){

                                }else
                                if (baseInfo.getJob().equals("1")) {
                                    selectworkpost = 1;
                                    activty_base_work_post_zongjian.setChecked(true);
                                } else if (baseInfo.getJob().equals("2")) {
                                    selectworkpost = 2;
                                    activty_base_work_post_jingli.setChecked(true);
                                } else if (baseInfo.getJob().equals("3")) {
                                    selectworkpost = 3;
                                    activty_base_work_post_jingli.setChecked(true);
                                } else if (baseInfo.getJob().equals("4")) {
                                    selectworkpost = 4;
                                    activty_base_work_post_zuguan.setChecked(true);
                                } else if (baseInfo.getJob().equals("5")) {
                                    selectworkpost = 5;
                                    activty_base_work_post_zuzhang.setChecked(true);
                                } else if (baseInfo.getJob().equals("6")) {
                                    selectworkpost = 6;
                                    activty_base_work_post_yibanyuan.setChecked(true);
                                }else if (baseInfo.getJob().equals("7")) {
                                    selectworkpost = 7;
                                    activty_base_work_post_geti.setChecked(true);
                                }
                                oldBean.setPost_info(selectworkpost+"");
                                newBean.setPost_info(selectworkpost+"");
                            }else {
                                oldBean.setPost_info("");
                                newBean.setPost_info("");
                            }


                            // Working-life codes 0 to 3 map one-to-one onto the four year buttons.
                            if (baseInfo.getWorking_life() != null) {
                                if (baseInfo.getWorking_life().equals("0")) {
                                    selectworkyear = 0;
                                    activty_base_work_year_yinian.setChecked(true);
                                } else if (baseInfo.getWorking_life().equals("1")) {
                                    selectworkyear = 1;
                                    activty_base_work_year_yidaosan.setChecked(true);
                                } else if (baseInfo.getWorking_life().equals("2")) {
                                    selectworkyear = 2;
                                    activty_base_work_year_sandaowu.setChecked(true);
                                } else if (baseInfo.getWorking_life().equals("3")) {
                                    selectworkyear = 3;
                                    activty_base_work_year_wuyishang.setChecked(true);
                                }
                                oldBean.setWork_year_info(selectworkyear+"");
                                newBean.setWork_year_info(selectworkyear+"");
                            }else {
                                oldBean.setWork_year_info("");
                                newBean.setWork_year_info("");
                            }


                            // Income codes 0 to 4 map one-to-one onto the five pay buttons.
                            if (baseInfo.getIncome_situation() != null) {
                                if (baseInfo.getIncome_situation().equals("0")) {
                                    selectbasepay = 0;
                                    activty_base_pay_wudaobaqian.setChecked(true);
                                } else if (baseInfo.getIncome_situation().equals("1")) {
                                    selectbasepay = 1;
                                    activty_base_pay_baqiandaoyiwan.setChecked(true);
                                } else if (baseInfo.getIncome_situation().equals("2")) {
                                    selectbasepay = 2;
                                    activty_base_pay_yiwandaoliangwan.setChecked(true);
                                } else if (baseInfo.getIncome_situation().equals("3")) {
                                    selectbasepay = 3;
                                    activty_base_pay_liangwanyishang.setChecked(true);
                                } else if (baseInfo.getIncome_situation().equals("4")) {
                                    selectbasepay = 4;
                                    activty_base_pay_dayuyiwan.setChecked(true);
                                }
                                oldBean.setPay_info(selectbasepay+"");
                                newBean.setPay_info(selectbasepay+"");
                            }else {
                                oldBean.setPay_info("");
                                newBean.setPay_info("");
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * top_left leaves the screen: it logs two fields of each bean and the equals result under TAG,
     * then finishes when the beans are equal or shows the save dialog otherwise. top_title_right
     * saves.
     */
    @OnClick({R.id.top_left, R.id.top_title_right})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                // Logging covers only marriage_info and house_info_edit; the exit decision uses
                // the whole equals result.
                Log.i(TAG, "oldBean: "+oldBean.getMarriage_info());
                Log.i(TAG, "newBean: "+newBean.getMarriage_info());
                Log.i(TAG, "oldBean: "+oldBean.getHouse_info_edit());
                Log.i(TAG, "newBean: "+newBean.getHouse_info_edit());
                Log.i(TAG, "equals: "+oldBean.equals(newBean));
                // Equality is decided by BaseInfoBean.equals over whatever fields it compares.
                if(oldBean.equals(newBean)){
                    BaseInfoActity.this.finish();
                }else{
                    // The dialog is built once and reused by this path and by onKeyDown.
                    if (mAlertDialog == null)
                        mAlertDialog = new DialogUtil(this);
                    mAlertDialog.ShowSaveInfoDialog();
                }
                break;
            case R.id.top_title_right:
                savebaseinfo();
                break;
        }
    }

    /**
     * Reads the select fields rather than newBean and turns -1 into "", so groups with no choice
     * go out empty. The two text boxes are read directly and trimmed. Example: with only the car
     * group set to shangping, car is "1" and every other code argument is "".
     */
    @Override
    public void savebaseinfo() {

        String mar =  selectmarriage!=-1?selectmarriage+"":"";
        String chil = selectchildren!=-1?selectchildren+"":"";
        String house = selecthouse!=-1?selecthouse+"":"";
        String houseinfo = activty_base_house_info_edit.getText().toString().trim();
        String car = selectcar!=-1?selectcar+"":"";
        // Despite its name, work carries the pay text box, which the load fills from employment.
        String work = activty_base_pay_info_edit.getText().toString().trim();
        String companytype = selectwork!=-1?selectwork+"":"";
        String jobtype = selectworkpost!=-1?selectworkpost+"":"";
        String jobyear = selectworkyear!=-1?selectworkyear+"":"";
        String pay = selectbasepay!=-1?selectbasepay+"":"";

        // The arguments are positional: orderid, mar, chil, house, houseinfo, car, work,
        // companytype, jobtype, jobyear, pay must stay in the order saveBaseInfo expects.
        basePresenter.saveBaseInfo(orderid, mar, chil, house, houseinfo, car,work, companytype, jobtype, jobyear, pay);

    }

    /**
     * Shows a toast and closes the screen only on errorCode 0. Any other code, or JSON that fails
     * to parse, leaves the form open with no message, and the exception is dropped.
     */
    @Override
    public void savebaseinfoSuccessed(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("errorCode") == 0) {
                ToastUtil.show(BaseInfoActity.this, "保存资料成功");
                BaseInfoActity.this.finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Intercepts the back key with the same unchanged-or-dialog check that top_left uses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(oldBean.equals(newBean))
            {
                BaseInfoActity.this.finish();
            }else {
                if (mAlertDialog == null)
                    mAlertDialog = new DialogUtil(this);
                mAlertDialog.ShowSaveInfoDialog();
            }
        }
        // For the back key this returns true without calling super, so the default back handling
        // never runs and the screen closes only through the finish call above. Other keys go to
        // the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
