/*
 * Pairs the requests the presenter implements with methods the view implements. Most of the view
 * methods are callbacks that get the raw JSON response text from the matching presenter request.
 */
package cn.evtavik.android.modules.searchcar;

public interface SearchCarContract {

    interface View {

        void getDataSuccessed(String msg);

        void getCodeDataSuccessed(String msg);

        void getLoginData();

        void getCodeLoginSuccessed(String msg);

        void seRegister();

        void seRegisterSuccessed(String msg);
    }

    interface Presenter {
        void getLoginData(String phone,String passworld);

        void getCode(String phone);

        void getCodeLogin(String phone,String code);

        void seRegister(String phone,String passworld,String code);
    }
}
