/*
 * Serializable holder for an order's car model name, so it can be passed as an extra.
 */
package cn.evtavik.android.entity;

import java.io.Serializable;

/** 订单的车辆信息（/order/carinfo 的 result），交车确认单用到其车型 */
public class CarInfo implements Serializable {

    private String car_version;

    public String getCar_version() {
        return car_version;
    }
}
