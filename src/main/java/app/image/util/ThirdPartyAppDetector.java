/*
 * Reports app-open and deep-link events to the tracking pipeline and decides which activities fall
 * outside the app's own screens. getInstalledAppCodes checks six package names and joins the
 * numeric codes of those installed; sendReport places that list, the channel, the URI and
 * first-launch flags into one tracked event built on the IO scheduler. reportStartup allows at
 * most one report per second through static state, while reportDeepLink always sends.
 */
package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.account.AccountManager;
import app.tracker.ShareSheetBuilder;
import app.util.ChannelUtils;
import com.app.main.stats.LaunchStats;
import app.push.dispatch.ThreadManager;
import app.util.AppUtils;
import app.ui.EmptyObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.xhs.push.HWPushEmptyActivity;
import com.lorvodex.xhs.push.JPushEmptyActivity;
import com.lorvodex.xhs.push.OPPOPushEmptyActivity;
import com.lorvodex.xhs.routers.RouterPageActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.proto.model.ActionType;
import tracker.data.proto.model.ExtraInfo;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.Settings2;

public final class ThirdPartyAppDetector {
    /**
     * Wall-clock time of the last accepted startup report, shared through the static field and
     * read only by reportStartup.
     */
    private static long lastReportTime = 0L;

    /**
     * Checks run in a fixed order and each match appends its code and a comma, so matches for
     * codes 2 and 5 give "2,5"; with no match the result is the empty string.
     */
    public final String getInstalledAppCodes() {

        StringBuilder stringBuilder = new StringBuilder();
        if (hasBilibili()) {
            stringBuilder.append("1,");
        }
        if (hasDouyin()) {
            stringBuilder.append("2,");
        }
        if (hasGifmaker()) {
            stringBuilder.append("3,");
        }
        if (hasWeibo()) {
            stringBuilder.append("4,");
        }
        if (hasQQ()) {
            stringBuilder.append("5,");
        }
        if (hasToutiaoVideo()) {
            stringBuilder.append("6,");
        }

        // The trailing comma is removed only when at least one code was appended.
        boolean hasValue = stringBuilder.length() > 0;
        if (hasValue) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        String codes = stringBuilder.toString();
        return codes;
    }

    /**
     * A null context sends nothing, and a call within 1000 ms of the last accepted one is dropped;
     * calls at 0 ms and 400 ms send once, and a further call at 1200 ms sends again.
     */
    public final void reportStartup(@Nullable Context context) {
        if (context != null) {
            if (System.currentTimeMillis() - lastReportTime < (long) 1000) {
                return;
            }

            // The timestamp is stored before the report is built, so the one-second window starts
            // when a call is accepted.
            lastReportTime = System.currentTimeMillis();
            Boolean isFirstStart = AppUtils.getFirstLaunchToday();
            String channel = ChannelUtils.getChannel(context);
            boolean firstStart = isFirstStart.booleanValue();
            sendReport(true, "", channel, firstStart);
        }
    }

    /**
     * Deep links bypass the throttle and report with startup false and an empty channel.
     */
    public final void reportDeepLink(@NotNull Uri uri) {
        Boolean isFirstStart = AppUtils.getFirstLaunchToday();
        String uriStr = uri.toString();

        boolean firstStart = isFirstStart.booleanValue();
        sendReport(false, uriStr, "", firstStart);
    }

    /**
     * Building and showing the event happens on subscription on the IO scheduler; the unbound
     * AutoDispose scope never disposes it and EmptyObserver ignores the outcome, so callers return
     * at once.
     */
    public final void sendReport(final boolean startup, @NotNull final String uri,
            @NotNull final String channel, final boolean firstStart) {
        Observable observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<Object> it) {
                ShareSheetBuilder sheetBuilder = new ShareSheetBuilder();
                sheetBuilder.pageEvent(new Function1<PageEvent.Builder, Unit>() {

                    @Override
                    public Unit invoke(@NotNull PageEvent.Builder $this$pageEvent) {
                        $this$pageEvent.setPageInstance(PageInstance.app_loading_page);
                        return Unit.INSTANCE;
                    }
                });

                sheetBuilder.itemInfo(new Function1<ItemInfo.Builder, Unit>() {

                    @Override
                    public Unit invoke(@NotNull ItemInfo.Builder $this$itemInfo) {
                        $this$itemInfo.setStatus(ActionType.open_app);
                        return Unit.INSTANCE;
                    }
                });
                sheetBuilder.settings(new Function1<Settings2.SettingsBuilder, Unit>() {

                    @Override
                    public Unit invoke(@NotNull Settings2.SettingsBuilder $this$settings) {
                        // Logged-out users are marked pinned; logged-in users only when the launch
                        // count is at most 1 and the first-launch flag is set, so a launch count
                        // of 3 gives false.
                        boolean isLoggedIn = AccountManager.isLogin();
                        boolean pinned = true;
                        if (isLoggedIn) {
                            pinned = LaunchStats.getLaunchCount() <= 1 && firstStart;
                        }

                        $this$settings.setPinned(pinned);
                        // Locked carries the startup flag and enabled the first-launch flag; the
                        // label is computed when the event is built, on the IO thread.
                        $this$settings.setLocked(startup);
                        $this$settings.setEnabled(firstStart);
                        $this$settings.setVisible(false);
                        $this$settings.setTitle(channel);
                        $this$settings.setSubtitle("");
                        $this$settings.setLabel(INSTANCE.getInstalledAppCodes());
                        return Unit.INSTANCE;
                    }
                });
                sheetBuilder.extraInfo(new Function1<ExtraInfo.Builder, Unit>() {

                    @Override
                    public Unit invoke(@NotNull ExtraInfo.Builder $this$extraInfo) {
                        // Holds the deep-link URI, or the empty string for startup reports.
                        $this$extraInfo.setDetail(uri);
                        return Unit.INSTANCE;
                    }
                });
                sheetBuilder.show();
            }
        }).subscribeOn(ThreadManager.ioScheduler());
        ScopeProvider unbound = ScopeProvider.UNBOUND;
        ObservableSubscribeProxy subscribeProxy =
                (ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(unbound));
        subscribeProxy.subscribe(new EmptyObserver());
    }

    /**
     * A null activity counts as a router activity.
     */
    public final boolean isRouterActivity(Activity activity) {
        if (activity == null) {
            return true;
        } else {
            return activity instanceof RouterPageActivity;
        }

    }

    /**
     * Null counts as a push activity; otherwise the result is true only for the three push entry
     * activity types.
     */
    public final boolean isPushActivity(Activity activity) {
        boolean result;
        if (activity == null) {
            result = true;
            return result;
        }

        if (activity instanceof HWPushEmptyActivity) {
            result = true;
        } else if (activity instanceof JPushEmptyActivity) {
            result = true;
        } else {
            result = activity instanceof OPPOPushEmptyActivity;
        }

        return result;
    }

    /**
     * Null, router and push activities are excluded, as is any activity whose class name does not
     * start, case-sensitively, with the app's package prefix, such as one from a third-party
     * library.
     */
    public final boolean isExcludedActivity(@Nullable Activity activity) {
        if (activity == null) {
            return true;
        } else if (isRouterActivity(activity)) {
            return true;
        } else if (isPushActivity(activity)) {
            return true;
        } else {
            String className = activity.getClass().getName();
            return !StringsKt.startsWith(className, "com.lorvodex", false);
        }
    }

    static {
        // INSTANCE is assigned here, after lastReportTime is set, so both exist before any
        // instance method can run.
        INSTANCE = new ThirdPartyAppDetector();
    }

    /**
     * Each check reports whether one fixed package is installed; the order of calls in
     * getInstalledAppCodes, not the order here, fixes each code.
     */
    public final boolean hasToutiaoVideo() {
        return AppUtils.isInstalled("com.ss.android.article.video");
    }

    public final boolean hasDouyin() {
        return AppUtils.isInstalled("com.ss.android.ugc.aweme");
    }

    public final boolean hasWeibo() {
        return AppUtils.isInstalled("com.sina.weibo");
    }

    public final boolean hasQQ() {
        return AppUtils.isInstalled("com.tencent.mobileqq");
    }

    public final boolean hasGifmaker() {
        return AppUtils.isInstalled("com.smile.gifmaker");
    }

    public final boolean hasBilibili() {
        return AppUtils.isInstalled("tv.danmaku.bili");
    }

    public static final ThirdPartyAppDetector INSTANCE;
}
