/*
 * Holds up to three contacts, each as five nullable strings (name, phone, relation, street and
 * address), with numbers 1 to 3 in the field names telling the contacts apart. Every field is a
 * plain mutable property with a getter and a setter, and no field is checked or required. Equality
 * compares all fifteen fields with null-safe checks, while the hash combines only the twelve name,
 * phone, street and address fields. Implementing Serializable lets an instance travel through Java
 * serialization as one object.
 */
package cn.evtavik.android.modules.user.mvp.ContactInfo;

import java.io.Serializable;

/**
 * @description 联系人信息
 */

public class ContactInfoBean implements Serializable {
    public String getRelation1() {
        return relation1;
    }

    public void setRelation1(String relation1) {
        this.relation1 = relation1;
    }

    /**
     * Relation of contact 1; relation1 to relation3 take part in equals but are left out of
     * hashCode.
     */
    private String relation1;

    public String getRelation2() {
        return relation2;
    }

    public void setRelation2(String relation2) {
        this.relation2 = relation2;
    }

    private String relation2;

    public String getRelation3() {
        return relation3;
    }

    public void setRelation3(String relation3) {
        this.relation3 = relation3;
    }

    private String relation3;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    private String name1;

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    private String phone1;

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    private String street1;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    private String address1;

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    private String name2;

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    private String phone2;

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    private String street2;

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    private String address2;

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    private String name3;

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    private String phone3;

    public String getStreet3() {
        return street3;
    }

    public void setStreet3(String street3) {
        this.street3 = street3;
    }

    private String street3;

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    private String address3;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain ContactInfoBean, so the result is the same whichever side calls equals.
        if (o == null || getClass() != o.getClass()) return false;

        ContactInfoBean bean = (ContactInfoBean) o;

        // Each check treats two nulls as equal and a null against a non-null as unequal, and
        // otherwise uses String.equals; for example name1 null on both sides passes, while "A"
        // against null returns false at once.
        if (name1 != null ? !name1.equals(bean.name1) : bean.name1 != null) return false;
        if (phone1 != null ? !phone1.equals(bean.phone1) : bean.phone1 != null) return false;
        if (street1 != null ? !street1.equals(bean.street1) : bean.street1 != null) return false;
        if (address1 != null ? !address1.equals(bean.address1) : bean.address1 != null) return false;
        if (name2 != null ? !name2.equals(bean.name2) : bean.name2 != null) return false;
        if (phone2 != null ? !phone2.equals(bean.phone2) : bean.phone2 != null) return false;
        if (street2 != null ? !street2.equals(bean.street2) : bean.street2 != null) return false;
        if (address2 != null ? !address2.equals(bean.address2) : bean.address2 != null)
            return false;
        if (name3 != null ? !name3.equals(bean.name3) : bean.name3 != null) return false;
        if (phone3 != null ? !phone3.equals(bean.phone3) : bean.phone3 != null) return false;
        if (street3 != null ? !street3.equals(bean.street3) : bean.street3 != null) return false;
        // The relations are compared after the other contact fields, so two beans that differ only
        // in a relation still come out unequal.
        if (relation1 != null ? !relation1.equals(bean.relation1) : bean.relation1 != null) return false;
        if (relation2 != null ? !relation2.equals(bean.relation2) : bean.relation2 != null) return false;
        if (relation3 != null ? !relation3.equals(bean.relation3) : bean.relation3 != null) return false;
        // The last field's comparison is returned directly: true here means all fifteen fields
        // matched.
        return address3 != null ? address3.equals(bean.address3) : bean.address3 == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 step, with a null field adding 0; if all
        // twelve are null the result is 0. Beans that differ only in relation therefore hash the
        // same, which is allowed because equal beans still always get equal hashes.
        int result = name1 != null ? name1.hashCode() : 0;
        result = 31 * result + (phone1 != null ? phone1.hashCode() : 0);
        result = 31 * result + (street1 != null ? street1.hashCode() : 0);
        result = 31 * result + (address1 != null ? address1.hashCode() : 0);
        result = 31 * result + (name2 != null ? name2.hashCode() : 0);
        result = 31 * result + (phone2 != null ? phone2.hashCode() : 0);
        result = 31 * result + (street2 != null ? street2.hashCode() : 0);
        result = 31 * result + (address2 != null ? address2.hashCode() : 0);
        result = 31 * result + (name3 != null ? name3.hashCode() : 0);
        result = 31 * result + (phone3 != null ? phone3.hashCode() : 0);
        result = 31 * result + (street3 != null ? street3.hashCode() : 0);
        // Int overflow in the repeated multiply simply wraps around, which is harmless for a hash
        // value.
        result = 31 * result + (address3 != null ? address3.hashCode() : 0);
        return result;
    }
}
