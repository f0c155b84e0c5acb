// Stand-in for the MarqueeView library's adapter (com.xj.marqueeview.a.c): holds the items, the
// delegates that draw them (a(ItemViewDelegate)) and the row click listener (a(c.a)).
package com.xj.marqueeview.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c<T> {

    /** Called with the position of the tapped row. */
    public interface a {
        void onItemClick(int position, View view);
    }

    private final Context context;
    private final List<T> datas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private a listener;

    public c(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public c<T> a(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /** The row of the item at position, drawn by the first delegate that takes it. */
    public View getView(ViewGroup parent, int position) {
        T item = datas.get(position);
        for (ItemViewDelegate<T> delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                View view = LayoutInflater.from(context).inflate(delegate.getItemViewLayoutId(), parent, false);
                delegate.convert(view, item, position);
                return view;
            }
        }
        throw new IllegalStateException("no ItemViewDelegate for the item at " + position);
    }

    public void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position, view);
        }
    }
}
