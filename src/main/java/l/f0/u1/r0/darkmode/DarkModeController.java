/*
 * Drives the dark-mode settings screen: a back button and two switches, one for a manual dark
 * theme and one for following the system night mode. onAttach sets each switch from stored
 * settings, then subscribes to its later changes, with AutoDispose ending each subscription with
 * the controller's lifecycle. Both switch streams pass through switchTheme into applyThemeSwitch,
 * which picks a path by the bySystem flag. Each path saves the choice, changes the skin through
 * SkinManager only when the current theme differs, and reports the change through
 * trackDarkModeChange. The activity field must be injected before any of this runs.
 */
package l.f0.u1.r0.darkmode;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.app.XhsApplication;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.framework.BaseController;
import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.tracker.ShareSheetBuilder;
import app.ui.ObservableExtKt;
import app.notification.style.ToastUtils;
import app.settings.AppSettings;
import app.core.main.storage.KeyValueStore;
import skin.settings.SkinManager;
import skin.settings.SkinSettings;
import app.skin.attr.SkinTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DarkModeController extends BaseController<DarkModePresenter, DarkModeController, DarkModeRouter> {
    /**
     * Set by DarkModeControllerInjector during component injection; each path here that reads it
     * throws an uninitialized-property exception while it is still null.
     */
    public XhsActivity activity;

    // entry point for the switch listeners created in onAttach
    public static final void switchTheme(DarkModeController controller, boolean bySystem, boolean checked) {
        controller.applyThemeSwitch(bySystem, checked);
    }

    /**
     * bySystem true means the follow-system switch fired and false the manual dark switch; checked
     * is that switch's new state.
     */
    public final void applyThemeSwitch(boolean bySystem, boolean checked) {
        if (bySystem) {
            applyThemeByMode(checked);
        } else {
            applyThemeType(checked);
        }
    }

    /**
     * Handles the manual switch. The choice is stored as "dark" or "default" under xhs_theme_type,
     * then a local theme-change broadcast is sent, and only after that is the skin itself
     * switched.
     */
    public final void applyThemeType(boolean dark) {
        KeyValueStore.getDefault().putString("xhs_theme_type", dark ? "dark" : "default");
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            LocalBroadcastManager.getInstance(xhsActivity).sendBroadcast(new Intent("com.lorvodex.xhs.BROADCAST_ACTION_CHANGE_THEME"));
            // The switch to dark runs only while the skin is light, so turning the switch on when
            // already dark changes nothing and tracks nothing. Example: light skin and dark=true
            // give a trace event, switchToDarkTheme, and a tracker event with dark_mode_open.
            if (dark) {
                XhsActivity xhsActivity2 = this.activity;
                if (xhsActivity2 != null) {
                    if (SkinSettings.isLightThemeFor(xhsActivity2)) {
                        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                        apmEventBuilder.setType(ApmEventType.CUSTOM_EVENT_TRACE);
                        ApmEventBuilder.Event event = new ApmEventBuilder.Event();
                        event.setName("dark_mode_switch_start");
                        apmEventBuilder.setEvent(event);
                        apmEventBuilder.send();
                        SkinManager skinManager = SkinManager.getInstance();
                        // When getInstance returns null the skin switch is skipped, but the change
                        // is still tracked.
                        if (skinManager != null) {
                            skinManager.switchToDarkTheme();
                        }
                        trackDarkModeChange(true);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            XhsActivity xhsActivity3 = this.activity;
            if (xhsActivity3 != null) {
                // Turning dark off reverts to the light skin only when the skin is not already
                // light; the tracker event and the toast follow in that case alone.
                if (!SkinSettings.isLightThemeFor(xhsActivity3)) {
                    SkinManager skinManager2 = SkinManager.getInstance();
                    if (skinManager2 != null) {
                        skinManager2.switchTheme(SkinTheme.SKIN_THEME_LIGHT);
                    }
                    trackDarkModeChange(false);
                    ToastUtils.show(2131824948);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Handles the follow-system switch. The setting is saved first, so it is kept even when the
     * skin is left unchanged.
     */
    public final void applyThemeByMode(boolean enabled) {
        AppSettings.setDarkModeBySystem(enabled);
        AppCompatActivity appCompatActivity = this.activity;
        if (appCompatActivity != null) {
            Resources resources = appCompatActivity.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "activity.resources");
            // while enabled, the skin follows the system night mode
            if ((resources.getConfiguration().uiMode & 48) == 32) {
                // With system night mode on, enabling switches a light skin to dark, using the
                // same event and tracking as the manual path. Disabling leaves the skin alone.
                if (enabled) {
                    XhsActivity xhsActivity = this.activity;
                    if (xhsActivity != null) {
                        if (SkinSettings.isLightThemeFor(xhsActivity)) {
                            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                            apmEventBuilder.setType(ApmEventType.CUSTOM_EVENT_TRACE);
                            ApmEventBuilder.Event event = new ApmEventBuilder.Event();
                            event.setName("dark_mode_switch_start");
                            apmEventBuilder.setEvent(event);
                            apmEventBuilder.send();
                            SkinManager skinManager = SkinManager.getInstance();
                            if (skinManager != null) {
                                skinManager.switchToDarkTheme();
                            }
                            trackDarkModeChange(true);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                return;
            } else if (enabled) {
                XhsActivity xhsActivity2 = this.activity;
                if (xhsActivity2 != null) {
                    if (!SkinSettings.isLightThemeFor(xhsActivity2)) {
                        SkinManager skinManager2 = SkinManager.getInstance();
                        if (skinManager2 != null) {
                            skinManager2.switchTheme(SkinTheme.SKIN_THEME_LIGHT);
                        }
                        trackDarkModeChange(false);
                        ToastUtils.show(2131824948);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Sends one tracker event whose ThemeModeAction sets the item status to dark_mode_open for
     * true and dark_mode_closed for false.
     */
    public final void trackDarkModeChange(boolean dark) {
        ShareSheetBuilder trackerBuilder = new ShareSheetBuilder();
        trackerBuilder.withEvent(new ThemeModeAction(dark));
        trackerBuilder.track();
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The back stream comes from the header's left icon, and AutoDispose ends the subscription
        // with this controller.
        Object backClicks = ((DarkModePresenter) getPresenter()).backClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(backClicks, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class BackClickAction extends Lambda implements Function1 {
            public BackClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                invoke((Unit) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Finishing the activity is the only response to a back click; getActivity throws
                // if injection has not happened.
                DarkModeController.this.getActivity().finish();
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) backClicks, new BackClickAction());
        ((DarkModePresenter) getPresenter()).getSwitch(false).setChecked(!SkinSettings.isLightThemeFor(XhsApplication.Companion.getAppContext()));
        Object darkModeChanges = ((DarkModePresenter) getPresenter()).checkedChanges(false).as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(darkModeChanges, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class DarkModeSwitchAction extends Lambda implements Function1 {
            public DarkModeSwitchAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                invoke(((Boolean) o1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean checked) {
                // false routes the change to applyThemeType.
                DarkModeController.switchTheme(DarkModeController.this, false, checked);
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) darkModeChanges, new DarkModeSwitchAction());
        ((DarkModePresenter) getPresenter()).getSwitch(true).setChecked(AppSettings.isDarkModeBySystem());
        Object systemModeChanges = ((DarkModePresenter) getPresenter()).checkedChanges(true).as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(systemModeChanges, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class SystemModeSwitchAction extends Lambda implements Function1 {
            public SystemModeSwitchAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                invoke(((Boolean) o1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean checked) {
                // true routes the change to applyThemeByMode.
                DarkModeController.switchTheme(DarkModeController.this, true, checked);
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) systemModeChanges, new SystemModeSwitchAction());
    }

    /**
     * Returns the injected activity, and throws an uninitialized-property exception rather than
     * return null.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
