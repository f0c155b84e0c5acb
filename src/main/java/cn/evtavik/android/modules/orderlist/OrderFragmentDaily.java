/*
 * Holds one order-list response as deserialized by JsonUtils in OrderFragment: an errorCode, an
 * errorMessage and a result list of Orderlist rows. The fragment checks errorCode on the raw JSON
 * before it deserializes, so it reads only getResult from this object. From each row it passes
 * getId and getStatus on to the detail screen. Every row field is a String except status, which is
 * an int.
 */
package cn.evtavik.android.modules.orderlist;

import java.io.Serializable;
import java.util.List;

public class OrderFragmentDaily implements Serializable {

    private int errorCode;
    private String errorMessage;

    /**
     * Can be null or empty. The load-more handlers treat both cases as the end of the list, and
     * the first-page handlers install whatever they get as orderList.
     */
    private List<Orderlist> result;

    public List<Orderlist> getResult() {
        return result;
    }

    public void setResult(List<Orderlist> result) {
        this.result = result;
    }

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

    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing
     * OrderFragmentDaily. When a row is serialized, that enclosing object, which is also
     * Serializable, is written along with it.
     */
    public  class Orderlist implements Serializable {
        private String contract_date;
        private String amortisation_period;
        private String plandownpayment;
        private String car_version;
        private String finalpayment_period;
        private String creat_time;
        private String downpayment;
        private String realname;
        private String last_update_time;
        private String order_id;
        private String phone_number;
        /**
         * Sent as the "orderid" extra when the row is tapped in OrderFragment.
         */
        private String id;
        private String bussiness_id;
        private String plan_id;
        private String order_no;
        private String belong;
        private String bmphone_number;

        /**
         * Sent as the "statusid" extra when the row is tapped in OrderFragment.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The only numeric field of the row; when it is absent, Java's field default of 0 applies.
         */
        private int status;

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getDownpayment() {
            return downpayment;
        }

        public void setDownpayment(String downpayment) {
            this.downpayment = downpayment;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getBussiness_id() {
            return bussiness_id;
        }

        public void setBussiness_id(String bussiness_id) {
            this.bussiness_id = bussiness_id;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getContract_date() {
            return contract_date;
        }

        public void setContract_date(String contract_date) {
            this.contract_date = contract_date;
        }

        public String getAmortisation_period() {
            return amortisation_period;
        }

        public void setAmortisation_period(String amortisation_period) {
            this.amortisation_period = amortisation_period;
        }

        public String getFinalpayment_period() {
            return finalpayment_period;
        }

        public void setFinalpayment_period(String finalpayment_period) {
            this.finalpayment_period = finalpayment_period;
        }

        public String getPlandownpayment() {
            return plandownpayment;
        }

        public void setPlandownpayment(String plandownpayment) {
            this.plandownpayment = plandownpayment;
        }

        public String getBmphone_number() {
            return bmphone_number;
        }

        public void setBmphone_number(String bmphone_number) {
            this.bmphone_number = bmphone_number;
        }
    }
}
