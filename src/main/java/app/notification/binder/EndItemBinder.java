/*
 * Binds the notification list footer, a single TextView found by msg_notification_endView, to a
 * FooterState. Full binds and partial binds carrying the END change payload both go through
 * bindEndState. That method either sizes and fills the text for THE_END or wires the view's clicks
 * into clickSubject, which outside code reads through getClickSubject.
 */
package app.notification.binder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ui.message.notificationV2.repo.MsgNotificationDiffCalculate;

import java.util.List;

import lib.common.framework.binder.BaseRecyclerBinder;
import app.notification.model.FooterState;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class EndItemBinder extends BaseRecyclerBinder<FooterState, KotlinViewHolder> {
    /**
     * Created once per binder and shared by every footer holder it binds, so clicks from any bound
     * footer arrive on the same stream.
     */
    public final PublishSubject<Unit> clickSubject;

    public EndItemBinder() {
        clickSubject = PublishSubject.create();
    }

    public final PublishSubject<Unit> getClickSubject() {
        return clickSubject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131494655, parent, false);
        return new KotlinViewHolder(view);
    }

    public final void bindEndState(KotlinViewHolder holder, FooterState item) {
        // Only THE_END gets the sized end text. LOAD_MORE, or any other value, takes the click
        // branch and leaves the text as the layout or a previous bind set it.
        if (item == FooterState.THE_END) {
            ((TextView) holder.getContainerView().findViewById(R.id.msg_notification_endView))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.getResource().getDimension(2131166065));
            TextView endView = (TextView) holder.getContainerView().findViewById(R.id.msg_notification_endView);
            endView.setText(holder.getResource().getString(2131824215));
        } else {
            // Forward footer clicks to clickSubject
            TextView endView = (TextView) holder.getContainerView().findViewById(R.id.msg_notification_endView);
            RxView.clicks(endView).subscribe(clickSubject);
        }
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, FooterState item, List<? extends Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
            return;
        }
        // Only the first payload is read. A first payload that is not a ChangePayload, or any
        // value other than END, leaves the view untouched.
        Object payload = payloads.get(0);
        if (payload instanceof MsgNotificationDiffCalculate.ChangePayload) {
            switch ((MsgNotificationDiffCalculate.ChangePayload) payload) {
                case END:
                    bindEndState(holder, item);
                    break;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, FooterState item) {
        bindEndState(holder, item);
    }
}
