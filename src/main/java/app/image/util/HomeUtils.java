/*
 * Static helpers for the home screen. They cover resource lookups guarded against null or
 * finishing contexts, tab names for page positions, and desktop shortcuts remembered through
 * AppSettings. They also cover a foreground check, lenient number parsing, and entry points to the
 * welcome page and the post-note flow. The class keeps no state of its own.
 */
package app.image.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.core.account.manager.AccountManager2;
import app.util.DeviceUtils2;
import app.discover.launch.CapaEntry;
import app.settings.AppSettings;
import app.core.main.util.log.AppLogger;
import app.module.ModuleLoader;
import app.core.performance.apm.delegate.ApmDelegate;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;

import me.jessyan.autosize.R;

import module.service.api.post.note.PostNoteService;

public class HomeUtils {

    public static int getColor2(Context context, int colorId) {
        // A null context yields color 0, which reads as fully transparent.
        if (context == null) {
            return 0;
        }

        // From API 23 the theme-aware overload is used with a null theme; older versions use the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(colorId, null);
        } else {
            return context.getResources().getColor(colorId);
        }
    }

    public static String getHomeTabName(int pagePosition) {
        // Positions 0 to 3 map to feed, mall, message and profile. Anything else, including the -1
        // from startDefaultPostNote, gives home_others.
        if (pagePosition == 0) {
            return "home_feed";
        } else if (pagePosition == 1) {
            return "home_mall";
        } else if (pagePosition == 2) {
            return "home_message";
        } else if (pagePosition == 3) {
            return "home_profile";
        } else {
            return "home_others";
        }
    }

    public static String getStringSafe(Activity activity, int id) {
        // A null or finishing activity gets an empty string instead of a resource lookup.
        if (activity == null || activity.isFinishing() || activity.getResources() == null) {
            return "";
        }
        return activity.getResources().getString(id);
    }

    public static void addShortcut(Activity activity) {
        String name = activity.getString(R.string.app_name);
        // A shortcut is created only when neither DeviceUtils2 nor the saved AppSettings flag
        // reports one.
        if (HomeUtils.hasShortcut(activity, name)) {
            return;
        } else {
            createShortcut(activity, name, 2131233350);
        }

    }

    public static void createShortcut(Activity activity, String name, int iconId) {
        // The flag is set before creating, so from then on hasShortcut returns true.
        AppSettings.setConfigHasShortcut(true);
        DeviceUtils2.createShortcut(activity, name, iconId);
    }

    public static boolean hasShortcut(Activity activity, String name) {
        if (DeviceUtils2.hasShortcut(activity, name)) {
            return true;
        }

        if (AppSettings.isConfigHasShortcut()) {
            return true;
        }
        // This is logged only when both checks say there is no shortcut.
        AppLogger.logApp("not has shortcut");
        return false;
    }

    @Deprecated
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == android.os.Process.myPid()) {
                // Lower importance values rank higher, so IMPORTANCE_VISIBLE or anything more
                // important counts as foreground. Only this process's own pid is checked.
                if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是数值
     * 排除NaN
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only digits and dots are accepted, so "12", "1.5" and "..." pass while "-3" and "NaN"
        // fail.
        return (str.matches("[\\d.]+") || str.matches("[\\d]+"));
    }

    /**
     * 类似Integer.parseInt，但如果解析失败则返回0，而不是throws exception
     *
     * @return Long返回类型可以解析int和long
     */
    public static long parseLongSafe(String str) {
        // A null or empty string returns 0.
        if (!TextUtils.isEmpty(str)) {
            if (!isNumeric(str)) {
                return 0;
            }

            // Strings with a dot pass isNumeric but fail Long.valueOf; the exception is logged and
            // 0 returned, e.g. "1.5" gives 0. Values beyond the long range fail the same way.
            try {
                return Long.valueOf(str);
            } catch (NumberFormatException e) {
                AppLogger.logAppThrowable(e);
            }
        }
        return 0;
    }

    /**
     * 开机欢迎页
     */
    public static void openWelcomePage(Context context) {
        Routers.build("xhsdiscover://welcome_page").open(context);
    }

    /**
     * 已登录且应用在前台时订阅账号信息
     */
    public static void uploadShortcutInfo(Context context) {
        // Nothing is subscribed when logged out or when the app is not in the foreground.
        if (!AccountManager2.isLoggedIn()) {
            return;
        }
        if (!XYUtilsCenter.isForeground()) {
            return;
        }
        // The consumer gets the application context rather than the caller's context.
        Context newContext = context.getApplicationContext();
        ((ObservableSubscribeProxy) AccountManager2.getAccount(context).as(com.uber.autodispose.AutoDispose.autoDisposable(ScopeProvider.UNBOUND)))
                .subscribe(new CacheStatusConsumer(newContext), ErrorLogConsumer.INSTANCE);
    }

    /**
     * 打开欢迎页
     */
    public static void openWelcomeOnBoot(Context context, Boolean isOpenWelcome) throws Exception {
        // The welcome page opens whatever isOpenWelcome holds.
        openWelcomePage(context);
    }

    public static void logError(Throwable it) throws Exception {
        AppLogger.logAppThrowable(it);
    }

    /**
     * 默认快捷发布
     */
    public static void startDefaultPostNote(Context context) {
        startPostNote2(context, -1, false);
    }

    /**
     * 快捷入口
     */
    public static void startPostNote2(Context context, int target, boolean directLogin) {
        String postTab = getHomeTabName(target);
        // requestCode is 0 when ApmDelegate.getUserId() equals "999", otherwise 1.
        int requestCode = Intrinsics.areEqual((Object) ApmDelegate.getUserId(), (Object) "999") ? 0 : 1;
        // The post-note service is reached through the CapaEntry module instance that ModuleLoader
        // creates.
        Object entryInstance = ModuleLoader.createInstance(CapaEntry.class);
        ((PostNoteService) ((CapaEntry) entryInstance).getService()).startPostNote(context, postTab, directLogin, requestCode);
    }
}
