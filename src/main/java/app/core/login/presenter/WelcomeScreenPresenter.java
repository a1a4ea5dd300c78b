/*
 * Abstract base that keeps the screen's Activity for its subclasses and forwards actions into
 * LifecyclePresenter's bindPayload. dispatch adds no queuing of its own, so actions arrive in the
 * order they were dispatched.
 */
package app.core.login.presenter;

import android.app.Activity;

import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;

/**
 * The presenter of the welcome (login choice) screen. Its views and their dispatchers hand every
 * action they do not handle themselves to {@link #dispatch}, which feeds it to bindPayload of
 * the screen's implementation.
 */
public abstract class WelcomeScreenPresenter extends LifecyclePresenter {

    private final Activity activity;

    protected WelcomeScreenPresenter(Activity activity) {
        // The activity is fixed at construction; getActivity always returns this same object.
        this.activity = activity;
    }

    /** The welcome screen's activity. */
    public Activity getActivity() {
        return activity;
    }

    /**
     * The type parameter lets any PayloadHolder pass through unchanged, whatever its payload type.
     */
    public <T> void dispatch(PayloadHolder<T> action) {
        bindPayload(action);
    }
}
