/*
 * Routes the base welcome view's actions, phone login and social login, straight to the shared
 * WelcomeScreenPresenter; any other payload type is ignored.
 */
package login.welcome;

import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.core.login.action.PhoneLoginAction;
import app.core.login.action.SocialLoginAction;
import app.core.login.presenter.WelcomeScreenPresenter;

public final class PhoneWelcomeDispatcher extends LifecyclePresenter {
    public final WelcomeScreenPresenter presenter;

    public PhoneWelcomeDispatcher(WelcomeScreenPresenter cVar) {
        this.presenter = cVar;
    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> payloadHolder) {
        // Social login actions carry their SocialType, so one branch covers the WeChat, Weibo, QQ
        // and Huawei entries alike.
        if (payloadHolder instanceof PhoneLoginAction) {
            this.presenter.dispatch(payloadHolder);
        } else if (payloadHolder instanceof SocialLoginAction) {
            this.presenter.dispatch(payloadHolder);
        }
    }
}
