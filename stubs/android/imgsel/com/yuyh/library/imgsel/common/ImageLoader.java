// Stand-in for the image selector library (not served here), written from the app's calls.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** The app supplies one (backed by Glide) through a_2.a().a(loader); the picker grid uses it. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
