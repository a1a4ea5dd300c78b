package l.f0.u1.r0.i.r.darkskin;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.setting.item.darkskin.SettingDarkSkinItemBinder;

import app.framework.BaseController;
import app.setting.main.item.SettingDarkSkinHolder;
import app.setting.main.item.SettingDarkSkinPresenter;
import app.core.main.storage.KeyValueStore;
import skin.settings.SkinManager;
import skin.settings.SkinSettings;
import app.skin.attr.SkinTheme;
import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.tracker.ShareSheetBuilder;
import app.ui.ObservableExtKt;
import app.notification.style.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import protocol.tracker.model.events.TrackerAction;
import protocol.tracker.model.events.TrackerEvent;

/**
 * Handles the dark-mode switch in settings. It stores the choice and broadcasts it, then applies
 * the theme and reports it only when the activity's current theme differs.
 */
public final class DarkSkinController extends BaseController<SettingDarkSkinHolder, DarkSkinController, SettingDarkSkinPresenter> {
    public XhsActivity activity;
    public io.reactivex.subjects.PublishSubject<Boolean> themeChanges;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // AutoDispose ends this subscription when the controller's scope ends, so later clicks no
        // longer reach clickDarkSkin.
        ObservableSubscribeProxy<SettingDarkSkinItemBinder.CheckedChangeEvent> clicks = getPresenter().clickEvents().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "this.`as`(AutoDispose.autoDisposable(provider))");

        // Bound function reference to clickDarkSkin, passed as the subscriber.
        final class ClickDarkSkinReference extends FunctionReference implements Function1 {
            public ClickDarkSkinReference(DarkSkinController controller) {
                super(1, controller);
            }

            public final void invokeTarget(SettingDarkSkinItemBinder.CheckedChangeEvent p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((DarkSkinController) receiver).clickDarkSkin(p1);
            }

            @Override
            public final String getName() {
                return "clickDarkSkin";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DarkSkinController.class);
            }

            @Override
            public final String getSignature() {
                return "clickDarkSkin(Lcom/lorvodex/xhs/v2/setting/item/darkskin/SettingDarkSkinItemBinder$CheckedChangeEvent;)V";
            }

            @Override
            public Object invoke(Object o1) {
                invokeTarget((SettingDarkSkinItemBinder.CheckedChangeEvent) o1);
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribe(clicks, new ClickDarkSkinReference(this));
    }

    public final void clickDarkSkin(SettingDarkSkinItemBinder.CheckedChangeEvent event) {
        event.getSource();
        boolean isChecked = event.isChecked();
        KeyValueStore store = KeyValueStore.getDefault();
        String themeType;
        if (isChecked) {
            themeType = "dark";
        } else {
            themeType = "default";
        }
        // The key is written and the broadcast is sent on every event, even when the theme already
        // matches; only the apply and report steps below are skipped then. The write comes before
        // the broadcast, so a receiver that reads this key gets the new value.
        store.putString("xhs_theme_type", themeType);
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("com.lorvodex.xhs.BROADCAST_ACTION_CHANGE_THEME"));
        if (isChecked) {
            // Only switch when the activity is still on the light theme.
            if (SkinSettings.isLightThemeFor(this.activity)) {
                // The start trace is recorded before the dark theme is applied, and only for light
                // to dark. The opposite direction records no trace.
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.setType(ApmEventType.CUSTOM_EVENT_TRACE);
                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                traceParamsBuilder.setName("dark_mode_switch_start");
                apmEventBuilder.setTraceParams(traceParamsBuilder);
                apmEventBuilder.track();
                SkinManager skinManager = SkinManager.getInstance();
                // If there is no SkinManager instance, no theme is applied, but the switch is
                // still reported.
                if (skinManager != null) {
                    skinManager.applyDarkTheme();
                }
                reportThemeEvent(true);
            }
        } else if (!SkinSettings.isLightThemeFor(this.activity)) {
            SkinManager skinManager = SkinManager.getInstance();
            if (skinManager != null) {
                skinManager.applyTheme(SkinTheme.SKIN_THEME_LIGHT);
            }
            reportThemeEvent(false);
            // This toast appears only on a switch from dark to light.
            ToastUtils.show(2131824948);
        }
    }

    /**
     * true reports dark_mode_open and false reports dark_mode_closed, through ThemeEventAction.
     */
    public final void reportThemeEvent(boolean z) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withEvent(new ThemeEventAction(z));
        builder.track();
    }

    // Sets the dark mode open/closed action on the tracked event.
    public static final class ThemeEventAction extends Lambda implements Function1 {
        public final boolean darkModeOpen;

        public ThemeEventAction(boolean darkModeOpen) {
            super(1);
            this.darkModeOpen = darkModeOpen;
        }

        @Override
        public Object invoke(Object o) {
            invoke((TrackerEvent.Builder) o);
            return Unit.INSTANCE;
        }

        public final void invoke(TrackerEvent.Builder receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            TrackerAction action;
            if (darkModeOpen) {
                action = TrackerAction.dark_mode_open;
            } else {
                action = TrackerAction.dark_mode_closed;
            }
            receiver.setAction(action);
        }
    }
}
