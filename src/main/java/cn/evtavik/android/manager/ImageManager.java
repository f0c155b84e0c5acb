/*
 * Single shared instance that loads network images into ImageViews through Glide. It uses the
 * application context, so loads follow the application's lifecycle rather than an activity's.
 */
package cn.evtavik.android.manager;

import android.widget.ImageView;

import cn.evtavik.android.CustomApplication;

import com.bumptech.glide.Glide;

/** 网络图片显示，交给 Glide */
public class ImageManager {

    private static final ImageManager instance = new ImageManager();

    public static ImageManager getInstance() {
        return instance;
    }

    /** 头像类图片的显示选项：占位图 */
    public static int getNewsHeadOptions() {
        // Returns a drawable resource id, intended as the placeholder argument of displayImage.
        return cn.evtavik.android.R.drawable.image_placeholder;
    }

    public void displayImage(String url, ImageView imageView, int placeholder) {
        Glide.with(CustomApplication.getContext()).load(url).placeholder(placeholder).into(imageView);
    }
}
