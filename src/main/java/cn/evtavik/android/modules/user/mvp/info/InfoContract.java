/*
 * Pairs an information screen with its presenter: View lists the requests a screen can make and
 * the callbacks that hand it results, and Presenter lists the operations the screen asks for.
 * Requests appear on both sides, such as loadImage, getinfo and the save methods, and results come
 * back as one String plus, for image loads, an ImageView.
 */
package cn.evtavik.android.modules.user.mvp.info;

import android.widget.ImageView;

import java.io.File;

public interface InfoContract{
    interface View{
        void getphone();
        void loadImage(File file, ImageView iv);
        void loadImageSuccessed(String json, ImageView iv);
        void loadCreImageSuccessed(String json, ImageView iv);

        void getinfo();

        void getinfoSuccessed(String string);

        /**
         * Parameters keep the same order as Presenter.saveImageInfo, only in snake_case; since all
         * are Strings, two swapped arguments would compile without complaint.
         */
        void saveImageInfo(String orderid, String driving_license_page, String bankcard_image_reverse, String face_with_idcard_image, String idcard_image_reverse, String idcard_image, String bankcard_image, String face_image, String driving_license_image);
        void saveImageInfoSuccessed(String string);
        void saveCreImageInfo(String orderid, String creditImage1, String creditImage2, String creditImage3, String creditImage4, String creditImage5, String creditImage6, String creditImage7);
        void saveCreImageInfoSuccessed(String string);
        void loadCreImage(File file, ImageView iv);
    }
    interface Presenter{
        void loadImage(File file, ImageView iv);

        void getinfo(String order_id);

        void saveImageInfo(String order_id, String drivingLicensePage, String bankcardImageReverse, String faceWithIdcardImage, String idcardImageReverse, String idcardImage, String bankcardImage, String faceImage, String drivingLicenseImage);
        void saveCImageInfo(String order_id, String creditImage1, String creditImage2, String creditImage3, String creditImage4, String creditImage5, String creditImage6, String creditImage7);
        void loadCreImage(File file, ImageView iv);

    }
}
