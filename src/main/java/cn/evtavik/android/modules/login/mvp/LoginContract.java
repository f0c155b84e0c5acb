/*
 * Pairs the login screen's callbacks (View) with its requests (Presenter). LoginActivity
 * implements View, and LoginPresenter implements Presenter and calls back with raw reply text.
 */
package cn.evtavik.android.modules.login.mvp;

public interface LoginContract {

    interface View {
        void getLoginData();

        void getDataSuccessed(String object);

        void getCodeDataSuccessed(String object);

        void getCodeLoginSuccessed(String object);
    }


    interface Presenter {
        void getLoginData(String phone, String mima);

        void getCode(String iphone);

        void getCodeLogin(String iphone, String code);
    }
}
