package cn.evtavik.android.modules.manage;

public interface ISideBar {
    /**
     * 触摸到字母表
     *
     * @param letter 选中字母
     */
    void onTouchLetterChanged(String letter);

    void onTouchUpInVisibility();
}
