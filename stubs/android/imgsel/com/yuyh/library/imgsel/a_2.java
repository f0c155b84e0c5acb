// Stand-in for the image selector library (not served here), written from the app's calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/** Entry point: a_2.a() is the singleton, a(loader) initialises it, a(activity, config, code) opens the picker. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private ImageLoader loader;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** init: remembers the loader the picker grid shows images with. */
    public void a(ImageLoader loader) {
        this.loader = loader;
    }

    /** Opens ISListActivity for a result; the result Intent carries ArrayList<String> extra "result". */
    public void a(Activity source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(source, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        source.startActivityForResult(intent, requestCode);
    }

    /** The loader given to init, or null. */
    public ImageLoader getImageLoader() {
        return loader;
    }
}
