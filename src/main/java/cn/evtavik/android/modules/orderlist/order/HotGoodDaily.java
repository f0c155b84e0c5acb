/*
 * Serializable holder for a list of hot goods. Each good carries an image URL, id, brand, title,
 * and several price and payment figures, all kept as strings. The outer class only wraps the list,
 * and HotGood is a plain bean of getters and setters.
 */
package cn.evtavik.android.modules.orderlist.order;

import java.io.Serializable;
import java.util.List;

public class HotGoodDaily implements Serializable {

    /**
     * Null until setData is called, and getData hands back the same list reference that was
     * stored.
     */
    private List<HotGood> data;

    public List<HotGood> getData() {
        return data;
    }

    public void setData(List<HotGood> data) {
        this.data = data;
    }

    /**
     * HotGood is a non-static inner class, so every instance needs an enclosing HotGoodDaily.
     * Serializing a HotGood also writes out that enclosing object.
     */
    public class HotGood implements Serializable {

        private String imgUrl;
        private String id;
        private String brand;
        /**
         * Prices and payments are held as text, so any arithmetic on them needs parsing by the
         * caller first.
         */
        private String guidePrice;
        private String firstPay1;
        private String monthPay1;
        private String firstRetainage;
        private String pay1calc;
        private String title;
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getFirstPay1() {
            return firstPay1;
        }

        public void setFirstPay1(String firstPay1) {
            this.firstPay1 = firstPay1;
        }

        public String getMonthPay1() {
            return monthPay1;
        }

        public void setMonthPay1(String monthPay1) {
            this.monthPay1 = monthPay1;
        }

        public String getFirstRetainage() {
            return firstRetainage;
        }

        public void setFirstRetainage(String firstRetainage) {
            this.firstRetainage = firstRetainage;
        }

        public String getPay1calc() {
            return pay1calc;
        }

        public void setPay1calc(String pay1calc) {
            this.pay1calc = pay1calc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
