/*
 * Builds the returning-user welcome screen from the stored last login. It shows the last user's
 * nickname and avatar, an icon for the last platform, and a quick-login button that sends a
 * QuickSocialLoginAction for that platform through an OldUserDispatcher. A change-login link sends
 * ChangeLoginAction through the same dispatcher. The constructor inflates the layout, lifts the
 * protocol text above the navigation bar and then calls setupViews, which reads the user info in
 * AppConfig. Views are cached by id after the first lookup.
 */
package login.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.login.R;
import com.lorvodex.redview.AvatarView;

import java.util.HashMap;

import app.core.account.AppConfig;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;
import app.core.login.action.ChangeLoginAction;
import app.core.login.action.QuickSocialLoginAction;
import app.core.login.presenter.WelcomeScreenPresenter;
import app.core.login.track.LoginTrackHelper;
import app.core.login.util.NavigationBarUtils;
import app.core.login.util.ProtocolTextUtils;
import app.core.login.util.ResourceUtils;
import app.core.social.platform.SocialType;
import app.util.ScreenUtils;
import app.ui.ViewExtKt;

import io.reactivex.functions.Consumer;

import app.proto.model.ActionType;
import app.proto.model.ClickSource;

public final class WelcomeOldUserView extends PageView {
    public final OldUserDispatcher dispatcher;
    public HashMap _$_findViewCache;

    /**
     * Must run after inflation, because the lookups below rely on the inflated views; the
     * constructor calls it last.
     */
    public final void setupViews() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.changeLogin);
        ViewExtKt.throttleFirstClick(textView, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                // The change-login tap is recorded as back_to_previous, with no click source.
                WelcomeOldUserView.access$getDispatcher$p(WelcomeOldUserView.this).bindPayload(new ChangeLoginAction());
                LoginTrackHelper.INSTANCE.trackEvent(WelcomeOldUserView.this.getPageCode(), ActionType.back_to_previous, null, null, null);
            }
        });
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.quickLoginBtn);
        ViewExtKt.throttleFirstClick(frameLayout, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                SocialType socialType;
                // Read at click time, so the action follows AppConfig as it stands when tapped,
                // not when the view was built.
                String lastLoginType = AppConfig.INSTANCE.getUserInfo().getLastLoginType();
                // string switch on "huawei", "qq" and "weibo"; anything else means WeChat
                int hashCode = lastLoginType.hashCode();
                // Each hash test only narrows the candidate and equals confirms the literal, so a
                // colliding string still falls to WEIXIN; for example, "qq" gives QQ, while "" or
                // "phone" gives WEIXIN.
                if (hashCode != -1206476313) {
                    if (hashCode != 3616) {
                        if (hashCode != 113011944 || !lastLoginType.equals("weibo")) {
                            socialType = SocialType.WEIXIN;
                        } else {
                            socialType = SocialType.WEIBO;
                        }
                    } else if (!lastLoginType.equals("qq")) {
                        socialType = SocialType.WEIXIN;
                    } else {
                        socialType = SocialType.QQ;
                    }
                } else if (!lastLoginType.equals("huawei")) {
                    socialType = SocialType.WEIXIN;
                } else {
                    socialType = SocialType.HUAWEI;
                }
                WelcomeOldUserView.access$getDispatcher$p(WelcomeOldUserView.this).bindPayload(new QuickSocialLoginAction(socialType));
                // The event carries the raw last login type, such as "weibo", as its final
                // argument.
                LoginTrackHelper.INSTANCE.trackEvent(WelcomeOldUserView.this.getPageCode(), ActionType.login_attempt, ClickSource.login_by_recover, null, AppConfig.INSTANCE.getUserInfo().getLastLoginType());
            }
        });
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.loginText);
        // Uses the same mapping as the click handler, here to pick the start drawable: huawei, qq
        // and weibo get their own icons and any other value gets the WeChat one, so the two
        // mappings must stay in step.
        String lastLoginType = AppConfig.INSTANCE.getUserInfo().getLastLoginType();
        int hashCode = lastLoginType.hashCode();
        int iconRes;
        if (hashCode != -1206476313) {
            if (hashCode != 3616) {
                if (hashCode != 113011944 || !lastLoginType.equals("weibo")) {
                    iconRes = R.drawable.login_icon_color_third_login_wechat_v2;
                } else {
                    iconRes = R.drawable.login_icon_color_third_login_weibo_v2;
                }
            } else if (!lastLoginType.equals("qq")) {
                iconRes = R.drawable.login_icon_color_third_login_wechat_v2;
            } else {
                iconRes = R.drawable.login_icon_color_third_login_qq_v2;
            }
        } else if (!lastLoginType.equals("huawei")) {
            iconRes = R.drawable.login_icon_color_third_login_wechat_v2;
        } else {
            iconRes = R.drawable.login_icon_color_third_login_huawei;
        }
        // The zeros mean no top, right or bottom drawable.
        textView2.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.nickName);
        textView3.setText(AppConfig.INSTANCE.getUserInfo().getLastLoginUser().getNickname());
        // An empty avatar URL hides the avatar with GONE (8), so it takes no space; otherwise the
        // avatar is loaded as a circle and shown with VISIBLE (0).
        if (AppConfig.INSTANCE.getUserInfo().getLastLoginUser().getAvatar().length() > 0) {
            AvatarView.loadAvatar((AvatarView) _$_findCachedViewById(R.id.avatar), new ImageParams(AppConfig.INSTANCE.getUserInfo().getLastLoginUser().getAvatar(), 0, 0, ImageStyle.CIRCLE, 0, 0, null, 0, 0.0f, 502, null), null, null, null, 14, null);
            AvatarView avatarView = (AvatarView) _$_findCachedViewById(R.id.avatar);
            avatarView.setVisibility(0);
        } else {
            AvatarView avatarView2 = (AvatarView) _$_findCachedViewById(R.id.avatar);
            avatarView2.setVisibility(8);
        }
        // The welcome protocol string is loaded as spanned text and handed to ProtocolTextUtils
        // for the agreement line.
        ProtocolTextUtils.setProtocolText((TextView) _$_findCachedViewById(R.id.loginProtocol), ResourceUtils.getSpannedString(this, R.string.login_protocol_welcome, false, 2, null));
    }

    @Override
    public String getPageCode() {
        return "welcome_old_user_page";
    }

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

    public WelcomeOldUserView(Context context, WelcomeScreenPresenter cVar) {
        super(context);
        // The dispatcher must exist before setupViews registers the listeners that read it.
        this.dispatcher = new OldUserDispatcher(cVar);
        LayoutInflater.from(context).inflate(R.layout.login_view_welcome_old_user, this);
        TextView textView = (TextView) _$_findCachedViewById(R.id.loginProtocol);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // Applied only when the parent supplies margin params: 30 dp plus the navigation bar
        // height, added beneath the protocol text.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = ScreenUtils.dpToPx(30.0f) + NavigationBarUtils.INSTANCE.getNavigationBarHeight(context);
        }
        setupViews();
    }

    /**
     * Static accessor the listeners use to reach the dispatcher.
     */
    public static final OldUserDispatcher access$getDispatcher$p(WelcomeOldUserView welcomeOldUserView) {
        return welcomeOldUserView.dispatcher;
    }
}
