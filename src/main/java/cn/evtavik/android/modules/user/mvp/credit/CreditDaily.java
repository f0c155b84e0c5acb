/*
 * Mutable pair of an integer id and an image URL string for one report image, with plain getters
 * and setters.
 */
package cn.evtavik.android.modules.user.mvp.credit;

/** 一张征信报告图片：序号与地址 */
public class CreditDaily {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
