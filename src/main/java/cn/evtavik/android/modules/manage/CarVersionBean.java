/*
 * Model of the car-model response for one series: a list of entries, each holding only a name and
 * an id.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 车系下的车型 (goods/carversion) 的应答 */
public class CarVersionBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
