/*
 * Declares the View and Presenter sides of the contact-info screen: loading saved contacts for an
 * order, and saving exactly three contacts, each as name, relation, phone, address and street.
 */
package cn.evtavik.android.modules.user.mvp.ContactInfo;

public interface ContactContract {

    interface View {
        /**
         * The View's getinfo takes no order id while the Presenter's does, so the id has to come
         * from elsewhere on the View side.
         */
        void getinfo();

        void getinfoSuccessed(String responseString);

        /**
         * Takes sixteen strings: the order id, then the same five fields for contact 1, contact 2
         * and contact 3 in that order.
         */
        void saveContactInfo(String orderId, String contact_name1, String contact_relation1, String contact_phone1, String contact_address1, String contact_street1,
                             String contact_name2, String contact_relation2, String contact_phone2, String contact_address2, String contact_street2,
                             String contact_name3, String contact_relation3, String contact_phone3, String contact_address3, String contact_street3);

        void saveContactInfoSuccessed(String responseString);
    }

    interface Presenter {
        void getinfo(String order_id);

        void saveContactInfo(String order_id, String contact_name1, String contact_relation1, String contact_phone1, String contact_address1, String contact_street1,
                             String contact_name2, String contact_relation2, String contact_phone2, String contact_address2, String contact_street2,
                             String contact_name3, String contact_relation3, String contact_phone3, String contact_address3, String contact_street3);
    }
}
