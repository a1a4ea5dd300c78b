/*
 * Forwards the returning-user welcome actions, quick social login and change login, to the shared
 * WelcomeScreenPresenter unchanged; any other payload type fails both checks and is dropped.
 */
package login.welcome;

import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.core.login.action.ChangeLoginAction;
import app.core.login.action.QuickSocialLoginAction;
import app.core.login.presenter.WelcomeScreenPresenter;

public final class OldUserDispatcher extends LifecyclePresenter {
    public final WelcomeScreenPresenter presenter;

    public OldUserDispatcher(WelcomeScreenPresenter cVar) {
        this.presenter = cVar;
    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> payloadHolder) {
        // Both branches dispatch the same way, so only the type filter decides what reaches the
        // presenter.
        if (payloadHolder instanceof QuickSocialLoginAction) {
            this.presenter.dispatch(payloadHolder);
        } else if (payloadHolder instanceof ChangeLoginAction) {
            this.presenter.dispatch(payloadHolder);
        }
    }
}
