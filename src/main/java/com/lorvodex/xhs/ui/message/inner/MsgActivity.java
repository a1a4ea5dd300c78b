/*
 * Screen listing one kind of notification, chosen by the intent's target extra: 1 likes and
 * collections, 2 mentions, 3 new followers. onCreate binds views, then setupAdapter builds the
 * adapter and a NotifyFeedPresenter and asks for the first page with switchType(1);
 * pull-to-refresh repeats that, and reaching the last row asks for the next page with
 * switchType(2). Pages come back through the showMessages callback, which adds rows and maintains
 * the footer, empty view and placeholder row. The noMore flag and the placeholder both hold back
 * paging; an RxBus entry-action event matching the target removes the placeholder and loads on.
 */
package com.lorvodex.xhs.ui.message.inner;

import com.lorvodex.xhs.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.message.service.MessageTag;
import app.chat.engagement.MessageController;
import app.chat.engagement.MessageListView;
import app.chat.engagement.NotifyFeedPresenter;
import app.chat.engagement.TrackingHelper;
import app.message.notify.holder.NotifyEntryHolder;
import app.report.tag.NotificationBean;
import app.note.share.IconInfo;
import app.eventbus.RxBus;
import app.util.ListUtils;
import app.ui.footer.OnLastItemVisibleListener;

import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView;
import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

public class MsgActivity extends BaseActivity implements MessageListView, View.OnClickListener, MessageTag {
    public MsgAdapter adapter;
    public LoadMoreRecycleView loadMoreRecycleView;
    /**
     * Set when an empty page arrives after rows are shown; stops load-more until pull-to-refresh
     * clears it.
     */
    public boolean noMore;
    public MessageController presenter;
    public SwipeRefreshLayout refreshLayout;
    public long startTime;
    public TextView titleView;
    /**
     * Empty-string row added when a page comes with noMore2; while it is in the list, reaching the
     * end loads nothing.
     */
    public String placeholder = "";

    public final int getTargetType() {
        return getIntent().getIntExtra("target", 1);
    }

    public final int getUnreadCount() {
        return getIntent().getIntExtra("unreadCount", 1);
    }

    /**
     * Needs bindViews first, since it writes titleView and loadMoreRecycleView. A target outside 1
     * to 3 leaves the layout's title and uses LIKE.
     */
    public final void setupAdapter() {
        this.adapter = new MsgAdapter(new ArrayList<>(), this, this);
        NotifyEntryHolder.EntryAction entryAction = NotifyEntryHolder.EntryAction.LIKE;
        switch (getTargetType()) {
            case 1:
                this.titleView.setText(R.string.msg_like_collect);
                entryAction = NotifyEntryHolder.EntryAction.LIKE;
                break;
            case 2:
                this.titleView.setText(R.string.msg_mentioned);
                entryAction = NotifyEntryHolder.EntryAction.METION;
                break;
            case 3:
                this.titleView.setText(R.string.msg_new_followers);
                entryAction = NotifyEntryHolder.EntryAction.FOLLOW;
                break;
        }
        this.adapter.setMessageType(entryAction);
        this.loadMoreRecycleView.setAdapter(this.adapter);
        this.loadMoreRecycleView.setEndDesc(getResources().getString(R.string.nothing));
        // switchType(1) requests the first page, the same call pull-to-refresh makes;
        // switchType(2) is the next-page request.
        this.presenter = new NotifyFeedPresenter(this, getTargetType(), getUnreadCount());
        this.presenter.switchType(1);
    }

    public final void bindViews() {
        this.titleView = (TextView) findViewById(R.id.tv_titlebar_title);
        this.loadMoreRecycleView = (LoadMoreRecycleView) findViewById(R.id.rv_my_msgs);
        this.loadMoreRecycleView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Next page only when the presenter exists, no load is running, noMore is unset
                // and the placeholder row is absent.
                if (MsgActivity.this.presenter != null && !MsgActivity.this.loadMoreRecycleView.isLoadingMore() && !MsgActivity.this.noMore && !MsgActivity.this.adapter.getData().contains(MsgActivity.this.placeholder)) {
                    MsgActivity.this.presenter.switchType(2);
                }
            }
        });
        findViewById(R.id.tv_titlebar_back).setOnClickListener(this);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.v_my_refresh);
        this.refreshLayout.setColorSchemeResources(new int[]{R.color.dark_red});
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                MsgActivity.this.presenter.switchType(1);
                MsgActivity.this.noMore = false;
            }
        });
    }

    @Override
    public void showMessages(List<NotificationBean> msgs, boolean refresh, boolean noMore2) {
        if (refresh) {
            this.adapter.clear();
        }
        this.adapter.addItems(msgs);
        if (ListUtils.INSTANCE.isEmpty(msgs)) {
            // An empty page ends the list: append the footer, or show the empty view when nothing was loaded
            List<Object> oriData = this.adapter.getData();
            if (!oriData.isEmpty()) {
                // Adds the footer only once: a second empty page finds "end" already last.
                // Example: rows [a, b] plus an empty page give [a, b, "end"] and noMore true.
                if (!oriData.get(oriData.size() - 1).equals("end")) {
                    this.adapter.addItem2("end");
                }
                this.noMore = true;
            } else {
                int resId = R.string.msg_empty;
                int resImg = R.drawable.img_share_no_msg;
                // Target 1 and any unknown target keep the generic text and image.
                switch (getTargetType()) {
                    case 2:
                        resId = R.string.msg_empty_mention;
                        resImg = R.drawable.img_share_no_comment;
                        break;
                    case 3:
                        resId = R.string.msg_empty_follower;
                        resImg = R.drawable.img_share_no_follower;
                        break;
                }
                IconInfo empty = new IconInfo();
                empty.emptyStr = getString(resId);
                empty.icon = resImg;
                this.adapter.addItem2(empty);
                this.adapter.notifyDataSetChanged();
            }
        } else if (noMore2) {
            this.adapter.addItem2(this.placeholder);
        } else {
            this.adapter.remove(this.placeholder);
        }
    }

    @Override
    public void hideLoading() {
        // Resetting the load-more state lets the next onLastItemVisible pass its isLoadingMore
        // check.
        this.refreshLayout.setRefreshing(false);
        this.loadMoreRecycleView.resetLoading();
    }

    @Override
    public void showEmpty() {
        // Shows the pull-to-refresh spinner, not an empty view; the empty view comes from
        // showMessages.
        this.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_titlebar_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        // Full-screen swipe-back is enabled; the RxBus subscription that follows ends with this
        // activity's lifecycle through AutoDispose, and its errors go to an empty handler.
        getSwipeBackHelper().getSwipeBackLayout().setIsSupportFullScreenBack(true);
        ((ObservableSubscribeProxy) RxBus.INSTANCE.observe(NotifyEntryHolder.EntryAction.class).as(AutoDispose.autoDisposable(this))).subscribe(action -> dispatchEvent((NotifyEntryHolder.EntryAction) action), throwable -> {
        });
        bindViews();
        setupAdapter();
        TrackingHelper.trackPageView(this);
        // Wall-clock start; onDestroy sends the elapsed milliseconds, cast to int, to the
        // follower-page tracker.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.destroy();
        TrackingHelper.trackNewFollowerPage(this, (int) (System.currentTimeMillis() - this.startTime));
    }

    /**
     * Errors of the entry-action subscription are dropped: the screen keeps its rows.
     */
    public static void ignoreThrowable(Throwable throwable) {
    }

    public void dispatchEvent(NotifyEntryHolder.EntryAction action) throws Exception {
        onEvent(action);
    }

    public void onEvent(NotifyEntryHolder.EntryAction action) {
        // Only an event equal to this screen's kind acts; a match removes the placeholder and
        // requests the next page directly, skipping the onLastItemVisible checks.
        NotifyEntryHolder.EntryAction wanted = null;
        switch (getTargetType()) {
            case 1:
                wanted = NotifyEntryHolder.EntryAction.LIKE;
                break;
            case 2:
                wanted = NotifyEntryHolder.EntryAction.METION;
                break;
            case 3:
                wanted = NotifyEntryHolder.EntryAction.FOLLOW;
                break;
        }
        if (action == wanted) {
            this.adapter.remove(this.placeholder);
            this.presenter.switchType(2);
        }
    }
}
