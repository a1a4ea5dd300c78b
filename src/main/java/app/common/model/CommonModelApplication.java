package app.common.model;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Carries the actions the shared note model takes (likes, collects) to the parts of the app that
 * react to them.
 */
public final class CommonModelApplication {
    public static final CommonModelApplication INSTANCE = new CommonModelApplication();

    private final PublishSubject<CommonModelEvent> events = PublishSubject.create();

    private CommonModelApplication() {
    }

    public Observable<CommonModelEvent> getEventObservable() {
        return events;
    }

    public void post(CommonModelEvent event) {
        events.onNext(event);
    }
}
