/*
 * Model of the car-series response for one brand: a list of series, each with a name, an id and a
 * separate car_series_id.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 品牌下的车系 (goods/carseries) 的应答 */
public class CarSeriseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String id;
        private String car_series_id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getCar_series_id() {
            return car_series_id;
        }
    }
}
