/*
 * Bridges the Android activity lifecycle to an RxJava BehaviorSubject of ActivityLifecycle.Event2
 * values, so AutoDispose scopes from requestScope() end with the screen. It also wires in skin
 * theming, swipe-back, a toolbar and a progress dialog. onCreate installs the ThemeSkinInflater as
 * the layout inflater factory before super.onCreate, then registers with the SkinManager, whose
 * onSkinChange callback reapplies the skin and status bar color. finish() can be vetoed by
 * finishInterceptor; when it proceeds it emits the remaining teardown events at once and sets
 * finishIsCalled, which makes onPause, onStop and onDestroy skip their own emissions so those
 * events are not sent twice.
 */
package com.lorvodex.xhstheme.arch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.Lifecycle;

import com.lorvodex.xhstheme.R;
import com.lorvodex.xhstheme.view.XYToolBar;

import java.util.HashMap;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopes;
import skin.settings.SkinManager;
import skin.settings.SkinSettings;
import app.skin2.ThemeSkinInflater;
import app.lifecycle.ActivityLifecycle;
import lib.common.theme.utils.ProviderUtils;
import l.f0.w1.skin.ThemeUtils;
import lib.common.theme.widget.DialogComponent;
import swipeback.activity.SwipeBackHelper;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity implements ActivityLifecycle, SkinManager.OnSkinChangeListener {
    /**
     * Map from view id to View, used by _$_findCachedViewById; it stays null until the first
     * lookup creates it.
     */
    public HashMap _$_findViewCache;
    /**
     * When set and it returns true for this activity, finish() does nothing and the activity stays
     * open.
     */
    public Function1<? super Context, Boolean> finishInterceptor;
    /**
     * Set once finish() proceeds; from then on onPause, onStop and onDestroy stay silent, because
     * finish() already moved the subject to ON_DESTROY.
     */
    public boolean finishIsCalled;
    /**
     * Defaults to true in the constructor; when false, the no-argument changeStatusColor() leaves
     * the status bar alone.
     */
    public boolean handleStatusBar;
    /**
     * Holds the latest lifecycle event and replays it to each new subscriber; peekLifecycle()
     * reads it, and it is null until onCreate emits ON_CREATE.
     */
    public final BehaviorSubject<ActivityLifecycle.Event2> lifecycleSubject;
    /**
     * Last action mode started; onDestroy finishes it so it does not outlive the activity.
     */
    public ActionMode mActionMode;
    public DialogComponent mProgressDialog;
    /**
     * Set in onCreate only when useSkinLayoutInflaterFactory() returns true; otherwise it stays
     * null, and getInflaterFactory() returns null.
     */
    public ThemeSkinInflater mSkinInflaterFactory;
    public SkinManager mSkinManager;
    /**
     * Created in onCreate by swipeBackInit and attached in onPostCreate; findViewById also
     * searches its views.
     */
    public SwipeBackHelper mSwipeBackHelper;
    public XYToolBar mToolBar;

    public BaseActivity() {
        BehaviorSubject<ActivityLifecycle.Event2> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<ActivityLifecycle.Event2>()");
        this.lifecycleSubject = subject;
        this.handleStatusBar = true;
    }

    /**
     * Called from onCreate after super.onCreate and after the skin manager is set. On API level 19
     * the helper is still created and set up, but its gesture starts disabled; enableSwipeBack()
     * can turn it on again.
     */
    private final void swipeBackInit() {
        this.mSwipeBackHelper = new SwipeBackHelper(this);
        SwipeBackHelper swipeBackHelper = this.mSwipeBackHelper;
        if (swipeBackHelper != null) {
            swipeBackHelper.setupSwipeBack();
        }
        if (Build.VERSION.SDK_INT == 19) {
            SwipeBackHelper swipeBackHelper2 = this.mSwipeBackHelper;
            if (swipeBackHelper2 != null) {
                swipeBackHelper2.setGestureEnabled(false);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for id and stores the result of findViewById. A stored null reads the same
     * as a miss, so an id that is not found is searched again on every call. Found views stay in
     * the map until _$_clearFindViewByIdCache runs.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Applies the theme's white color only when skinning is enabled and handleStatusBar is true;
     * onCreate calls it, and so does every skin change.
     */
    public void changeStatusColor() {
        if (SkinSettings.isSkinEnabled() && this.handleStatusBar) {
            changeStatusColor(ThemeUtils.getWhiteColor());
        }
    }

    /**
     * A color of 0 is treated as no color and skips all work. After setting the color, a light
     * theme calls setDarkStatusBar and any other theme calls setLightStatusBar. Any exception from
     * these theme helpers is printed and swallowed, so styling problems do not stop the caller.
     */
    public void changeStatusColor(int color) {
        if (color == 0) {
            return;
        }
        try {
            ThemeUtils.setStatusBarColor2(this, color);
            if (SkinSettings.isLightThemeFor(this)) {
                ThemeUtils.setDarkStatusBar(this);
            } else {
                ThemeUtils.setLightStatusBar(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells AutoDispose which event ends a scope begun at each event, using the shared activity
     * mapping from ProviderUtils.
     */
    public CorrespondingEventsFunction<ActivityLifecycle.Event2> correspondingEvents() {
        CorrespondingEventsFunction<ActivityLifecycle.Event2> activityCorrespondingEvents = ProviderUtils.activityCorrespondingEvents();
        Intrinsics.checkExpressionValueIsNotNull(activityCorrespondingEvents, "ProviderUtils.activityCorrespondingEvents()");
        return activityCorrespondingEvents;
    }

    /**
     * Does nothing before onCreate, because the helper does not exist yet.
     */
    public void disableSwipeBack() {
        SwipeBackHelper swipeBackHelper = this.mSwipeBackHelper;
        if (swipeBackHelper != null) {
            swipeBackHelper.setGestureEnabled(false);
        }
    }

    /**
     * Does nothing before onCreate, for the same reason as disableSwipeBack().
     */
    public void enableSwipeBack() {
        SwipeBackHelper swipeBackHelper = this.mSwipeBackHelper;
        if (swipeBackHelper != null) {
            swipeBackHelper.setGestureEnabled(true);
        }
    }

    /**
     * Searches the activity's own views first, then falls back to the swipe-back helper's views.
     * Returns null when neither has the id, or when the helper has not been created yet.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        T t2 = (T) super.findViewById(id);
        if (t2 != null) {
            return t2;
        }
        SwipeBackHelper swipeBackHelper = this.mSwipeBackHelper;
        if (swipeBackHelper != null) {
            return (T) swipeBackHelper.findViewById(id);
        }
        return null;
    }

    /**
     * The interceptor is asked first: if it returns true, nothing else happens and finishIsCalled
     * stays false. Otherwise, with the subject at ON_RESUME for example, ON_PAUSE, ON_STOP and
     * ON_DESTROY are all emitted before super.finish(). When the current event is ON_DESTROY, or
     * there is no event yet, nothing is emitted.
     */
    @Override
    public void finish() {
        Function1<? super Context, Boolean> function1 = this.finishInterceptor;
        if (function1 == null || !function1.invoke(this).booleanValue()) {
            this.finishIsCalled = true;
            ActivityLifecycle.Event2 peekLifecycle = peekLifecycle();
            if (peekLifecycle != null) {
                // Emit the outstanding lifecycle events right away so bound subscriptions end with finish()
                switch (peekLifecycle) {
                    case ON_CREATE:
                    case ON_START:
                    case ON_RESUME:
                        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_PAUSE);
                        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_STOP);
                        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_DESTROY);
                        break;
                    case ON_PAUSE:
                        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_STOP);
                        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_DESTROY);
                        break;
                    case ON_STOP:
                        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_DESTROY);
                        break;
                    default:
                        break;
                }
            }
            super.finish();
        }
    }

    public final boolean getHandleStatusBar() {
        return this.handleStatusBar;
    }

    public ThemeSkinInflater getInflaterFactory() {
        return this.mSkinInflaterFactory;
    }

    public final DialogComponent getMProgressDialog() {
        return this.mProgressDialog;
    }

    public final SwipeBackHelper getMSwipeBackHelper() {
        return this.mSwipeBackHelper;
    }

    public final XYToolBar getMToolBar() {
        return this.mToolBar;
    }

    public SkinManager getSkinManager() {
        return this.mSkinManager;
    }

    public SwipeBackHelper getSwipeBackHelper() {
        return this.mSwipeBackHelper;
    }

    /**
     * Same field as getMToolBar(); it is null until initTopBar finds an XYToolBar, and null again
     * after onDestroy.
     */
    public XYToolBar getTopBar() {
        return this.mToolBar;
    }

    /**
     * Skipped once the activity is finishing. Otherwise the dismissal is posted to the UI thread,
     * where it checks again that a dialog exists, is showing and the activity is not destroyed,
     * since that state can change before the runnable runs.
     */
    public void hideProgressDialog() {
        if (!isFinishing()) {
            runOnUiThread(() -> {
                if (getMProgressDialog() != null) {
                    DialogComponent progressDialog = getMProgressDialog();
                    if (progressDialog.isShowing() && !isDestroyed()) {
                        DialogComponent progressDialog2 = getMProgressDialog();
                        if (progressDialog2 != null) {
                            progressDialog2.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses back_left_b as the default left icon.
     */
    public void initLeftBtn(boolean visible) {
        initLeftBtn(visible, R.drawable.back_left_b);
    }

    public void initLeftBtn(boolean visible, int resId) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.setLeftIcon(visible, resId);
        }
    }

    /**
     * Text variant of the left button: tapping it calls leftBtnHandle(), which finishes the
     * activity unless a subclass overrides it.
     */
    public void initLeftBtn(boolean visible, CharSequence charSequence) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.setLeftText(visible, charSequence, () -> leftBtnHandle());
        }
    }

    public void initRightBtn(boolean visible, int resId) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.setRightIcon(visible, resId);
        }
    }

    /**
     * Sets only the right title; no click callback is passed in this overload.
     */
    public void initRightBtn(boolean visible, CharSequence charSequence) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.setRightTitle(visible, charSequence);
        }
    }

    /**
     * Tapping the created button calls rightBtnHandle(), which is empty unless a subclass
     * overrides it.
     */
    public void initRightBtn(boolean visible, CharSequence charSequence, int resId) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.createRightTextButton(visible, charSequence, resId, () -> rightBtnHandle());
        }
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload.
     */
    public void initTopBar(int titleRes) {
        initTopBar(getString(titleRes));
    }

    /**
     * Looks up xhs_theme_actionBar and keeps it only if it is an XYToolBar. A missing or
     * differently typed view leaves mToolBar null and skips action bar setup, but the activity
     * title is still set. When the view is found, its insets are cleared, it becomes the support
     * action bar and the up arrow is shown.
     */
    public void initTopBar(CharSequence charSequence) {
        View findViewById = findViewById(R.id.xhs_theme_actionBar);
        if (!(findViewById instanceof XYToolBar)) {
            findViewById = null;
        }
        this.mToolBar = (XYToolBar) findViewById;
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            if (xYToolBar != null) {
                xYToolBar.setContentInsetsRelative(0, 0);
            }
            setSupportActionBar(this.mToolBar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        setTitle(charSequence);
    }

    /**
     * Sets up the toolbar with an empty title, then places the given view in its center; the view
     * is not attached if no toolbar was found.
     */
    public void initUserDefinedTopBar(View view) {
        initTopBar("");
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.attachCenterView(view);
        }
    }

    /**
     * Default handler for the left button and for the home menu item.
     */
    public void leftBtnHandle() {
        finish();
    }

    @Override
    public BehaviorSubject<ActivityLifecycle.Event2> lifecycle() {
        return this.lifecycleSubject;
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        super.onActionModeStarted(actionMode);
        this.mActionMode = actionMode;
    }

    /**
     * Runs after each content change, so the toolbar is rebound and the title is reset to empty;
     * any title set earlier is overwritten.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initTopBar("");
    }

    /**
     * The skin factory is set before super.onCreate because a LayoutInflater accepts only one
     * factory and AppCompat installs its own during onCreate. ON_CREATE is emitted only after the
     * skin manager and swipe-back helper exist. The skin listener is registered before the first
     * status bar coloring.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (useSkinLayoutInflaterFactory()) {
            LayoutInflater from = LayoutInflater.from(this);
            this.mSkinInflaterFactory = new ThemeSkinInflater(this, from);
            if (this.mSkinInflaterFactory != null) {
                LayoutInflaterCompat.setFactory2(from, this.mSkinInflaterFactory);
            }
        }
        super.onCreate(bundle);
        setSkinManager(SkinManager.getInstance(this));
        swipeBackInit();
        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_CREATE);
        SkinManager skinManager = this.mSkinManager;
        if (skinManager != null) {
            skinManager.addListener(this);
        }
        changeStatusColor();
    }

    /**
     * Inflates xhs_theme_main into the options menu of every activity that does not override this;
     * returning true shows it.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xhs_theme_main, menu);
        return true;
    }

    /**
     * Emits ON_DESTROY only when finish() did not already do so, for example when the system
     * destroys the activity. It then dismisses a showing progress dialog and ends any action mode.
     * Finally it unregisters from the skin manager, detaches this activity from it and drops the
     * toolbar reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.finishIsCalled) {
            this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_DESTROY);
        }
        DialogComponent dialogComponent = this.mProgressDialog;
        if (dialogComponent != null) {
            if (dialogComponent == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (dialogComponent.isShowing()) {
                DialogComponent dialogComponent2 = this.mProgressDialog;
                if (dialogComponent2 != null) {
                    dialogComponent2.dismiss();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        ActionMode actionMode = this.mActionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        SkinManager skinManager = this.mSkinManager;
        if (skinManager != null) {
            skinManager.removeListener(this);
        }
        SkinManager skinManager2 = this.mSkinManager;
        if (skinManager2 != null) {
            skinManager2.detachActivity(this);
        }
        this.mToolBar = null;
    }

    /**
     * The home item goes to leftBtnHandle and is consumed. For any other item, the view with the
     * item's id is passed to rightBtnHandle(View), which acts only for right_btn, and the item
     * still goes on to the default handling. An IllegalStateException from this path is swallowed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        try {
            int itemId = menuItem.getItemId();
            // android.R.id.home
            if (itemId == 16908332) {
                leftBtnHandle();
                return true;
            }
            View findViewById = findViewById(itemId);
            if (findViewById != null) {
                rightBtnHandle(findViewById);
            }
        } catch (IllegalStateException ignored) {
            // falls back to the default handling below
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Silent after finish(), which already moved the subject to ON_DESTROY.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!this.finishIsCalled) {
            this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_PAUSE);
        }
    }

    /**
     * Runs after onCreate, so the swipe layout is attached around whatever content onCreate set,
     * using the helper's shared swipeDirection.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        SwipeBackHelper swipeBackHelper = this.mSwipeBackHelper;
        if (swipeBackHelper != null) {
            swipeBackHelper.getSwipeLayout().attachToActivity(this, SwipeBackHelper.swipeDirection);
        }
    }

    /**
     * Lets the toolbar bind its right menu item each time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.bindRightMenuItem();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Emits unconditionally, unlike onPause, onStop and onDestroy, which check finishIsCalled.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_RESUME);
    }

    /**
     * Ignored once the activity is destroyed. Otherwise the manager that raised the change
     * reapplies the skin to this activity and the status bar is recolored. The old and new skin
     * values are not used.
     */
    @Override
    public void onSkinChange(SkinManager skinManager, int oldSkin, int newSkin) {
        if (!isDestroyed()) {
            if (skinManager != null) {
                skinManager.applySkin(this);
            }
            changeStatusColor();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Emits unconditionally, like onResume.
        this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Silent after finish(), for the same reason as onPause.
        if (!this.finishIsCalled) {
            this.lifecycleSubject.onNext(ActivityLifecycle.Event2.ON_STOP);
        }
    }

    @Override
    public ActivityLifecycle.Event2 peekLifecycle() {
        return this.lifecycleSubject.getValue();
    }

    /**
     * Resolves an AutoDispose scope from the current event; the event that ends it comes from
     * correspondingEvents().
     */
    public CompletableSource requestScope() {
        CompletableSource scope = LifecycleScopes.resolveScopeFromLifecycle(this);
        Intrinsics.checkExpressionValueIsNotNull(scope, "LifecycleScopes.resolveScopeFromLifecycle(this)");
        return scope;
    }

    /**
     * Empty hook for the right toolbar button.
     */
    public void rightBtnHandle() {
    }

    /**
     * Filters clicks so that only the view with id right_btn reaches rightBtnHandle().
     */
    public void rightBtnHandle(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (view.getId() == R.id.right_btn) {
            rightBtnHandle();
        }
    }

    /**
     * Passing null removes the interceptor, so finish() is no longer vetoed.
     */
    public void setFinishInterceptor(Function1<? super Context, Boolean> finishInterceptor) {
        this.finishInterceptor = finishInterceptor;
    }

    public final void setHandleStatusBar(boolean handleStatusBar) {
        this.handleStatusBar = handleStatusBar;
    }

    public final void setMProgressDialog(DialogComponent mProgressDialog) {
        this.mProgressDialog = mProgressDialog;
    }

    public final void setMSwipeBackHelper(SwipeBackHelper mSwipeBackHelper) {
        this.mSwipeBackHelper = mSwipeBackHelper;
    }

    public final void setMToolBar(XYToolBar mToolBar) {
        this.mToolBar = mToolBar;
    }

    /**
     * Detaches this activity from any previous manager before storing the new one. The new skin is
     * applied right away only when the lifecycle is at least STARTED, so the call from onCreate
     * stores the manager without applying the skin.
     */
    public void setSkinManager(SkinManager skinManager) {
        SkinManager skinManager2 = this.mSkinManager;
        if (!(skinManager2 == null || skinManager2 == null)) {
            skinManager2.detachActivity((Activity) this);
        }
        this.mSkinManager = skinManager;
        if (skinManager != null) {
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                skinManager.applySkin((Activity) this);
            }
        }
    }

    /**
     * Sets the toolbar title and requests a redraw through postInvalidate; does nothing without a
     * toolbar.
     */
    public void setTopBarTitle(String str) {
        XYToolBar xYToolBar = this.mToolBar;
        if (xYToolBar != null) {
            xYToolBar.setTitle(str);
        }
        XYToolBar xYToolBar2 = this.mToolBar;
        if (xYToolBar2 != null) {
            xYToolBar2.postInvalidate();
        }
    }

    /**
     * Skipped once the activity is finishing. On the UI thread the dialog is created on first use
     * and reused afterwards; both creating and showing it require the activity not to be
     * destroyed.
     */
    public void showProgressDialog() {
        if (!isFinishing()) {
            runOnUiThread(() -> {
                if (getMProgressDialog() == null && !isDestroyed()) {
                    setMProgressDialog(DialogComponent.create(BaseActivity.this));
                }
                if (getMProgressDialog() != null && !isDestroyed()) {
                    DialogComponent progressDialog = getMProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Returning false skips installing the skin inflater factory, and mSkinInflaterFactory then
     * stays null.
     */
    public boolean useSkinLayoutInflaterFactory() {
        return true;
    }
}
