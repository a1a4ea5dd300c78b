/*
 * A lazily started singleton that turns account status changes into two hot streams. follow runs
 * on the first call to loginState or loginEvents. It creates both subjects and one subscription to
 * AccountManager.observeStatus. Every status change then emits a RefreshEvent and a TrickEvent,
 * both built from AccountManager.isLoggedIn. After release, the next call to either stream starts
 * over with new subjects, so streams handed out earlier get no more events.
 */
package app.login.helper;

import app.account.AccountManager;
import app.entities.ProfileNoteGuidePopupInfo;
import app.profile.events.RefreshEvent;
import app.profile.events.TrickEvent;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The login state as the profile note tip needs it: a tip is only for a signed-in user, and a
 * change of account makes its data stale.
 */
public final class LoginHelper {
    public static final LoginHelper INSTANCE = new LoginHelper();

    private BehaviorSubject<TrickEvent> stateSubject;
    private PublishSubject<RefreshEvent> refreshSubject;
    private Disposable statusDisposable;

    private LoginHelper() {
    }

    /**
     * Starts following the account status on first use; release stops it.
     */
    private synchronized void follow() {
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            return;
        }
        // The BehaviorSubject starts with the current login state and a false second flag, so each
        // new subscriber gets one event at once. Events from status changes carry true instead.
        stateSubject = BehaviorSubject.createDefault(new TrickEvent(AccountManager.isLoggedIn(), false));
        refreshSubject = PublishSubject.create();
        final BehaviorSubject<TrickEvent> state = stateSubject;
        final PublishSubject<RefreshEvent> refresh = refreshSubject;
        statusDisposable = AccountManager.observeStatus().subscribe(status -> {
            boolean loggedIn = AccountManager.isLoggedIn();
            // RefreshEvent goes out before TrickEvent, so a listener of both streams sees the
            // refresh first.
            refresh.onNext(new RefreshEvent(loggedIn));
            state.onNext(new TrickEvent(loggedIn, true));
        }, error -> {
        });
    }

    /**
     * A TrickEvent for the current state at once, then one after each account change, asking
     * for fresh data.
     */
    public synchronized Observable<TrickEvent> loginState() {
        follow();
        return stateSubject.hide();
    }

    /**
     * One RefreshEvent after each account change.
     */
    public synchronized Observable<RefreshEvent> loginEvents() {
        follow();
        return refreshSubject.hide();
    }

    /**
     * The tip is shown to a signed-in user, for a guide that has somewhere to go.
     */
    public boolean checkCanProfileTipShow(ProfileNoteGuidePopupInfo info) {
        return info != null && AccountManager.isLoggedIn() && info.getLink().length() > 0;
    }

    /**
     * Stops following the account status; the streams handed out end without completing.
     */
    public synchronized void release() {
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }
    }
}
