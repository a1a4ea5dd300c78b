/*
 * Lists what the tab bar component takes from outside: the hosting activity, settings and helper
 * objects, a clock, and three subjects that the component stores in IndexTabController.
 */
package app.index.tab.controller;

import app.index.builders.overlay.OverlayController;
import app.messages.AlphaSettings;
import app.net.service.ReservedHolder;
import app.settings.AppSettingsUtil;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.time.Clock;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * IndexTab Dependencies,
 * Indicates all external dependencies.
 */
public interface TabBarDependencies {

    XhsActivity activity();

    AppSettingsUtil settings();

    AlphaSettings abTestHelper();

    ReservedHolder apiHelper();

    Clock clock();

    /**
     * Also declared by OverlayDependencies; stored as the controller's showIndexSubject.
     */
    PublishSubject<Integer> getTabIndexEvents();

    /**
     * A BehaviorSubject, so a new subscriber first gets the latest index; stored as
     * showPageSubject.
     */
    BehaviorSubject<Integer> getTabIndexSubject();

    PublishSubject<OverlayController.OverlayAction> actionSubject();

}
