/*
 * Shows the business's employee accounts in one list with two tabs, one requesting records with
 * is_delete=0 and the other with is_delete=1, and lets the user open an entry for editing or go to
 * the add screen. Both tab requests read bid and is_business from SPUtils, send the URL through
 * CustomApplication.setRequest and pass the response text to getDataSuccessed, which builds the
 * adapter and the item click handler. The noTab flag remembers the selected tab so onResume
 * reloads the same one. The contract's View methods forward to an EmployeeinfoPresenter built with
 * this activity, whose results return through getinfoSuccessed and getdelectSuccessed.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee.AddEmployeeActivity;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeinfoActivity extends BaseActivity implements EmployeeinfoContract.View {

    private static final String TAG = "EmployeeinfoActivity";
    /**
     * Built during field initialisation with this activity as its view, so presenter results come
     * back to getinfoSuccessed and getdelectSuccessed.
     */
    EmployeeinfoPresenter employeeinfoPresenter = new EmployeeinfoPresenter(this);
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title_right)
    TextView top_title_right;

    @BindView(R.id.tv_accountmanagement_normal)
    TextView tv_accountmanagement_normal;
    @BindView(R.id.im_accountmanagement_normal)
    ImageView im_accountmanagement_normal;
    @BindView(R.id.rl_accountmanagement_no)
    RelativeLayout rl_accountmanagement_no;
    @BindView(R.id.tv_accountManagement_no)
    TextView tv_accountManagement_no;
    @BindView(R.id.im_accountManagement_no)
    ImageView im_accountManagement_no;
    @BindView(R.id.rl_accountmanagement_normal)
    RelativeLayout rl_accountmanagement_normal;
    @BindView(R.id.lv_Employeeinfo)
    ListView lv_Employeeinfo;

    /**
     * Filled only by getinfoSuccessed; the list on screen comes from getDataSuccessed instead.
     */
    private List<EmployeeinfoDaily.Employeeinfo> employeeinfoList;
    /**
     * Holds the most recent response parsed by getDataSuccessed.
     */
    private JSONObject obj;
    private int delposition = 0;
    /**
     * True while the is_delete=1 tab is selected; onclick sets it and onResume reads it to choose
     * which list to fetch.
     */
    private boolean noTab = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_info);
        // Must come before any use of the @BindView fields, which stay null until binding.
        ButterKnife.bind(this);
        top_title.setText("员工账号管理");
        top_title_right.setText("添加");
        top_title_right.setVisibility(View.VISIBLE);
        // Starts on the is_delete=0 tab, matching noTab's initial false.
        getNormalData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and again each time the activity returns to the
        // foreground, such as after the add or edit screen, and fetches the tab last chosen.
        if (noTab) {
            getNoData();
        } else {
            getNormalData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initView() {

    }


    /**
     * Requests the list with is_delete=0; for example bid 12 and is_business 1 give
     * bid=12&is_business=1&is_delete=0 appended to Config.getbussinessmanagerlis, and both stored
     * values fall back to 0 when absent.
     */
    public void getNormalData() {


        try {
            int is_business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            CustomApplication.setRequest(Config.getbussinessmanagerlis + "bid=" + bid + "&is_business=" + is_business + "&is_delete=0", null, new Response.Listener() {
                @Override
                public void onResponse(Object s) {
                    Log.i(TAG, "getData=" + s.toString());
                    getDataSuccessed(s.toString());
                }
            }, new Response.ErrorListener() {
                // On a request error nothing here changes, so the list keeps its current adapter.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }

    }


    /**
     * Shows entries only when errorCode is 0 and the result holds at least one entry. A null or
     * empty result and any other errorCode both clear the list and show the same toast. Text that
     * is not JSON, or lacks errorCode, throws JSONException, which is printed and leaves the list
     * as it was.
     */
    private void getDataSuccessed(String response) {
        try {
            obj = new JSONObject(response);
            if (obj.getInt("errorCode") == 0) {
                EmployeeinfoListBean employeeinfoDaily = JsonUtils.deserialize(response, EmployeeinfoListBean.class);

                final List<EmployeeinfoListBean.ResultBean> resultBean = employeeinfoDaily.getResult();
                if (resultBean != null && resultBean.size() > 0) {

                    // A new adapter is built for each response, so the click listener below
                    // captures this response's resultBean.
                    EmployeeinfoListAdapter employeeinfoListAdapter = new EmployeeinfoListAdapter(this, resultBean);
                    lv_Employeeinfo.setAdapter(employeeinfoListAdapter);
                    lv_Employeeinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Intent intent = new Intent(EmployeeinfoActivity.this, EditEmployeeActivity.class);
                            // The row position indexes resultBean directly, which matches because
                            // the adapter reports resultBean's own size and order.
                            intent.putExtra("business_manager_id", resultBean.get(position).getBussiness_manager_id());
                            startActivity(intent);
                        }
                    });
                } else {
                    lv_Employeeinfo.setAdapter(null);
                    ToastUtil.show(EmployeeinfoActivity.this, "暂时没有员工数据");
                }
            } else {
                lv_Employeeinfo.setAdapter(null);
                ToastUtil.show(EmployeeinfoActivity.this, "暂时没有员工数据");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same request as getNormalData except is_delete=1; it shares getDataSuccessed, so both tabs
     * render into the one ListView.
     */
    public void getNoData() {
        try {

            int is_business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            CustomApplication.setRequest(Config.getbussinessmanagerlis + "bid=" + bid + "&is_business=" + is_business + "&is_delete=1", null, new Response.Listener() {
                @Override
                public void onResponse(Object s) {
                    Log.i(TAG, "getNoData=" + s.toString());
                    getDataSuccessed(s.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Selecting a tab sets noTab, starts that tab's fetch and recolours both tabs, with #ffe839 on
     * the selected text and indicator and #dadada on the other; the fetch answers later, after the
     * colours change.
     */
    @OnClick({R.id.top_left, R.id.rl_accountmanagement_normal, R.id.rl_accountmanagement_no, R.id.top_title_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_accountmanagement_normal:
                noTab = false;
                getNormalData();
                tv_accountmanagement_normal.setTextColor(Color.parseColor("#ffe839"));
                im_accountmanagement_normal.setBackgroundColor(Color.parseColor("#ffe839"));
                tv_accountManagement_no.setTextColor(Color.parseColor("#dadada"));
                im_accountManagement_no.setBackgroundColor(Color.parseColor("#dadada"));
                break;
            case R.id.rl_accountmanagement_no:
                noTab = true;
                getNoData();
                tv_accountmanagement_normal.setTextColor(Color.parseColor("#dadada"));
                im_accountmanagement_normal.setBackgroundColor(Color.parseColor("#dadada"));
                tv_accountManagement_no.setTextColor(Color.parseColor("#ffe839"));
                im_accountManagement_no.setBackgroundColor(Color.parseColor("#ffe839"));
                break;
            case R.id.top_left:
                finish();
                break;
            // Opens AddEmployeeActivity; on return, onResume fetches the current tab again.
            case R.id.top_title_right:
                Intent intent = new Intent(EmployeeinfoActivity.this, AddEmployeeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Forwards to the presenter, which later passes the response text to getinfoSuccessed.
     */
    @Override
    public void getInfo() {
        employeeinfoPresenter.getInfo();

    }

    @Override
    public void delectInfo(String bussiness_manager_id) {
        employeeinfoPresenter.delectInfo(bussiness_manager_id);
    }

    /**
     * Shows a toast only when errorCode is 0; other codes and parse errors produce no message.
     */
    @Override
    public void getdelectSuccessed(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(this, "删除成功");
            }
        } catch (Exception e) {
        }
    }

    /**
     * On errorCode 0 stores the parsed result in employeeinfoList; other codes and parse failures
     * leave it unchanged.
     */
    @Override
    public void getinfoSuccessed(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("errorCode") == 0) {
                EmployeeinfoDaily employeeinfoDaily = JsonUtils.deserialize(s, EmployeeinfoDaily.class);
                employeeinfoList = employeeinfoDaily.getResult();

            }
        } catch (Exception e) {

        }


    }


    /**
     * Scales dp by the display density and truncates to int; for example 10 dp at density 1.5
     * gives 15 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
