/*
 * Delivers an AdsEngageResult to WelcomeBackgroundPresenter through a weak reference. The ads
 * subscription it serves uses an unbound scope and so can outlive the presenter. Holding the
 * presenter weakly means that subscription doesn't keep it reachable.
 */
package login.welcome.background;

import java.lang.ref.WeakReference;

import login.ads.model.AdsEngageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterResultCallback implements Function1 {
    public final WeakReference<WelcomeBackgroundPresenter> presenterRef;
    
    public final void handleResult(AdsEngageResult adsEngageResult) {
        Intrinsics.checkParameterIsNotNull(adsEngageResult, "adsEngageResult");
        WelcomeBackgroundPresenter presenter = (WelcomeBackgroundPresenter)this.presenterRef.get();
        // If the presenter has been collected, the result is dropped without effect.
        if (presenter != null) {
            presenter.handleAdsResult(adsEngageResult);
        }
    }

    @Override
    public Object invoke(Object o) {
        handleResult((AdsEngageResult) o);
        return Unit.INSTANCE;
    }

    public PresenterResultCallback(WelcomeBackgroundPresenter presenter) {
        super();
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenterRef = new WeakReference<WelcomeBackgroundPresenter>(presenter);
    }

}
