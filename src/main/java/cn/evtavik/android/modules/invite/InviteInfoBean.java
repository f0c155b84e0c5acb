/*
 * Model of the invite activity detail response, exposing only the rules text.
 */
package cn.evtavik.android.modules.invite;

/** 邀请活动详情（invitegift 的返回） */
public class InviteInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String regular;//活动规则

        public String getRegular() {
            return regular;
        }
    }
}
