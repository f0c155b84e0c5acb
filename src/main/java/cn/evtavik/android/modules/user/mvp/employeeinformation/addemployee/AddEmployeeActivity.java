/*
 * Collects a new employee account's name, phone, department and job title, checks the first two,
 * and hands all four to AddEmployeePresenter, which sends them to the server. The save text in the
 * title bar runs onclick, which validates the form and then calls addemployeeinfo. The presenter
 * later calls addemployeeinfoSucess with the reply text, and only an errorCode of 0 closes the
 * screen. ButterKnife.bind must run after setContentView so the annotated fields point at views in
 * the inflated layout.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.utils.Regular;
import cn.evtavik.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 添加员工账号
 */
public class AddEmployeeActivity extends BaseActivity implements AddEmployeeContract.View {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title_right)
    TextView top_title_right;
    @BindView(R.id.activity_add_employee_name)
    EditText activity_add_employee_name;
    @BindView(R.id.activity_add_employee_iphone)
    EditText activity_add_employee_iphone;
    @BindView(R.id.activity_add_employee_bumen)
    EditText activity_add_employee_bumen;
    @BindView(R.id.activity_add_employee_zhiwei)
    EditText activity_add_employee_zhiwei;
     /**
      * Built with this activity as its view, so the presenter's callback reaches this screen.
      */
     AddEmployeePresenter addEmployeePresenter=new AddEmployeePresenter(this);
    private boolean isShow=false;
    private String  is_delete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee_info);
        ButterKnife.bind(this);
        top_title.setText("添加员工账号");
        // Reveals the save action that the second branch of onclick handles.
        top_title_right.setVisibility(View.VISIBLE);

    }



    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.top_left,R.id.top_title_right})
    void onclick(View view){
        switch (view.getId()){
            case R.id.top_left:
                finish();
                break;
            case R.id.top_title_right:
                // Checks run in order and stop at the first failure: an empty name is reported
                // before an empty phone, and a phone reaches Regular.checkiphone only when it is
                // non-empty. Department and job are not checked and may be sent empty.
                String name = activity_add_employee_name.getText().toString().trim();
                String phone = activity_add_employee_iphone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                }
                if (!Regular.checkiphone(phone)) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                }

                addemployeeinfo();

                break;


        }


    }



    @Override
    public void addemployeeinfo() {
        // Re-reads and trims every field instead of reusing onclick's local values, so calling
        // this method on its own sends the same data.
        String maneger_name = activity_add_employee_name.getText().toString().trim();
        String phone_number = activity_add_employee_iphone.getText().toString().trim();
        String department = activity_add_employee_bumen.getText().toString().trim();
        String job = activity_add_employee_zhiwei.getText().toString().trim();
        addEmployeePresenter.addemployeeinfo(maneger_name,phone_number,department,job,is_delete);
    }



    @Override
    public void addemployeeinfoSucess(String json) {
        try {
            // A reply that isn't JSON or lacks an integer errorCode throws and is caught; with any
            // code other than 0 the screen stays open and no message is shown.
            if (new JSONObject(json).getInt("errorCode") == 0) {
                ToastUtil.show(this, "保存成功");
                finish();

            }


        }catch (Exception e){

        }
    }
}
