/*
 * Holds the decoded reply of the unassigned-business request: an errorCode, an errorMessage and a
 * list of businesses. CarDealerSelectActivity reads errorCode from the raw JSON first and
 * deserializes into this type only on success, then uses getResult as the rows of its list. Each
 * ResultBean carries a name, a bid used as the selection key, some counts, maintenance fields and
 * a nested list of sub-businesses. It implements Serializable, but the nested types do not, so
 * Java serialization of a filled result list would fail.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import java.io.Serializable;
import java.util.List;

public class CarDealerSelectBean implements Serializable {

    /**
     * 0 is the value the activity treats as success; any other value is shown as an error state.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * The order of this list fixes the ListView positions that item clicks translate back into bid
     * values.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One selectable business row; only the name and bid are read by the shown screens.
     */
    public static class ResultBean {

        /**
         * Field and accessor names keep their mixed capitalization, so any name-based JSON mapping
         * depends on them exactly as written.
         */
        private int Underbusinesscount;
        private int ordercount;
        private int orderpasscount;
        private String bussiness_name;
        private String business_maintenance_name;
        /**
         * Kept as a String; the activity joins selected values with commas, so a bid is compared
         * by substring within that joined text.
         */
        private String bid;
        private String business_maintenance_id;
        /**
         * Sub-businesses of this row, each described by the nested bean below.
         */
        private List<UnderbusinesslistunderclassBean> Underbusinesslistunderclass;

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

        public void setUnderbusinesscount(int Underbusinesscount) {
            this.Underbusinesscount = Underbusinesscount;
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

        public List<UnderbusinesslistunderclassBean> getUnderbusinesslistunderclass() {
            return Underbusinesslistunderclass;
        }

        public void setUnderbusinesslistunderclass(List<UnderbusinesslistunderclassBean> Underbusinesslistunderclass) {
            this.Underbusinesslistunderclass = Underbusinesslistunderclass;
        }


        /**
         * A sub-business with only a name and an id.
         */
        public static class UnderbusinesslistunderclassBean {

            private String bussiness_name;
            private String id;

            public String getBussiness_name() {
                return bussiness_name;
            }

            public void setBussiness_name(String bussiness_name) {
                this.bussiness_name = bussiness_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
