/*
 * Collects and submits one follow-up record for the user_id passed in the launching Intent.
 * onCreate binds the views, sets up the duration-unit options and the date callbacks, then getData
 * fetches pre_level from Config.followcomment. The radio groups write follow_type and after_level,
 * and choosing a level also presets the next follow time. Up to three images are picked,
 * compressed, previewed and uploaded, each upload filling one of accessory1..3, while a vehicle
 * choice comes back from LikeCarTreeListViewActivity through onActivityResult. The save button
 * runs sendSaveInfo, which validates the form and posts it as one JSON object to
 * Config.addfollowcomment, closing the screen on errorCode 0.
 */
package cn.evtavik.android.modules.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.EditTextWithScrollView;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.widget.MyRadioGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b_2;
import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners and callbacks store their results in fields (follow_type, after_level, pre_level, the
 * trueCar_* strings, accessory1..3), and sendSaveInfo reads those fields at save time; the
 * annotated views are injected by ButterKnife.bind in onCreate and are null before that call.
 */
public class FollowUpRecordActivity extends BaseActivity {

    /**
     * Read from the intent in initView; getData sends it as a query parameter and sendSaveInfo as
     * a body field.
     */
    private String user_id;
    @BindView(R.id.rl_managerassign_followtime)
    RelativeLayout rl_managerassign_followtime;
    @BindView(R.id.tv_managerassign_followtime)
    TextView tv_managerassign_followtime;
    @BindView(R.id.rl_managerassign_commenttime)
    RelativeLayout rl_managerassign_commenttime;
    @BindView(R.id.tv_managerassign_commenttime_type)
    TextView tv_managerassign_commenttime_type;
    @BindView(R.id.et_managerassign_commenttime)
    EditText et_managerassign_commenttime;
    @BindView(R.id.et_followuprecord_record)
    EditTextWithScrollView et_followuprecord_record;
    @BindView(R.id.rl_managerassign_likecar)
    RelativeLayout rl_managerassign_likecar;
    @BindView(R.id.tv_managerassign_likecar)
    TextView tv_managerassign_likecar;
    @BindView(R.id.rl_managerassign_next_follow_time)
    RelativeLayout rl_managerassign_next_follow_time;
    @BindView(R.id.tv_managerassign_next_follow_time)
    TextView tv_managerassign_next_follow_time;
    @BindView(R.id.tv_followuprecord_pre_level)
    TextView tv_followuprecord_pre_level;
    /**
     * Formatter shared by every displayed time and by the date callbacks; it is assigned in
     * initView and is null until then.
     */
    SimpleDateFormat format;
    private b_2 pvTime;
    private b_2 pvNextTime;
    private a_2 pvOptions;
    @BindView(R.id.tv_followuprecord_back)
    TextView tv_followuprecord_back;
    @BindView(R.id.tv_followuprecord_level)
    TextView tv_followuprecord_level;
    @BindView(R.id.rg_followuprecord_mode)
    MyRadioGroup rg_followuprecord_mode;
    @BindView(R.id.rg_followuprecord_level)
    MyRadioGroup rg_followuprecord_level;
    @BindView(R.id.rb_followuprecord_mesg)
    RadioButton rb_followuprecord_mesg;
    @BindView(R.id.rb_followuprecord_wechat)
    RadioButton rb_followuprecord_wechat;
    @BindView(R.id.rb_followuprecord_phone)
    RadioButton rb_followuprecord_phone;
    @BindView(R.id.rb_followuprecord_daodian)
    RadioButton rb_followuprecord_daodian;
    @BindView(R.id.im_upload_iamge1)
    ImageView im_upload_iamge1;
    @BindView(R.id.im_upload_iamge2)
    ImageView im_upload_iamge2;
    @BindView(R.id.im_upload_iamge3)
    ImageView im_upload_iamge3;
    @BindView(R.id.rg_followuprecord_weizhi)
    RadioButton rg_followuprecord_weizhi;

    /**
     * Both stay empty until a radio button is checked; sendSaveInfo rejects an empty follow_type,
     * and rejects an empty after_level unless isJiaoChe is "0".
     */
    String follow_type = "";
    String after_level = "";

    private File compressedImage;
    private String imageaddress = "";
    private int type = 0;//1、2、3 对应三张上传图片
    /**
     * Server addresses set by loadImageSuccessed; any slot that never uploaded successfully is
     * posted as an empty string.
     */
    private String accessory1 = "";
    private String accessory2 = "";
    private String accessory3 = "";
    private String pre_level_name;
    /**
     * Set from getData's response and null until that response arrives.
     */
    private String pre_level;
    private List<String> stringList = new ArrayList<>();
    private int psotition = 0;
    /**
     * Request code passed to the image selector in getPhoto and matched in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    private boolean cheeck = false;
    /**
     * Overwritten from the intent in initView, so it is null when the extra is absent; every check
     * therefore tests for null before comparing with "0".
     */
    private String isJiaoChe = "-1";

    /**
     * Filled from the LikeCarTreeListViewActivity result; they start empty, so if no vehicle is
     * chosen, empty strings are posted.
     */
    private String trueCar_brand_id = "", trueCar_series_id = "", trueCar_version_id = "";//品牌ID 车系ID 车型ID
    private String trueCar_brand = "", trueCar_series = "", trueCar_version = "";//品牌 车系 车型

    private static final String TAG = "FollowUpRecordActivity";
    /**
     * Minimum gap in milliseconds between two accepted save clicks, compared against lastClickTime
     * in onclick.
     */
    private static final long TIME_IN = 1000;
    private long lastClickTime = 0;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followuprecord);
        // Binding must happen first, because initOptionsPickerView and initView write to the
        // injected views.
        ButterKnife.bind(this);
        try {
            // Registers an ImageLoader that draws each path into the given view with Glide, using
            // the application context; any exception from the registration is swallowed, so the
            // screen still opens.
            com.yuyh.library.imgsel.a_2.a().a(new ImageLoader() {
                @Override public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(CustomApplication.getContext())
                        .load(path)
                        .into(imageView);
                }
            });
        } catch (Exception e) {
        }
        initOptionsPickerView();
        initView();
        // getData runs last because it reads user_id, which initView has just taken from the
        // intent.
        getData();
    }

    private void initView() {
        Intent intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        isJiaoChe = intent.getStringExtra("isJiaoChe");
        tv_managerassign_likecar.setText("请选择意向车型");
        // The callback formats the picked date into the follow-time text. format is read only when
        // the callback runs, so assigning it a few lines below is enough.
        pvTime = new b_2.a(this, new b_2.b() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i(TAG, "onTimeSelect: " + date);
                tv_managerassign_followtime.setText(format.format(date));
            }
        }).a(new boolean[] { true, true, true, true, true, false }).a(16).a();

        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        String time = format.format(calendar.getTime());
        // Both the follow time and the next follow time start as the moment the screen opens, so
        // the save check for a non-empty follow time passes even if no date is picked.
        tv_managerassign_followtime.setText("" + time);
        tv_managerassign_next_follow_time.setText("" + time);

        // Maps the contact-mode buttons to the codes the server receives: phone "0", daodian "1",
        // mesg "2", wechat "3". Any other id leaves follow_type unchanged.
        rg_followuprecord_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_followuprecord_phone:
                        follow_type = "0";
                        break;
                    case R.id.rb_followuprecord_daodian:
                        follow_type = "1";
                        break;
                    case R.id.rb_followuprecord_mesg:
                        follow_type = "2";
                        break;
                    case R.id.rb_followuprecord_wechat:
                        follow_type = "3";
                        break;
                }
            }
        });
        // In this mode the level group is replaced by a fixed level text and the next follow time
        // defaults to one day ahead; sendSaveInfo later forces after_level to "6".
        if (isJiaoChe != null && isJiaoChe.equals("0")) {
            rg_followuprecord_level.setVisibility(View.GONE);
            tv_followuprecord_level.setVisibility(View.VISIBLE);
            calendar.add(Calendar.DATE, 1);
            time = format.format(calendar.getTime());
            tv_managerassign_next_follow_time.setText("" + time);
            pvTime.a(Calendar.getInstance());
        }
        // Each level sets after_level and moves the next follow time forward from now by a fixed
        // number of days, keeping the clock time: h +1 day ("0"), a +2 ("1"), b +7 ("2"), c +8
        // ("3"), weizhi +2 ("-1"). For example, choosing b at 09:30:00 shows the date seven days
        // later at 09:30:00. wuxiao ("4") and zhanbai ("5") show "不回访" instead, and sendSaveInfo
        // turns that into an empty next_follow_time.
        rg_followuprecord_level.setOnCheckedChangeListener(
            new RadioGroup.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_followuprecord_h:
                            after_level = "0";
                            // This local shadows the outer calendar. The later cases share the
                            // switch scope and reuse it, but each reassigns it from
                            // Calendar.getInstance(), so no offset carries over between cases.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 1);
                            String time = format.format(calendar.getTime());
                            tv_managerassign_next_follow_time.setText("" + time);
                            pvTime.a(Calendar.getInstance());
                            break;
                        case R.id.rb_followuprecord_a:
                            after_level = "1";
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 2);
                            time = format.format(calendar.getTime());
                            tv_managerassign_next_follow_time.setText("" + time);
                            pvTime.a(calendar);
                            break;
                        case R.id.rb_followuprecord_b:
                            after_level = "2";
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 7);
                            time = format.format(calendar.getTime());
                            tv_managerassign_next_follow_time.setText("" + time);
                            pvTime.a(calendar);
                            break;
                        case R.id.rb_followuprecord_c:
                            after_level = "3";
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 8);
                            time = format.format(calendar.getTime());
                            tv_managerassign_next_follow_time.setText("" + time);
                            pvTime.a(calendar);
                            break;
                        case R.id.rg_followuprecord_wuxiao:
                            after_level = "4";
                            calendar = Calendar.getInstance();
                            tv_managerassign_next_follow_time.setText("不回访");
                            pvTime.a(calendar);
                            break;
                        case R.id.rb_managefragment_zhanbai:
                            after_level = "5";
                            calendar = Calendar.getInstance();
                            tv_managerassign_next_follow_time.setText("不回访");
                            pvTime.a(calendar);
                            break;
                        case R.id.rg_followuprecord_weizhi:
                            after_level = "-1";
                            calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 2);
                            time = format.format(calendar.getTime());
                            tv_managerassign_next_follow_time.setText("" + time);
                            pvTime.a(calendar);
                            break;
                    }
                }
            });
    }

    //获取前等级信息
    public void getData() {
        try {
            // user_id is appended as a query parameter. The success listener passes the body to
            // geDataSuccessed; a network error is ignored, which leaves pre_level null.
            CustomApplication.setRequest(Config.followcomment
                    + "?user_id="
                    + user_id
                , null, new Response.Listener<JSONObject>() {
                    @Override public void onResponse(JSONObject response) {
                        Log.i(TAG, "getData" + response.toString());
                        geDataSuccessed(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                    }
                });
        } catch (
            Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    private void geDataSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            // Only errorCode 0 changes state; any other code keeps the previous pre_level and
            // label.
            if (errorCode == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                // pre_level goes back to the server unchanged as the pre_level field of the saved
                // record, while pre_level_name is only displayed.
                pre_level = (String) result.get("pre_level");
                pre_level_name = (String) result.get("pre_level_name");
                tv_followuprecord_pre_level.setText(pre_level_name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({
        R.id.tv_followuprecord_back, R.id.bt_followuprecord_save, R.id.rl_managerassign_followtime,
        R.id.rl_managerassign_commenttime, R.id.rl_managerassign_next_follow_time, R.id.im_upload_iamge1,
        R.id.im_upload_iamge2, R.id.im_upload_iamge3, R.id.rl_managerassign_likecar, R.id.tv_managerassign_likecar
    }) public void onclick(View v) {
        // A single handler for all bound clicks, dispatched by view id.
        switch (v.getId()) {
            case R.id.tv_followuprecord_back:
                finish();
                break;
            case R.id.rl_managerassign_followtime:
                showTimePickerView();
                break;
            case R.id.rl_managerassign_commenttime:
                // Calls e() on the options object built in initOptionsPickerView, whose callback
                // writes the chosen unit into tv_managerassign_commenttime_type.
                pvOptions.e();
                break;
            case R.id.rl_managerassign_likecar:
                Intent intent = new Intent(this, LikeCarTreeListViewActivity.class);
                // Request code 100 is matched in onActivityResult, which takes the vehicle data
                // only when the result code is 101.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_managerassign_next_follow_time:
                showNextTimePickerView();
                break;
            case R.id.im_upload_iamge1:
                // type records which slot started the selection; onActivityResult reads it when
                // the photo comes back to choose the target ImageView.
                type = 1;
                getPhoto();//获取图片
                break;
            case R.id.im_upload_iamge2:
                type = 2;
                getPhoto();//获取图片
                break;
            case R.id.im_upload_iamge3:
                type = 3;
                getPhoto();//获取图片
                break;

            case R.id.bt_followuprecord_save:
                // lastClickTime moves only when a click is accepted. With lastClickTime 4500, a
                // click at 5000 gives a gap of 500, not above 1000, so only the toast appears; a
                // click at 5600 gives 1100 and saves.
                long current = System.currentTimeMillis();
                if (current - lastClickTime > TIME_IN) {
                    lastClickTime = current;
                    sendSaveInfo();
                } else {
                    ToastUtil.show(FollowUpRecordActivity.this, "不可重复操作");
                }
                break;
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: follow time,
     * follow mode, duration, comment, level (skipped when isJiaoChe is "0"), next follow time. The
     * JSON body is built and posted only after every check passes.
     */
    private void sendSaveInfo() {
        final String follow_time = tv_managerassign_followtime.getText().toString().trim();
        if (TextUtils.isEmpty(follow_time)) {
            ToastUtil.show(FollowUpRecordActivity.this, "请选择跟进时间");
            return;
        }
        if (TextUtils.isEmpty(follow_type)) {
            ToastUtil.show(FollowUpRecordActivity.this, "请选择跟进方式");
            return;
        }
        String time_length = et_managerassign_commenttime.getText().toString().trim();
        String time_unit = tv_managerassign_commenttime_type.getText().toString().trim();
        Log.i(TAG, "sendSaveInfo:   " + time_length);
        // Converts the unit label into the code the server takes: "分钟" becomes "0" and "小时"
        // becomes "1"; any other text is sent as it stands.
        if (time_unit.equals("分钟")) {
            time_unit = "0";
        } else if (time_unit.equals("小时")) {
            time_unit = "1";
        }
        // The duration is only checked for being non-empty; its text is sent exactly as typed.
        if (TextUtils.isEmpty(time_length)) {
            ToastUtil.show(FollowUpRecordActivity.this, "请填写沟通时长");
            return;
        }
        String comment = et_followuprecord_record.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.show(FollowUpRecordActivity.this, "请填写沟通记录");
            return;
        }
        if (isJiaoChe != null && isJiaoChe.equals("0")) {
            after_level = "6";
        } else if (TextUtils.isEmpty(after_level)) {
            ToastUtil.show(FollowUpRecordActivity.this, "请选择沟通后评级");
            return;
        }
        String tv_managerassign_next_follow_time_str =
            tv_managerassign_next_follow_time.getText().toString().trim();
        if (TextUtils.isEmpty(tv_managerassign_next_follow_time_str)) {
            ToastUtil.show(FollowUpRecordActivity.this, "请选择下次跟进提醒");
            return;
        }
        // The "不回访" placeholder set for levels "4" and "5" is sent as an empty string rather than
        // as that text.
        if (tv_managerassign_next_follow_time_str.equals("不回访")) {
            tv_managerassign_next_follow_time_str = "";
        }
        Log.i(TAG, "accessory1: " + accessory1);
        Log.i(TAG, "accessory2: " + accessory2);
        Log.i(TAG, "accessory3: " + accessory3);

        try {
            JSONObject para = new JSONObject();

            para.put("user_id", user_id);
            para.put("follow_time", follow_time);
            para.put("follow_type", follow_type);
            para.put("time_length", time_length);
            para.put("time_unit", time_unit);
            para.put("car_brand", trueCar_brand);
            para.put("car_brand_id", trueCar_brand_id);
            para.put("car_series", trueCar_series);
            para.put("car_series_id", trueCar_series_id);
            para.put("car_version", trueCar_version);
            para.put("car_version_id", trueCar_version_id);
            para.put("comment", comment);
            // org.json's put removes the key when the value is null, so pre_level is left out of
            // the body if getData has not stored it yet.
            para.put("pre_level", pre_level);
            para.put("after_level", after_level);
            para.put("next_follow_time", tv_managerassign_next_follow_time_str);
            para.put("accessory1", accessory1);
            para.put("accessory2", accessory2);
            para.put("accessory3", accessory3);
            // Both values are read through SPUtils with 0 passed as the default.
            para.put("operator", SPUtils.getIntValue("bid", 0));
            para.put("is_business", SPUtils.getIntValue("is_business", 0));

            // On errorCode 0 the screen closes; any other code shows the server's errorMessage and
            // keeps the form open for another attempt. A network error is only logged.
            CustomApplication.setRequest(Config.addfollowcomment, para,
                new Response.Listener<JSONObject>() {
                    @Override public void onResponse(JSONObject response) {
                        Log.i(TAG, "addfollowcomment onResponse" + response.toString());
                        try {
                            final JSONObject jsonObject = new JSONObject(response.toString());
                            int errorCode = jsonObject.getInt("errorCode");
                            if (errorCode == 0) {
                                ToastUtil.show(FollowUpRecordActivity.this, "保存跟进记录成功");
                                finish();
                            } else {
                                String errorMessage = jsonObject.getString("errorMessage");
                                ToastUtil.show(FollowUpRecordActivity.this, errorMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.i(TAG, "addbussinessmanager onErrorResponse" + error.toString());
                    }
                });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    private void showTimePickerView() {
        // Passes a fresh current-time Calendar to pvTime before calling e().
        pvTime.a(Calendar.getInstance());
        pvTime.e();
    }

    private void showNextTimePickerView() {
        // A new object is built on every tap. Its callback writes the picked date into the
        // next-follow-time text, overwriting a level preset or the "不回访" placeholder, so the value
        // sent is whichever was set last.
        pvNextTime = new b_2.a(this, new b_2.b() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i(TAG, "onTimeSelect: " + date);
                tv_managerassign_next_follow_time.setText(format.format(date));
            }
        }).a(new boolean[] { true, true, true, true, true, false }).a(16).a();
        pvNextTime.a(Calendar.getInstance());
        pvNextTime.e();
    }

    private void initOptionsPickerView() {
        // The default label "分钟" matches index 0 of the list, so sendSaveInfo sends unit "0" when
        // no unit is chosen.
        tv_managerassign_commenttime_type.setText("分钟");
        final ArrayList<String> options1Items = new ArrayList<>();
        options1Items.add("分钟");
        options1Items.add("小时");
        //条件选择器初始化
        pvOptions = new a_2.a(this, new a_2.b() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                // options1 indexes options1Items, so 0 gives "分钟" and 1 gives "小时"; the other two
                // indices are not read because only one list is attached.
                tv_managerassign_commenttime_type.setText(tx);
            }
        }).a("").g(20).h(0x66000000).a(0, 1).d(Color.WHITE)
            .e(0xfff5f5f5)
            .f(Color.LTGRAY)
            .b(Color.BLUE)
            .a(Color.BLUE)
            .i(Color.BLACK)
            .a(false)
            .a("", "", "")
            .c(0x66000000)
            .a();
        // The list is attached after construction, and the callback reads the same final list
        // object.
        pvOptions.a(options1Items);//一级选择器
    }

    /**
     * 打开相册或照相
     */
    public void getPhoto() {
        try {
            // The configuration turns on the camera entry. The chosen paths come back in
            // onActivityResult under REQUEST_LIST_CODE as a string list extra named "result".
            ISListConfig config = new ISListConfig.Builder().multiSelect(false).btnText("确定")
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#1c1c20"))
                .backResId(R.drawable.icon_back)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#1c1c20"))
                .allImagesText("所有图片")
                .needCamera(true)
                .maxNum(9)
                .build();
            com.yuyh.library.imgsel.a_2.a().a(this, config, REQUEST_LIST_CODE);
        } catch (Exception e) {
        }
    }

    //将照片等上传到服务器
    public void loadImage(File file, final ImageView imageView) {
        // Posts the file to Config.uploadimage under the name "uploadimage". The ImageView is
        // passed through so the response can be matched to its slot; a network error is only
        // logged.
        CustomApplication.setRequestupload(Config.uploadimage, new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                Log.i(TAG, "loadImage: " + response.toString());
                loadImageSuccessed(response.toString(), imageView);
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "loadImage: " + error.toString());
            }
        }, "uploadimage", file, null);
    }

    /**
     * Picks the slot by comparing the view's identity with the three image views and stores the
     * returned address in the matching accessory field. A non-zero errorCode or a parse failure
     * leaves the fields unchanged, even though the compressed preview is already shown.
     */
    public void loadImageSuccessed(String object, final ImageView imageView) {
        try {
            JSONObject jsonObject = new JSONObject(object);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ToastUtil.show(FollowUpRecordActivity.this, "上传成功");
                JSONObject result = jsonObject.getJSONObject("result");
                // imageaddress holds only the most recent address; the per-slot accessory fields
                // are what sendSaveInfo posts.
                imageaddress = result.getString("imageaddress");

                Log.i(TAG, "loadImageSuccessed: " + imageaddress);
                if (imageView == im_upload_iamge1) {
                    accessory1 = imageaddress;
                } else if (imageView == im_upload_iamge2) {
                    accessory2 = imageaddress;
                } else if (imageView == im_upload_iamge3) {
                    accessory3 = imageaddress;
                }
            }
        } catch (Exception e) {
        }
    }

    //获取选择器中返回的字符串并放在对应的edittext中
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code: 100 for the vehicle choice, REQUEST_LIST_CODE for picked
        // photos, and REQUEST_CAMERA_CODE, which is only logged. Every exception inside is
        // swallowed.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            switch (requestCode) {
                case 100: {
                    // The six vehicle fields are replaced together, and the label shows brand,
                    // series and version joined with no separator.
                    if (resultCode == 101 && data != null) {
                        trueCar_brand = data.getStringExtra("car_brand");
                        trueCar_brand_id = data.getStringExtra("car_brand_id");
                        trueCar_series = data.getStringExtra("car_series");
                        trueCar_series_id = data.getStringExtra("car_series_id");
                        trueCar_version = data.getStringExtra("car_version");
                        trueCar_version_id = data.getStringExtra("car_version_id");
                        tv_managerassign_likecar.setText(trueCar_brand
                            + trueCar_series
                            + trueCar_version);
                    }
                    break;
                }
                case REQUEST_LIST_CODE: {
                    if (resultCode == RESULT_OK && data != null) {
                        ArrayList<String> photoList =
                            data.getStringArrayListExtra("result");
                        // Each returned path is compressed and uploaded into the slot chosen by
                        // type; for example, with type 2 the image goes to im_upload_iamge2 and
                        // its address later to accessory2.
                        for (String photo : photoList) {
                            Log.i(TAG, "onActivityResult1: " + photo + "\n");
                            File file = new File(photo);
                            ImageView imageView = null;
                            if (type == 1) {
                                imageView = im_upload_iamge1;
                            } else if (type == 2) {
                                imageView = im_upload_iamge2;
                            } else if (type == 3) {
                                imageView = im_upload_iamge3;
                            }
                            compressImage(file, imageView);
                        }
                    }
                    break;
                }
                case REQUEST_CAMERA_CODE: {
                    if (resultCode == RESULT_OK && data != null) {
                        Log.i(TAG, "onActivityResult2: " + data.getStringExtra("result") + "\n");
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Compression runs on the RxJava io scheduler and the result is delivered on the main thread,
     * where Glide shows the compressed file as a preview and loadImage uploads it. A null file is
     * ignored, and a compression error is only printed.
     */
    public void compressImage(File file, final ImageView imageView) {
        if (file != null) {
            try {
                new Compressor(this).compressToFileAsFlowable(file)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override public void accept(File updateFile) {
                            // compressedImage is shared and overwritten by each finished
                            // compression; the preview and the upload both use it right after it
                            // is assigned, in the same main-thread callback.
                            compressedImage = updateFile;
                            Glide.with(CustomApplication.getContext())
                                .load(compressedImage)
                                .into(imageView);
                            loadImage(compressedImage, imageView);
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
            } catch (Exception e) {
            }
        }
    }
}
