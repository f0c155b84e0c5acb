package cn.evtavik.android.modules.user.mvp.employeeinformation;

/**
 * Pairs the presenter's fetch and delete requests with the view callbacks that receive each raw
 * response string.
 */
public interface EmployeeinfoContract {
    interface Presenter {
        void getInfo();
        void delectInfo(String bussiness_manager_id);
    }

    interface View {
        void initView();
        void getInfo();
        void delectInfo(String bussiness_manager_id);
        void getinfoSuccessed(String s);
        void getdelectSuccessed(String s);


    }
}
