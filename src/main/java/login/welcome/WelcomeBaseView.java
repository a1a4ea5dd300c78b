/*
 * Builds the first-time welcome screen. It inflates the base layout and wires the phone button and
 * the WeChat, Weibo, QQ and Huawei entries so that each click sends a login action through a
 * PhoneWelcomeDispatcher to the screen presenter and then logs a login_attempt event. It also
 * marks the way the user logged in last time. The Huawei entry's visibility is set once, at
 * construction, while the WeChat and QQ entries are re-checked on every attach. Views are looked
 * up by id once and then kept in a map.
 */
package login.welcome;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.login.R;

import java.util.HashMap;

import app.core.login.action.PhoneLoginAction;
import app.core.login.action.SocialLoginAction;
import app.core.login.manager.HuaweiLoginConfig;
import app.core.login.manager.LoginWayStore;
import app.core.login.manager.PrivacyManager;
import app.core.login.manager.SocialAppChecker;
import app.core.login.presenter.WelcomeScreenPresenter;
import app.core.login.track.LoginTrackHelper;
import app.core.login.util.NavigationBarUtils;
import app.core.social.platform.SocialType;
import app.util.DeviceUtils2;
import app.util.ScreenUtils;
import app.ui.ViewExtKt;

import io.reactivex.functions.Consumer;

import app.proto.model.ActionType;
import app.proto.model.ClickSource;

public final class WelcomeBaseView extends PageView {
    public final PhoneWelcomeDispatcher dispatcher;
    /**
     * Map from view id to view, created on first use by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public String getPageCode() {
        return "welcome_base_page";
    }

    /**
     * Returns the cached view for an id, calling findViewById only on a miss; a null result is
     * stored, but get still returns null, so a missing id is searched again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public WelcomeBaseView(Activity activity, WelcomeScreenPresenter cVar) {
        super(activity);
        // The dispatcher is set before any listener is registered, and every listener reaches it
        // through access$getDispatcher$p.
        this.dispatcher = new PhoneWelcomeDispatcher(cVar);
        LayoutInflater.from(activity).inflate(R.layout.login_view_welcome_base, this);
        View _$_findCachedViewById = _$_findCachedViewById(R.id.mBottomThirdLoginContainer);
        // Keeps the third-party row clear of the navigation bar: if dpToPx gives 60 and the bar is
        // 126 px, the bottom padding is 186 px.
        int dpToPx = ScreenUtils.dpToPx(20.0f) + NavigationBarUtils.INSTANCE.getNavigationBarHeight(activity);
        boolean z = false;
        _$_findCachedViewById.setPadding(0, 0, 0, dpToPx);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.mPhoneLoginView);
        // Each listener first sends its login action through the dispatcher, then records a
        // login_attempt with this page code and the matching click source.
        ViewExtKt.throttleFirstClick(constraintLayout, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                // The "logon_phone" label matches the one WelcomePresenter uses for
                // ContinueLoginAction.
                WelcomeBaseView.access$getDispatcher$p(WelcomeBaseView.this).bindPayload(new PhoneLoginAction("logon_phone"));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, WelcomeBaseView.this.getPageCode(), ActionType.login_attempt, ClickSource.login_by_tel, null, 8, null);
            }
        });
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.mWeiChatLoginView);
        ViewExtKt.throttleFirstClick(constraintLayout2, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                WelcomeBaseView.access$getDispatcher$p(WelcomeBaseView.this).bindPayload(new SocialLoginAction(SocialType.WEIXIN));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, WelcomeBaseView.this.getPageCode(), ActionType.login_attempt, ClickSource.login_by_wechat, null, 8, null);
            }
        });
        TextView textView = (TextView) _$_findCachedViewById(R.id.weiboSocialThird);
        ViewExtKt.throttleFirstClick(textView, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                WelcomeBaseView.access$getDispatcher$p(WelcomeBaseView.this).bindPayload(new SocialLoginAction(SocialType.WEIBO));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, WelcomeBaseView.this.getPageCode(), ActionType.login_attempt, ClickSource.login_by_weibo, null, 8, null);
            }
        });
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.qqSocialThird);
        ViewExtKt.throttleFirstClick(textView2, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                WelcomeBaseView.access$getDispatcher$p(WelcomeBaseView.this).bindPayload(new SocialLoginAction(SocialType.QQ));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, WelcomeBaseView.this.getPageCode(), ActionType.login_attempt, ClickSource.login_by_qq, null, 8, null);
            }
        });
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.huaweiSocialThird);
        // Huawei login is only offered on Huawei devices with the feature enabled
        if (DeviceUtils2.isHuawei() && HuaweiLoginConfig.INSTANCE.isEnabled()) {
            z = true;
        }
        // z stays false unless both checks pass, so other devices, or a disabled config, hide the
        // entry; a last Huawei login can still show it below.
        ViewExtKt.setVisibilityWith(textView3, z, null);
        // Same id as before, so this returns the cached view; the listener is attached even when
        // the entry is hidden.
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.huaweiSocialThird);
        ViewExtKt.throttleFirstClick(textView4, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                WelcomeBaseView.access$getDispatcher$p(WelcomeBaseView.this).bindPayload(new SocialLoginAction(SocialType.HUAWEI));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, WelcomeBaseView.this.getPageCode(), ActionType.login_attempt, ClickSource.login_by_huawei, null, 8, null);
            }
        });
        // Mark the way the user logged in last time
        switch (PrivacyManager.PrivacyUtils.getLastLoginWay() == -1 ? LoginWayStore.INSTANCE.getLastLoginWay() : PrivacyManager.PrivacyUtils.getLastLoginWay()) {
            // Every case, default included, returns from the constructor, so statements placed
            // after this switch would never run.
            case 1:
                ViewExtKt.setVisible(_$_findCachedViewById(R.id.mWechatLastLoginImageView));
                return;
            case 2:
                ViewExtKt.setVisible(_$_findCachedViewById(R.id.mWeiboLastLoginImageView));
                return;
            case 3:
                // The QQ marker depends on QQ being available at construction, while the QQ entry
                // itself is re-checked on each attach.
                ViewExtKt.setVisibilityWith(_$_findCachedViewById(R.id.mQQLastLoginImageView), SocialAppChecker.INSTANCE.isQQAvailable(), null);
                return;
            case 4:
            // Ways 4 and 5 both mark the phone button.
            case 5:
                ViewExtKt.setVisible(_$_findCachedViewById(R.id.mPhoneLastLoginImageView));
                return;
            case 6:
                // With the config enabled, a last Huawei login shows the entry even on a device
                // where the check above hid it.
                if (HuaweiLoginConfig.INSTANCE.isEnabled()) {
                    ViewExtKt.setVisible(_$_findCachedViewById(R.id.huaweiSocialThird));
                    ViewExtKt.setVisible((ImageView) _$_findCachedViewById(R.id.mHuaweiLastLoginImageView));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Static accessor the anonymous listeners use to reach the dispatcher.
     */
    public static final PhoneWelcomeDispatcher access$getDispatcher$p(WelcomeBaseView welcomeBaseView) {
        return welcomeBaseView.dispatcher;
    }

    @Override
    public void onAttachedToWindow() {
        // super tracks the page view first; the WeChat and QQ entries are then shown or hidden by
        // app availability on every attach, so a change takes effect once the view is reattached.
        super.onAttachedToWindow();
        ViewExtKt.setVisibilityWith((ConstraintLayout) _$_findCachedViewById(R.id.mWeiChatLoginView), SocialAppChecker.INSTANCE.isWeChatAvailable(), null);
        ViewExtKt.setVisibilityWith((TextView) _$_findCachedViewById(R.id.qqSocialThird), SocialAppChecker.INSTANCE.isQQAvailable(), null);
    }
}
