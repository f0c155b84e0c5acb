/*
 * Model of the home carousel response: a list of banners, each with an id, name, type, image path,
 * an optional link and an invite flag.
 */
package cn.evtavik.android.modules.home;

import java.util.List;

/** 首页轮播图（lunbolist 的返回） */
public class HomeDaily {
    private List<Banner> result;

    public List<Banner> getResult() {
        return result;
    }

    /** 一张轮播图；邀请活动也以轮播图的形式放在最前面（isInvite 为 true） */
    public static class Banner {
        private String id;
        private String name;
        private String type;
        private String image;//相对 peizhiurl 的图片地址
        private String href;//点击打开的网页，可为空
        private boolean isInvite;

        public Banner() {
        }

        /**
         * Builds a banner locally, for example the invite entry placed first in the carousel; this
         * constructor does not set href, so it stays null.
         */
        public Banner(String id, String name, String type, String image, boolean isInvite) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.image = image;
            this.isInvite = isInvite;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getHref() {
            return href;
        }

        public boolean getIsInvite() {
            return isInvite;
        }
    }
}
