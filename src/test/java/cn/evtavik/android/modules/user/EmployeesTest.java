/*
 * Robolectric tests for the staff screens reached from the me tab: the employee list with its
 * normal and frozen tabs, the add and edit screens, and the screens that assign dealers to an
 * employee. A test moves forward by clicking and then building the started activity with follow.
 * It imitates coming back by pausing and resuming a kept controller, which reloads the list. Tab
 * data arrives asynchronously, so lists are checked by waiting until one name is shown and another
 * is not. The static helpers are also used by other tests in this package.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.user.mvp.employeeinformation.CarDealerManageActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.CarDealerSelectActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.EmployeeinfoActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.user.MeTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmployeesTest {

    /** The dealer 华远汽车 opens 员工信息 from the me tab. */
    static ActivityController<EmployeeinfoActivity> employees() throws Exception {
        // This account sees the staff row on the me tab, as MeTabTest checks for it.
        Activity m = me("13800000030", "123456");
        click(m, R.id.fragment_user_yuangong_re);
        return follow(m);
    }

    /** The row of the list whose TextView nameId shows the text, or -1. */
    static int row(ListView list, int nameId, String name) {
        // The adapter is checked on every pass because a tab without staff leaves it null. Rows
        // are built from the adapter rather than read from the screen, so rows outside the visible
        // area are found too. The first matching row wins.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (text(list.getAdapter().getView(i, null, list), nameId).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static ListView staff(Activity a) {
        return (ListView) a.findViewById(R.id.lv_Employeeinfo);
    }

    static void waitForStaff(final Activity a, final String shown, final String notShown) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                int name = R.id.activity_employee_info_list_item_name;
                // Both checks are needed. The wanted name alone might still come from the previous
                // tab's rows, and the absence of the other name proves the list has switched.
                return row(staff(a), name, shown) >= 0 && row(staff(a), name, notShown) < 0;
            }
        });
    }

    /** Pauses and resumes the list, as on the way back from another screen, and waits for its reload. */
    static void back(ActivityController<EmployeeinfoActivity> list) throws Exception {
        // The current adapter is remembered so that the wait can see when the reload installs a
        // new one.
        final Object shown = staff(list.get()).getAdapter();
        // Pausing and then resuming is how these tests imitate returning from another screen.
        list.pause().resume();
        waitUntil(() -> staff(list.get()).getAdapter() != shown);
    }

    static void tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    static void search(Activity a, int id, String text) {
        EditText box = (EditText) a.findViewById(id);
        box.setText(text);
        // The search runs through the editor action, as if the keyboard's search key were pressed.
        // Setting the text alone does not trigger it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Swipes the row to the left, so that its menu shows. */
    static void swipe(ListView list, View row) {
        long t = SystemClock.uptimeMillis();
        // The touch starts 10 px inside the row's right edge, at its vertical middle. Ten moves of
        // 30 px carry it 300 px left, and the up event lands there 120 ms after the down. For a
        // 1080 px row, x goes from 1070 to 770.
        float x = row.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Idling the main looper lets the queued layout and scroll work run, so the menu has
        // settled before the caller measures it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void normalAndFrozenListsThenAddAnEmployee() throws Exception {
        ActivityController<EmployeeinfoActivity> list = employees();
        Activity a = list.get();
        // The normal tab opens first. Clicking the frozen tab must swap in the frozen employee and
        // drop the normal one.
        waitForStaff(a, "陈晨", "吴磊");
        click(a, R.id.rl_accountmanagement_no);
        waitForStaff(a, "吴磊", "陈晨");

        click(a, R.id.top_title_right);
        Activity add = follow(a).get();
        // The add screen checks its input on save. An empty name is refused first; then a 7-digit
        // phone number is refused; then a full 11-digit number passes.
        click(add, R.id.top_title_right);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.activity_add_employee_name, "郑新");
        type(add, R.id.activity_add_employee_iphone, "1380000");
        click(add, R.id.top_title_right);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.activity_add_employee_iphone, "13800000099");
        type(add, R.id.activity_add_employee_bumen, "销售部");
        type(add, R.id.activity_add_employee_zhiwei, "实习生");
        click(add, R.id.top_title_right);
        waitForToast("保存成功");
        waitForFinish(add);

        // After returning, the frozen tab is still selected and must not show the new employee.
        // Switching to the normal tab shows them.
        back(list);
        waitForStaff(a, "吴磊", "郑新");
        click(a, R.id.rl_accountmanagement_normal);
        waitForStaff(a, "郑新", "吴磊");
    }

    @Test
    public void anEmptyFrozenTabKeepsNoRowsOfTheNormalOne() throws Exception {
        Activity m = me("13800000001", "123456");
        click(m, R.id.fragment_user_yuangong_re);
        Activity a = follow(m).get();
        waitForStaff(a, "李明", "吴磊");
        click(a, R.id.rl_accountmanagement_no);
        waitForToast("暂时没有员工数据");
        // An account with no frozen staff must end with a null adapter, not with the normal tab's
        // rows left behind.
        assertNull(staff(a).getAdapter());
    }

    @Test
    public void editAndFreezeMovesTheEmployeeToTheFrozenTab() throws Exception {
        ActivityController<EmployeeinfoActivity> list = employees();
        Activity a = list.get();
        waitForStaff(a, "周杰", "吴磊");
        tap(staff(a), row(staff(a), R.id.activity_employee_info_list_item_name, "周杰"));
        Activity edit = follow(a).get();
        waitForText(edit, R.id.activity_edit_employee_name, "周杰");
        assertEquals("销售顾问", text(edit.getWindow().getDecorView(), R.id.activity_edit_employee_zhiwei));
        type(edit, R.id.activity_edit_employee_zhiwei, "销售主管");
        // This toggle freezes the employee, so after the save they leave the normal tab and appear
        // under the frozen one with the edited job title.
        click(edit, R.id.activity_edit_employee_isshow);
        click(edit, R.id.activity_edit_employee_top_title_right);
        waitForToast("保存成功");
        waitForFinish(edit);

        list.pause().resume();
        waitForStaff(a, "陈晨", "周杰");
        click(a, R.id.rl_accountmanagement_no);
        waitForStaff(a, "周杰", "陈晨");
        int row = row(staff(a), R.id.activity_employee_info_list_item_name, "周杰");
        assertEquals("销售主管", text(staff(a).getAdapter().getView(row, null, staff(a)), R.id.activity_employee_info_list_item_zhiwei));

        // Tapping a frozen row starts another screen, which is not built here. After back and the
        // reload, the frozen tab must still be selected and show the same employee.
        tap(staff(a), row);
        back(list);
        waitForStaff(a, "周杰", "陈晨");
    }

    @Test
    public void dealersWhoseIdsHoldOneAnotherAreSavedAsTicked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDealerSelectActivity.class);
        // Manager "151" has two unassigned dealers in the select list.
        Activity select = open(CarDealerSelectActivity.class, intent.putExtra("business_manager_id", "151"));
        ListView free = (ListView) select.findViewById(R.id.lv_cardealer_select_list);
        waitUntil(() -> free.getAdapter() != null && free.getAdapter().getCount() == 2);
        int bid26 = row(free, R.id.tv_cardealer_select_name, "百川汽车一店");
        tap(free, row(free, R.id.tv_cardealer_select_name, "百川汽车二店"));
        // The first dealer is tapped three times, so it ends ticked like the second. The manage
        // screen must then count both.
        tap(free, bid26);
        tap(free, bid26);
        tap(free, bid26);
        click(select, R.id.bt_cardealer_select_save);
        waitForToast("保存成功");

        intent = new Intent(RuntimeEnvironment.getApplication(), CarDealerManageActivity.class);
        Activity manage = open(CarDealerManageActivity.class, intent.putExtra("business_manager_id", "151"));
        waitForText(manage, R.id.tv_cardealer_manage_count, "管理车商  （2）  个");
    }

    @Test
    public void dealersOfAnEmployeeAddFromUnassignedAndSwipeToDelete() throws Exception {
        Activity a = employees().get();
        waitForStaff(a, "陈晨", "吴磊");
        tap(staff(a), row(staff(a), R.id.activity_employee_info_list_item_name, "陈晨"));
        Activity edit = follow(a).get();
        click(edit, R.id.rl_edit_employee_cardealermanage);
        // The controller is kept so that the manage screen can be paused and resumed after the
        // select screen closes.
        ActivityController<Activity> manageScreen = follow(edit);
        final Activity manage = manageScreen.get();
        waitForText(manage, R.id.tv_cardealer_manage_count, "管理车商  （2）  个");

        click(manage, R.id.bt_cardealer_manage_add);
        final Activity select = follow(manage).get();
        final ListView free = (ListView) select.findViewById(R.id.lv_cardealer_select_list);
        // Three unassigned dealers are listed before the search, and the search narrows them to
        // one.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return free.getAdapter() != null && free.getAdapter().getCount() == 3;
            }
        });
        search(select, R.id.tv_cardealer_select_search, "余杭");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return free.getAdapter() != null && free.getAdapter().getCount() == 1;
            }
        });
        assertEquals("华远汽车余杭店", text(free.getAdapter().getView(0, null, free), R.id.tv_cardealer_select_name));
        tap(free, 0);
        click(select, R.id.bt_cardealer_select_save);
        waitForToast("保存成功");
        waitForFinish(select);

        manageScreen.pause().resume();
        waitForText(manage, R.id.tv_cardealer_manage_count, "管理车商  （3）  个");
        final ListView dealers = (ListView) manage.findViewById(R.id.lv_cardealer_manage_list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dealers.getChildCount() == 3;
            }
        });
        // The third child is the newly added dealer. Its delete button starts at or beyond the
        // row's right edge, which hides it. After the swipe it lies inside the row.
        View last = dealers.getChildAt(2);
        assertEquals("车商名称：华远汽车余杭店", text(last, R.id.tv_cardealermanage_name));
        View delete = findText(last, "删除");
        int[] at = new int[2];
        delete.getLocationInWindow(at);
        assertTrue(at[0] >= last.getWidth());
        swipe(dealers, last);
        delete.getLocationInWindow(at);
        assertTrue(at[0] < last.getWidth());
        delete.performClick();
        waitForToast("删除成功");
        // The count drops back to 2 right after the delete, with no pause and resume.
        assertEquals("管理车商  （2）  个", text(manage.getWindow().getDecorView(), R.id.tv_cardealer_manage_count));
    }
}
