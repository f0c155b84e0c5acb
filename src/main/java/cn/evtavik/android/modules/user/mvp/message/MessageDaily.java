/*
 * Serializable model of a message list: an error code, an error message and a list of entries that
 * each hold a send time string and the message text.
 */
package cn.evtavik.android.modules.user.mvp.message;

import java.io.Serializable;
import java.util.List;

/** 系统消息列表（appmsglist 的返回） */
public class MessageDaily implements Serializable {

    private int errorCode;
    private String errorMessage;
    private List<MessageDetail> result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<MessageDetail> getResult() {
        return result;
    }

    public static class MessageDetail implements Serializable {

        /**
         * The send time is kept as the string received; nothing here parses it as a date.
         */
        private String msg_send_time;
        private String message;

        public String getMsg_send_time() {
            return msg_send_time;
        }

        public String getMessage() {
            return message;
        }
    }
}
