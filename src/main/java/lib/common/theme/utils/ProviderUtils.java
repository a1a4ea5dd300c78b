/*
 * Three constant functions, one per lifecycle type, returned by static getters for use in
 * AutoDispose scope providers. Each maps the last event seen to the event that ends a subscription
 * started then. An event with no later closing event throws LifecycleEndedException.
 */
package lib.common.theme.utils;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import app.lifecycle.ActivityLifecycle;
import app.lifecycle.FragmentLifecycle;
import app.lifecycle.PresenterLifecycle;

/**
 * For each lifecycle event of an activity, a fragment or a presenter, the event that ends the
 * subscriptions started in it: what starts in onCreate ends in onDestroy, in onStart ends in
 * onStop, and so on. A subscription started after the last event fails with
 * LifecycleEndedException.
 */
public final class ProviderUtils {

    /**
     * Built once as static constants, so every caller shares the same function objects.
     */
    private static final CorrespondingEventsFunction<ActivityLifecycle.Event2> ACTIVITY_EVENTS = event -> {
        switch (event) {
            case ON_CREATE:
                return ActivityLifecycle.Event2.ON_DESTROY;
            case ON_START:
                return ActivityLifecycle.Event2.ON_STOP;
            case ON_RESUME:
                return ActivityLifecycle.Event2.ON_PAUSE;
            // A subscription started after pause ends at stop, not at the next pause.
            case ON_PAUSE:
                return ActivityLifecycle.Event2.ON_STOP;
            case ON_STOP:
                return ActivityLifecycle.Event2.ON_DESTROY;
            // Any event not listed, including ON_DESTROY, lands here and throws.
            default:
                throw new LifecycleEndedException("Cannot bind to Activity lifecycle after destroy.");
        }
    };

    private static final CorrespondingEventsFunction<FragmentLifecycle.Event2> FRAGMENT_EVENTS = event -> {
        switch (event) {
            // Only attach, view-created and destroy-view are mapped; every other fragment event,
            // ON_DETACH included, throws.
            case ON_ATTACH:
                return FragmentLifecycle.Event2.ON_DETACH;
            case ON_VIEW_CREATED:
                return FragmentLifecycle.Event2.ON_DESTROY_VIEW;
            // After the view is destroyed, subscriptions last until detach.
            case ON_DESTROY_VIEW:
                return FragmentLifecycle.Event2.ON_DETACH;
            default:
                throw new LifecycleEndedException("Cannot bind to Fragment lifecycle after detach.");
        }
    };

    private static final CorrespondingEventsFunction<PresenterLifecycle.Event2> PRESENTER_EVENTS = event -> {
        // ACTIVE maps to INACTIVE; any other event, INACTIVE included, throws.
        if (event == PresenterLifecycle.Event2.ACTIVE) {
            return PresenterLifecycle.Event2.INACTIVE;
        }
        throw new LifecycleEndedException("Cannot bind to Presenter lifecycle after it is inactive.");
    };

    private ProviderUtils() {
    }

    public static CorrespondingEventsFunction<ActivityLifecycle.Event2> activityCorrespondingEvents() {
        return ACTIVITY_EVENTS;
    }

    public static CorrespondingEventsFunction<FragmentLifecycle.Event2> fragmentCorrespondingEvents() {
        return FRAGMENT_EVENTS;
    }

    public static CorrespondingEventsFunction<PresenterLifecycle.Event2> presenterCorrespondingEvents() {
        return PRESENTER_EVENTS;
    }
}
