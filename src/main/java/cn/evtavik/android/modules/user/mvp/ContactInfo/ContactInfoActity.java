/*
 * Lets the user view and edit up to three emergency contacts for an order, each with a name,
 * phone, relationship, picked region and typed address. On create it loads a bundled
 * province/city/area tree for the region picker, wires the relationship radio groups and asks
 * ContactInfoPresenter for the saved contacts of the order id passed in the Intent. The presenter
 * reports back through getinfoSuccessed, which fills the form and seeds two ContactInfoBean
 * snapshots: oldBean keeps the loaded values and newBean tracks edits. Leaving via the top-left
 * button or the back key compares the two and either finishes or shows a save dialog. The
 * top-right button sends every field to the presenter once at least two contacts are fully filled,
 * and saveContactInfoSuccessed closes the screen on success.
 */
package cn.evtavik.android.modules.user.mvp.ContactInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import cn.evtavik.android.bean.JsonBean;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.GetJsonDataUtil;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.bigkoo.pickerview.a_2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description:联系人信息
 */

public class ContactInfoActity extends AppCompatActivity implements ContactContract.View {
    /**
     * Log tag, used only by the diagnostic lines in the top-left branch of onclick.
     */
    private static final String TAG="ContactInfoActity" ;
    /**
     * Created with this activity as its view, so the presenter's results come back through
     * getinfoSuccessed and saveContactInfoSuccessed.
     */
    ContactInfoPresenter contactInfoPresenter = new ContactInfoPresenter(this);
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_title_right)
    TextView top_title_right;
    @BindView(R.id.activty_contact_info_name)
    EditText activty_contact_info_name;
    @BindView(R.id.activity_contact_info_iphone)
    EditText activity_contact_info_iphone;
    @BindView(R.id.activity_contact_radiogroup_first)
    RadioGroup activity_contact_radiogroup_first;
    @BindView(R.id.activity_contact_radiobutton_fumu_first)
    RadioButton activity_contact_radiobutton_fumu_first;
    @BindView(R.id.activity_contact_radiobutton_xiongdi_first)
    RadioButton activity_contact_radiobutton_xiongdi_first;
    @BindView(R.id.activity_contact_radiobutton_peiou_first)
    RadioButton activity_contact_radiobutton_peiou_first;
    @BindView(R.id.activty_contact_address_first)
    EditText activty_contact_address_first;
    @BindView(R.id.activity_contact_street)
    TextView activity_contact_street;
    @BindView(R.id.activty_contact_info_two_name)
    EditText activty_contact_info_two_name;
    @BindView(R.id.activity_contact_info_two_iphone)
    EditText activity_contact_info_two_iphone;
    @BindView(R.id.activity_contact_radiogroup_two)
    RadioGroup activity_contact_radiogroup_two;
    @BindView(R.id.activity_contact_radiobutton_fumu_two)
    RadioButton activity_contact_radiobutton_fumu_two;
    @BindView(R.id.activity_contact_radiobutton_xiongdi_two)
    RadioButton activity_contact_radiobutton_xiongdi_two;
    @BindView(R.id.activity_contact_radiobutton_peiou_two)
    RadioButton activity_contact_radiobutton_peiou_two;
    @BindView(R.id.activty_contact_address_two)
    EditText activty_contact_address_two;
    @BindView(R.id.activity_contact_street_two)
    TextView activity_contact_street_two;
    @BindView(R.id.activty_contact_info_three_name)
    EditText activty_contact_info_three_name;
    @BindView(R.id.activity_contact_info_three_iphone)
    EditText activity_contact_info_three_iphone;
    @BindView(R.id.activity_contact_radiogroup_three)
    RadioGroup activity_contact_radiogroup_three;
    @BindView(R.id.activity_contact_radiobutton_fumu_three)
    RadioButton activity_contact_radiobutton_fumu_three;
    @BindView(R.id.activity_contact_radiobutton_xiongdi_three)
    RadioButton activity_contact_radiobutton_xiongdi_three;
    @BindView(R.id.activity_contact_radiobutton_peiou_three)
    RadioButton activity_contact_radiobutton_peiou_three;
    @BindView(R.id.activty_contact_address_three)
    EditText activty_contact_address_three;
    @BindView(R.id.activity_contact_street_three)
    TextView activity_contact_street_three;
    @BindView(R.id.activity_contact_radiobutton_pongyou_two)
    RadioButton activity_contact_radiobutton_pongyou_two;
    @BindView(R.id.activity_contact_radiobutton_tongshi_two)
    RadioButton activity_contact_radiobutton_tongshi_two;
    @BindView(R.id.activity_contact_radiobutton_pongyou_three)
    RadioButton activity_contact_radiobutton_pongyou_three;
    @BindView(R.id.activity_contact_radiobutton_tongshi_three)
    RadioButton activity_contact_radiobutton_tongshi_three;
    /**
     * Created lazily on the first unsaved-changes exit and reused after that, so repeated back
     * presses do not build a new DialogUtil each time.
     */
    private DialogUtil mAlertDialog;
    /**
     * Snapshot of the values as loaded from the server, with missing or "0" values stored as "".
     * It is never changed after getinfoSuccessed, so it is the baseline for spotting edits.
     */
    private ContactInfoBean oldBean;
    /**
     * Working copy that starts equal to oldBean. The radio listeners update its relations as they
     * change, and the exit paths copy the text fields into it right before comparing.
     */
    private ContactInfoBean newBean;
    /**
     * First picker level, one JsonBean per province. It is replaced by the parsed list in
     * initJsonData, so its index i lines up with index i of the two lists below.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second picker level: options2Items.get(i) lists the city names of province i, in the same
     * order as that province's city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third picker level: options3Items.get(i).get(c) lists the areas of city c in province i, and
     * always has at least one entry (possibly "").
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The relationship labels the radio listeners last chose. They are what the save sends, not
     * the bean fields, and they stay "" until a button in the matching group is checked, either by
     * the user or by the load.
     */
    private String relationfirst = "";
    private String relationthree = "";
    private String relationtwo = "";
    /**
     * Which contact row the next picker result goes to: 1, 2 or 3, set by onclick before showcity.
     * At 0 a selection is ignored.
     */
    private int selectype = 0;
    /**
     * Order whose contacts are shown and saved. It becomes null if the Intent has no "orderid"
     * extra, and then no load is requested.
     */
    private String orderid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        // Binding must come before initRadioGroup and the load, since both use the bound views.
        ButterKnife.bind(this);
        // Reads and parses the bundled JSON on the main thread before the screen is shown, so the
        // picker lists are ready before any region row can be tapped.
        initJsonData();
        // Listeners are attached before the load fills the form. This is why the radio checks made
        // in getinfoSuccessed also go through the listeners and set the relation fields used by
        // the save.
        initRadioGroup();
        Intent intent = getIntent();
        if (intent != null) {
            orderid = intent.getStringExtra("orderid");
        }
        // Creates both beans before any data arrives. Radio listeners and the exit paths
        // dereference newBean and oldBean, so getinfo must run before they can fire.
        getinfo();
    }

    /**
     * 获取联系人信息
     */
    @Override
    public void getinfo() {
        top_title.setText("联系人信息");
        // The top-right view is the save button handled in onclick, and it is made visible here.
        top_title_right.setVisibility(View.VISIBLE);
        // Both beans start empty. If no order id is present they stay empty and the fields below
        // are never filled.
        oldBean = new ContactInfoBean();
        newBean = new ContactInfoBean();
        if (!TextUtils.isEmpty(orderid)) {
            // The request goes through the presenter, and the reply arrives in getinfoSuccessed.
            // Nothing is requested when orderid is null or "".
            contactInfoPresenter.getinfo(orderid);
        }
    }

    /**
     * 获取联系人信息成功
     */
    @Override
    public void getinfoSuccessed(String responseString) {
        try {
            // Expected shape: {"errorCode":0,"result":{"emergency_contact":{...}}}. org.json's
            // getInt and getJSONObject throw on a missing key instead of returning null, so a
            // missing key ends in the catch below.
            JSONObject objResponse = new JSONObject(responseString);
            int errorCode = objResponse.getInt("errorCode");
            // Any non-zero errorCode leaves the form and both beans empty, and no message is
            // shown.
            if (errorCode == 0) {
                JSONObject object = objResponse.getJSONObject("result");
                if (object != null) {
                    JSONObject contacts = object.getJSONObject("emergency_contact");
                    if (contacts != null) {
                        // Maps the contact object onto ContactDaily, whose getters supply the
                        // fifteen name, phone, relation, address and street values read below.
                        ContactDaily contactDaily = JsonUtils.deserialize(contacts.toString(), ContactDaily.class);
                        // A known label checks its button, and that fires the first group's
                        // listener, which sets relationfirst and newBean's relation. The first
                        // group has no friend (朋友) or colleague (同事) button, so those two labels
                        // leave it unchecked while both beans still record the value.
                        if (contactDaily.getContact_relation1() != null) {
                            if (contactDaily.getContact_relation1().equals("父母")) {
                                activity_contact_radiobutton_fumu_first.setChecked(true);
                            } else if (contactDaily.getContact_relation1().equals("兄妹")) {
                                activity_contact_radiobutton_xiongdi_first.setChecked(true);
                            } else if(contactDaily.getContact_relation1().equals("朋友")){

                            }else if(contactDaily.getContact_relation1().equals("同事")){

                            }else if(contactDaily.getContact_relation1().equals("配偶")){
                                activity_contact_radiobutton_peiou_first.setChecked(true);
                            }
                            // Old and new get the same value so that an unedited form compares
                            // equal on exit.
                            oldBean.setRelation1(contactDaily.getContact_relation1());
                            newBean.setRelation1(contactDaily.getContact_relation1());
                        } else {
                            oldBean.setRelation1("");
                            newBean.setRelation1("");
                        }
                        // The second and third groups have all five buttons: parent (父母), sibling
                        // (兄妹), friend (朋友), colleague (同事) and spouse (配偶). Any other label
                        // checks nothing but is still stored in both beans.
                        if (contactDaily.getContact_relation2() != null) {
                            if (contactDaily.getContact_relation2().equals("父母")) {
                                activity_contact_radiobutton_fumu_two.setChecked(true);
                            } else if (contactDaily.getContact_relation2().equals("兄妹")) {
                                activity_contact_radiobutton_xiongdi_two.setChecked(true);
                            } else if(contactDaily.getContact_relation2().equals("朋友")){
                                activity_contact_radiobutton_pongyou_two.setChecked(true);
                            }else if(contactDaily.getContact_relation2().equals("同事")){
                                activity_contact_radiobutton_tongshi_two.setChecked(true);
                            }else if(contactDaily.getContact_relation2().equals("配偶")){
                                activity_contact_radiobutton_peiou_two.setChecked(true);
                            }
                            oldBean.setRelation2(contactDaily.getContact_relation2());
                            newBean.setRelation2(contactDaily.getContact_relation2());
                        } else {
                            oldBean.setRelation2("");
                            newBean.setRelation2("");
                        }
                        if (contactDaily.getContact_relation3() != null) {
                            if (contactDaily.getContact_relation3().equals("父母")) {
                                activity_contact_radiobutton_fumu_three.setChecked(true);
                            } else if (contactDaily.getContact_relation3().equals("兄妹")) {
                                activity_contact_radiobutton_xiongdi_three.setChecked(true);
                            } else if(contactDaily.getContact_relation3().equals("朋友")){
                                activity_contact_radiobutton_pongyou_three.setChecked(true);
                            }else if(contactDaily.getContact_relation3().equals("同事")){
                                activity_contact_radiobutton_tongshi_three.setChecked(true);
                            }else if(contactDaily.getContact_relation3().equals("配偶")){
                                activity_contact_radiobutton_peiou_three.setChecked(true);
                            }
                            oldBean.setRelation3(contactDaily.getContact_relation3());
                            newBean.setRelation3(contactDaily.getContact_relation3());
                        } else {
                            oldBean.setRelation3("");
                            newBean.setRelation3("");
                        }
                        // The server's "0" is treated like null: the field stays blank and both
                        // beans hold "". This matches what the exit paths read back from an empty
                        // field, so it does not count as an edit.
                        if (contactDaily.getContact_name1() != null && !(contactDaily.getContact_name1().equals("0"))) {
                            activty_contact_info_name.setText(contactDaily.getContact_name1());
                            oldBean.setName1(contactDaily.getContact_name1());
                            newBean.setName1(contactDaily.getContact_name1());
                        } else {
                            oldBean.setName1("");
                            newBean.setName1("");
                        }
                        if (contactDaily.getContact_phone1() != null && !(contactDaily.getContact_phone1().equals("0"))) {
                            activity_contact_info_iphone.setText(contactDaily.getContact_phone1());
                            oldBean.setPhone1(contactDaily.getContact_phone1());
                            newBean.setPhone1(contactDaily.getContact_phone1());
                        } else {
                            oldBean.setPhone1("");
                            newBean.setPhone1("");
                        }

                        // Addresses are stored as received, not trimmed. The exit paths also read
                        // addresses without trimming, so the comparison stays consistent.
                        if (contactDaily.getContact_address1() != null && !(contactDaily.getContact_address1().equals("0"))) {
                            activty_contact_address_first.setText(contactDaily.getContact_address1());
                            oldBean.setAddress1(contactDaily.getContact_address1());
                            newBean.setAddress1(contactDaily.getContact_address1());
                        } else {
                            oldBean.setAddress1("");
                            newBean.setAddress1("");
                        }

                        if (contactDaily.getContact_name2() != null && !(contactDaily.getContact_name2().equals("0"))) {
                            activty_contact_info_two_name.setText(contactDaily.getContact_name2());
                            oldBean.setName2(contactDaily.getContact_name2());
                            newBean.setName2(contactDaily.getContact_name2());
                        } else {
                            oldBean.setName2("");
                            newBean.setName2("");
                        }
                        if (contactDaily.getContact_phone2() != null && !(contactDaily.getContact_phone2().equals("0"))) {
                            activity_contact_info_two_iphone.setText(contactDaily.getContact_phone2());
                            oldBean.setPhone2(contactDaily.getContact_phone2());
                            newBean.setPhone2(contactDaily.getContact_phone2());
                        } else {
                            oldBean.setPhone2("");
                            newBean.setPhone2("");
                        }

                        if (contactDaily.getContact_address2() != null && !(contactDaily.getContact_address2().equals("0"))) {
                            activty_contact_address_two.setText(contactDaily.getContact_address2());
                            oldBean.setAddress2(contactDaily.getContact_address2());
                            newBean.setAddress2(contactDaily.getContact_address2());
                        } else {
                            oldBean.setAddress2("");
                            newBean.setAddress2("");
                        }
                        if (contactDaily.getContact_name3() != null && !(contactDaily.getContact_name3().equals("0"))) {
                            activty_contact_info_three_name.setText(contactDaily.getContact_name3());
                            oldBean.setName3(contactDaily.getContact_name3());
                            newBean.setName3(contactDaily.getContact_name3());
                        } else {
                            oldBean.setName3("");
                            newBean.setName3("");
                        }
                        if (contactDaily.getContact_phone3() != null && !(contactDaily.getContact_phone3().equals("0"))) {
                            activity_contact_info_three_iphone.setText(contactDaily.getContact_phone3());
                            oldBean.setPhone3(contactDaily.getContact_phone3());
                            newBean.setPhone3(contactDaily.getContact_phone3());
                        } else {
                            oldBean.setPhone3("");
                            newBean.setPhone3("");
                        }


                        if (contactDaily.getContact_address3() != null && !(contactDaily.getContact_address3().equals("0"))) {
                            activty_contact_address_three.setText(contactDaily.getContact_address3());
                            oldBean.setAddress3(contactDaily.getContact_address3());
                            newBean.setAddress3(contactDaily.getContact_address3());
                        } else {
                            oldBean.setAddress3("");
                            newBean.setAddress3("");
                        }

                        // The street values are the region strings built by showcity, and they are
                        // shown in the non-editable street TextViews.
                        if (contactDaily.getContact_street1() != null && !(contactDaily.getContact_street1().equals("0"))) {
                            activity_contact_street.setText(contactDaily.getContact_street1());
                            oldBean.setStreet1(contactDaily.getContact_street1());
                            newBean.setStreet1(contactDaily.getContact_street1());
                        } else {
                            oldBean.setStreet1("");
                            newBean.setStreet1("");
                        }

                        if (contactDaily.getContact_street2() != null && !(contactDaily.getContact_street2().equals("0"))) {
                            activity_contact_street_two.setText(contactDaily.getContact_street2());
                            oldBean.setStreet2(contactDaily.getContact_street2());
                            newBean.setStreet2(contactDaily.getContact_street2());
                        } else {
                            oldBean.setStreet2("");
                            newBean.setStreet2("");
                        }
                        if (contactDaily.getContact_street3() != null && !(contactDaily.getContact_street3().equals("0"))) {
                            activity_contact_street_three.setText(contactDaily.getContact_street3());
                            oldBean.setStreet3(contactDaily.getContact_street3());
                            newBean.setStreet3(contactDaily.getContact_street3());
                        } else {
                            oldBean.setStreet3("");
                            newBean.setStreet3("");
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Catches JSON and parse failures alike, including a missing result or
            // emergency_contact key, and shows a load-failure toast. Fields filled before the
            // failure stay filled.
            ToastUtil.show(this, "获取信息失败");
        }
    }
    /**
     * 保存联系人信息
     */
    @Override
    public void saveContactInfo(String orderId, String contact_name1, String contact_relation1, String contact_phone1, String contact_address1, String contact_street1, String contact_name2, String contact_relation2, String contact_phone2, String contact_address2, String contact_street2, String contact_name3, String contact_relation3, String contact_phone3, String contact_address3, String contact_street3) {
        // Passes the sixteen values to the presenter in the same order. The presenter reports back
        // through saveContactInfoSuccessed.
        contactInfoPresenter.saveContactInfo(orderId,contact_name1,contact_relation1,contact_phone1,contact_address1,contact_street1,contact_name2,contact_relation2,contact_phone2,contact_address2,contact_street2,contact_name3,contact_relation3,contact_phone3,contact_address3,contact_street3);
    }

    /**
     * 保存联系人信息成功
     */
    @Override
    public void saveContactInfoSuccessed(String responseString) {
        try {
            // On errorCode 0 it shows a success toast and closes the screen. Any other code, or a
            // body that cannot be parsed, leaves the screen open and shows nothing.
            JSONObject objResponse = new JSONObject(responseString);
            int errorCode = objResponse.getInt("errorCode");
            if (errorCode == 0) {
                ToastUtil.show(this, "编辑资料成功");
                this.finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化本地数据
     */
    private void initJsonData() {//解析数据
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // Parses the bundled province.json into a list of provinces, each with cities and each
        // city with its areas.
        ArrayList<JsonBean> jsonBean = JsonUtils.parseData(JsonData);
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // Builds the two lower levels in step with options1Items, so that index i in all three
        // lists refers to the same province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with null or empty areas gets a single "" entry. For example, a city
                    // c in province i with no areas gives options3Items.get(i).get(c) = [""], so
                    // the picker still has an index 0 at the third level and the built text ends
                    // with the city name.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Added at position c, which keeps each city's area list aligned with the city
                // name added at the same position of CityList.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * 初始化单选按钮
     */
    private void initRadioGroup() {
        // Each listener maps the checked button id to a label, stores it in its relation field and
        // copies it into newBean. An id with no case, such as -1 when a group is cleared, leaves
        // the previous label in place.
        activity_contact_radiogroup_first.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activity_contact_radiobutton_fumu_first:
                        relationfirst = "父母";
                        break;
                    case R.id.activity_contact_radiobutton_peiou_first:
                        relationfirst = "配偶";
                        break;
                    case R.id.activity_contact_radiobutton_xiongdi_first:
                        relationfirst = "兄妹";
                        break;
                }
                // Keeps newBean's relation current, because the exit paths copy only text fields
                // and not relations.
                newBean.setRelation1(relationfirst);
            }
        });
        // The second and third groups repeat the same mapping, with two more choices: friend (朋友)
        // and colleague (同事).
        activity_contact_radiogroup_two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activity_contact_radiobutton_pongyou_two:
                        relationtwo = "朋友";
                        break;
                    case R.id.activity_contact_radiobutton_tongshi_two:
                        relationtwo = "同事";
                        break;
                    case R.id.activity_contact_radiobutton_fumu_two:
                        relationtwo = "父母";
                        break;
                    case R.id.activity_contact_radiobutton_peiou_two:
                        relationtwo = "配偶";
                        break;
                    case R.id.activity_contact_radiobutton_xiongdi_two:
                        relationtwo = "兄妹";
                        break;
                }
                newBean.setRelation2(relationtwo);
            }
        });
        // The third contact's group. It is the only writer of relationthree and of newBean's third
        // relation.
        activity_contact_radiogroup_three.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activity_contact_radiobutton_pongyou_three:
                        relationthree = "朋友";
                        break;
                    case R.id.activity_contact_radiobutton_tongshi_three:
                        relationthree = "同事";
                        break;
                    case R.id.activity_contact_radiobutton_fumu_three:
                        relationthree = "父母";
                        break;
                    case R.id.activity_contact_radiobutton_peiou_three:
                        relationthree = "配偶";
                        break;
                    case R.id.activity_contact_radiobutton_xiongdi_three:
                        relationthree = "兄妹";
                        break;
                }
                newBean.setRelation3(relationthree);
            }
        });
    }
    /**
     * 显示地址选择
     */
    private void showcity() {
        // The picker is built again on each call, with a callback that turns the three selected
        // indices into text for the row chosen by selectype.
        a_2 pvOptions = new a_2.a(ContactInfoActity.this, new a_2.b() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the province label, city name and area name with no separator. For
                // example, indices (0,1,0) give options1Items.get(0)'s text +
                // options2Items.get(0).get(1) + options3Items.get(0).get(1).get(0), and an area of
                // "" gives just province + city.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                // Only the street TextView is updated here. newBean picks up the change when the
                // exit paths read the views, and the save reads the views directly.
                if (selectype == 1) {
                    activity_contact_street.setText(tx);
                } else if (selectype == 2) {
                    activity_contact_street_two.setText(tx);
                } else if (selectype == 3) {
                    activity_contact_street_three.setText(tx);
                }

            }
        }).a("城市选择")
                .i(Color.BLACK)
                .g(20)
                .a();
        // Loads the three aligned lists into the picker. This depends on initJsonData having run
        // in onCreate.
        pvOptions.a(options1Items, options2Items, options3Items);
        pvOptions.e();
    }

    /**
     * The three region rows open the picker, top_left is the back/close button, and
     * top_title_right is the save button.
     */
    @OnClick({R.id.top_title_right, R.id.top_left, R.id.activity_contact_address_re, R.id.activity_contact_address_two_re, R.id.activity_contact_address_three_re})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_contact_address_re:
                // Set before showcity so that the callback, which runs later, knows which row to
                // fill.
                selectype = 1;
                showcity();
                break;
            case R.id.activity_contact_address_two_re:
                selectype = 2;
                showcity();
                break;
            case R.id.activity_contact_address_three_re:
                selectype = 3;
                showcity();
                break;
            case R.id.top_left:
                // Copies every text field into newBean. Names, phones and streets are trimmed and
                // addresses are not, which matches how the saved values are read for the save.
                newBean.setName1(activty_contact_info_name.getText().toString().trim());
                newBean.setName2(activty_contact_info_two_name.getText().toString().trim());
                newBean.setName3(activty_contact_info_three_name.getText().toString().trim());

                newBean.setPhone1(activity_contact_info_iphone.getText().toString().trim());
                newBean.setPhone2(activity_contact_info_two_iphone.getText().toString().trim());
                newBean.setPhone3(activity_contact_info_three_iphone.getText().toString().trim());

                newBean.setStreet1(activity_contact_street.getText().toString().trim());
                newBean.setStreet2(activity_contact_street_two.getText().toString().trim());
                newBean.setStreet3(activity_contact_street_three.getText().toString().trim());

                newBean.setAddress1(activty_contact_address_first.getText().toString());
                newBean.setAddress2(activty_contact_address_two.getText().toString());
                newBean.setAddress3(activty_contact_address_three.getText().toString());

                // Diagnostic logging of the first relation before and after editing, then whether
                // the two values match.
                Log.i(TAG,"oldBean: " + oldBean.getRelation1());
                Log.i(TAG,"newBean: " + newBean.getRelation1());
                Log.i(TAG,"equals: " + oldBean.getRelation1().equals(newBean.getRelation1()));
                // Uses ContactInfoBean.equals. If it reports no change the screen closes,
                // otherwise the save dialog from DialogUtil is shown and the screen stays open.
                if(oldBean.equals(newBean)){
                    finish();
                } else {
                    if (mAlertDialog == null) {
                        mAlertDialog = new DialogUtil(this);
                    }
                    mAlertDialog.ShowSaveInfoDialog();
                }
                break;
            case R.id.top_title_right:
                // Reads the form directly rather than newBean. The relations come from the radio
                // listener fields, so an untouched group sends "" unless the load checked one of
                // its buttons.
                String contact_name1 = activty_contact_info_name.getText().toString().trim();
                String contact_phone1 = activity_contact_info_iphone.getText().toString().trim();
                String contact_street1 = activity_contact_street.getText().toString().trim();
                String contact_address1 = activty_contact_address_first.getText().toString();

                String contact_name2 = activty_contact_info_two_name.getText().toString().trim();
                String contact_phone2 = activity_contact_info_two_iphone.getText().toString().trim();
                String contact_street2 = activity_contact_street_two.getText().toString().trim();
                String contact_address2 = activty_contact_address_two.getText().toString();

                String contact_name3 = activty_contact_info_three_name.getText().toString().trim();
                String contact_phone3 = activity_contact_info_three_iphone.getText().toString().trim();
                String contact_street3 = activity_contact_street_three.getText().toString().trim();
                String contact_address3 = activty_contact_address_three.getText().toString();

                // A contact counts as complete only if name, phone, region and address are all
                // non-empty. The relationship is not checked. Non-short-circuit & is used, which
                // on booleans gives the same result as &&.
                boolean issave_one = !TextUtils.isEmpty(contact_name1)&!TextUtils.isEmpty(contact_phone1)&!TextUtils.isEmpty(contact_street1) & !TextUtils.isEmpty(contact_address1);
                boolean issave_two = !TextUtils.isEmpty(contact_name2)&!TextUtils.isEmpty(contact_phone2)&!TextUtils.isEmpty(contact_street2) & !TextUtils.isEmpty(contact_address2);
                boolean issave_three = !TextUtils.isEmpty(contact_name3)&!TextUtils.isEmpty(contact_phone3)&!TextUtils.isEmpty(contact_street3) & !TextUtils.isEmpty(contact_address3);
                // True whenever at least two of the three contacts are complete. For example,
                // complete, empty, complete gives issave_three & issave_one = true and the save
                // proceeds, while complete, empty, empty makes every term false.
                if (issave_one & issave_two| issave_two & issave_three | issave_three & issave_one|issave_one&issave_two&issave_three) {
                    // All three contacts are sent, including one that is incomplete or blank,
                    // provided two are complete.
                    saveContactInfo(orderid, contact_name1, relationfirst, contact_phone1, contact_address1, contact_street1, contact_name2, relationtwo, contact_phone2, contact_address2, contact_street2, contact_name3, relationthree, contact_phone3, contact_address3, contact_street3);
                } else {
                    // Blocks the save and asks for at least two contacts to be filled in.
                    ToastUtil.show(this, "至少选两项");

                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same copy-and-compare steps as the top-left button, so both
        // exits treat unsaved edits the same way.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            newBean.setName1(activty_contact_info_name.getText().toString().trim());
            newBean.setName2(activty_contact_info_two_name.getText().toString().trim());
            newBean.setName3(activty_contact_info_three_name.getText().toString().trim());

            newBean.setPhone1(activity_contact_info_iphone.getText().toString().trim());
            newBean.setPhone2(activity_contact_info_two_iphone.getText().toString().trim());
            newBean.setPhone3(activity_contact_info_three_iphone.getText().toString().trim());

            newBean.setStreet1(activity_contact_street.getText().toString().trim());
            newBean.setStreet2(activity_contact_street_two.getText().toString().trim());
            newBean.setStreet3(activity_contact_street_three.getText().toString().trim());

            newBean.setAddress1(activty_contact_address_first.getText().toString());
            newBean.setAddress2(activty_contact_address_two.getText().toString());
            newBean.setAddress3(activty_contact_address_three.getText().toString());

            // An unchanged form closes the screen at once. A changed form shows the save dialog
            // and stays open until the dialog's own actions respond.
            if (oldBean.equals(newBean)){
                finish();
            } else {
                if (mAlertDialog == null) {
                    mAlertDialog = new DialogUtil(this);
                }
                mAlertDialog.ShowSaveInfoDialog();
            }
        }
        // Returns true for the back key, which consumes it so the default back behaviour does not
        // also close the activity. Other keys are handled by the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
