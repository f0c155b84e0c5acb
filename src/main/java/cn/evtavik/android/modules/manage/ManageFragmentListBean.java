/*
 * Model of a customer list response on the manage screen. Its result holds a total count as a
 * string and a list of customer rows.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 客户管理「未进件」列表 (customerinfo type=1) 的应答 */
public class ManageFragmentListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * count is a String, so callers must parse it before comparing it with data.size();
         * nothing here derives it from the list.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One customer row: user id, type, level, follow-up time and count, name, phone,
         * assignment time, status, intended car and owner, all kept as strings.
         */
        public static class DataBean {
            private String user_id;
            /**
             * type is a String here, while the matching row in ManageFragmentRigthListBean
             * declares it as an int.
             */
            private String type;
            private String now_level;
            private String follow_time;
            private String follow_count;
            private String realname;
            private String phone_number;
            private String assign_time;
            private String status;
            private String intention_carinfo;
            private String belong;

            public String getUser_id() {
                return user_id;
            }

            public String getType() {
                return type;
            }

            public String getNow_level() {
                return now_level;
            }

            public String getFollow_time() {
                return follow_time;
            }

            public String getFollow_count() {
                return follow_count;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getAssign_time() {
                return assign_time;
            }

            public String getStatus() {
                return status;
            }

            public String getIntention_carinfo() {
                return intention_carinfo;
            }

            public String getBelong() {
                return belong;
            }
        }
    }
}
