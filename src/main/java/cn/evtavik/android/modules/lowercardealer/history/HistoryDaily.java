/*
 * Per-month sales record. The total, pass, volume and complete counts are kept as strings, so
 * callers must parse them before doing any arithmetic. The setters store values as given, with no
 * checks.
 */
package cn.evtavik.android.modules.lowercardealer.history;

/**
 * 历史销售数据：一个月的进件、通过、拒绝、交车数量
 */
public class HistoryDaily {

    private String month;
    private String total;
    private String pass;
    private String volume;
    private String complete;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }
}
