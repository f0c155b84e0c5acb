// Stand-in for the image selector library (not served here), written from the app's calls.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/** Picker settings; Serializable so it travels to ISListActivity inside the Intent. */
public class ISListConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public final boolean multiSelect;
    public final String btnText;
    public final int btnTextColor;
    public final int statusBarColor;
    public final int backResId;
    public final String title;
    public final int titleColor;
    public final int titleBgColor;
    public final String allImagesText;
    public final boolean needCamera;
    public final int maxNum;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        btnText = b.btnText;
        btnTextColor = b.btnTextColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
        titleColor = b.titleColor;
        titleBgColor = b.titleBgColor;
        allImagesText = b.allImagesText;
        needCamera = b.needCamera;
        maxNum = b.maxNum;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private String btnText = "确定";
        private int btnTextColor = Color.WHITE;
        private int statusBarColor = Color.parseColor("#1c1c20");
        private int backResId = 0;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.parseColor("#1c1c20");
        private String allImagesText = "所有图片";
        private boolean needCamera = false;
        private int maxNum = 9;

        public Builder multiSelect(boolean multiSelect) { this.multiSelect = multiSelect; return this; }
        public Builder btnText(String btnText) { this.btnText = btnText; return this; }
        public Builder btnTextColor(int color) { this.btnTextColor = color; return this; }
        public Builder statusBarColor(int color) { this.statusBarColor = color; return this; }
        public Builder backResId(int resId) { this.backResId = resId; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder titleColor(int color) { this.titleColor = color; return this; }
        public Builder titleBgColor(int color) { this.titleBgColor = color; return this; }
        public Builder allImagesText(String text) { this.allImagesText = text; return this; }
        /** Kept for the callers; this stand-in shows no camera cell. */
        public Builder needCamera(boolean needCamera) { this.needCamera = needCamera; return this; }
        public Builder maxNum(int maxNum) { this.maxNum = maxNum; return this; }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
