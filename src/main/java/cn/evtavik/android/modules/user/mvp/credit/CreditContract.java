/*
 * Declares the credit screen's view and presenter sides. CreditPresenter answers getinfo,
 * loadImage and saveCImageInfo through the View methods that take the reply's JSON text.
 */
package cn.evtavik.android.modules.user.mvp.credit;

import java.io.File;

public interface CreditContract {

    interface View {

        void getinfo();

        void getinfoSuccessed(String json);

        void getinfoFail(String json);

        void loadImage(File file);

        void loadImageSuccessed(String json);

        void getphone();

        void saveCreImageInfo(String credit);

        void saveCreImageInfoSuccessed(String json);

    }

    interface Presenter {

        void getinfo(String order_id);

        void loadImage(File file);

        void saveCImageInfo(String credit, String order_id);

    }
}
