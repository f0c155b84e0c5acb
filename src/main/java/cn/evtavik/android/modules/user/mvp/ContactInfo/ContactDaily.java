/*
 * Holds up to three contacts as plain strings. Each slot is numbered 1 to 3 and carries an
 * address, name, phone, relation and street. Values go in and come back out through matching
 * setter and getter pairs. Nothing is computed, checked or linked between slots.
 */
package cn.evtavik.android.modules.user.mvp.ContactInfo;

import java.io.Serializable;

/**
 * Java serialization can write and restore the whole object, since every field is a String and no
 * state is transient.
 */
public class ContactDaily implements Serializable {

    /**
     * Fields with the same number suffix describe one contact; for example contact_name2,
     * contact_phone2 and contact_relation2 all belong to the second slot. Each stays null until
     * its setter runs.
     */
    private String contact_address1;
    private String contact_address2;
    private String contact_address3;
    private String contact_name1;
    private String contact_name2;
    private String contact_name3;
    private String contact_phone1;
    private String contact_phone2;
    private String contact_phone3;
    private String contact_relation1;
    private String contact_relation2;
    private String contact_relation3;
    private String contact_street1;
    private String contact_street2;
    private String contact_street3;

    /**
     * Each getter returns the stored reference as is, so it gives null before its setter runs and
     * an empty string if one was set.
     */
    public String getContact_address1() {
        return contact_address1;
    }

    public String getContact_address2() {
        return contact_address2;
    }

    public String getContact_address3() {
        return contact_address3;
    }

    public String getContact_name1() {
        return contact_name1;
    }

    public String getContact_name2() {
        return contact_name2;
    }

    public String getContact_name3() {
        return contact_name3;
    }

    public String getContact_phone1() {
        return contact_phone1;
    }

    public String getContact_phone2() {
        return contact_phone2;
    }

    public String getContact_phone3() {
        return contact_phone3;
    }

    public String getContact_relation1() {
        return contact_relation1;
    }

    public String getContact_relation2() {
        return contact_relation2;
    }

    public String getContact_relation3() {
        return contact_relation3;
    }

    public String getContact_street1() {
        return contact_street1;
    }

    public String getContact_street2() {
        return contact_street2;
    }

    public String getContact_street3() {
        return contact_street3;
    }

    /**
     * Each setter stores its argument without trimming or validation, so null, empty text and the
     * same value in several slots are all kept; a later call replaces the earlier value.
     */
    public void setContact_address1(String contact_address1) {
        this.contact_address1 = contact_address1;
    }

    public void setContact_address2(String contact_address2) {
        this.contact_address2 = contact_address2;
    }

    public void setContact_address3(String contact_address3) {
        this.contact_address3 = contact_address3;
    }

    public void setContact_name1(String contact_name1) {
        this.contact_name1 = contact_name1;
    }

    public void setContact_name2(String contact_name2) {
        this.contact_name2 = contact_name2;
    }

    public void setContact_name3(String contact_name3) {
        this.contact_name3 = contact_name3;
    }

    public void setContact_phone1(String contact_phone1) {
        this.contact_phone1 = contact_phone1;
    }

    public void setContact_phone2(String contact_phone2) {
        this.contact_phone2 = contact_phone2;
    }

    public void setContact_phone3(String contact_phone3) {
        this.contact_phone3 = contact_phone3;
    }

    public void setContact_relation1(String contact_relation1) {
        this.contact_relation1 = contact_relation1;
    }

    public void setContact_relation2(String contact_relation2) {
        this.contact_relation2 = contact_relation2;
    }

    public void setContact_relation3(String contact_relation3) {
        this.contact_relation3 = contact_relation3;
    }

    public void setContact_street1(String contact_street1) {
        this.contact_street1 = contact_street1;
    }

    public void setContact_street2(String contact_street2) {
        this.contact_street2 = contact_street2;
    }

    public void setContact_street3(String contact_street3) {
        this.contact_street3 = contact_street3;
    }
}
