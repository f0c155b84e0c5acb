/*
 * Plain row data for the home marquee; info is a CharSequence, so styled text can be shown.
 */
package cn.evtavik.android.modules.home;

/** 首页提醒跑马灯的一行：标题、时间、内容 */
public class MultiTypeBean {
    public String title;
    public String time;
    public CharSequence info;
    public ItemViewType mItemViewType;

    public enum ItemViewType {
        multiTextAndImage
    }
}
