/*
 * Pairs the presenter's submit call with the view's two entry points: gathering the form input and
 * receiving the server's raw reply.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

/**
 * 添加员工账号
 */
public interface AddEmployeeContract {
    interface Presenter {

        void addemployeeinfo(String maneger_name, String phone_number, String department, String job, String is_delete);
    }

    interface View {

        void addemployeeinfo();
        void addemployeeinfoSucess(String json);




    }
}
