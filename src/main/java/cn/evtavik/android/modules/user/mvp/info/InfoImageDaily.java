/*
 * Holds eight image-related strings for an order as a plain Serializable bean. InfoDetailActivity
 * fills one from the img object of its info reply through JsonUtils.deserialize and keeps it in a
 * field; each field has a matching getter and setter and stays null until set.
 */
package cn.evtavik.android.modules.user.mvp.info;

import java.io.Serializable;

public class InfoImageDaily implements Serializable {
    /**
     * The eight field names match the parameter names of the View's saveImageInfo in InfoContract;
     * nothing checks their content, so empty or null values are kept as given.
     */
    private String bankcard_image;
    private String bankcard_image_reverse;
    private String idcard_image;
    private String idcard_image_reverse;
    private String driving_license_image;
    private String driving_license_page;
    private String face_image;
    private String face_with_idcard_image;

    /**
     * Getters return the stored reference unchanged, and setters replace it with no validation.
     */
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

    public String getFace_image() {
        return face_image;
    }

    public void setFace_image(String face_image) {
        this.face_image = face_image;
    }

    public String getFace_with_idcard_image() {
        return face_with_idcard_image;
    }

    public void setFace_with_idcard_image(String face_with_idcard_image) {
        this.face_with_idcard_image = face_with_idcard_image;
    }
}
