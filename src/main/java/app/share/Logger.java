/*
 * A singleton that stores the application and the icon resource set by init. It relays share
 * operations and results through two PublishSubjects. Posts and subscriptions may come from
 * anywhere, but only current subscribers get each event.
 */
package app.share;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import app.share.event.ShareOperateEvent;
import app.share.event.ShareResultEvent;

/**
 * The share module's holder in the app (R8 named it Logger): it keeps the application and the
 * icon the share panel shows, and carries the panel's operations and share results to the start-up
 * hook that handles them.
 */
public final class Logger {
    /**
     * There is one shared instance. Its fields hold nothing useful until init is called.
     */
    public static final Logger INSTANCE = new Logger();

    /**
     * A PublishSubject does not replay, so events posted before the hook subscribes are lost.
     */
    private final PublishSubject<ShareOperateEvent> shareOperates = PublishSubject.create();
    private final PublishSubject<ShareResultEvent> shareResults = PublishSubject.create();
    private Application application;
    private int iconRes;

    private Logger() {
    }

    /**
     * init must run before getApplication or getIconRes. Until then they return null and 0.
     */
    public void init(Application app, int iconRes) {
        this.application = app;
        this.iconRes = iconRes;
    }

    public Application getApplication() {
        return application;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * The subjects are returned typed as Observable, so callers can subscribe but can only emit
     * through the post methods.
     */
    public Observable<ShareOperateEvent> getShareOperateObservable() {
        return shareOperates;
    }

    public Observable<ShareResultEvent> shareResultObservable() {
        return shareResults;
    }

    public void postShareOperate(ShareOperateEvent event) {
        shareOperates.onNext(event);
    }

    public void postShareResult(ShareResultEvent event) {
        shareResults.onNext(event);
    }
}
