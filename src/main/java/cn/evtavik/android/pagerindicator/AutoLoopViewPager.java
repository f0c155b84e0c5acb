/*
 * Makes a ViewPager circular and optionally auto-advancing by wrapping the caller's adapter in
 * LoopAdapter. With two or more pages, LoopAdapter puts a copy of the last page before the first
 * and a copy of the first after the last. A page-change listener jumps without animation from
 * either copy to its real twin once scrolling is idle, so swiping past an end looks seamless.
 * Auto-advance is a Runnable that reposts itself every interval. Reflection replaces ViewPager's
 * scroller with FactorScroller so automatic moves can use a different speed.
 */
package cn.evtavik.android.pagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 首尾相接、可自动翻页的 ViewPager（首页轮播图）。
 * 多于一页时，在真实页前后各多放一页（最后一页、第一页），停在多放的页上时无动画跳到对应的真实页。
 */
public class AutoLoopViewPager extends ViewPager {

    private LoopAdapter loopAdapter;
    /**
     * When true, pages destroyed at the two extra positions are kept in LoopAdapter instead of
     * being passed to the real adapter's destroyItem.
     */
    private boolean boundaryCaching;
    /**
     * Delay between automatic advances in milliseconds, 1.5 seconds by default.
     */
    private long interval = 1500;
    /**
     * Multiplier on the scroll duration for automatic advances only; 2.0 doubles the time and 0.5
     * halves it.
     */
    private double autoScrollDurationFactor = 1.0;
    private boolean autoScroll;
    /**
     * Null if the reflective swap failed, in which case automatic advances use ViewPager's own
     * scroll timing.
     */
    private FactorScroller scroller;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            // Lets a run that is already queued end without reposting once auto-scroll is off.
            if (!autoScroll) {
                return;
            }
            if (realCount() > 1) {
                if (scroller != null) {
                    // The factor is raised only around this call, because ViewPager starts its
                    // Scroller inside setCurrentItem, so swipes by the user keep factor 1.0.
                    scroller.factor = autoScrollDurationFactor;
                }
                // From the last real page this lands on the trailing copy, and the idle listener
                // then jumps to real page 0.
                setCurrentItem(getCurrentItem() + 1, true);
                if (scroller != null) {
                    scroller.factor = 1.0;
                }
            }
            // Reposts even with one page or none, so pages added later begin advancing without
            // another start call.
            postDelayed(this, interval);
        }
    };

    public AutoLoopViewPager(Context context) {
        this(context, null);
    }

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager offers no setter for its Scroller, so the private mScroller field is
            // replaced through reflection; any failure leaves the default in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FactorScroller(context);
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for SCROLL_STATE_IDLE lets the slide onto a copy finish before the
                // silent jump.
                if (state == SCROLL_STATE_IDLE && loopAdapter != null && realCount() > 1) {
                    int position = getCurrentItem();
                    if (position == 0 || position == loopAdapter.getCount() - 1) {
                        // For example, with 3 real pages (count 5), position 0 maps to real 2 and
                        // jumps to 3, and position 4 maps to real 0 and jumps to 1.
                        setCurrentItem(loopAdapter.toReal(position) + 1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (loopAdapter != null) {
            // Marks the old wrapper so that its destroyItem passes every page straight to the real
            // adapter while super.setAdapter tears the current pages down.
            loopAdapter.releasing = true;
        }
        LoopAdapter old = loopAdapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (old != null) {
            // Pages still cached in the old wrapper are destroyed only after the new adapter is
            // installed.
            old.release(this);
        }
        if (realCount() > 1) {
            // Position 1 is the first real page, because 0 holds the copy of the last one.
            setCurrentItem(1, false);
        }
    }

    /** 跳回端页时保留首尾两端多放的页，不重新创建 */
    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
    }

    /** 自动翻页时滑动动画时长的倍数 */
    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    /** 自动翻页的间隔（毫秒） */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps two copies of the Runnable from running when start is called twice.
        removeCallbacks(scrollNext);
        postDelayed(scrollNext, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollNext);
    }

    /** 真实的页数 */
    int realCount() {
        return loopAdapter == null ? 0 : loopAdapter.real.getCount();
    }

    /** 当前显示的真实页 */
    int realCurrentItem() {
        return loopAdapter == null ? 0 : loopAdapter.toReal(getCurrentItem());
    }

    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter real;
        final SparseArray<Object> boundaryPages = new SparseArray<>();
        boolean releasing;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
        }

        /**
         * With count above 1, position p maps to (p - 1 + count) % count; for count 3, positions 0
         * to 4 give 2, 0, 1, 2, 0. With 0 or 1 page, positions pass through unchanged.
         */
        int toReal(int position) {
            int count = real.getCount();
            return count > 1 ? (position - 1 + count) % count : position;
        }

        private boolean isBoundary(int position) {
            return real.getCount() > 1 && (position == 0 || position == getCount() - 1);
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            // The two extra positions exist only when there is more than one page; a single page
            // is shown without copies.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached copy is returned instead of asking the real adapter again, and it is
            // removed from the cache so it is handed out only once.
            Object page = boundaryPages.get(position);
            if (page != null) {
                boundaryPages.remove(position);
                return page;
            }
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Caching applies only to the two extra positions and never while the wrapper is being
            // replaced.
            if (boundaryCaching && !releasing && isBoundary(position)) {
                boundaryPages.put(position, object);
            } else {
                // Every other page goes back to the real adapter at its real position.
                real.destroyItem(container, toReal(position), object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        void release(ViewGroup container) {
            for (int i = 0; i < boundaryPages.size(); i++) {
                // Cached pages never reached the real adapter's destroyItem, so release does that
                // now using their real positions.
                real.destroyItem(container, toReal(boundaryPages.keyAt(i)), boundaryPages.valueAt(i));
            }
            boundaryPages.clear();
        }
    }

    /**
     * Scroller whose startScroll scales the requested duration by factor; for example, 600 ms with
     * factor 1.5 becomes 900 ms.
     */
    private static class FactorScroller extends Scroller {
        double factor = 1.0;

        FactorScroller(Context context) {
            // This interpolator sets the easing for every scroll of the pager, whether the user
            // swipes or it advances automatically.
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
