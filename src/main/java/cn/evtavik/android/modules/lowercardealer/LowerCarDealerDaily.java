/*
 * Holds the deserialized subordinate-dealer response: an envelope with errorCode, errorMessage and
 * a result list of dealers, each with its name, bid, order counts, maintenance name and the ids
 * and names of its own subordinates. The fragment checks errorCode with a plain JSONObject before
 * building this type. It then passes single LowerCarDealer entries on to a detail screen through
 * an Intent Bundle, which is why every class here implements Serializable.
 */
package cn.evtavik.android.modules.lowercardealer;

import java.io.Serializable;
import java.util.List;

public class LowerCarDealerDaily implements Serializable {
    private int errorCode;
    private String errorMessage;
    /**
     * Can be null when the response carries no result; the fragment checks for null before
     * trimming this list to ten rows.
     */
    private List<LowerCarDealer> result;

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

    public List<LowerCarDealer> getResult() {
        return result;
    }

    public void setResult(List<LowerCarDealer> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * LowerCarDealerDaily; serializing one entry into a Bundle also serializes that enclosing
     * envelope with its whole result list, so the outer class has to stay Serializable.
     */
    public class LowerCarDealer implements Serializable {

        private String bussiness_name;
        private String bid;
        private int Underbusinesscount;//下级商家个数
        private List<Underbusinesslistunder> Underbusinesslistunderclass;//下级商家ID和名称组

        public String getBusiness_maintenance_name() {
            return business_maintenance_name;
        }

        public void setBusiness_maintenance_name(String business_maintenance_name) {
            this.business_maintenance_name = business_maintenance_name;
        }

        public String getOrderpasscount() {
            return orderpasscount;
        }

        public void setOrderpasscount(String orderpasscount) {
            this.orderpasscount = orderpasscount;
        }

        /**
         * The order counts are kept as text rather than numbers, unlike the int subordinate count
         * above, so any arithmetic on them needs parsing first.
         */
        private String ordercount;
        private String orderpasscount;
        private String business_maintenance_name;

        public List<Underbusinesslistunder> getUnderbusinesslistunderclass() {
            return Underbusinesslistunderclass;
        }

        public void setUnderbusinesslistunderclass(List<Underbusinesslistunder> underbusinesslistunderclass) {
            Underbusinesslistunderclass = underbusinesslistunderclass;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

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
            Underbusinesscount = underbusinesscount;
        }

        @Override
        public String toString() {
            // Lists every field; the subordinate list prints through List.toString, and since
            // Underbusinesslistunder has no toString of its own, each of its elements appears in
            // the default class-name-and-hash form.
            return "LowerCarDealer{" +
                    "bussiness_name='" + bussiness_name + '\'' +
                    ", bid='" + bid + '\'' +
                    ", Underbusinesscount=" + Underbusinesscount +
                    ", Underbusinesslistunderclass=" + Underbusinesslistunderclass +
                    ", ordercount='" + ordercount + '\'' +
                    ", orderpasscount='" + orderpasscount + '\'' +
                    ", business_maintenance_name='" + business_maintenance_name + '\'' +
                    '}';
        }
    }

    /**
     * One subordinate of a dealer as an id and name pair; also a non-static inner class, so each
     * instance refers back to its enclosing LowerCarDealerDaily.
     */
    public class Underbusinesslistunder implements Serializable {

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
