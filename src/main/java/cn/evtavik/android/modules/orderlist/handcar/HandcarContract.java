/*
 * Links the handover-photo screen to its presenter. The View side receives results as raw JSON
 * strings, and the Presenter side offers image upload, order info lookup and the final save.
 */
package cn.evtavik.android.modules.orderlist.handcar;

import java.io.File;

public interface HandcarContract {
    interface View{
        void getphone();
        void loadImage(File file);
        void getinfo();
        void getinfoSuccessed(String json);
        void getinfoFail(String eString);
        void loadImageSuccessed(String json);
        void saveCreImageInfo(String credit);
        void saveCreImageInfoSuccessed(String json);
    }
    interface Presenter{
        void loadImage(File file);
        void getinfo(String order_id);
        /**
         * credit is the comma-joined list of uploaded image addresses.
         */
        void saveCImageInfo(String credit, String orderId,
                            String datetime);
    }
}
