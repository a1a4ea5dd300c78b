/*
 * Screen where the user types an SMS verification code to bind the phone number passed in the
 * launching intent. It implements PhoneBindView: typing, resend and bind become actions dispatched
 * to PhoneBindPresenter, and the presenter answers through the show*, setNextEnabled and progress
 * callbacks. onCreate wires the views and starts a 60-second resend countdown. A successful bind,
 * or a finished replace-phone page, ends the screen with RESULT_OK. Country code and phone number
 * come from intent extras, and spaces are removed from the number before it goes to the presenter
 * or the next page.
 */
package com.lorvodex.xhs.binding.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.bind.action.BindPhoneAction;
import app.bind.action.RefreshUserAction;
import app.bind.action.SendVerifyCodeAction;
import app.bind.action.VerifyCodeInputAction;
import app.bind.model.BoundUser;
import app.bind.presenter.PhoneBindPresenter;
import app.bind.presenter.PhoneBindView;
import app.notification.style.ToastUtils;
import app.ui.ViewExtKt;
import l.app.widgets.keyboard.KeyboardHelper;
import l.app.widgets.rx.RxCountDown;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.text.StringsKt;

public final class BindRealInfoInputVerificationCodeActivity extends BaseActivity implements PhoneBindView {
    /**
     * Built with this activity as its view, so presenter results come back through the
     * PhoneBindView methods below.
     */
    public final PhoneBindPresenter presenter = new PhoneBindPresenter(this);
    /**
     * On every edit, shows the clear icon only when the field is non-empty and forwards the full
     * current text as a VerifyCodeInputAction.
     */
    public final TextWatcher verificationCodeWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            ImageView imageView = (ImageView) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.clearInputImageView);
            boolean hasInput = true;
            if (editable.toString().length() <= 0) {
                hasInput = false;
            }
            ViewExtKt.setVisibilityWith(imageView, hasInput, null);
            BindRealInfoInputVerificationCodeActivity.this.getPresenter().dispatch(new VerifyCodeInputAction(editable.toString()));
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    /**
     * Map from view id to the View that findViewById returned, created lazily by
     * _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Must run after setContentView, because every lookup here goes through findViewById on the
     * inflated layout.
     */
    public final void initView() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.bindHintTextView);
        Bundle extras = getIntent().getExtras();
        // With no extras the format argument is null, so the hint is formatted with a null value
        // instead of failing.
        textView.setText(getString(2131822597, new Object[]{extras != null ? extras.getString("phone_number_extra_key") : null}));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.toolbarTitleTextView);
        textView2.setText(getString(2131821847));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.toolbarRightButton);
        textView3.setText(getString(2131821860));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.toolbarRightButton);
        // Starts disabled; only setNextEnabled, called by the presenter, turns it on.
        textView4.setEnabled(false);
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.toolbarRightButton);
        // Hides the keyboard, then asks the presenter to bind the number with the code typed so
        // far.
        ViewExtKt.throttleFirstClick(textView5, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                KeyboardHelper.INSTANCE.hideKeyboard(BindRealInfoInputVerificationCodeActivity.this, (EditText) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.verificationEditText));
                PhoneBindPresenter bindPresenter = BindRealInfoInputVerificationCodeActivity.this.getPresenter();
                Bundle extras = BindRealInfoInputVerificationCodeActivity.this.getIntent().getExtras();
                String countryCode;
                // A missing extras bundle and a missing key both fall back to an empty string, so
                // the action never gets a null country code.
                if (extras == null || (countryCode = extras.getString("country_code_extra_key")) == null) {
                    countryCode = "";
                }
                Bundle extras1 = BindRealInfoInputVerificationCodeActivity.this.getIntent().getExtras();
                String rawPhoneNumber;
                String phoneNumber;
                // Spaces are stripped before sending, e.g. "12 34 56" becomes "123456"; a missing
                // number becomes an empty string.
                if (extras1 == null || (rawPhoneNumber = extras1.getString("phone_number_extra_key")) == null
                        || (phoneNumber = StringsKt.replace(rawPhoneNumber, " ", "", false)) == null) {
                    phoneNumber = "";
                }
                bindPresenter.dispatch(new BindPhoneAction(BindRealInfoInputVerificationCodeActivity.this, countryCode, phoneNumber, ((EditText) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.verificationEditText)).getText().toString()));
            }
        });
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.clearInputImageView);
        ViewExtKt.throttleFirstClick(imageView, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                ((EditText) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.verificationEditText)).setText("");
            }
        });
        TextView textView6 = (TextView) _$_findCachedViewById(R.id.countDownTextView);
        // The countdown label also acts as the resend button. A tap dispatches
        // SendVerifyCodeAction with the same country-code and number handling as the bind button.
        ViewExtKt.throttleFirstClick(textView6, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                PhoneBindPresenter bindPresenter = BindRealInfoInputVerificationCodeActivity.this.getPresenter();
                Bundle extras = BindRealInfoInputVerificationCodeActivity.this.getIntent().getExtras();
                String countryCode;
                if (extras == null || (countryCode = extras.getString("country_code_extra_key")) == null) {
                    countryCode = "";
                }
                Bundle extras1 = BindRealInfoInputVerificationCodeActivity.this.getIntent().getExtras();
                String rawPhoneNumber;
                String phoneNumber;
                if (extras1 == null || (rawPhoneNumber = extras1.getString("phone_number_extra_key")) == null
                        || (phoneNumber = StringsKt.replace(rawPhoneNumber, " ", "", false)) == null) {
                    phoneNumber = "";
                }
                bindPresenter.dispatch(new SendVerifyCodeAction(BindRealInfoInputVerificationCodeActivity.this, countryCode, phoneNumber));
            }
        });
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.toolbarLeftaButton);
        // The toolbar's left button closes the screen without setting a result.
        ViewExtKt.throttleFirstClick(frameLayout, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                BindRealInfoInputVerificationCodeActivity.this.finish();
            }
        });
        ((EditText) _$_findCachedViewById(R.id.verificationEditText)).addTextChangedListener(this.verificationCodeWatcher);
    }

    /**
     * Called from onCreate. The returned Disposable is dropped here, and disposal is left to
     * AutoDispose.
     */
    public final void startCountDown() {
        startCountDownTimer();
    }

    // Counts down 60 seconds; the resend button stays disabled until the countdown ends.
    public final Disposable startCountDownTimer() {
        // Disabling happens in doOnSubscribe, so the label is locked before the first tick
        // arrives. On completion the label is enabled again and its count is replaced with fixed
        // text.
        Observable countDown = RxCountDown.INSTANCE.countdown(60, TimeUnit.SECONDS).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                TextView textView = (TextView) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.countDownTextView);
                textView.setEnabled(false);
            }
        }).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                TextView textView = (TextView) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.countDownTextView);
                textView.setEnabled(true);
                TextView textView2 = (TextView) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.countDownTextView);
                textView2.setText("重新发送");
            }
        });
        // autoDisposable(this) ties the subscription to the activity's lifecycle. Errors go to
        // NoOpErrorConsumer, so a failing countdown leaves the label disabled with its last text.
        return ((ObservableSubscribeProxy) countDown.as(com.uber.autodispose.AutoDispose.autoDisposable(this))).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer num) {
                TextView textView = (TextView) BindRealInfoInputVerificationCodeActivity.this._$_findCachedViewById(R.id.countDownTextView);
                // Each emitted number is formatted into the label text.
                textView.setText(BindRealInfoInputVerificationCodeActivity.this.getString(2131825045, new Object[]{String.valueOf(num.intValue())}));
            }
        }, NoOpErrorConsumer.INSTANCE);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A miss calls findViewById and caches the result. A null result is stored too, but it
        // reads as a miss, so the next call looks it up again.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public final PhoneBindPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches open(this, 1) in showBoundUser, and -1 is RESULT_OK, so a
        // completed replace-phone page is passed on to this screen's caller.
        if (requestCode == 1 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492895);
        initView();
        startCountDown();
    }

    @Override
    public void onPause() {
        // Hidden on pause and shown again in onResume, so the soft keyboard follows this screen
        // being in front.
        KeyboardHelper.INSTANCE.hideKeyboard(this, (EditText) _$_findCachedViewById(R.id.verificationEditText));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Kotlin $default overload fills in omitted arguments. Mask 6 marks the second and
        // third parameters as defaulted, so the 0L and null passed here are ignored.
        KeyboardHelper.showKeyboard$default(KeyboardHelper.INSTANCE, (EditText) _$_findCachedViewById(R.id.verificationEditText), 0L, null, 6, null);
    }

    @Override
    public void showBindSuccess() {
        // After a successful bind, the user data is refreshed and the screen closes with RESULT_OK
        // (-1).
        ToastUtils.show(2131821849);
        this.presenter.dispatch(new RefreshUserAction());
        setResult(-1);
        finish();
    }

    @Override
    public void showBoundUser(BoundUser boundUser) {
        // With no bound user, a toast is shown and the screen stays open.
        if (boundUser == null) {
            ToastUtils.show(getString(2131821845));
            return;
        }
        // Opens the replace-phone page with the existing account's nickname and avatar, the raw
        // country code, the number without spaces and the presenter's token. Its result comes back
        // to onActivityResult under request code 1.
        RouterBuilder withString = Routers.build("xhsdiscover://page_bindrealinfo_replacephone").withString("user_name_extra_key", boundUser.getNickname()).withString("user_avator_extra_key", boundUser.getImages());
        String stringExtra = getIntent().getStringExtra("country_code_extra_key");
        RouterBuilder withString2 = withString.withString("country_code_extra_key", stringExtra != null ? stringExtra : null);
        String stringExtra2 = getIntent().getStringExtra("phone_number_extra_key");
        withString2.withString("phone_number_extra_key", stringExtra2 != null ? StringsKt.replace(stringExtra2, " ", "", false) : null).withString("token_extra_key", this.presenter.getToken()).open(this, 1);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showCodeSent() {
        String phoneNumber;
        // The toast shows the number without spaces, or null when the extra is absent.
        ToastUtils.show(getString(2131824535, new Object[]{(phoneNumber = getIntent().getStringExtra("phone_number_extra_key")) == null ? null : StringsKt.replace(phoneNumber, " ", "", false)}));
        // Each sent code starts a new countdown, which disables the resend label again.
        startCountDownTimer();
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        // The presenter's switch for the toolbar next button, which initView leaves disabled.
        TextView textView = (TextView) _$_findCachedViewById(R.id.toolbarRightButton);
        textView.setEnabled(enabled);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
