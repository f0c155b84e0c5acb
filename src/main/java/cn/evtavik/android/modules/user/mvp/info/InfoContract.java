package cn.evtavik.android.modules.user.mvp.info;

import android.widget.ImageView;

import java.io.File;

public interface InfoContract{
    interface View{
        void getphone();
        void loadImage(File file, ImageView iv);
        void loadImageSuccessed(String loanUrl, ImageView iv);
        void loadCreImageSuccessed(String filePathJf, ImageView iv);

        void getinfo();

        void getinfoSuccessed(String string);

        void saveImageInfo(String id,String s1,String s2,String s3,String s4,String s5,String s6,String s7,String s8);
        void saveImageInfoSuccessed(String string);
        void saveCreImageInfo(String id,String s1,String s2,String s3,String s4,String s5,String s6,String s7);
        void saveCreImageInfoSuccessed(String string);
        void loadCreImage(File file, ImageView iv);
    }
    interface Presenter{
        void loadImage(File file, ImageView iv);

        void getinfo(String string);

        void saveImageInfo(String id,String a1,String b1,String c1,String d1,String e1,String f1,String g1,String h1);
        void saveCImageInfo(String id,String a2,String b2,String c2,String d2,String e2,String f2,String g2);
        void loadCreImage(File file, ImageView iv);

    }
}
