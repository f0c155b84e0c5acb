/*
 * Serializable model of the lower-tier dealers' latest orders response: an error code and message
 * plus a list of orders. Each order holds an id, status, customer name, car model, phone, owner
 * and creation time, all as strings. The getters and setters read and write the fields directly,
 * with no checks.
 */
package cn.evtavik.android.modules.lowercardealer;

import java.io.Serializable;
import java.util.List;

/**
 * 下级车商最新订单
 */
public class NewLowerCarDealerDaily implements Serializable {
    /**
     * A primitive int, so it is 0 until it is set.
     */
    private int errorCode;
    private String errorMessage;
    private List<NewLowerCar> result;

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

    public List<NewLowerCar> getResult() {
        return result;
    }

    public void setResult(List<NewLowerCar> result) {
        this.result = result;
    }

    /**
     * An inner, non-static class: each NewLowerCar holds a reference to an enclosing
     * NewLowerCarDealerDaily and can only be created through one, and serializing an order also
     * serializes that outer object.
     */
    public class NewLowerCar implements Serializable {

        private String id;
        private String status;
        private String realname;
        private String car_version;
        private String phone_number;
        private String belong;
        private String creat_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }
    }
}
