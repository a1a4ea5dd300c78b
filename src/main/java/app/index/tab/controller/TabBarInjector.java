/*
 * Static setters that write straight into IndexTabController fields; TabBarComponentImpl calls
 * them after null-checking each value. Several fields have names different from their setters, for
 * example abTestHelper goes to alphaSettings and tabClickSubject to showIndexSubject, so a rename
 * on either side must be matched here. The fields must stay reachable from this package for the
 * assignments to compile.
 */
package app.index.tab.controller;

import app.index.builders.overlay.OverlayController;
import app.messages.AlphaSettings;
import app.net.service.ReservedHolder;
import app.settings.AppSettingsUtil;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.tabbar.TabBarEvents.TabBarEvent;
import app.time.Clock;
import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class TabBarInjector {

    public static void setActivity(IndexTabController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void setClock(
            IndexTabController instance, Clock clock) {
        instance.clock = clock;
    }

    public static void setAbTestHelper(
            IndexTabController instance, AlphaSettings abTestHelper) {
        instance.alphaSettings = abTestHelper;
    }

    public static void setApiHelper(
            IndexTabController instance, ReservedHolder apiHelper) {
        instance.reservedHolder = apiHelper;
    }

    public static void setSettings(
            IndexTabController instance, AppSettingsUtil settings) {
        instance.appSettingsUtil = settings;
    }

    public static void setTabIndexSubject(
            IndexTabController instance,
            BehaviorSubject<Integer> tabIndexSubject) {
        instance.showPageSubject = tabIndexSubject;
    }

    public static void setEventSubject(
            IndexTabController instance, PublishSubject<TabBarEvent> eventSubject) {
        instance.selectEvent = eventSubject;
    }

    public static void setTabClickSubject(
            IndexTabController instance, PublishSubject<Integer> tabClickSubject) {
        instance.showIndexSubject = tabClickSubject;
    }

    public static void setOverlaySubject(
            IndexTabController instance,
            PublishSubject<OverlayController.OverlayAction> overlaySubject) {
        // This is the same actionSubject() the overlay controller listens on.
        instance.tabBarOverlaySubject = overlaySubject;
    }
}
