/*
 * Presenter over the about item binder that exposes the binder's click subject as the stream of
 * titles AboutController subscribes to.
 */
package about.item.settings;

import com.lorvodex.xhs.v2.about.item.AboutItemBinder;

import app.framework.item.BasePresenter;

public final class AboutPresenter extends BasePresenter<AboutItemBinder> {
    public AboutPresenter(AboutItemBinder binder) {
        super(binder);
    }

    public final io.reactivex.subjects.PublishSubject<String> textChanges() {
        return this.getBinder().getClickSubject();
    }
}
