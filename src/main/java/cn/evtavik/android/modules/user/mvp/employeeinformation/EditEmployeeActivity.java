/*
 * Edits one business manager's account. The manager id comes from the launching intent and is read
 * before the details request to Config.managerinfo, whose first result fills the form and the
 * freeze toggle. The toggle keeps isShow and is_delete in step, true with "0" and false with "1",
 * and changes only local state until saving. Saving checks the name and phone, then posts all
 * fields and is_delete to Config.updatemanager and closes on errorCode 0. A separate row opens
 * CarDealerManageActivity for the same manager.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.Regular;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONObject;

public class EditEmployeeActivity extends BaseActivity {
    private static final String TAG = "EditEmployeeActivity";
    @BindView(R.id.activity_edit_employee_top_left)
    TextView activity_edit_employee_top_left;
    @BindView(R.id.activity_edit_employee_top_title)
    TextView activity_edit_employee_top_title;
    @BindView(R.id.activity_edit_employee_top_title_right)
    TextView activity_edit_employee_top_title_right;

    @BindView(R.id.activity_edit_employee_name)
    EditText activity_edit_employee_name;
    @BindView(R.id.activity_edit_employee_iphone)
    EditText activity_edit_employee_iphone;
    @BindView(R.id.activity_edit_employee_bumen)
    EditText activity_edit_employee_bumen;
    @BindView(R.id.activity_edit_employee_zhiwei)
    EditText activity_edit_employee_zhiwei;
    @BindView(R.id.activity_edit_employee_isshow)
    ImageView activity_edit_employee_isshow;
    @BindView(R.id.rl_edit_employee_cardealermanage)
    RelativeLayout rl_edit_employee_cardealermanage;

    private String business_manager_id;
    /**
     * Mirrors is_delete for the toggle image: true goes with "0" and false with "1".
     */
    private boolean isShow = false;
    /**
     * Stays null until the details load or the toggle is pressed, and is sent unchanged with the
     * update.
     */
    private String is_delete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eidt_employee_info);
        ButterKnife.bind(this);
        activity_edit_employee_top_title.setText("编辑员工账号");
        // The right title view acts as the save button, which is why it is made visible here.
        activity_edit_employee_top_title_right.setVisibility(View.VISIBLE);
        // initData must run first because getData sends business_manager_id.
        initData();
        getData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without this extra the id stays null and both requests go out without a valid manager
        // id.
        business_manager_id = intent.getStringExtra("business_manager_id");
    }

    /**
     * 获取接口数据
     */
    public void getData() {
        try {
            JSONObject object = new JSONObject();
            object.put("business_manager_id", business_manager_id);
            CustomApplication.setRequest(Config.managerinfo, object,
                    new Response.Listener() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        public void onResponse(Object response) {
                            Log.i(TAG, "getData=" + response.toString());
                            EditEmployeeActivity.this.getDataSuccessed(response.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.show(EditEmployeeActivity.this, "paramAnonymousVolleyError");
                        }
                    });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getDataSuccessed(String s) {
        try {
            JSONObject json = new JSONObject(s);
            int errorCode = json.getInt("errorCode");

            // Only code 0 fills the form; any other code leaves it empty and shows nothing.
            if (errorCode == 0) {//接口返回正确
                EditEmployeeBean editemployeebean = JsonUtils.deserialize(s, EditEmployeeBean.class);
                List<EditEmployeeBean.ResultBean> resultBean = editemployeebean.getResult();
                // Only the first result element is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException, which the catch below handles by leaving the form empty.
                activity_edit_employee_name.setText(resultBean.get(0).getManager_name());
                activity_edit_employee_iphone.setText(resultBean.get(0).getPhone_number());
                activity_edit_employee_bumen.setText(resultBean.get(0).getDepartment());
                activity_edit_employee_zhiwei.setText(resultBean.get(0).getJob());
                is_delete = resultBean.get(0).getIs_delete();
                // "0" shows the true image and sets isShow; any other value, e.g. "1", shows the
                // false image.
                if (is_delete.equals("0")) {
                    activity_edit_employee_isshow.setBackground(getResources().getDrawable(R.drawable.activity_edit_employee_true));
                    isShow = true;
                } else {
                    activity_edit_employee_isshow.setBackground(getResources().getDrawable(R.drawable.activity_edit_employee_false));
                    isShow = false;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.activity_edit_employee_top_left, R.id.activity_edit_employee_top_title_right, R.id.activity_edit_employee_isshow, R.id.rl_edit_employee_cardealermanage})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_edit_employee_top_left:
                finish();
                break;
            case R.id.activity_edit_employee_top_title_right:
                // Checks run in order: empty name, empty phone, then phone format through
                // Regular.checkiphone; the first failure shows a toast and returns before any
                // request is sent.
                String name = activity_edit_employee_name.getText().toString().trim();
                String iphon = activity_edit_employee_iphone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(iphon)) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                }
                if (!Regular.checkiphone(iphon)) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                }
                // editEemployeeinfo reads the fields again itself instead of reusing these local
                // values.
                editEemployeeinfo();
                break;
            case R.id.activity_edit_employee_isshow://账号冻结按钮
                // Pressing flips both isShow and is_delete together, so the two never disagree;
                // the server is only told on save.
                if (isShow) {
                    isShow = false;
                    is_delete = "1";
                    activity_edit_employee_isshow.setBackground(getResources().getDrawable(R.drawable.activity_edit_employee_false));
                } else {
                    isShow = true;
                    is_delete = "0";
                    activity_edit_employee_isshow.setBackground(getResources().getDrawable(R.drawable.activity_edit_employee_true));
                }
                break;
            // Hands the same manager id to the business management screen.
            case R.id.rl_edit_employee_cardealermanage://跳转商户管理
                Intent intent = new Intent(this, CarDealerManageActivity.class);
                intent.putExtra("business_manager_id", business_manager_id);
                startActivity(intent);
                break;

        }
    }

    /**
     * 编辑员工接口调用
     */
    public void editEemployeeinfo() {
        String manager_name = activity_edit_employee_name.getText().toString().trim();
        String phone_number = activity_edit_employee_iphone.getText().toString().trim();
        // Department and job are sent trimmed with no validation, so empty values are allowed.
        String department = activity_edit_employee_bumen.getText().toString().trim();
        String job = activity_edit_employee_zhiwei.getText().toString().trim();
        try {
            JSONObject object = new JSONObject();
            object.put("business_manager_id", business_manager_id);
            object.put("manager_name", manager_name);
            object.put("phone_number", phone_number);
            object.put("department", department);
            object.put("job", job);
            // Sends the current toggle state, or the loaded value if it was never pressed.
            object.put("is_delete", is_delete);
            CustomApplication.setRequest(Config.updatemanager, object, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Log.i(TAG, "getData=" + response.toString());
                    EditEmployeeActivity.this.EeditEmployeeinfoSucess(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures show the error's text and keep the form open for another
                    // attempt.
                    ToastUtil.show(EditEmployeeActivity.this, "" + error);
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    public void EeditEmployeeinfoSucess(String result) {
        // Code 0 confirms and closes; any other code shows a fixed failure toast. Parse errors are
        // caught and ignored, so the screen stays open with no message.
        try {
            JSONObject json = new JSONObject(result);
            int errorCode = json.getInt("errorCode");

            if (errorCode == 0) { //接口返回正确
                ToastUtil.show(this, "保存成功");
                finish();
            } else {//接口返回错误
                ToastUtil.show(this, "保存失败");
            }
        } catch (Exception e) {
        }
    }
}
