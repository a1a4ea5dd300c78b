/*
 * Controller for a text row, holding the activity and two subjects written by the component's
 * injector. On attach it connects the presenter's click stream to the injected click subject, so
 * injection must finish before onAttach runs.
 */
package app.setting.text;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseController;
import app.setting.main.item.SettingTextHolder;
import app.setting.main.item.SettingTextPresenter;
import io.reactivex.subjects.PublishSubject;

public final class TextItemController extends BaseController<SettingTextHolder, TextItemController, SettingTextPresenter> {
    public XhsActivity activity;
    public PublishSubject<String> clickSubject;
    public PublishSubject<Boolean> switchSubject;

    @Override
    public void onAttach(Bundle bundle) {
        // The base attach runs first, before the click stream is subscribed.
        super.onAttach(bundle);
        // Forward the item's click events to the shared click subject, bound to this controller's scope.
        ObservableSubscribeProxy<String> autoDisposeObservable = getPresenter().clickEvents().as(AutoDispose.autoDisposable(this));
        // The subject acts as the observer, so completion or an error from the click stream also
        // reaches it. AutoDispose ends the subscription without signalling either when the
        // controller's scope ends.
        autoDisposeObservable.subscribe(this.clickSubject);
    }
}
