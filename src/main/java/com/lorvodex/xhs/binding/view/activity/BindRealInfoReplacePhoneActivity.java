/*
 * Shows a confirmation screen for binding a phone number to the logged-in account. Everything it
 * shows or sends comes from intent extras: the avatar and the user name from the extras, and the
 * logged-in user's nickname from AccountManager. On confirm it asks AccountConfirmHelper for
 * approval, then dispatches BindPhoneWithTokenAction with the phone, country code and token
 * extras. The presenter holds this activity as its RebindView, so progress, messages and success
 * arrive through the overridden view methods. onCreate must set the layout before initView,
 * because initView looks up every view by id.
 */
package com.lorvodex.xhs.binding.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.account.AccountManager;
import lib.core.account.dialog.AccountConfirmHelper;
import lib.core.account.entities.UserInfo2;
import app.bind.action.BindPhoneWithTokenAction;
import app.bind.action.RefreshUserAction;
import app.bind.presenter.RebindPhonePresenter;
import app.bind.presenter.RebindView;
import app.util.ScreenUtils;
import app.ui.ViewExtKt;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;
import app.notification.style.ToastUtils;

public final class BindRealInfoReplacePhoneActivity extends BaseActivity implements RebindView {

    /**
     * Built with this activity as its view, so it exists before onCreate runs and lives as long as
     * the activity.
     */
    public final RebindPhonePresenter presenter = new RebindPhonePresenter(this);
    /**
     * Maps a view id to its View and is created lazily on first lookup.
     */
    public HashMap viewCache;

    static {
        new Companion(null);
    }

    public final RebindPhonePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null counts as a miss, so an id missing from the layout is passed to
        // findViewById again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void showProgress(String str) {
        // The message must be non-null even though only a plain progress dialog is shown.
        Intrinsics.checkParameterIsNotNull(str, "msg");
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        ToastUtils.show(str);
    }

    public final void initView() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.toolbarTitleTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "toolbarTitleTextView");
        textView.setText(getString(2131821845));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.toolbarRightButton);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "toolbarRightButton");
        // 8 is View.GONE, so the right toolbar button takes no space.
        textView2.setVisibility(8);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.toolbarLeftaButton);
        Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "toolbarLeftaButton");
        // Back and cancel both finish without calling setResult, so the caller gets the default
        // cancelled result.
        ViewExtKt.throttleFirstClick(frameLayout, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                finish();
            }
        });
        Button button = (Button) _$_findCachedViewById(R.id.cancelButton);
        Intrinsics.checkExpressionValueIsNotNull((Object) button, "cancelButton");
        ViewExtKt.throttleFirstClick(button, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                finish();
            }
        });
        Button button2 = (Button) _$_findCachedViewById(R.id.confirmButton);
        Intrinsics.checkExpressionValueIsNotNull((Object) button2, "confirmButton");
        ViewExtKt.throttleFirstClick(button2, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                Intent intent = getIntent();
                Intrinsics.checkExpressionValueIsNotNull((Object) intent, "intent");
                Bundle extras = intent.getExtras();
                // A missing extra becomes an empty name, so the confirm dialog always gets a
                // non-null string.
                String userName = extras != null ? extras.getString("user_name_extra_key") : null;
                if (userName == null) {
                    userName = "";
                }
                // Binds the new phone only after the user confirms
                AccountConfirmHelper.confirm(BindRealInfoReplacePhoneActivity.this, userName, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Each extra is read again when the user confirms. A missing value becomes
                        // an empty string, so the action is still dispatched with empty fields.
                        Intent phoneIntent = getIntent();
                        Intrinsics.checkExpressionValueIsNotNull((Object) phoneIntent, "intent");
                        Bundle phoneExtras = phoneIntent.getExtras();
                        String phone = phoneExtras != null ? phoneExtras.getString("phone_number_extra_key") : null;
                        if (phone == null) {
                            phone = "";
                        }
                        Intent countryIntent = getIntent();
                        Intrinsics.checkExpressionValueIsNotNull((Object) countryIntent, "intent");
                        Bundle countryExtras = countryIntent.getExtras();
                        String countryCode = countryExtras != null ? countryExtras.getString("country_code_extra_key") : null;
                        if (countryCode == null) {
                            countryCode = "";
                        }
                        Intent tokenIntent = getIntent();
                        Intrinsics.checkExpressionValueIsNotNull((Object) tokenIntent, "intent");
                        Bundle tokenExtras = tokenIntent.getExtras();
                        String token = tokenExtras != null ? tokenExtras.getString("token_extra_key") : null;
                        if (token == null) {
                            token = "";
                        }
                        getPresenter().dispatch(new BindPhoneWithTokenAction(phone, countryCode, token));
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        XYImageView xYImageView = (XYImageView) _$_findCachedViewById(R.id.avatarXYImageView);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object) intent, "intent");
        Bundle extras = intent.getExtras();
        // A missing avatar extra gives an empty URL, drawn as a 64dp circle.
        String string = extras != null ? extras.getString("user_avator_extra_key") : null;
        if (string == null) {
            string = "";
        }
        xYImageView.applyImageInfo(new ImageParams(string, ScreenUtils.dpToPx(64.0f), ScreenUtils.dpToPx(64.0f), ImageStyle.CIRCLE, 0, 0, null, 0, 0.0f, 496, null), null);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.nameTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "nameTextView");
        Intent intent2 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object) intent2, "intent");
        Bundle extras2 = intent2.getExtras();
        // A missing name passes null, which TextView shows as empty text.
        textView3.setText(extras2 != null ? extras2.getString("user_name_extra_key") : null);
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.destAccountTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "destAccountTextView");
        // The logged-in account's nickname, read from AccountManager rather than from the intent.
        textView4.setText(((UserInfo2) AccountManager.INSTANCE.getUserInfo()).getNickname());
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.originAccountTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "originAccountTextView");
        Intent intent3 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object) intent3, "intent");
        Bundle extras3 = intent3.getExtras();
        textView5.setText(extras3 != null ? extras3.getString("user_name_extra_key") : null);
    }

    @Override
    public void showSuccessMessage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        ToastUtils.show(str);
        // -1 is RESULT_OK. The result is set and the user refresh is dispatched before finish so
        // that both happen while the activity is still alive.
        setResult(-1);
        this.presenter.dispatch(new RefreshUserAction());
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView, otherwise every cached lookup returns null.
        setContentView(2131492896);
        initView();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
