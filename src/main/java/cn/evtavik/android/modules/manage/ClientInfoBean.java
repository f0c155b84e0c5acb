/*
 * Model of the customer-detail response. Its result groups the customer's base profile, an order
 * count with the order list, and a comment count with the follow-up records. Every field is a
 * string except orderCount, and nothing here computes or checks values.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 客户详情 (customerdetail) 的应答：基本信息、订单与跟进记录 */
public class ClientInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private BaseInfoBean baseInfo;
        /**
         * orderCount is an int while commentCount is a String, so the two counts are read
         * differently; neither is checked against the size of its list.
         */
        private int orderCount;
        private List<OrderInfoBean> orderInfo;
        private List<CommentDataBean> commentData;
        private String commentCount;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public List<OrderInfoBean> getOrderInfo() {
            return orderInfo;
        }

        public List<CommentDataBean> getCommentData() {
            return commentData;
        }

        public String getCommentCount() {
            return commentCount;
        }

        /**
         * Profile fields as received; assign_time and register_time stay unparsed strings.
         */
        public static class BaseInfoBean {
            private String realname;
            private String phone_number;
            private String idcard;
            private String assign_time;
            private String register_time;
            private String belong;
            /**
             * Intention car info is held both on the profile and on each follow-up record
             * (CommentDataBean), as separate fields.
             */
            private String intention_carinfo;
            private String level;

            public String getRealname() {
                return realname;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getAssign_time() {
                return assign_time;
            }

            public String getRegister_time() {
                return register_time;
            }

            public String getBelong() {
                return belong;
            }

            public String getIntention_carinfo() {
                return intention_carinfo;
            }

            public String getLevel() {
                return level;
            }
        }

        /**
         * One order of this customer, with its id, car model and status string.
         */
        public static class OrderInfoBean {
            private String order_id;
            private String car_version;
            private String status;

            public String getOrder_id() {
                return order_id;
            }

            public String getCar_version() {
                return car_version;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * One follow-up record: the next and current follow-up times, duration, follow-up type,
         * level before and after, intended car, comment text and three attachment strings.
         */
        public static class CommentDataBean {
            private String next_follow_time;
            private String follow_time;
            private String time_length;
            private String follow_type;
            private String pre_level;
            private String after_level;
            private String intention_carinfo;
            private String comment;
            /**
             * Attachments are three fixed fields rather than a list; any attachment field not set
             * in the parsed data stays null.
             */
            private String accessory1;
            private String accessory2;
            private String accessory3;

            public String getNext_follow_time() {
                return next_follow_time;
            }

            public String getFollow_time() {
                return follow_time;
            }

            public String getTime_length() {
                return time_length;
            }

            public String getFollow_type() {
                return follow_type;
            }

            public String getPre_level() {
                return pre_level;
            }

            public String getAfter_level() {
                return after_level;
            }

            public String getIntention_carinfo() {
                return intention_carinfo;
            }

            public String getComment() {
                return comment;
            }

            public String getAccessory1() {
                return accessory1;
            }

            public String getAccessory2() {
                return accessory2;
            }

            public String getAccessory3() {
                return accessory3;
            }
        }
    }
}
