/*
 * A single INSTANCE stores the references given to init and relays LoginEvent objects from
 * notifyLogin to the current subscribers of observeLogin.
 */
package lib.core.login;

import android.content.Context;

import app.net.client.ErrorHandler;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import lib.core.login.event.LoginEvent;

/**
 * The login component: holds what the app hands it at start-up (the application context, the
 * handler of request errors, the floating-window query) and carries the login events to their
 * subscribers.
 */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    /**
     * A PublishSubject keeps no history, so an event posted while nobody is subscribed is lost.
     */
    private final PublishSubject<LoginEvent> loginEvents = PublishSubject.create();

    private Context context;

    private ErrorHandler errorHandler;

    private FloatingCallback floatingCallback;

    private LoginManager() {
    }

    public void init(Context context, ErrorHandler errorHandler, FloatingCallback floatingCallback) {
        // Keeps the application context instead of the context passed in, so an activity handed in
        // is not held.
        this.context = context.getApplicationContext();
        this.errorHandler = errorHandler;
        this.floatingCallback = floatingCallback;
    }

    /** The login events posted from now on (no replay of earlier ones). */
    public Observable<LoginEvent> observeLogin() {
        // hide() keeps subscribers from casting back to the subject and posting events themselves.
        return loginEvents.hide();
    }

    /** Posts an event of the login flow to the subscribers of observeLogin. */
    public void notifyLogin(LoginEvent event) {
        loginEvents.onNext(event);
    }
}
