/*
 * Holds the home screen's order summary: a set of daily, monthly and all-time counts kept as
 * strings, plus today's orders as a list of the nested Order type. Each field has a plain getter
 * and setter. HomeOrderListAdapter reads Order items to draw one list row each. Both types
 * implement Serializable, so an instance and its list can be serialized as long as every list
 * element can be too.
 */
package cn.evtavik.android.modules.home;

import java.io.Serializable;
import java.util.List;

public class HomeOrderDaily implements Serializable {
    /**
     * The counts are strings, not numbers, so callers must parse them before doing any arithmetic
     * and must handle null or non-numeric values themselves.
     */
    private String dailypassCount;//挂审批通过订单
    private String dailyvolumeCount;
    private String dailyCompletedCount;
    private String dailyOrderCount;//今日订单量
    private String monthlyOrderCount;//本月订单量
    private String monthlyUnderclassorderCount;
    private String dailyUnderclassorderCount;
    private String dailyCompletedOrderCount;
    private String monthlyCompletedOrderCount;//本月完成的订单数量
    /**
     * All-time totals sit alongside the daily and monthly ones. Nothing here keeps them consistent
     * with each other or with the size of dailyOrderlist.
     */
    private String allOrderCount;
    private String allCompleteCount;
    private String dailyUnderclassCompleteorderCount;
    /**
     * Stays null until set. HomeOrderListAdapter calls size() on the list it is given, so hand it
     * an empty list rather than null.
     */
    private List<Order> dailyOrderlist;//今日订单

    public String getDailypassCount() {
        return dailypassCount;
    }

    public void setDailypassCount(String dailypassCount) {
        this.dailypassCount = dailypassCount;
    }

    public String getDailyvolumeCount() {
        return dailyvolumeCount;
    }

    public void setDailyvolumeCount(String dailyvolumeCount) {
        this.dailyvolumeCount = dailyvolumeCount;
    }

    public String getDailyCompletedCount() {
        return dailyCompletedCount;
    }

    public void setDailyCompletedCount(String dailyCompletedCount) {
        this.dailyCompletedCount = dailyCompletedCount;
    }

    public String getDailyOrderCount() {
        return dailyOrderCount;
    }

    public void setDailyOrderCount(String dailyOrderCount) {
        this.dailyOrderCount = dailyOrderCount;
    }

    public String getMonthlyOrderCount() {
        return monthlyOrderCount;
    }

    public void setMonthlyOrderCount(String monthlyOrderCount) {
        this.monthlyOrderCount = monthlyOrderCount;
    }

    public String getMonthlyUnderclassorderCount() {
        return monthlyUnderclassorderCount;
    }

    public void setMonthlyUnderclassorderCount(String monthlyUnderclassorderCount) {
        this.monthlyUnderclassorderCount = monthlyUnderclassorderCount;
    }

    public String getDailyUnderclassorderCount() {
        return dailyUnderclassorderCount;
    }

    public void setDailyUnderclassorderCount(String dailyUnderclassorderCount) {
        this.dailyUnderclassorderCount = dailyUnderclassorderCount;
    }

    public String getDailyCompletedOrderCount() {
        return dailyCompletedOrderCount;
    }

    public void setDailyCompletedOrderCount(String dailyCompletedOrderCount) {
        this.dailyCompletedOrderCount = dailyCompletedOrderCount;
    }

    public String getMonthlyCompletedOrderCount() {
        return monthlyCompletedOrderCount;
    }

    public void setMonthlyCompletedOrderCount(String monthlyCompletedOrderCount) {
        this.monthlyCompletedOrderCount = monthlyCompletedOrderCount;
    }

    public String getAllOrderCount() {
        return allOrderCount;
    }

    public void setAllOrderCount(String allOrderCount) {
        this.allOrderCount = allOrderCount;
    }

    public String getAllCompleteCount() {
        return allCompleteCount;
    }

    public void setAllCompleteCount(String allCompleteCount) {
        this.allCompleteCount = allCompleteCount;
    }

    public String getDailyUnderclassCompleteorderCount() {
        return dailyUnderclassCompleteorderCount;
    }

    public void setDailyUnderclassCompleteorderCount(String dailyUnderclassCompleteorderCount) {
        this.dailyUnderclassCompleteorderCount = dailyUnderclassCompleteorderCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<Order> getDailyOrderlist() {
        return dailyOrderlist;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setDailyOrderlist(List<Order> dailyOrderlist) {
        this.dailyOrderlist = dailyOrderlist;
    }

    /**
     * This is a non-static inner class. Each Order holds a hidden reference to an enclosing
     * HomeOrderDaily, so creating one needs an outer instance, and serializing an Order also
     * serializes that outer object.
     */
    public class Order implements Serializable {
        private String order_no;//订单号
        private String realname;//姓名
        /**
         * The adapter shows this text as it stands as the car model in the order row.
         */
        private String car_version;//车型
        /**
         * The adapter shows this as it stands in the order row, with no formatting or masking.
         */
        private String phone_number;//手机号
        private String bussiness_id;
        private String id;
        /**
         * HomeOrderListAdapter passes this through DateUtils.stampToDate twice: once to show the
         * date and once to work out how many days old the order is. It must therefore hold a
         * timestamp that method accepts.
         */
        private String creat_time;//创建时间
        private String last_update_time;//更新时间
        /**
         * A numeric status code. HomeOrderListAdapter turns it into display text with
         * CommonUtil.getstatus and gives the two failure texts different colours.
         */
        private int status;//状态
        private String order_id;
        private String contract_date;
        private String amortisation_period;
        private String finalpayment_period;
        private String plandownpayment;
        private String downpayment;
        private String plan_id;
        /**
         * Shown in each order row as the staff member the order is filed under.
         */
        private String belong;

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

        /**
         * Returns 0 for an order whose status was never set, and the adapter passes that 0 to
         * CommonUtil.getstatus like any other code.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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
    }
}
