/*
 * Carries ten nullable String fields about a user's personal circumstances (marriage, children,
 * house, car, work, post, years worked and pay, plus edit variants for house and pay) with plain
 * accessors. It also gives the bean value semantics: two beans are equal, and hash alike, exactly
 * when every field matches.
 */
package cn.evtavik.android.modules.user.mvp.baseinfo;

import java.io.Serializable;

/**
 * Serializable, so a whole bean can go through Java serialization. No constructor is declared, so
 * every field starts as null until its setter is called.
 */
public class BaseInfoBean implements Serializable {

    private String marriage_info;//婚姻状况
    private String children_info;//子女状况
    private String house_info;//(房产)
    /**
     * Kept separate from house_info; equals and hashCode treat the two as independent fields, and
     * the same holds for pay_info_edit and pay_info.
     */
    private String house_info_edit;//（房产类型编辑）
    private String car_info;//（车辆）
    private String work_info;//（工作单位）
    private String post_info;//（岗位）
    private String work_year_info;//（工作年限）
    private String pay_info;//（收入情况）
    private String pay_info_edit;//（收入情况编辑）

    /**
     * Getters return the stored reference as is, including null when the setter was never called
     * or was given null.
     */
    public String getMarriage_info() {
        return marriage_info;
    }

    public void setMarriage_info(String marriage_info) {
        this.marriage_info = marriage_info;
    }

    public String getChildren_info() {
        return children_info;
    }

    public void setChildren_info(String children_info) {
        this.children_info = children_info;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getHouse_info_edit() {
        return house_info_edit;
    }

    public void setHouse_info_edit(String house_info_edit) {
        this.house_info_edit = house_info_edit;
    }

    public String getCar_info() {
        return car_info;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }

    public String getWork_info() {
        return work_info;
    }

    public void setWork_info(String work_info) {
        this.work_info = work_info;
    }

    public String getPost_info() {
        return post_info;
    }

    public void setPost_info(String post_info) {
        this.post_info = post_info;
    }

    public String getWork_year_info() {
        return work_year_info;
    }

    public void setWork_year_info(String work_year_info) {
        this.work_year_info = work_year_info;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public String getPay_info_edit() {
        return pay_info_edit;
    }

    public void setPay_info_edit(String pay_info_edit) {
        this.pay_info_edit = pay_info_edit;
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first mismatch. A
     * field matches when both sides are null or equals() holds, so two beans with no setters
     * called are equal. getClass() is compared instead of instanceof, so a subclass instance never
     * equals a plain BaseInfoBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseInfoBean that = (BaseInfoBean) o;

        if (marriage_info != null ? !marriage_info.equals(that.marriage_info) : that.marriage_info != null)
            return false;
        if (children_info != null ? !children_info.equals(that.children_info) : that.children_info != null)
            return false;
        if (house_info != null ? !house_info.equals(that.house_info) : that.house_info != null)
            return false;
        if (house_info_edit != null ? !house_info_edit.equals(that.house_info_edit) : that.house_info_edit != null)
            return false;
        if (car_info != null ? !car_info.equals(that.car_info) : that.car_info != null)
            return false;
        if (work_info != null ? !work_info.equals(that.work_info) : that.work_info != null)
            return false;
        if (post_info != null ? !post_info.equals(that.post_info) : that.post_info != null)
            return false;
        if (work_year_info != null ? !work_year_info.equals(that.work_year_info) : that.work_year_info != null)
            return false;
        if (pay_info != null ? !pay_info.equals(that.pay_info) : that.pay_info != null)
            return false;
        return pay_info_edit != null ? pay_info_edit.equals(that.pay_info_edit) : that.pay_info_edit == null;

    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, counting null as
     * 0, so equal beans always hash alike. Example: with only pay_info_edit set to "a", every
     * earlier step keeps result at 0, so the hash is "a".hashCode() = 97. A bean with all fields
     * null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = marriage_info != null ? marriage_info.hashCode() : 0;
        // Overflow in the repeated multiply by 31 wraps around as int arithmetic does, and the
        // result stays deterministic for the same field values.
        result = 31 * result + (children_info != null ? children_info.hashCode() : 0);
        result = 31 * result + (house_info != null ? house_info.hashCode() : 0);
        result = 31 * result + (house_info_edit != null ? house_info_edit.hashCode() : 0);
        result = 31 * result + (car_info != null ? car_info.hashCode() : 0);
        result = 31 * result + (work_info != null ? work_info.hashCode() : 0);
        result = 31 * result + (post_info != null ? post_info.hashCode() : 0);
        result = 31 * result + (work_year_info != null ? work_year_info.hashCode() : 0);
        result = 31 * result + (pay_info != null ? pay_info.hashCode() : 0);
        result = 31 * result + (pay_info_edit != null ? pay_info_edit.hashCode() : 0);
        return result;
    }
}
