/*
 * Model of the invite activity list response. Each entry carries an activity id, a name, a type
 * and an image path relative to peizhiurl.
 */
package cn.evtavik.android.modules.invite;

import java.util.List;

/** 邀请活动列表（invitelist 的返回） */
public class InviteListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String activity_id;
        private String name;
        private String type;
        private String activity_image;//相对 peizhiurl 的图片地址

        public String getActivity_id() {
            return activity_id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getActivity_image() {
            return activity_image;
        }
    }
}
