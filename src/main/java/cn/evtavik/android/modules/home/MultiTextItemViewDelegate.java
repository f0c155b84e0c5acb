/*
 * Marquee item delegate that supplies the text row layout and fills its title, time and info views
 * from a MultiTypeBean.
 */
package cn.evtavik.android.modules.home;

import android.view.View;
import android.widget.TextView;

import cn.evtavik.android.R;

import com.xj.marqueeview.a.ItemViewDelegate;

/** 跑马灯中文字类型的一行 */
public class MultiTextItemViewDelegate implements ItemViewDelegate<MultiTypeBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_marquee_text;
    }

    @Override
    public boolean isForViewType(MultiTypeBean item, int position) {
        // Claims items whose type is multiTextAndImage, the only ItemViewType constant; an item
        // whose type was left null is not claimed here.
        return item.mItemViewType == MultiTypeBean.ItemViewType.multiTextAndImage;
    }

    @Override
    public void convert(View view, MultiTypeBean item, int position) {
        ((TextView) view.findViewById(R.id.item_home_marquee_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.item_home_marquee_time)).setText(item.time);
        ((TextView) view.findViewById(R.id.item_home_marquee_info)).setText(item.info);
    }
}
