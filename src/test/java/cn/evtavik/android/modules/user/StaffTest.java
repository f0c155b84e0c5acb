package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail.LowerCarDealerDetailActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.CarDealerManageBean;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.home.HomeTest.home;
import static cn.evtavik.android.modules.user.EmployeesTest.*;
import static cn.evtavik.android.modules.user.MeTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** What staff do from the me tab: their dealers and their password. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Test
    public void myDealersWithSearchAndARowOpensTheDetail() throws Exception {
        Activity m = me("13800000020", "123456");
        click(m, R.id.fragment_user_mycardealer);
        final Activity a = follow(m).get();
        final ListView list = (ListView) a.findViewById(R.id.lv_cardealer_staff_manage);
        waitForText(a, R.id.tv_cardealer_staff_manage_count, "管理车商  （2）  个");

        search(a, R.id.et_cardealer_staff_manage_serach, "西湖");
        waitForText(a, R.id.tv_cardealer_staff_manage_count, "管理车商  （1）  个");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        tap(list, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(LowerCarDealerDetailActivity.class.getName(), detail.getComponent().getClassName());
        CarDealerManageBean.ResultBean.ManagerBusinessDataBean dealer =
                (CarDealerManageBean.ResultBean.ManagerBusinessDataBean) detail.getSerializableExtra("managerBusiness");
        assertEquals("252", dealer.getBid());
        assertEquals("华远汽车西湖店", dealer.getBussiness_name());
    }

    @Test
    public void aStaffLoginHasItsStaffIdAndSeesItsDealersData() throws Exception {
        MainActivity m = me("13800000004", "123456");
        assertEquals("员工ID: 100", text(m.getWindow().getDecorView(), R.id.fragment_user_id_text));
        click(m, R.id.fragment_user_mycardealer);
        waitForText(follow(m).get(), R.id.tv_cardealer_staff_manage_count, "管理车商  （5）  个");
        click(m, R.id.main_tab_home);
        waitForText(m, R.id.fragment_home_allOrderCount, "25件");
        click(m, R.id.main_tab_order);
        ListView orders = (ListView) m.findViewById(R.id.fragment_order_list);
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 10);
        click(m, R.id.main_tab_manage);
        waitForText(m, R.id.tv_manageframent_count, "共找到12名客户");

        waitForText(home("13800000020", "123456"), R.id.fragment_home_allOrderCount, "0件");
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        Activity m = me("13800000021", "123456");
        click(m, R.id.fragment_user_xiugai_mima);
        Activity a = follow(m).get();
        type(a, R.id.activity_setpassworld_old, "123456");
        type(a, R.id.activity_setpassworld_new, "abc789");
        type(a, R.id.activity_setpassworld_sure, "abc788");
        click(a, R.id.activity_setpassworld_save);
        assertEquals("新密码跟确认密码不一致", settledToast());
        type(a, R.id.activity_setpassworld_old, "654321");
        type(a, R.id.activity_setpassworld_sure, "abc789");
        click(a, R.id.activity_setpassworld_save);
        waitForToast("原密码错误");
        type(a, R.id.activity_setpassworld_old, "123456");
        click(a, R.id.activity_setpassworld_save);
        waitForToast("修改密码成功");
        waitForFinish(a);

        assertEquals("员工ID: 201", text(me("13800000021", "abc789").getWindow().getDecorView(), R.id.fragment_user_id_text));
    }
}
