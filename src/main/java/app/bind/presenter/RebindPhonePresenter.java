/*
 * Binds a phone number with a token the caller supplies, asking the server to unbind the number
 * from any other account, and reports the outcome through RebindView. bindPayload routes
 * BindPhoneWithTokenAction to that request and RefreshUserAction to a user-info reload; any other
 * action is ignored. Both requests are tied to this presenter's scope.
 */
package app.bind.presenter;

import app.account.AccountManager;
import app.bind.action.BindPhoneWithTokenAction;
import app.bind.action.RefreshUserAction;
import app.bind.api.BindModel;
import app.bind.model.BindPhoneResponse;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.ui.EmptyObserver;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class RebindPhonePresenter extends LifecyclePresenter {

    public final RebindView view;

    public final RebindView getView() {
        return this.view;
    }

    public RebindPhonePresenter(RebindView view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final void rebindPhone(String phoneNumber, String countryCode, String token) {
        // No code check happens here; the token is sent as given, with unbindOther true.
        Observable<BindPhoneResponse> observable = BindModel
                .bindPhone(phoneNumber, countryCode, token, true /* unbindOther */)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Uses the ProgressDisplay overload that takes a message, passing an empty
                        // one; doFinally hides the progress after success, error or disposal.
                        view.showProgress("");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideProgress();
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(observable, "BindModel.bindPhone(phon…e { view.hideProgress() }");
        Object as = observable.as(AutoDispose.autoDisposable(this));

        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<BindPhoneResponse>() {
            @Override
            public void accept(BindPhoneResponse data) {
                // Any emitted response counts as success; the success flag is not checked here.
                view.showSuccessMessage("绑定成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showMessage("解绑失败");
            }
        });
    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof BindPhoneWithTokenAction) {
            String phoneNumber = ((BindPhoneWithTokenAction) action).getPhoneNumber();
            String countryCode = ((BindPhoneWithTokenAction) action).getCountryCode();
            String token = ((BindPhoneWithTokenAction) action).getToken();
            this.rebindPhone(phoneNumber, countryCode, token);
        } else if (action instanceof RefreshUserAction) {
            this.loadUserInfo();
        }

    }

    public final void loadUserInfo() {
        // Same reload as in PhoneBindPresenter: the fetch starts on subscribe, and the
        // subscription ends with this presenter's scope.
        Observable observable = AccountManager.fetchUserInfo(AccountManager.INSTANCE, true, false, false, 6, null);
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new EmptyObserver());
    }
}
