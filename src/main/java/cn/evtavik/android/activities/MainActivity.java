/*
 * Hosts five tab fragments in one container. It switches between them by showing the selected
 * fragment and hiding the rest, and it adds each fragment only the first time it is selected. Taps
 * on the five tab views and messages sent through the static sendhandlerMessage both end in
 * select, so other code can switch tabs by index. onCreate must build the tabs, fragments and
 * handler before the first select(0).
 */
package cn.evtavik.android.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.modules.home.HomeFragment;
import cn.evtavik.android.modules.lowercardealer.LowerCarDealerFragment;
import cn.evtavik.android.modules.manage.ManageFragment;
import cn.evtavik.android.modules.orderlist.OrderFragment;
import cn.evtavik.android.modules.user.mvp.UserFragment;

/** 主页：首页、订单、客户、下级车商、我的 五个标签，切换时显示/隐藏对应的 Fragment */
public class MainActivity extends BaseActivity {

    /**
     * Static so that sendhandlerMessage can reach the current activity; it is replaced each time
     * onCreate runs, and is null before the first run.
     */
    private static Handler handler;
    /**
     * Position i belongs to tab i; select walks tabs.length and indexes this array too, so both
     * must have five entries.
     */
    private final Fragment[] fragments = new Fragment[5];
    private View[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new View[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_order), findViewById(R.id.main_tab_manage),
                findViewById(R.id.main_tab_lowercardealer), findViewById(R.id.main_tab_user)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each anonymous listener captures its own iteration's
            // index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // Messages are handled on the main thread that created the handler, so select runs there
        // even when sendhandlerMessage is called from elsewhere; msg.what is used directly as the
        // tab index, 0 to 4.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                select(msg.what);
                return true;
            }
        });
        fragments[0] = new HomeFragment();
        fragments[1] = new OrderFragment();
        fragments[2] = new ManageFragment();
        fragments[3] = new LowerCarDealerFragment();
        fragments[4] = new UserFragment();
        // Shows the home tab first, which adds HomeFragment to the container.
        select(0);
    }

    /** 切换标签：0 首页，1 订单，2 客户，3 下级车商，4 我的 */
    public static void sendhandlerMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Marks only the chosen tab as selected; e.g. index 2 selects the manage tab and
            // clears the other four.
            tabs[i].setSelected(i == index);
            if (fragments[i] == null) {
                continue;
            }
            if (i != index) {
                if (fragments[i].isAdded()) { // hiding one not yet added would keep it hidden once added
                    transaction.hide(fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.show(fragments[i]);
            } else {
                transaction.add(R.id.main_content, fragments[i]);
            }
        }
        // Allows a commit after state has been saved, so a switch that arrives through the handler
        // while the activity is stopped does not throw, though the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
