/*
 * Declares the View and Presenter sides of the car-confirmation screen: fetching confirmation info
 * for an order and submitting the order's car details. The View also has Successed callbacks that
 * receive the raw response string.
 */
package cn.evtavik.android.modules.orderlist.confirmcar;

public interface ComfirmCarContract {
    interface View {
        void getConfirmInfo(String order_id);

        void getConfirmInfoSuccessed(String result);

        /**
         * Both getOrderInfo methods take 17 strings, but the parameter names differ between View
         * and Presenter. Any code that forwards from one to the other passes them by position, so
         * the order must stay aligned on both sides.
         */
        void getOrderInfo(String order_id, String car_version, String car_number, String car_li_cheng, String car_li_color,
                          String car_li_fadongji, String car_li_che_jia_hao, String car_dao_men_dian, String baoyangshouce,
                          String shiyingshouce, String yaoshi, String suiche, String beitai, String genggai,
                          String cheneigangjin, String wenhao, String info);

        void getOrderInfoSuccessed(String result);
    }

    interface Presenter {
        void getOrderInfo(String order_id, String car_version, String car_number, String car_miles,
                          String color, String engine_no, String vin, String bussiness_name, String manual,
                          String user_guide, String car_key, String car_tools, String spare_tire,
                          String repack, String is_clean, String is_broken, String broken_desc);

        void getConfirmInfo(String order_id);
    }
}
