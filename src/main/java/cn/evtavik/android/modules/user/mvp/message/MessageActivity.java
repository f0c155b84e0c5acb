/*
 * Shows the system message list, one page per request, with pull-to-refresh and load-more.
 * onCreate binds the views, sets up the refresh layout and requests the first page. Refresh resets
 * page to 0 and load-more increments it, then each calls getmessage, which sends the stored uid
 * and page through MessagePresenter. getmessageSuccessed builds the visible list, and the page
 * field is shared state between these paths.
 */
package cn.evtavik.android.modules.user.mvp.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.b;

import java.util.List;

public class MessageActivity extends BaseActivity implements MessageContract.View{


    /**
     * Created together with the activity and given this as its view, so replies come back to
     * getmessageSuccessed.
     */
    MessagePresenter messagePresenter = new MessagePresenter(this);
    @BindView(R.id.activity_message_list)
    ListViewForScrollView activity_message_list;


    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    /**
     * The zero-based page of the next request. getmessageSuccessed reads it to decide between
     * replacing the list and appending to it.
     */
    private int page = 0;
    /**
     * Every row loaded so far. A later page is appended to it.
     */
    private List<MessageDaily.MessageDetail> messageList;
    @BindView(R.id.activity_message_refresh)
    MaterialRefreshLayout activity_message_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // ButterKnife must bind before initview, which dereferences the bound views.
        ButterKnife.bind(this);
        initview();
        getmessage();
    }
    private void initview() {
        top_title.setText("系统消息");
        activity_message_refresh.setLoadMore(true);
        activity_message_refresh.f();
        activity_message_refresh.setProgressColors(getResources().getIntArray(
                R.array.new_material_colors));
        activity_message_refresh.setMaterialRefreshListener(new b() {
            @Override
            public void onfinish() {
            }

            // Resets to the first page so the next reply replaces the list instead of being
            // appended.
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                page = 0;
                getmessage();

                // The layout callback runs after a fixed 2000 ms, whether or not the reply has
                // arrived.
                materialRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        materialRefreshLayout.e();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                page += 1;
                getmessage();

                materialRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        materialRefreshLayout.f();
                    }
                }, 2000);
            }

        });
    }
    @OnClick(R.id.top_left)
    void onclick(View v) {
        switch (v.getId()) {

            case R.id.top_left:
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * Without a stored uid (the default is "") no request is made, and the list keeps whatever it
     * already shows.
     */
    @Override
    public void getmessage() {
        String uid = SPUtils.getStringValue("uid","");
        if (!TextUtils.isEmpty(uid)) {
            messagePresenter.getmessage(uid, page);
        }
    }

    /**
     * Replies with a nonzero error code, or with a null result, are ignored. For page > 0 the
     * earlier rows are put in front of the new ones. With 10 rows held and a 10-row page 1, the
     * new adapter shows 20 rows, old rows first. A fresh adapter is set on every reply.
     */
    @Override
    public void getmessageSuccessed(MessageDaily messageDaily) {
        if (messageDaily.getErrorCode()==0){
            List<MessageDaily.MessageDetail> messageDailylist = messageDaily.getResult();
            if(messageDailylist!=null){
                if (page > 0) {
                    messageDailylist.addAll(0, messageList);
                }
                messageList = messageDailylist;
                MessageListAdapter messageListAdapter = new MessageListAdapter(this,messageDailylist);
                activity_message_list.setAdapter(messageListAdapter);
            }
        }

    }
}
