/*
 * Model of the home reminder response. Its single result holds two groups, newly assigned
 * customers and customers due for follow-up, and each group has a count and a time string.
 */
package cn.evtavik.android.modules.home;

/** 首页提醒（remindmsg 的返回）：新分配的客户与已到计划跟进时间的客户 */
public class ReminMsgBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private NewAssignDataBean newAssignData;
        private PlanFollowDataBean planFollowData;

        public NewAssignDataBean getNewAssignData() {
            return newAssignData;
        }

        public PlanFollowDataBean getPlanFollowData() {
            return planFollowData;
        }

        public static class NewAssignDataBean {
            private String new_assign_time;//最近一次分配的时间
            /**
             * A primitive int, so it stays 0 unless the parsed data sets it.
             */
            private int count;

            public String getNew_assign_time() {
                return new_assign_time;
            }

            public int getCount() {
                return count;
            }
        }

        public static class PlanFollowDataBean {
            private String format_follow_time;//最早到期的计划跟进时间
            private int count;

            public String getFormat_follow_time() {
                return format_follow_time;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
