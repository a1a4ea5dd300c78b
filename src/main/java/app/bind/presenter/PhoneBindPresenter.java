/*
 * Runs the bind-phone flow behind PhoneBindView. bindPayload dispatches each action to one of four
 * steps: sending a phonebind code, enabling the next step by code length, verifying the code and
 * binding, or refreshing the user. Verifying and binding form one chained stream: the code check
 * yields a token, which is stored in token and then used for the bind request. Each network call
 * is disposed with this presenter's scope.
 */
package app.bind.presenter;

import android.content.Context;

import app.account.AccountManager;
import app.account.model.TokenResult;
import app.bind.action.BindPhoneAction;
import app.bind.action.RefreshUserAction;
import app.bind.action.SendVerifyCodeAction;
import app.bind.action.VerifyCodeInputAction;
import app.bind.model.BindPhoneResponse;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.login.model.LoginModel;
import lib.core.model.ApiResult;
import app.progress.ProgressDisplay;
import app.ui.EmptyObserver;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneBindPresenter extends LifecyclePresenter {

    /**
     * Empty until a code check succeeds; after that it holds the last token returned, readable
     * through getToken.
     */
    public String token;
    public final PhoneBindView view;

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final PhoneBindView getView() {
        return this.view;
    }

    public PhoneBindPresenter(PhoneBindView view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.token = "";
    }

    /**
     * Requests a code for num with purpose phonebind. Success only tells the view the code was
     * sent; any error shows one fixed message, whatever its cause.
     */
    public final void sendPhoneVerifyCode(Context context, String countryCode, String num) {
        Observable<ApiResult> observable = LoginModel.sendVerifyCode(countryCode, num, "phonebind")
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        view.showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideProgress();
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(observable, "LoginModel.sendVerifyCod…e { view.hideProgress() }");
        Object as = observable.as(AutoDispose.autoDisposable(this));

        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ApiResult>() {
            @Override
            public void accept(ApiResult data) {
                view.showCodeSent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showMessage("发送失败");
            }
        });
    }

    public final void verifyAndBindPhone(Context context, String countryCode, final String num, String code) {
        // Steps run in order: check the code, store the returned token, then flatMap into the bind
        // request with unbindOther false. A failed check errors out before any bind call. Progress
        // is attached after flatMap, so it covers both requests as one operation and is hidden
        // once.
        Observable<BindPhoneResponse> observable = LoginModel.checkVerifyCode(countryCode, num, code)
                .doOnNext(new Consumer<TokenResult>() {
                    @Override
                    public void accept(TokenResult result) {
                        // The token is saved before flatMap, so it is kept even if the bind
                        // request then fails.
                        setToken(result.getToken());
                    }
                })
                .flatMap(new PhoneTokenMapper(num, countryCode))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        view.showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideProgress();
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(observable, "LoginModel.checkVerifyCo…gress()\n                }");
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");

        ((ObservableSubscribeProxy) as).subscribe(new Consumer<BindPhoneResponse>() {
            @Override
            public void accept(BindPhoneResponse data) {
                // success false is not treated as an error; the view gets the returned bound user
                // instead of a message.
                if (data.getSuccess()) {
                    view.showBindSuccess();
                } else {
                    view.showBoundUser(data.getUser());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Shows the throwable's own text when present; a null or empty message falls back
                // to the bind-failure string resource from the passed context.
                String message = throwable.getMessage();
                if (message != null && message.length() != 0) {
                    view.showMessage(message);
                } else {
                    // R.string.bind_phone_fail
                    String errorMsg = context.getString(2131821845);
                    Intrinsics.checkExpressionValueIsNotNull(errorMsg, "context.getString(R.string.bind_phone_fail)");
                    view.showMessage(errorMsg);
                }

            }
        });
    }

    /**
     * Handles four action types; any other action is ignored.
     */
    @Override
    public <T> void bindPayload(PayloadHolder<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof VerifyCodeInputAction) {
            String code = ((VerifyCodeInputAction) action).getCode();
            this.validateCode(code);
        } else if (action instanceof RefreshUserAction) {
            this.loadUserInfo();
        } else if (action instanceof BindPhoneAction) {
            Context context = ((BindPhoneAction) action).getContext();
            String countryCode = ((BindPhoneAction) action).getCountryCode();
            String phoneNumber = ((BindPhoneAction) action).getPhoneNumber();
            String verifyCode = ((BindPhoneAction) action).getVerifyCode();
            this.verifyAndBindPhone(context, countryCode, phoneNumber, verifyCode);
        } else if (action instanceof SendVerifyCodeAction) {
            Context context = ((SendVerifyCodeAction) action).getContext();
            String countryCode = ((SendVerifyCodeAction) action).getCountryCode();
            String origPhoneNumber = ((SendVerifyCodeAction) action).getOrignPhoneNumber();
            this.sendPhoneVerifyCode(context, countryCode, origPhoneNumber);
        }

    }

    /**
     * Only the length is checked: "12345" disables next, while "123456" or anything longer enables
     * it, whether digits or not.
     */
    public final void validateCode(String code) {
        this.view.setNextEnabled(code.length() >= 6);
    }

    /**
     * The fetch starts only when subscribed. The result goes to an EmptyObserver, and the
     * subscription ends with this presenter's scope.
     */
    public final void loadUserInfo() {
        Observable observable = AccountManager.fetchUserInfo(AccountManager.INSTANCE, true, false, false, 6, null);
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new EmptyObserver());
    }
}
