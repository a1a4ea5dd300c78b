/*
 * Drives the country-code and phone-entry screen. bindPayload routes each action to one handler,
 * and every result goes back through CountryCodeView. The selected country code is the only shared
 * state: a picker result updates it and the length check reads it. Changing the number requests an
 * identity_bind verification code, with progress shown while the request runs.
 */
package app.bind.presenter;

import android.content.Context;
import android.content.Intent;

import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.login.model.LoginModel;
import lib.core.model.ApiResult;
import app.progress.ProgressDisplay;
import app.bind.action.CheckPhoneAction;
import app.bind.action.ChangePhoneAction;
import app.bind.action.CountryCodeResultAction;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodePresenter extends LifecyclePresenter {

    /**
     * Starts at 86. Only validatePhoneLength and handleActivityResult use it; sendVerifyCode takes
     * its code from the action instead.
     */
    public String countryCode;
    public final CountryCodeView view;

    public final void setCountryCode(String countryCode) {
        Intrinsics.checkParameterIsNotNull(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final CountryCodeView getView() {
        return this.view;
    }

    public CountryCodePresenter(CountryCodeView view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.countryCode = "86";
    }

    /**
     * -1 is Activity.RESULT_OK, so a canceled result or one without data leaves the code and the
     * view unchanged.
     */
    public final void handleActivityResult(int resultCode, Intent data) {
        if (data != null && -1 == resultCode) {
            String code = data.getStringExtra("id");
            // A missing id extra resets the code to 86 rather than keeping the previous one. For
            // example, picking 1 and then getting back an intent without id gives 86.
            if (code == null) {
                code = "86";
            }
            this.countryCode = code;
            this.view.showCountryCode(this.countryCode);
        }
    }

    // Minimum number length: 10 for "1", 11 for "86", 20 for any other country code
    public final void validatePhoneLength(String phoneNumber) {
        boolean enabled;
        // Java string switch: 49 and 1790 are the hash codes of "1" and "86", and equals guards
        // against another code sharing the hash. For example, code 1 with 10 digits enables the
        // button, code 86 needs 11 and code 44 needs 20.
        switch (this.countryCode.hashCode()) {
            case 49:
                if (this.countryCode.equals("1")) {
                    enabled = phoneNumber.length() >= 10;
                } else {
                    enabled = phoneNumber.length() >= 20;
                }
                break;
            case 1790:
                if (this.countryCode.equals("86")) {
                    enabled = phoneNumber.length() >= 11;
                } else {
                    enabled = phoneNumber.length() >= 20;
                }
                break;
            default:
                enabled = phoneNumber.length() >= 20;
        }

        this.view.setButtonEnabled(enabled);
    }

    /**
     * countryCode here shadows the field and comes from the action. num is the number the code is
     * sent to, while origPhoneNumber is what the verify page receives.
     */
    public final void sendVerifyCode(Context context, String countryCode, final String num, final String origPhoneNumber) {
        // Progress shows on subscribe and doFinally hides it after success, error or disposal, so
        // the spinner does not stay up if the scope ends mid-request.
        Observable<ApiResult> observable = LoginModel.sendVerifyCode(countryCode, num, "identity_bind")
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
        // AutoDispose ties the subscription to this presenter's scope and disposes it when that
        // scope ends, so callbacks stop reaching the view.
        Object as = observable.as(AutoDispose.autoDisposable(this));

        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ApiResult>() {
            @Override
            public void accept(ApiResult data) {
                // Success only opens the verify page; the ApiResult body is not inspected.
                view.showVerifyPage(origPhoneNumber, countryCode);
            }
        }, new Consumer<Throwable>() {
            // Every error maps to the one localized message; the throwable's text is not shown.
            @Override
            public void accept(Throwable throwable) {
                // verification code failure message
                String errorMsg = context.getString(2131822801);
                Intrinsics.checkExpressionValueIsNotNull(errorMsg, "context.getString(R.stri…t_verification_code_fail)");
                view.showMessage(errorMsg);
            }
        });
    }

    /**
     * Handles CountryCodeResultAction, CheckPhoneAction and ChangePhoneAction; any other action
     * type is ignored.
     */
    @Override
    public <T> void bindPayload(PayloadHolder<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof CountryCodeResultAction) {
            final int resultCode = ((CountryCodeResultAction) action).getResultCode();
            Intent data = ((CountryCodeResultAction) action).getData();
            this.handleActivityResult(resultCode, data);
        } else if (action instanceof CheckPhoneAction) {
            this.validatePhoneLength(((CheckPhoneAction) action).getPhoneNumber());
        } else if (action instanceof ChangePhoneAction) {
            Context context = ((ChangePhoneAction) action).getContext();
            String countryCode = ((ChangePhoneAction) action).getCountryCode();
            String phoneNumber = ((ChangePhoneAction) action).getPhoneNumber();
            String origPhoneNumber = ((ChangePhoneAction) action).getOrignPhoneNumber();
            this.sendVerifyCode(context, countryCode, phoneNumber, origPhoneNumber);
        }

    }
}
