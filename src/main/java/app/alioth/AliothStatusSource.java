/*
 * Relays status texts through one static PublishSubject: postStatus drops null, which the subject
 * would reject, and observers get only texts posted after they subscribe.
 */
package app.alioth;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Status changes of the search and store module (Alioth): each follow made there is published as
 * a status text.
 */
public final class AliothStatusSource {

    private static final PublishSubject<String> STATUS = PublishSubject.create();

    private AliothStatusSource() {
    }

    public static Observable<String> getAliothStatusObservable() {
        return STATUS;
    }

    public static void postStatus(String status) {
        if (status != null) {
            STATUS.onNext(status);
        }
    }
}
