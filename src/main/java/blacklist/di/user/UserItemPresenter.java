/*
 * Presenter for a blacklisted-user row. It exposes the binder's click subject as the stream of
 * (uid, nickname) pairs the controller listens to.
 */
package blacklist.di.user;

import com.lorvodex.xhs.v2.blacklist.item.user.BlackUserItemBinder;

import kotlin.Pair;

import app.framework.item.BasePresenter;

public final class UserItemPresenter extends BasePresenter<BlackUserItemBinder> {
    public UserItemPresenter(BlackUserItemBinder blackUserItemBinder) {
        super(blackUserItemBinder);
    }

    /**
     * A PublishSubject delivers only items emitted after subscription, so clicks that happen
     * before the controller's onAttach subscribes are not seen.
     */
    public final io.reactivex.subjects.PublishSubject<Pair<String, String>> getClicks() {
        return getBinder().getClickSubject();
    }
}
