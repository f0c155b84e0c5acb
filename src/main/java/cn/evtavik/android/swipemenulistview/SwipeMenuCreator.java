package cn.evtavik.android.swipemenulistview;

/** 为列表的每一行创建侧滑菜单（往菜单里添加 SwipeMenuItem） */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
