/*
 * Shows a summary of the applicant data for one order and links to the screens where each part is
 * filled in. onCreate reads the order id from the launching Intent and, if it is non-empty, asks
 * InfoPresenter for the order's data; getinfoSuccessed parses the reply, fills four text views and
 * keeps the image part. When their buttons are tapped, InfoActivity, BaseInfoActity,
 * ContactInfoActity and CreditActivity each receive that same order id under the extra key
 * orderid.
 */
package cn.evtavik.android.modules.user.mvp.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.user.mvp.ContactInfo.ContactInfoActity;
import cn.evtavik.android.modules.user.mvp.baseinfo.BaseInfoActity;
import cn.evtavik.android.modules.user.mvp.credit.CreditActivity;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoDetailActivity extends AppCompatActivity  implements InfoContract.View{
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_info_name)
    TextView activity_info_name;
    @BindView(R.id.activity_info_idcard)
    TextView activity_info_idcard;
    @BindView(R.id.activity_info_iphone_number)
    TextView activity_info_iphone_number;
    @BindView(R.id.activity_info_bank_card)
    TextView activity_info_bank_card;
    /**
     * Built during field initialization, before onCreate runs, with this activity as its view; it
     * must exist before getinfo is called in onCreate.
     */
    InfoPresenter infoPresenter=new InfoPresenter(this);
    /**
     * Starts empty so getinfo does nothing when there is no Intent; getStringExtra can still
     * replace it with null when the extra is absent, which TextUtils.isEmpty also treats as empty.
     */
    private String orderid="";
    /**
     * Set only when a reply with errorCode 0 is parsed; stays null until then.
     */
    private InfoImageDaily infoImageDaily;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        // Must follow setContentView, since binding looks up views in the layout just set and
        // throws if one is missing.
        ButterKnife.bind(this);
        Intent intent=getIntent();
        if(intent!=null){
            orderid=intent.getStringExtra("orderid");
        }
        getinfo();
        top_title.setText("提交资料");
    }
    /**
     * Every forward button starts its screen with the current orderid, even when it is empty or
     * null; top_left closes this screen. Ids outside the annotation never reach here, and the
     * switch has no default.
     */
    @OnClick({R.id.activity_info_ziliao_shangchuan,R.id.activity_info_tianjia_jinji,R.id.activity_info_tianjia_jiben,R.id.activity_info_zhenxin_baogao,R.id.top_left})
    void onclick(View view){
        switch (view.getId()){
            case R.id.activity_info_ziliao_shangchuan:
                Intent intent2=new Intent(this,InfoActivity.class);
                intent2.putExtra("orderid",orderid);
                startActivity(intent2);
                break;
            case R.id.activity_info_tianjia_jiben:
                Intent intent1=new Intent(this,BaseInfoActity.class);
                intent1.putExtra("orderid",orderid);
                startActivity(intent1);
                break;
            case R.id.activity_info_tianjia_jinji:
                Intent intent=new Intent(this,ContactInfoActity.class);
                intent.putExtra("orderid",orderid);
                startActivity(intent);
                break;
            case R.id.activity_info_zhenxin_baogao:
                Intent intent3=new Intent(this,CreditActivity.class);
                intent3.putExtra("orderid",orderid);
                startActivity(intent3);
                break;
            case R.id.top_left:
                finish();
                break;
        }
    }

    /**
     * The remaining contract callbacks have empty bodies; this screen acts only on getinfo and
     * getinfoSuccessed.
     */
    @Override
    public void getphone() {

    }

    @Override
    public void loadImage(File file, ImageView iv) {

    }

    @Override
    public void getinfo() {
        // Skips the request for a null or empty order id, so no reply arrives and the text views
        // keep their layout values.
        if(!TextUtils.isEmpty(orderid)){
            infoPresenter.getinfo(orderid);
        }
    }

    @Override
    public void getinfoSuccessed(String string) {
        // Expects a JSON object whose integer errorCode is 0 on success, with result.fourmain
        // holding the four text values and result.img the image strings; any other errorCode
        // leaves the screen unchanged and shows no message.
        try {
            JSONObject jsonObject=new JSONObject(string);
            int errorcode=jsonObject.getInt("errorCode");
            if(errorcode==0){
                JSONObject object=jsonObject.getJSONObject("result");
                InfoDaily infoDaily=JsonUtils.deserialize(object.getJSONObject("fourmain").toString(),InfoDaily.class);
                // Each value is shown after a leading colon, so a realname of ABC becomes :ABC; a
                // null getter result shows as :null through string concatenation.
                activity_info_name.setText(":"+infoDaily.getRealname());
                activity_info_idcard.setText(":"+infoDaily.getIdcard());
                activity_info_iphone_number.setText(":"+infoDaily.getPhone_number());
                activity_info_bank_card.setText(":"+infoDaily.getBankcard());
                infoImageDaily=JsonUtils.deserialize(object.getJSONObject("img").toString(),InfoImageDaily.class);
            }
        } catch (JSONException e) {
            // Any missing key or wrong type in the reply, including a missing errorCode, lands
            // here; text views set before the failure keep their new text.
            e.printStackTrace();
            ToastUtil.show(this, "获取信息失败");
        }
    }

    @Override
    public void loadImageSuccessed(String json, ImageView iv) {

    }

    @Override
    public void loadCreImageSuccessed(String json, ImageView iv) {

    }

    @Override
    public void saveImageInfo(String orderid, String driving_license_page, String bankcard_image_reverse, String face_with_idcard_image, String idcard_image_reverse, String idcard_image, String bankcard_image, String face_image, String driving_license_image) {

    }

    @Override
    public void saveImageInfoSuccessed(String string) {

    }

    @Override
    public void saveCreImageInfo(String orderid, String creditImage1, String creditImage2, String creditImage3, String creditImage4, String creditImage5, String creditImage6, String creditImage7) {

    }

    @Override
    public void loadCreImage(File file, ImageView iv) {

    }

    @Override
    public void saveCreImageInfoSuccessed(String string) {

    }
}
