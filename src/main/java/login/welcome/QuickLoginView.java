/*
 * Builds the one-tap login welcome page. It inflates its layout, places the tips block, fills in
 * the phone number and protocol texts, and wires each button to dispatch a login action through a
 * WelcomePresenter built around the given WelcomeScreenPresenter. Each click also records a
 * tracking event under this page's code. showLoading and hideLoading, from the
 * QuickLoginLoadingView contract, disable and re-enable the one-tap button. Child views are found
 * through findCachedView, which memoizes findViewById results, so the layout must be inflated
 * before any lookup.
 */
package login.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.login.R;
import com.lorvodex.login.customview.LoadingButton;

import java.util.HashMap;

import app.core.login.action.ChangeLoginAction;
import app.core.login.action.QuickLoginAction;
import app.core.login.action.SocialLoginAction;
import app.core.login.util.ResourceUtils;
import login.core.utils.DisplayHelper;
import app.core.login.manager.SocialAppChecker;
import app.core.login.manager.HuaweiLoginConfig;
import app.core.login.presenter.WelcomeScreenPresenter;
import app.core.login.track.LoginTrackHelper;
import app.core.social.platform.SocialType;
import app.util.DeviceUtils;
import app.util.ScreenUtils;
import app.matrix.base.ui.StatusBarHelper;
import app.ui.ViewExtKt;
import login.oneauth.LoginConfig;
import app.core.quicklogin.base.QuickLoginLoadingView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.proto.model.ActionType;
import app.proto.model.ClickSource;
import app.proto.model.TargetType2;

public final class QuickLoginView extends PageView implements QuickLoginLoadingView {
    @Override
    public String getPageCode() {
        // Page key passed to every tracking call in the click handlers below.
        return "welcome_quick_login_page";
    }

    /**
     * Receives every action dispatched from this view's buttons.
     */
    public final WelcomePresenter presenter;

    public QuickLoginView(Context context, WelcomeScreenPresenter welcomePresenter) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(welcomePresenter, "welcomePresenter");

        // Created before the layout is inflated, so the click handlers bound later can dispatch
        // through it.
        this.presenter = new WelcomePresenter(welcomePresenter, this);

        // Inflates into this view. It must run before findCachedView, or every lookup returns
        // null.
        LayoutInflater.from(context).inflate(R.layout.login_view_welcome_quick_login, this);

        LinearLayout tipsLayout = (LinearLayout)findCachedView(R.id.tipsLayout);
        Intrinsics.checkExpressionValueIsNotNull(tipsLayout, "tipsLayout");
        ViewGroup.LayoutParams tipsLayoutLayoutParams = tipsLayout.getLayoutParams();
        // Only margin-capable params can take a bottom margin; any other params type is left as
        // inflated. Example: at density 2 with a 48px status bar in immersive mode, the margin is
        // 60 + 48 = 108px.
        if (tipsLayoutLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) tipsLayoutLayoutParams ;
            // Keep the tips above the status bar inset when drawing edge to edge
            params.bottomMargin = ScreenUtils.dpToPx(30.0F) + (StatusBarHelper.isImmersive() ?
                    ScreenUtils.getStatusBarHeight(context) : 0);
        }
            // Runs after inflation so that every button it wires already exists.
            bindClickListeners();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Rechecked on each attach, so the WeChat and QQ buttons follow whether those apps are
        // available at that moment.
        ViewExtKt.setVisibilityWith((TextView)findCachedView(R.id.weixinSocialThird), SocialAppChecker.INSTANCE.isWeChatAvailable(), null);
        ViewExtKt.setVisibilityWith((TextView)findCachedView(R.id.qqSocialThird), SocialAppChecker.INSTANCE.isQQAvailable(), null);
    }

    public final void initProtocolText() {
        // Makes the tips block visible before its two texts are filled in.
        ViewExtKt.setVisible((LinearLayout)findCachedView(R.id.tipsLayout));
        ViewExtKt.setTextOrHide((TextView)findCachedView(R.id.loginProtocol),
                ResourceUtils.getSpannedString(this, R.string.login_protocol_welcome, false, 2, null));
        LoginConfig protocolLoginConfig = LoginConfig.INSTANCE;
        // The second protocol line comes from LoginConfig, using the protocol text for its default
        // auth.
        ViewExtKt.setTextOrHide( (TextView)findCachedView(R.id.oneAuthLoginProtocol),
                ResourceUtils.getSpannedString(this,  protocolLoginConfig.getProtocolText(
                        protocolLoginConfig.getDefaultAuth()), false, 2, null));
    }

    @Override
    public void hideLoading(boolean sendFail) {
        ((LoadingButton)findCachedView(R.id.quickLoginBtn)).hideLoading();
        // Only the failure path re-enables the button. Otherwise it stays disabled, as showLoading
        // left it, so a finished one-tap login can't be started again.
        if (sendFail) {
            LoadingButton quickLoginBtn = (LoadingButton)findCachedView(R.id.quickLoginBtn);
            Intrinsics.checkExpressionValueIsNotNull(quickLoginBtn, "quickLoginBtn");
            quickLoginBtn.setEnabled(true);
        }
    }

    @Override
    public void showLoading() {
        // The button is disabled before the spinner starts, so taps during loading are ignored on
        // top of the click throttling.
        LoadingButton quickLoginBtn = (LoadingButton)findCachedView(R.id.quickLoginBtn);
        Intrinsics.checkExpressionValueIsNotNull(quickLoginBtn, "quickLoginBtn");
        quickLoginBtn.setEnabled(false);
        ((LoadingButton)findCachedView(R.id.quickLoginBtn)).showLoading();
    }

    public final void bindClickListeners() {
        TextView changeLogin = (TextView)findCachedView(R.id.changeLogin);
        Intrinsics.checkExpressionValueIsNotNull(changeLogin, "changeLogin");
        // Going back dispatches ChangeLoginAction and is tracked as back_to_previous, not as a
        // login attempt.
        ViewExtKt.throttleFirstClick(changeLogin, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                presenter.dispatch(new ChangeLoginAction());
                LoginTrackHelper.INSTANCE.trackEvent(getPageCode(), ActionType.back_to_previous, null, TargetType2.welcome_page_target, null);
            }
        });
        LoadingButton quickLoginBtn = (LoadingButton)findCachedView(R.id.quickLoginBtn);
        Intrinsics.checkExpressionValueIsNotNull(quickLoginBtn, "quickLoginBtn");
        // One-tap login dispatches QuickLoginAction. The loading state is then expected through
        // showLoading and hideLoading.
        ViewExtKt.throttleFirstClick(quickLoginBtn, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                presenter.dispatch(new QuickLoginAction());
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, getPageCode(), ActionType.login_attempt, ClickSource.login_by_one_tap, null, 8, null);
            }
        });
        String phoneNumText;
        TextView phoneNumText1 = (TextView)findCachedView(R.id.phoneNumText);
        Intrinsics.checkExpressionValueIsNotNull(phoneNumText1, "phoneNumText");

        LoginConfig loginConfig = LoginConfig.INSTANCE;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");

        // The number is read with the application context, passed through
        // DisplayHelper.formatPhone, and placed into the prefix string resource.
        phoneNumText = ResourceUtils.getFormattedString(this, R.string.login_phone_prefix_str,new Object[]{ DisplayHelper.formatPhone(loginConfig.getPhoneNumber(applicationContext)) });

        phoneNumText1.setText(phoneNumText);
        TextView weixinSocialThird = (TextView)findCachedView(R.id.weixinSocialThird);
        Intrinsics.checkExpressionValueIsNotNull(weixinSocialThird, "weixinSocialThird");
        // Each social button dispatches SocialLoginAction with its platform and tracks a login
        // attempt with a matching click source.
        ViewExtKt.throttleFirstClick(weixinSocialThird, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                presenter.dispatch(new SocialLoginAction(SocialType.WEIXIN));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, getPageCode(), ActionType.login_attempt, ClickSource.login_by_wechat, null, 8, null);
            }
        });
        TextView qqSocialThird = (TextView)findCachedView(R.id.qqSocialThird);
        Intrinsics.checkExpressionValueIsNotNull(qqSocialThird, "qqSocialThird");
        ViewExtKt.throttleFirstClick(qqSocialThird, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                presenter.dispatch(new SocialLoginAction(SocialType.QQ));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, getPageCode(), ActionType.login_attempt, ClickSource.login_by_qq, null, 8, null);
            }
        });
        // Weibo's visibility is not changed here, unlike the other three social buttons.
        TextView weiboSocialThird = (TextView)findCachedView(R.id.weiboSocialThird);
        Intrinsics.checkExpressionValueIsNotNull(weiboSocialThird, "weiboSocialThird");
        ViewExtKt.throttleFirstClick(weiboSocialThird, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                presenter.dispatch(new SocialLoginAction(SocialType.WEIBO));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, getPageCode(), ActionType.login_attempt, ClickSource.login_by_weibo, null, 8, null);
            }
        });
        TextView huaweiSocialThird = (TextView)findCachedView(R.id.huaweiSocialThird);

        // Huawei login shows only when the device is a Huawei and HuaweiLoginConfig is enabled.
        // Unlike WeChat and QQ, this is decided once here and not rechecked on attach.
        boolean hasHave = false;
        if ((DeviceUtils.isHuawei()) && HuaweiLoginConfig.INSTANCE.isEnabled()) {
            hasHave = true;
        }
        ViewExtKt.setVisibilityWith(huaweiSocialThird, hasHave, null);
        TextView huaweiSocialThird2 = (TextView)findCachedView(R.id.huaweiSocialThird);
        Intrinsics.checkExpressionValueIsNotNull(huaweiSocialThird2, "huaweiSocialThird");
        // The listener is bound even when the button is hidden.
        ViewExtKt.throttleFirstClick(huaweiSocialThird2, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                presenter.dispatch(new SocialLoginAction(SocialType.HUAWEI));
                LoginTrackHelper.trackAction(LoginTrackHelper.INSTANCE, getPageCode(), ActionType.login_attempt, ClickSource.login_by_huawei, null, 8, null);
            }
        });
        // The protocol texts are filled last, after all the listeners are set.
        initProtocolText();
    }


    /**
     * Lazily created on the first lookup; it maps a view id to its found view.
     */
    public HashMap viewCache;
    public View findCachedView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View o = (View)viewCache.get(Integer.valueOf(viewId));
        // A null lookup is stored as null, which reads back as a miss, so an id absent from the
        // layout is searched again on every call.
        if (o == null) {
            o = this.findViewById(viewId);
            viewCache.put(viewId, o);
        }

        return o;
    }

}
