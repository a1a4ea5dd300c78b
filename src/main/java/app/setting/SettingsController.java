/*
 * Drives the settings screen: it binds the presenter's list adapter, fills it with item lists and
 * DiffUtil results from the SettingPresenter repository, and turns taps into navigation. onAttach
 * wires every stream, so tapped row text from clickSubject goes through textSettingCallBack, which
 * matches it against localized labels and calls one open method, while progressDialogSubject
 * toggles the presenter's progress view and ConfigEvent bus messages can switch teenager mode and
 * redraw the list. The activity, adapter, subjects and repository fields must be set before
 * onAttach, because every read of a null one throws UninitializedPropertyAccessException.
 * Subscriptions end through AutoDispose scopes, and onDetach undoes the skin-listener registration
 * made in onAttach.
 */
package app.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.skynet.gson.GsonHelper;
import com.lorvodex.utils.core.XYUriUtils;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsActivityV2;
import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsActivityV2;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsActivityV2;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import event.ConfigEvent;
import app.log.ErrorLogger;
import feature.topbar.TopBarActions;
import app.framework.BaseController;
import app.eventbus.RxBus;
import app.util.PrefsUtils;
import app.ui.ObservableExtKt;
import skin.settings.SkinManager;
import teenager.helper.TeenagerModeHelper;
import teenager.model.TeenagerModeConfig;
import com.lorvodex.teenager.TeenagerModeState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.notification.style.ToastUtils;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.setting.main.item.SettingTitleItem;
import tracking.PageTracker;
import app.image.util.HomeUtils;
import app.image.util.PublishConfig;
import app.url.UrlHelper;

/**
 * 设置页面的Controller
 */
public final class SettingsController extends BaseController<SettingViewPresenter, SettingsController, SettingRouter> {

    /**
     * Host activity used for intents, dialogs, string lookup and routing; reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    public XhsActivity activity;

    /**
     * Adapter that onAttach binds to the presenter and that applyDiffResult fills.
     */
    public MultiTypeAdapter adapter;

    /**
     * Emits the label text of a tapped settings row; onAttach routes each emission to
     * textSettingCallBack.
     */
    public io.reactivex.subjects.PublishSubject<String> clickSubject;

    /**
     * true shows and false hides the presenter's progress view; the logout flow emits true before
     * logging out and false when the logout stream ends.
     */
    public io.reactivex.subjects.PublishSubject<Boolean> progressDialogSubject;

    /**
     * 数据层Repository
     */
    public SettingPresenter settingRepository;
    /**
     * Title taps since the developer dialog last opened; set back to 0 each time it opens.
     */
    public int tapCount;

    public final void openAbout() {
        Routers.build("xhsdiscover://about").open(getActivity());
    }

    public final void openApplySettings() {
        Routers.build("xhsdiscover://rn/app-settings/apply/index").open(getActivity());
    }

    public final void openCouponList() {
        // The tracking call runs on every tap, before the coupon list link is opened.
        PageTracker.openSettingsPage();
        Routers.build(UrlHelper.UrlBuilder.buildUrl("/activity/coupon/list")).open(getActivity());
    }

    public final void openCustomerService() {
        Routers.build(UrlHelper.UrlBuilder.buildUrl("/cs/home")).open(getActivity());
    }

    public final void openDarkModeSettings() {
        // Uses an explicit intent to the dark-mode screen instead of a router link.
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            xhsActivity.startActivity(new Intent(xhsActivity, DarkModeSettingsActivityV2.class));
        } else {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached and only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    public final void openDefaultRoute() {
        SettingPresenter settingPresenter = this.settingRepository;
        if (settingPresenter != null) {
            // The repository supplies an (int, link) pair or null; with null the tap does nothing.
            Pair<Integer, String> b = settingPresenter.getDefaultRoute();
            if (b != null) {
                Routers.build(b.getSecond()).open(getActivity());
                // After the link opens, the pair's int is stored under "setting_events_time", so
                // the stored value follows the last default route opened here.
                PrefsUtils.putInt2("setting_events_time", b.getFirst().intValue(), false);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
        throw null;
    }

    public final void openGeneralSettings() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            xhsActivity.startActivity(new Intent(xhsActivity, GeneralSettingsActivityV2.class));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    public final void openMarketRating() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            Uri parse = Uri.parse("market://details?id=com.lorvodex.xhs");
            // The market link is tried first; only when openUri returns false does an error toast
            // appear, and nothing else happens.
            if (!XYUriUtils.openUri(xhsActivity, parse, true)) {
                XhsActivity xhsActivity2 = this.activity;
                if (xhsActivity2 != null) {
                    ToastUtils.showToastText(xhsActivity2.getString(R.string.user_settings_Putting_reports_error));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final void openNotifySettings() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            // The step_into_page action is tracked against the settings page before the
            // notification screen starts.
            PageTracker.trackPageAction(xhsActivity, PageInstance.settings_page, TargetType2.notification_setting_target, ActionType.step_into_page);
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 != null) {
                Intent intent = new Intent(xhsActivity2, NotifySettingsActivityV2.class);
                XhsActivity xhsActivity3 = this.activity;
                if (xhsActivity3 != null) {
                    xhsActivity3.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final void openPrimaryRoute() {
        SettingPresenter settingPresenter = this.settingRepository;
        if (settingPresenter != null) {
            // An empty route string means there is nothing to open and the tap is ignored; a
            // non-empty one goes to the router unchanged.
            String d = settingPresenter.getPrimaryRoute();
            if (d.length() > 0) {
                Routers.build(d).open(getActivity());
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
        throw null;
    }

    public final void openPrivacySettings() {
        Intent intent;
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            intent = new Intent(xhsActivity, PrivacySettingsActivityV2.class);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        XhsActivity xhsActivity2 = this.activity;
        if (xhsActivity2 != null) {
            xhsActivity2.startActivity(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    public final void openSecondaryRoute() {
        SettingPresenter settingPresenter = this.settingRepository;
        if (settingPresenter != null) {
            // Same rule as openPrimaryRoute: an empty link from getSecondaryRoute leaves the
            // screen as it is.
            String a = settingPresenter.getSecondaryRoute();
            if (a.length() > 0) {
                Routers.build(a).open(getActivity());
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
        throw null;
    }

    public final void openSecurityAccount() {
        Routers.build("xhsdiscover://security_account_page").open(getActivity());
    }

    /**
     * Same route the developer dialog opens after a match, and the one the developer title row
     * reaches through textSettingCallBack.
     */
    public final void openSystemSettings() {
        Routers.build("xhsdiscover://system_settings").open(getActivity());
    }

    public final void openWallet() {
        Routers.build("xhsdiscover://rn/wallet-rn/user/wallet").open(getActivity());
    }

    public final void openWkPromotion() {
        Routers.build("xhsdiscover://extweb/https://pages.example/activity/wk_promotion").open(getActivity());
    }

    public final void setTeenagerMode(boolean z2) {
        // The flag is stored only when TeenagerModeHelper.isEnabled() is true, but the list is
        // rebuilt either way; e.g. a disabled helper with z2 true leaves the state untouched yet
        // still refreshes the rows.
        if (TeenagerModeHelper.isEnabled()) {
            TeenagerModeState.setEnabled(z2);
        }
        SettingPresenter settingPresenter = this.settingRepository;
        if (settingPresenter != null) {
            // Rebuilds the list from the repository's current items and applies the resulting diff
            // to the adapter.
            applyDiffResult(SettingPresenter.updateItems(settingPresenter, settingPresenter.getSettingItems(), false, 2, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
            throw null;
        }
    }

    /**
     * Takes a pair of the new item list and a DiffResult describing the change, as produced by
     * SettingPresenter.updateItems or the repository's data stream.
     */
    public final void applyDiffResult(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> configItem) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            // The adapter must hold the new list before the diff is dispatched, because the change
            // notifications make rows rebind from the adapter's items; dispatching first would
            // bind them from the old list.
            multiTypeAdapter.setItems(configItem.getFirst());
            DiffUtil.DiffResult d = configItem.getSecond();
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            if (multiTypeAdapter2 != null) {
                d.dispatchUpdatesTo(multiTypeAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Returns the activity or throws; the router-based open methods pass its result as the
     * context.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * The logout dialog's listeners call this when they run, so they read the field at click time,
     * not when the dialog was built.
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> getProgressDialogSubject() {
        io.reactivex.subjects.PublishSubject<Boolean> subject = this.progressDialogSubject;
        if (subject != null) {
            return subject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialogSubject");
        throw null;
    }

    public final SettingPresenter getSettingRepository() {
        SettingPresenter settingPresenter = this.settingRepository;
        if (settingPresenter != null) {
            return settingPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
        throw null;
    }

    /**
     * Subscribes to the presenter's right-icon, left-icon and title click streams; each is bound
     * to this controller through AutoDispose, so it stops with the controller's scope.
     */
    public final void initClickListener() {
        Object as = ((SettingViewPresenter) getPresenter()).rightIconClicks().as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy<Unit>) as, it -> {
            // The right icon opens whatever page TopBarActions picks for the current activity.
            TopBarActions.openRightIconPage(getActivity());
            return Unit.INSTANCE;
        });
        Object as2 = ((SettingViewPresenter) getPresenter()).leftIconClicks().as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy<Unit>) as2, it -> {
            // The left icon closes the settings activity.
            getActivity().finish();
            return Unit.INSTANCE;
        });
        Object as3 = ((SettingViewPresenter) getPresenter()).titleClicks().as(AutoDispose.autoDisposable(this));
        // Tapping the title more than 8 times opens the developer dialog
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy<Unit>) as3, it -> {
            // Worked example: taps 1 to 8 only raise the count; the ninth makes it 9, passes the
            // check, resets it to 0 and opens the dialog, so nine more taps are needed to open it
            // again.
            tapCount = tapCount + 1;
            if (tapCount > 8) {
                tapCount = 0;
                showDeveloperDialog();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows a non-cancelable dialog holding one EditText; the YES listener reads the text only
     * when pressed, so the check uses whatever was typed at that moment.
     */
    public final void showDeveloperDialog() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            DMCAlertDialogBuilder dMCAlertDialogBuilder = new DMCAlertDialogBuilder(xhsActivity);
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 != null) {
                final EditText editText = new EditText(xhsActivity2);
                dMCAlertDialogBuilder.setView(editText);
                dMCAlertDialogBuilder.setCancelable(false);
                dMCAlertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i2) {
                        String obj = editText.getText().toString();
                        // The soft keyboard is hidden from the field's window before the text is
                        // acted on; a null input-method service ends in throwNpe instead.
                        Object systemService = SettingsController.this.getActivity().getSystemService("input_method");
                        if (systemService != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            // Only an exact match with the fixed string does anything; any other
                            // text leads to no further action.
                            if (Intrinsics.areEqual(obj, "xhsdev")) {
                                // On a match, a custom APM trace named openDevelop with no
                                // parameters is sent before the system settings route opens.
                                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                                apmEventBuilder.withType(ApmEventType.CUSTOM_EVENT_TRACE);
                                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                                traceParamsBuilder.withName("openDevelop");
                                traceParamsBuilder.withParams(null);
                                apmEventBuilder.withTraceParams(traceParamsBuilder);
                                apmEventBuilder.track();
                                Routers.build("xhsdiscover://system_settings").open(SettingsController.this.getActivity());
                                // When PublishConfig.getMaxCount() is 0 or 1 the method stops
                                // after navigating; any other value appends a developer title row
                                // and redraws the list.
                                if (PublishConfig.INSTANCE.getMaxCount() == 0 || PublishConfig.INSTANCE.getMaxCount() == 1) {
                                    return;
                                }
                                ArrayList e = SettingsController.this.getSettingRepository().getSettingItems();
                                // The title text is the settings_home_developer_setting string,
                                // the same label textSettingCallBack maps to openSystemSettings.
                                e.add(new SettingTitleItem(SettingsController.this.getSettingRepository().getString(R.string.settings_home_developer_setting)));
                                // The extended list goes through updateItems, the same path
                                // setTeenagerMode uses, and its result is applied to the adapter.
                                SettingsController.this.applyDiffResult(SettingPresenter.updateItems(SettingsController.this.getSettingRepository(), e, false, 2, null));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                });
                // NO gets a null listener, so pressing it runs no code in this class.
                dMCAlertDialogBuilder.setNegativeButton("NO", (DialogInterface.OnClickListener) null);
                dMCAlertDialogBuilder.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Maps the text of a tapped row to an action by comparing it, in order, with labels from the
     * activity's resources, and the first equal label wins; for example, text equal to the
     * setting_homepage_wallet string calls openWallet.
     */
    public final void textSettingCallBack(String str) {
        if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_apply))) {
            openApplySettings();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_extra))) {
            openSecondaryRoute();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_account))) {
            openSecurityAccount();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_banner))) {
            openPrimaryRoute();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_notification))) {
            openNotifySettings();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_privacy))) {
            openPrivacySettings();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_settings))) {
            openGeneralSettings();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_dark_mode))) {
            openDarkModeSettings();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_wallet))) {
            openWallet();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_promotion))) {
            openWkPromotion();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_coupon))) {
            openCouponList();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_score))) {
            openMarketRating();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_about))) {
            openAbout();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.setting_homepage_help))) {
            openCustomerService();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.user_settings_logout))) {
            // Logout goes through a confirmation dialog instead of acting at once.
            showLogoutDialog();
        } else if (Intrinsics.areEqual(str, getStringById(R.string.settings_home_developer_setting))) {
            // The developer title row added by showDeveloperDialog lands here and opens the system
            // settings route.
            openSystemSettings();
        } else {
            // Text matching no label, null included, falls through to openDefaultRoute.
            openDefaultRoute();
        }
    }

    /**
     * Resolves a string resource through the activity's resources; calling it before the activity
     * is set throws.
     */
    public final String getStringById(int i2) {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            String string = xhsActivity.getString(i2);
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Order matters here: the adapter is bound and the first list applied before the repository
     * stream is subscribed, so rows appear without waiting for an emission.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        SettingViewPresenter settingViewPresenter = (SettingViewPresenter) getPresenter();
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            settingViewPresenter.bindAdapter(multiTypeAdapter);
            initClickListener();
            SettingPresenter settingPresenter = this.settingRepository;
            // Holds the name reported when the repository field is missing; it is reassigned to
            // the progress-subject name just before that check's throw.
            String str = "settingRepository";
            if (settingPresenter != null) {
                // First fill, built from the repository's current items.
                applyDiffResult(SettingPresenter.updateItems(settingPresenter, settingPresenter.getSettingItems(), false, 2, null));
                SettingPresenter settingPresenter2 = this.settingRepository;
                if (settingPresenter2 != null) {
                    // Later lists come from getData and are moved to the main thread before
                    // touching the adapter; stream errors go to ErrorLogger through
                    // LogErrorFunction.
                    Object as = settingPresenter2.getData().observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(this));
                    ((ObservableSubscribeProxy) as).subscribe(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
                        @Override
                        public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                            SettingsController.this.applyDiffResult(pair);
                        }
                    }, new LambdaConsumer(new LogErrorFunction(ErrorLogger.INSTANCE)));
                    io.reactivex.subjects.PublishSubject<String> subject = this.clickSubject;
                    if (subject != null) {
                        // Local wrapper that exposes textSettingCallBack as a Kotlin Function1
                        // with name and signature metadata; invoke casts the stored receiver back
                        // to this controller and the argument to String.
                        final class TextSettingCallBackReference extends FunctionReference implements Function1 {
                            TextSettingCallBackReference(SettingsController controller) {
                                super(1, controller);
                            }

                            @Override
                            public final String getName() {
                                return "textSettingCallBack";
                            }

                            @Override
                            public final KDeclarationContainer getOwner() {
                                return Reflection.getOrCreateKotlinClass(SettingsController.class);
                            }

                            @Override
                            public final String getSignature() {
                                return "textSettingCallBack(Ljava/lang/String;)V";
                            }

                            @Override
                            public Object invoke(Object str2) {
                                ((SettingsController) this.receiver).textSettingCallBack((String) str2);
                                return Unit.INSTANCE;
                            }
                        }
                        // Every row text from clickSubject reaches textSettingCallBack for as long
                        // as the controller scope lives.
                        Object as1 = subject.as(AutoDispose.autoDisposable(this));
                        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy<String>) as1, (Function1<String, Unit>) new TextSettingCallBackReference(this));
                        io.reactivex.subjects.PublishSubject<Boolean> subject2 = this.progressDialogSubject;
                        if (subject2 != null) {
                            // Moved to the main thread before the view visibility changes,
                            // whichever thread calls onNext.
                            Object as2 = subject2.observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(this));
                            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy<Boolean>) as2, it -> {
                                ImageView view = ((SettingViewPresenter) getPresenter()).getProgressView();
                                // true maps to View.VISIBLE (0), false to View.GONE (8).
                                view.setVisibility(it ? 0 : 8);
                                return Unit.INSTANCE;
                            });
                            // Registers the presenter for theme changes; onDetach unregisters it,
                            // and both skip the call when getInstance returns null.
                            SkinManager skinManager = SkinManager.getInstance();
                            if (skinManager != null) {
                                skinManager.register((SkinManager.ThemeChangeListener) getPresenter());
                            }
                            // ConfigEvent messages from the shared RxBus are handed to onEvent
                            // while the controller is attached.
                            Object as3 = RxBus.INSTANCE.observe(ConfigEvent.class).as(AutoDispose.autoDisposable(this));
                            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy<ConfigEvent>) as3, it -> {
                                onEvent(it);
                                return Unit.INSTANCE;
                            });
                            return;
                        }
                        str = "progressDialogSubject";
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("clickSubject");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onDetach() {
        // Undoes the registration made in onAttach, so the presenter receives no theme changes
        // after detach.
        super.onDetach();
        SkinManager skinManager = SkinManager.getInstance();
        if (skinManager != null) {
            skinManager.unregister((SkinManager.ThemeChangeListener) getPresenter());
        }
    }

    public final void onEvent(ConfigEvent configEvent) {
        // Acts only when TeenagerModeHelper.isEnabled() and the event's "key" entry is
        // "teenagerMode"; the "data" entry must then hold a JSON string that Gson parses into
        // TeenagerModeConfig, whose teenager-mode flag goes to setTeenagerMode. Both entries are
        // read with get(...).getAsString(), so both must be present.
        if (TeenagerModeHelper.isEnabled()) {
            String asString = configEvent.getData().get("key").getAsString();
            if (TextUtils.equals(asString, "teenagerMode")) {
                String asString2 = configEvent.getData().get("data").getAsString();
                setTeenagerMode(((TeenagerModeConfig) GsonHelper.getGson().fromJson(asString2, TeenagerModeConfig.class)).getData().getTeenagerMode());
            }
        }
    }

    public final void showLogoutDialog() {
        // While teenager mode is on, logout is refused with a toast and no dialog is built.
        if (TeenagerModeState.isEnabled()) {
            ToastUtils.showToast(R.string.teenager_mode_logout_tips);
            return;
        }
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            DMCAlertDialogBuilder dMCAlertDialogBuilder = new DMCAlertDialogBuilder(xhsActivity);
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 != null) {
                dMCAlertDialogBuilder.setTitle(xhsActivity2.getString(R.string.setting_logout_title));
                XhsActivity xhsActivity3 = this.activity;
                if (xhsActivity3 != null) {
                    dMCAlertDialogBuilder.setMessage(xhsActivity3.getString(R.string.setting_logout_content));
                    // The dialog is non-cancelable, and its cancel button uses
                    // DismissClickListener, which records the cancel.
                    dMCAlertDialogBuilder.setCancelable(false);
                    XhsActivity xhsActivity4 = this.activity;
                    if (xhsActivity4 != null) {
                        dMCAlertDialogBuilder.setPositiveButton(xhsActivity4.getString(R.string.setting_logout_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i2) {
                                // Confirming first resets the stored contacts friend count to 0,
                                // then shows the progress view via progressDialogSubject.
                                PrefsUtils.putInt2("contacts_friend_counts", 0, false);
                                SettingsController.this.getProgressDialogSubject().onNext(true);
                                AccountManager accountManager = AccountManager.INSTANCE;
                                Context appContext = XhsApplication.Companion.getAppContext();
                                if (appContext != null) {
                                    // doFinally hides the progress view when the logout stream
                                    // completes, fails or is disposed, so the spinner does not
                                    // stay after an error.
                                    Action action = new Action() {
                                        @Override
                                        public final void run() {
                                            SettingsController.this.getProgressDialogSubject().onNext(false);
                                        }
                                    };
                                    // Scoped to the activity, not this controller, so the logout
                                    // subscription lasts until the activity's scope ends.
                                    Object as = accountManager.logout(appContext).doFinally(action).as(AutoDispose.autoDisposable(SettingsController.this.getActivity()));
                                    ((ObservableSubscribeProxy) as).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public final void accept(Boolean bool) {
                                            // On success the welcome page opens and this activity
                                            // finishes; errors only reach ErrorLogConsumer and
                                            // leave the user on the settings screen.
                                            HomeUtils.openWelcomePage(SettingsController.this.getActivity());
                                            SettingsController.this.getActivity().finish();
                                        }
                                    }, ErrorLogConsumer.instance);
                                    // The confirm is tracked as soon as logout starts, before it
                                    // succeeds or fails.
                                    SettingTracker.INSTANCE.trackConfirm();
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        });
                        XhsActivity xhsActivity5 = this.activity;
                        if (xhsActivity5 != null) {
                            dMCAlertDialogBuilder.setNegativeButton(xhsActivity5.getString(R.string.setting_logout_cancel), DismissClickListener.instance);
                            dMCAlertDialogBuilder.show();
                            // The modal-show event is tracked after show() on each display of the
                            // dialog.
                            SettingTracker.INSTANCE.trackModalShow();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
