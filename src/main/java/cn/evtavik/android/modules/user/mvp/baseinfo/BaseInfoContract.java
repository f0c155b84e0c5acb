/*
 * Declares the View and Presenter for the basic-info screen: View methods trigger load and save
 * and receive the JSON reply, while the Presenter takes the order id and ten form fields.
 */
package cn.evtavik.android.modules.user.mvp.baseinfo;

public interface BaseInfoContract {

    interface View {
        void getbaseinfo();

        void getbaseinfoSuccessed(String json);

        void savebaseinfo();

        void savebaseinfoSuccessed(String json);
    }

    interface Presenter {
        void getinfo(String order_id);

        /**
         * These ten strings come in a different order from the field order in BaseInfoDaily, so
         * copy values by name, not by position.
         */
        void saveBaseInfo(String order_id, String marital_status, String children, String house_property, String address, String car_property,
                          String employment, String company_property, String job, String working_life, String income_situation);
    }
}
