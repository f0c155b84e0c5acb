/*
 * Model of the customer list response used for the full list and for search. Its result holds a
 * total count string and a list of customer rows.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 客户管理「全部」列表与客户搜索 (customerinfo type=0) 的应答 */
public class ManageFragmentRigthListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * count is a String and is not derived from data, so callers must parse it themselves.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String user_id;
            /**
             * An int here, unlike the String type in ManageFragmentListBean's row, so it reads 0
             * when the value was not set.
             */
            private int type;
            private String status;
            private String now_level;
            private String follow_time;
            private String follow_count;
            private String realname;
            private String phone_number;
            /**
             * This row has car_version where ManageFragmentListBean's row has intention_carinfo,
             * so the two row classes cannot stand in for each other.
             */
            private String car_version;
            private String belong;
            private String assign_time;

            public String getUser_id() {
                return user_id;
            }

            public int getType() {
                return type;
            }

            public String getStatus() {
                return status;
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

            public String getCar_version() {
                return car_version;
            }

            public String getBelong() {
                return belong;
            }

            public String getAssign_time() {
                return assign_time;
            }
        }
    }
}
