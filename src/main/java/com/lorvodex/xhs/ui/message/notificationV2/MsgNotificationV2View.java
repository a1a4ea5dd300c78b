/*
 * Callers use this view to get the list, set the title text and subscribe to back-button clicks.
 * Each child is looked up once through the SparseArray cache.
 */
package com.lorvodex.xhs.ui.message.notificationV2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.xhs.R;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * The notification page (layout amsg_notification_layout): a title bar with a back button, and
 * the list of notices.
 */
public class MsgNotificationV2View extends LinearLayout {

    private final SparseArray<View> viewCache = new SparseArray<>();

    public MsgNotificationV2View(Context context) {
        super(context);
    }

    public MsgNotificationV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child with this id, looked up once.
     */
    public View _$_findCachedViewById(int id) {
        // SparseArray.get returns null both for an id never stored and for a stored null, so an id
        // missing from the layout is searched for again on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public RecyclerView getPhoneFriendRecyclerView() {
        return (RecyclerView) _$_findCachedViewById(R.id.msg_notification_recycler_view);
    }

    public void setTitle(String title) {
        ((TextView) _$_findCachedViewById(R.id.msg_notification_title)).setText(title);
    }

    public Observable<Unit> getBackClicks() {
        // Each call wraps the back button in a new observable. RxBinding sets the view's click
        // listener when it is subscribed, so a later subscription replaces an earlier one.
        return RxView.clicks(_$_findCachedViewById(R.id.msg_notification_back_iv));
    }
}
