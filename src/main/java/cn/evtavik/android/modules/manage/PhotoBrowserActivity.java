/*
 * Full-screen pager over the image paths in the infoList extra, opened at the position extra. Each
 * page loads Config.peizhiurl plus its path through Glide, and a tap on any image finishes the
 * activity. A text view shows the current page as n/total and is updated on every page change.
 */
package cn.evtavik.android.modules.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 跟进记录的图片浏览：全屏左右滑动查看 infoList 中的图片（服务器上的路径），从 position 那张开始，点击图片返回
 */
public class PhotoBrowserActivity extends BaseActivity {

    private ArrayList<String> infoList;
    private TextView tv_photobrowser_index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        infoList = getIntent().getStringArrayListExtra("infoList");
        // A missing extra becomes an empty list, so the adapter reports zero pages and the index
        // text is blank.
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Defaults to page 0. ViewPager clamps an out-of-range value, e.g. 7 with three images
        // opens the last one.
        int position = getIntent().getIntExtra("position", 0);
        tv_photobrowser_index = (TextView) findViewById(R.id.tv_photobrowser_index);
        ViewPager vp_photobrowser = (ViewPager) findViewById(R.id.vp_photobrowser);
        vp_photobrowser.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoBrowserActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PhotoBrowserActivity.this).load(Config.peizhiurl + infoList.get(position)).into(imageView);
                // The adapter must add the view to the container itself; destroyItem removes the
                // same view.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_photobrowser.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // false jumps without animation. With a start position of 0 the current item does not
        // change and no onPageSelected fires, so the index is set explicitly next, from the
        // clamped current item.
        vp_photobrowser.setCurrentItem(position, false);
        showIndex(vp_photobrowser.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows a 1-based index, e.g. position 0 of four images reads 1/4; an empty list shows
        // nothing.
        tv_photobrowser_index.setText(infoList.isEmpty() ? "" : (position + 1) + "/" + infoList.size());
    }
}
