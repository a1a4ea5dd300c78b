/*
 * Picks one of three welcome views for a logged-out user, puts it in the content frame and, unless
 * showsBackground is overridden to return false, fills a list behind it with background pictures.
 * The background presenter reports back through showDefaultImages and showCachedImages, and the
 * cached list may arrive before or after the default one. Views dispatch actions to the
 * WelcomeScreen presenter built here, which calls back into showAllLoginWays, openLoginWay and
 * onLoginComplete. The screen presenter is created before any view because every welcome view gets
 * it in its constructor.
 */
package com.lorvodex.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.account.entities.UserInfo;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.login.R;
import com.lorvodex.welcome.background.WelcomeBackgroundAdapter;

import java.util.List;

import app.core.account.AppConfig;
import lib.core.login.LoginManager;
import lib.core.login.event.LoginSuccessEvent;
import login.core.action.RefreshBackgroundAction;
import login.core.model.ImageItem;
import login.oneauth.LoginConfig;
import login.welcome.QuickLoginView;
import login.welcome.WelcomeBaseView;
import login.welcome.WelcomeOldUserView;
import login.welcome.background.WelcomeBackgroundPresenter;
import login.welcome.background.WelcomeBackgroundView;

/**
 * The welcome screen of a user who is not logged in (route welcome_page): background pictures
 * under one welcome view. A returning user sees the last account; a device whose SIM allows
 * one-tap login sees that; everyone else sees all login ways.
 */
public class WelcomeActivity extends AppCompatActivity implements WelcomeBackgroundView {

    /** The extra of the login page naming the way the user chose ("logon_phone", "weixin", ...). */
    public static final String EXTRA_LOGIN_WAY = "login_way";

    /**
     * Shared by every welcome view this activity creates and destroyed in onDestroy.
     */
    protected WelcomeScreen screen;
    /**
     * Null when showsBackground returns false, which is why onDestroy checks it.
     */
    private WelcomeBackgroundPresenter backgroundPresenter;
    /**
     * Created by the first picture list to arrive; later cached lists reuse it.
     */
    private WelcomeBackgroundAdapter backgroundAdapter;
    private RecyclerView backgroundList;
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_welcome);
        backgroundList = findViewById(R.id.welcomeBackgroundList);
        backgroundList.setLayoutManager(new LinearLayoutManager(this));
        content = findViewById(R.id.welcomeContent);
        screen = new WelcomeScreen(this);
        // With the background off, the list is GONE so it takes no space, and no presenter is
        // made, so no pictures are requested.
        if (showsBackground()) {
            backgroundPresenter = new WelcomeBackgroundPresenter(this);
            backgroundPresenter.dispatch(new RefreshBackgroundAction());
        } else {
            backgroundList.setVisibility(View.GONE);
        }
        showWelcomeView(createFirstView());
    }

    /**
     * The welcome view for the user: the last account's, one-tap login's or all login ways.
     */
    protected View createFirstView() {
        UserInfo user = AppConfig.INSTANCE.getUserInfo();
        // A user counts as returning only with a stored last login type and a last login user
        // whose nickname is non-empty; a stored user without a nickname falls through to the next
        // check.
        boolean returning = !TextUtils.isEmpty(user.getLastLoginType()) && user.getLastLoginUser() != null
                && !TextUtils.isEmpty(user.getLastLoginUser().getNickname());
        if (returning) {
            return new WelcomeOldUserView(this, screen);
        }
        // Checked only for users who are not returning: a non-empty phone number from LoginConfig,
        // read with the application context, offers one-tap login.
        if (!TextUtils.isEmpty(LoginConfig.INSTANCE.getPhoneNumber(getApplicationContext()))) {
            return new QuickLoginView(this, screen);
        }
        return new WelcomeBaseView(this, screen);
    }

    protected boolean showsBackground() {
        return true;
    }

    final void showWelcomeView(View view) {
        // Removing first keeps at most one welcome view in the frame, which getWelcomeView relies
        // on when it reads child 0.
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    final View getWelcomeView() {
        // Null only while the frame is empty.
        return content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }

    void showAllLoginWays() {
        // Replaces the returning-user or one-tap view with the full list of ways, passing in the
        // same presenter.
        showWelcomeView(new WelcomeBaseView(this, screen));
    }

    /**
     * The chosen way continues on the login page.
     */
    void openLoginWay(String loginWay) {
        // The way string travels as the login_way extra; this activity is not finished here, so it
        // stays under the login page.
        Routers.build("xhsdiscover://login_page").withString(EXTRA_LOGIN_WAY, loginWay).open(this);
    }

    /**
     * A logged-in user goes on: the app's login handler (LoginApplication) routes on and closes
     * the login pages.
     */
    void onLoginComplete() {
        LoginManager.INSTANCE.notifyLogin(new LoginSuccessEvent(true));
    }

    @Override
    public android.app.Activity getActivity() {
        return this;
    }

    @Override
    public void showDefaultImages(List<ImageItem> defaultImages) {
        backgroundAdapter = new WelcomeBackgroundAdapter(defaultImages);
        backgroundList.setAdapter(backgroundAdapter);
    }

    @Override
    public void showCachedImages(List<ImageItem> imageItems) {
        // When the cached list comes first, the adapter is built just as for default images, so
        // either order ends with one adapter.
        if (backgroundAdapter == null) {
            showDefaultImages(imageItems);
            return;
        }
        backgroundAdapter.setItems(imageItems);
        // setItems replaces the whole list, so every row is redrawn.
        backgroundAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Null when the background was off.
        if (backgroundPresenter != null) {
            backgroundPresenter.destroy();
        }
        // The screen presenter always exists after onCreate, so it is destroyed without a check,
        // before super.onDestroy.
        screen.destroy();
        super.onDestroy();
    }
}
