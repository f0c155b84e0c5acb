/*
 * Pairs the message screen with a presenter that loads one page of messages for a user.
 */
package cn.evtavik.android.modules.user.mvp.message;

public interface MessageContract {
    interface View {
        void getmessage();
        void getmessageSuccessed(MessageDaily messageDaily);
    }
    interface Presenter {
        void getmessage(String uid, int page);
    }
}
