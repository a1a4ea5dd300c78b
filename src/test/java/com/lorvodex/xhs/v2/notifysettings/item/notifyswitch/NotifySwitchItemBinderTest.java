/*
 * Creates one switch row outside any list and binds a NotifyBean whose last argument is true. It
 * checks the tag and the checked state, then clicks once. Taps reach tests through the binder's
 * switchEvents stream, which is subscribed before binding so any emission during binding would
 * show up.
 */
package com.lorvodex.xhs.v2.notifysettings.item.notifyswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

/**
 * Job 22's switch rows: the switch carries its row's NotifyBean (the repository reads the switch
 * id from the tag), shows the server's state without emitting, and a tap reports the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifySwitchItemBinderTest {

    @Test
    public void aRowsSwitchCarriesItsBeanAndReportsTaps() {
        NotifySwitchItemBinder binder = new NotifySwitchItemBinder();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The parent only supplies context and layout params; the holder is never added to a
        // RecyclerView.
        NotifySwitchItemBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
        // Subscribed before binding, so an emission caused by setting the checked state would be
        // caught.
        TestObserver<NotifySwitchItemBinder.NotifySwitchClickEvent> taps = binder.switchEvents().test();
        NotifyBean bean = new NotifyBean("likes", "Likes", "", true);

        binder.onBindViewHolder(holder, bean);
        SwitchCompat switchView = holder.itemView.findViewById(R.id.notifySwitch);
        assertSame(bean, switchView.getTag());
        assertTrue(switchView.isChecked());
        // Binding sets the server's state without reporting it as a tap.
        taps.assertNoValues();

        // A click flips the switch from checked to unchecked and emits one event carrying the new
        // state.
        switchView.performClick();
        taps.assertValueCount(1);
        NotifySwitchItemBinder.NotifySwitchClickEvent tap = taps.values().get(0);
        assertFalse(tap.getChecked());
        assertSame(switchView, tap.switchView());
        // The holder is not in a list, so it has no adapter position.
        assertEquals(-1, tap.position());
    }
}
