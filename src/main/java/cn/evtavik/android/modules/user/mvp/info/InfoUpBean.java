/*
 * Holds eight image strings whose field names match the eight keys that
 * InfoPresenter.saveImageInfo sends. The class gives them value semantics through a null-safe
 * equals and a matching hashCode. Implementing Serializable lets an instance be written out whole,
 * for example as an Intent extra.
 */
package cn.evtavik.android.modules.user.mvp.info;

import java.io.Serializable;

/**
 * Every field may be null. Both equals and hashCode treat null as a value of its own, so two beans
 * with all fields null are equal.
 */
public class InfoUpBean implements Serializable {

    private String idcard_image;
    private String idcard_image_reverse;
    private String face_with_idcard_image;
    private String face_image;
    private String driving_license_image;
    private String driving_license_page;
    private String bankcard_image;
    private String bankcard_image_reverse;

    /**
     * Two beans are equal only if they have the same runtime class and all eight fields match. A
     * pair of nulls counts as a match; null against a non-null value does not. The checks stop at
     * the first field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        InfoUpBean that = (InfoUpBean) obj;

        if (idcard_image != null ? !idcard_image.equals(that.idcard_image) : that.idcard_image != null)
            return false;
        if (idcard_image_reverse != null ? !idcard_image_reverse.equals(that.idcard_image_reverse) : that.idcard_image_reverse != null)
            return false;
        if (face_with_idcard_image != null ? !face_with_idcard_image.equals(that.face_with_idcard_image) : that.face_with_idcard_image != null)
            return false;
        if (face_image != null ? !face_image.equals(that.face_image) : that.face_image != null)
            return false;
        if (driving_license_image != null ? !driving_license_image.equals(that.driving_license_image) : that.driving_license_image != null)
            return false;
        if (driving_license_page != null ? !driving_license_page.equals(that.driving_license_page) : that.driving_license_page != null)
            return false;
        if (bankcard_image != null ? !bankcard_image.equals(that.bankcard_image) : that.bankcard_image != null)
            return false;
        // The last field's result is returned directly instead of through another if, which keeps
        // its null handling the same as the earlier fields.
        return bankcard_image_reverse != null ? bankcard_image_reverse.equals(that.bankcard_image_reverse) : that.bankcard_image_reverse == null;
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 before each field is
     * added and counting null as 0, so equal beans always give equal hashes. If only
     * bankcard_image_reverse is "a", the earlier terms stay 0 and the result is "a".hashCode() =
     * 97.
     */
    @Override
    public int hashCode() {
        int result = idcard_image != null ? idcard_image.hashCode() : 0;
        result = 31 * result + (idcard_image_reverse != null ? idcard_image_reverse.hashCode() : 0);
        result = 31 * result + (face_with_idcard_image != null ? face_with_idcard_image.hashCode() : 0);
        result = 31 * result + (face_image != null ? face_image.hashCode() : 0);
        result = 31 * result + (driving_license_image != null ? driving_license_image.hashCode() : 0);
        result = 31 * result + (driving_license_page != null ? driving_license_page.hashCode() : 0);
        result = 31 * result + (bankcard_image != null ? bankcard_image.hashCode() : 0);
        result = 31 * result + (bankcard_image_reverse != null ? bankcard_image_reverse.hashCode() : 0);
        return result;
    }

    public String getIdcard_image() {
        return idcard_image;
    }

    public void setIdcard_image(String idcard_image) {
        this.idcard_image = idcard_image;
    }

    public String getIdcard_image_reverse() {
        return idcard_image_reverse;
    }

    public void setIdcard_image_reverse(String idcard_image_reverse) {
        this.idcard_image_reverse = idcard_image_reverse;
    }

    public String getFace_with_idcard_image() {
        return face_with_idcard_image;
    }

    public void setFace_with_idcard_image(String face_with_idcard_image) {
        this.face_with_idcard_image = face_with_idcard_image;
    }

    public String getFace_image() {
        return face_image;
    }

    public void setFace_image(String face_image) {
        this.face_image = face_image;
    }

    public String getDriving_license_image() {
        return driving_license_image;
    }

    public void setDriving_license_image(String driving_license_image) {
        this.driving_license_image = driving_license_image;
    }

    public String getDriving_license_page() {
        return driving_license_page;
    }

    public void setDriving_license_page(String driving_license_page) {
        this.driving_license_page = driving_license_page;
    }

    public String getBankcard_image() {
        return bankcard_image;
    }

    public void setBankcard_image(String bankcard_image) {
        this.bankcard_image = bankcard_image;
    }

    public String getBankcard_image_reverse() {
        return bankcard_image_reverse;
    }

    public void setBankcard_image_reverse(String bankcard_image_reverse) {
        this.bankcard_image_reverse = bankcard_image_reverse;
    }
}
