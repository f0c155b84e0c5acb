/*
 * Holds a parsed reply from the manager's dealer list call. CarDealerManageActivity parses the
 * reply into this class through JsonUtils, checks errorCode, then reads result for the total count
 * and the per-dealer rows. Each ManagerBusinessDataBean row feeds one list item, and its bid is
 * the id sent when that dealer is deleted. The classes have no behaviour beyond getters, setters
 * and a toString for logging.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import java.io.Serializable;
import java.util.List;

public class CarDealerManageBean implements Serializable {

    /**
     * 0 means success; the activity checks this value in the raw JSON before it parses into this
     * class.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * Payload; the activity reads it without a null check once errorCode is 0.
     */
    private ResultBean result;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Count and rows of the dealer list. This nested class does not declare Serializable.
     */
    public static class ResultBean {

        /**
         * Total shown in the header label. The activity checks it apart from the list size, so the
         * two can disagree.
         */
        private int count;
        /**
         * Rows bound to the list adapter. The activity uses this same list as its backing data and
         * removes from it on delete.
         */
        private List<ManagerBusinessDataBean> managerBusinessData;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ManagerBusinessDataBean> getManagerBusinessData() {
            return managerBusinessData;
        }

        public void setManagerBusinessData(List<ManagerBusinessDataBean> managerBusinessData) {
            this.managerBusinessData = managerBusinessData;
        }

        /**
         * One dealer row, declared Serializable so it can travel in an Intent or a Bundle.
         */
        public static class ManagerBusinessDataBean implements Serializable{

            private String bussiness_name;
            /**
             * Kept as a String and sent as bussiness_id in the delete request; a null value goes
             * out as "null".
             */
            private String bid;
            /**
             * Named with a capital letter, unlike its accessors, which use the usual lower-case
             * property name.
             */
            private int Underbusinesscount;
            private int ordercount;
            private int orderpasscount;
            private String business_maintenance_name;
            private String business_maintenance_id;
            /**
             * Element type left open as List<?>; no shown code reads its elements.
             */
            private List<?> Underbusinesslistunderclass;

            public String getBussiness_name() {
                return bussiness_name;
            }

            public void setBussiness_name(String bussiness_name) {
                this.bussiness_name = bussiness_name;
            }

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public int getUnderbusinesscount() {
                return Underbusinesscount;
            }

            public void setUnderbusinesscount(int underbusinesscount) {
                // The parameter is lower-case and the field is capitalised, so the assignment
                // needs no this prefix.
                Underbusinesscount = underbusinesscount;
            }

            public int getOrdercount() {
                return ordercount;
            }

            public void setOrdercount(int ordercount) {
                this.ordercount = ordercount;
            }

            public int getOrderpasscount() {
                return orderpasscount;
            }

            public void setOrderpasscount(int orderpasscount) {
                this.orderpasscount = orderpasscount;
            }

            public String getBusiness_maintenance_name() {
                return business_maintenance_name;
            }

            public void setBusiness_maintenance_name(String business_maintenance_name) {
                this.business_maintenance_name = business_maintenance_name;
            }

            public String getBusiness_maintenance_id() {
                return business_maintenance_id;
            }

            public void setBusiness_maintenance_id(String business_maintenance_id) {
                this.business_maintenance_id = business_maintenance_id;
            }

            public List<?> getUnderbusinesslistunderclass() {
                return Underbusinesslistunderclass;
            }

            public void setUnderbusinesslistunderclass(List<?> underbusinesslistunderclass) {
                Underbusinesslistunderclass = underbusinesslistunderclass;
            }

            /**
             * Prints every field, including the raw list, for logging.
             */
            @Override
            public String toString() {
                return "ManagerBusinessDataBean{" +
                        "bussiness_name='" + bussiness_name + '\'' +
                        ", bid='" + bid + '\'' +
                        ", Underbusinesscount=" + Underbusinesscount +
                        ", ordercount=" + ordercount +
                        ", orderpasscount=" + orderpasscount +
                        ", business_maintenance_name='" + business_maintenance_name + '\'' +
                        ", business_maintenance_id='" + business_maintenance_id + '\'' +
                        ", Underbusinesslistunderclass=" + Underbusinesslistunderclass +
                        '}';
            }
        }
    }
}
