// Stand-in for the MarqueeView library's row delegate (com.xj.marqueeview.a): says which items it
// draws, with which layout, and fills an inflated row from an item.
package com.xj.marqueeview.a;

import android.view.View;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(View view, T item, int position);
}
