/*
 * Fills each notification switch row from a NotifyBean and turns taps on its switch into
 * NotifySwitchClickEvents, pushed into one PublishSubject shared by all rows. Binding sets the
 * name, hides the description when it is null or empty, sets the checked state from opened and
 * stores the bean in the switch's tag. Each click becomes an event holding the switch, the state
 * it shows after the tap and the holder's adapter position at that moment. Whoever subscribes to
 * switchEvents() receives these events.
 */
package com.lorvodex.xhs.v2.notifysettings.item.notifyswitch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyBean;

import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * Binds a switch row of the notification settings: the switch's name and description, and its
 * state. The switch carries the row's NotifyBean in its tag, which is how the repository learns
 * which switch to update. A tap reaches switchEvents() with the state the switch turned to.
 */
public final class NotifySwitchItemBinder extends BaseRecyclerBinder<NotifyBean, NotifySwitchItemBinder.ViewHolder> {

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    private final PublishSubject<NotifySwitchClickEvent> switchEvents = PublishSubject.create();

    public final PublishSubject<NotifySwitchClickEvent> switchEvents() {
        return switchEvents;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_notify_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, NotifyBean item) {
        holder.nameView.setText(item.getName());
        holder.descriptionView.setText(item.getDescription());
        holder.descriptionView.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        holder.switchView.setChecked(item.getOpened());
        holder.switchView.setTag(item);
        RxView.clicks(holder.switchView).map(new io.reactivex.functions.Function<Unit, NotifySwitchClickEvent>() {
            @Override
            public NotifySwitchClickEvent apply(Unit unit) {
                // Both values are read when the click arrives. By then the switch has already
                // toggled, so checked is the new state. The position is the row's place at tap
                // time, not at bind time, and can be RecyclerView.NO_POSITION (-1) for a row being
                // removed.
                return new NotifySwitchClickEvent(holder.switchView, holder.switchView.isChecked(), holder.getAdapterPosition());
            }
        }).subscribe(switchEvents);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        final SwitchCompat switchView;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.notifySwitchName);
            descriptionView = view.findViewById(R.id.notifySwitchDescription);
            switchView = view.findViewById(R.id.notifySwitch);
        }
    }

    /**
     * A tap on the switch of the row at position; checked is the state the switch turned to.
     */
    public static final class NotifySwitchClickEvent {
        private final SwitchCompat switchView;
        private final boolean checked;
        private final int position;

        public NotifySwitchClickEvent(SwitchCompat switchView, boolean checked, int position) {
            this.switchView = switchView;
            this.checked = checked;
            this.position = position;
        }

        /**
         * Returns the same switch as switchView().
         */
        public final SwitchCompat clickedSwitch() {
            return switchView;
        }

        public final SwitchCompat switchView() {
            return switchView;
        }

        public final boolean getChecked() {
            return checked;
        }

        public final int position() {
            return position;
        }
    }
}
