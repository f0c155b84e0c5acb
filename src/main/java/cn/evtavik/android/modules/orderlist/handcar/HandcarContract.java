package cn.evtavik.android.modules.orderlist.handcar;

import java.io.File;

public interface HandcarContract {
    interface View{
        void getphone();
        void loadImage(File file);
        void getinfo();
        void getinfoSuccessed(String jsonObject);
        void getinfoFail(String eString);
        void loadImageSuccessed(String jsonObject);
        void saveCreImageInfo(String credit);
        void saveCreImageInfoSuccessed(String jsonObject);
    }
    interface Presenter{
        void loadImage(File file);
        void getinfo(String order_id);
        void saveCImageInfo(String credit, String orderId,
                            String datetime);
    }
}
