/*
 * Wraps the notify-settings view and exposes what a caller needs from it: list setup, header click
 * and switch toggle streams, the loading animation, and two sync methods. The sync methods set the
 * visibility and checked state of the main and widget switches from system and app state. They
 * read that state each time they run, so calling them again refreshes the switches.
 */
package notifysettings;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.arch.BasePresenter;
import app.messages.AlphaSettings;
import app.search.widget.SearchWidgetManager;
import app.notification.NotificationHelper;
import app.ui.ViewExtKt;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.matrix.explorefeed.widgets.ExploreStaggeredGridLayoutManager;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsView;

import io.reactivex.Observable;

import kotlin.Unit;

public final class NotifySettingsViewHolder extends BasePresenter<NotifySettingsView> {
    public NotifySettingsViewHolder(NotifySettingsView view) {
        super(view);
    }

    public final void setupRecyclerView(MultiTypeAdapter controllerAdapter) {
        NotifySettingsView view = getView();
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setAdapter(controllerAdapter);
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView recyclerView2 = recyclerView;
        recyclerView.setLayoutManager(new ExploreStaggeredGridLayoutManager(1, 1, recyclerView2));
    }

    public final Observable<Unit> headerLeftIconClicks() {
        NotifySettingsView view = getView();
        NotifySettingsView view2 = view;
        return view2.getHeader().getLeftIconClicks();
    }

    public final LottieAnimationView getLoadingView() {
        NotifySettingsView view = getView();
        NotifySettingsView view2 = view;
        return view2.getLoadingView();
    }

    public final Observable<Boolean> mainSwitchChanges() {
        // checkedChanges emits the current checked state on subscribe, and skipInitialValue drops
        // it, so only later changes arrive. That includes changes made by setChecked in the sync
        // methods.
        return com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(getView().getNotifyMainSwitch()).skipInitialValue();
    }

    public final Observable<Boolean> widgetSwitchChanges() {
        return com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(getView().getNotifyWidgetSwitch()).skipInitialValue();
    }

    public final void syncMainSwitch() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getView().getContext());
        // The main switch shows only while system notifications are off for the app. Once they are
        // enabled, it is hidden instead of being shown checked.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            ViewExtKt.setGone(getView().getNotifyMainSwitch());
            return;
        }
        ViewExtKt.setVisible(getView().getNotifyMainSwitch());
        // Forcing the switch unchecked means a tap always turns it on. If it was checked, this
        // call itself emits false on mainSwitchChanges.
        getView().getNotifyMainSwitch().setChecked(false);
    }

    public final void syncWidgetSwitch() {
        try {
            // The widget switch is hidden unless the widget setting is on and the ROM check
            // passes; both must hold for it to show.
            if (!AlphaSettings.INSTANCE.isNotificationWidgets() || !NotificationHelper.isNormalRom()) {
                ViewExtKt.setGone(getView().getNotifyWidgetSwitch());
                return;
            }
            ViewExtKt.setVisible(getView().getNotifyWidgetSwitch());
            SwitchCompat notifyWidgetSwitch = getView().getNotifyWidgetSwitch();
            Context context = getView().getContext();
            // The switch is checked only if the widget service is running and the XHS_WIDGET
            // notification channel is enabled; either one alone leaves it unchecked.
            notifyWidgetSwitch.setChecked(SearchWidgetManager.isWidgetServiceRunning(context) && NotificationHelper.isChannelEnabled(getView().getContext(), "XHS_WIDGET"));
        } catch (Throwable throwable) {
            // Any throwable from these checks is rethrown as-is, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the callees without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
