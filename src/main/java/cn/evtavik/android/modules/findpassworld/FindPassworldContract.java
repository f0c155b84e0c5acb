/*
 * Pairs the recovery presenter, which sends the code and reset requests, with the view that
 * gathers input and receives raw JSON strings.
 */
package cn.evtavik.android.modules.findpassworld;

public interface FindPassworldContract {
    interface Presenter{

        void getcode(String phonenumber);
        void findpassworld(String phonenumber,String newpassword,String code,String surePassword);
    }
    interface View{

        void getcode();
        void getCodeDataSuccessed(String string);
        //确认修改
        void findpassworld();
        void findPassworldSuccessed(String string);

    }
}
