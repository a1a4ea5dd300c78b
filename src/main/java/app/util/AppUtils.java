/*
 * Static helpers that read the running app's package data through Android's PackageManager,
 * compare dotted version strings, build user-agent strings and track the first launch of each
 * calendar day. Many methods get their context from XYUtilsCenter.getApplication(), so that
 * application must be available before they run. The version code, version name, screen resolution
 * and both user-agent strings are kept in public static fields after the first successful
 * computation, and later calls return the stored value. buildUserAgent relies on
 * getScreenResolution, getVersionCode and getVersionName, and getUserAgent and getWebUserAgent
 * each store its result.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class AppUtils
{
    /**
     * Filled by getVersionName on its first successful lookup; null until then.
     */
    public static String cachedVersionName;
    /**
     * Zero means "not loaded yet", so getVersionCode queries the PackageManager again while it
     * stays 0.
     */
    public static int cachedVersionCode = 0;
    /**
     * Holds "width*height" once getScreenResolution has computed it.
     */
    public static String screenResolution;
    /**
     * Empty means not built yet; getUserAgent fills it once.
     */
    public static String userAgent = "";
    /**
     * Empty means not built yet; getWebUserAgent fills it once.
     */
    public static String webUserAgent = "";

    /**
     * Constructor.
     */
    public AppUtils()
    {

        // Unsupported Operation
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Compare Version.
     *
     * @param versionName1 string
     * @param versionName2 string
     * @return int
     */
    public static int compareVersion(String versionName1, String versionName2)
    {

        // Null and empty strings rank below any non-empty version, and two empty versions are
        // equal.
        if (TextUtils.isEmpty(versionName1) && TextUtils.isEmpty(versionName2))
        {
            return 0;
        }
        else if (TextUtils.isEmpty(versionName1) && !TextUtils.isEmpty(versionName2))
        {
            return -1;
        }
        else if (!TextUtils.isEmpty(versionName1) && TextUtils.isEmpty(versionName2))
        {
            return 1;
        }

        // The dot is escaped because split takes a regular expression, and an unescaped "." would
        // match every character.
        String[] versionInfos1 = versionName1.split("\\.");
        String[] versionInfos2 = versionName2.split("\\.");

        try
        {
            // Segments are compared as integers pairwise up to the shorter length, so "1.10"
            // against "1.9" returns 1 because 10 > 9, whereas plain string order would put it
            // first.
            for (int index = 0; index < versionInfos1.length && index < versionInfos2.length; ++index)
            {
                int version1 = Integer.parseInt(versionInfos1[index]);
                int version2 = Integer.parseInt(versionInfos2[index]);
                if (version1 < version2)
                {
                    return -1;
                }
                else if (version1 > version2)
                {
                    return 1;
                }
            }
            // When all shared segments are equal the longer version wins, so "1.2.0" compared with
            // "1.2" returns 1 even though the extra segment is zero.
            if (versionInfos1.length > versionInfos2.length)
            {
                return 1;
            }
            else if (versionInfos1.length < versionInfos2.length)
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            // If any segment compared so far is not a number, the whole strings are compared
            // lexicographically, and that result can be any int, not just -1, 0 or 1.
            return versionName1.compareTo(versionName2);
        }
    }

    /**
     * Exit application.
     */
    public static void exitApp()
    {

        List<Activity> activityList = XYUtilsCenter.getActivities();
        // The activity list is walked from its last entry to its first, finishing each one before
        // the process ends.
        for (int index = activityList.size() - 1; index >= 0; --index)
        {
            activityList.get(index).finish();
        }
        // finish() only requests closing, and this call ends the process right after those
        // requests are made.
        System.exit(0);
    }

    /**
     * Get App package name.
     *
     * @return package name
     */
    public static String getAppPackageName()
    {

        return XYUtilsCenter.getApplication().getPackageName();
    }

    /**
     * Get App version code.
     *
     * @return app version code
     */
    public static int getAppVersionCode()
    {

        // Returns -1 when the package lookup fails.
        return getPackageVersionCode(XYUtilsCenter.getApplication().getPackageName());
    }

    /**
     * Get App version name.
     *
     * @return app version name
     */
    public static String getAppVersionName()
    {

        // Returns "" when the package lookup fails.
        return getPackageVersionName(XYUtilsCenter.getApplication().getPackageName());
    }

    /**
     * Build the user-agent from a base user-agent.
     *
     * @param model the base user-agent
     * @param isWebAgent whether the version part is left out
     * @return user-agent
     */
    public static String buildUserAgent(String model, boolean isWebAgent)
    {

        // For a non-web agent the result looks like "<model> Resolution/1080*2400 Version/<name>
        // Build/<code> Device/(<manufacturer>;<device model>) discover/<name>", so the version
        // name appears twice; the web form drops only the Version segment.
        StringBuilder sb = new StringBuilder();
        sb.append(model);
        sb.append(" Resolution/").append(getScreenResolution(XYUtilsCenter.getApplication()));
        if (!isWebAgent)
        {
            sb.append(" Version/").append(getVersionName(XYUtilsCenter.getApplication()));
        }
        sb.append(" Build/").append(getVersionCode(XYUtilsCenter.getApplication()));
        sb.append(" Device/(").append(Build.MANUFACTURER).append(";").append(Build.MODEL).append(")");
        sb.append(" discover/").append(getVersionName(XYUtilsCenter.getApplication()));

        return DimenUtil.sanitize(sb.toString());
    }

    /**
     * Get cpu abi.
     *
     * @param context the context
     * @return cpu abi strings
     */
    public static String getCpuAbi(Context context)
    {

        try
        {
            PackageManager packageManager = context.getPackageManager();
            // The inner getPackageInfo call only returns this app's own package name;
            // GET_META_DATA is what makes the manifest meta-data available.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.packageName,
                    PackageManager.GET_META_DATA);
            // If the app declares no meta-data or no "cpuabi" entry, a NullPointerException is
            // thrown here and caught below, so the method returns "".
            return applicationInfo.metaData.get("cpuabi").toString();
        }
        catch (Exception e)
        {
            //ignored
        }
        return "";
    }

    /**
     * Get first launch today.
     *
     * @return The is first launch today boolean.
     */
    public static Boolean getFirstLaunchToday()
    {

        // Zero means no launch has been recorded yet.
        Long lastAppStartTime = PrefsUtils.getLong2("app_last_start_time", 0L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Moves the calendar to 00:00:00 of the current day in the default time zone, giving the
        // start of today.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0,
                     0, 0);
        // A launch recorded at or after the start of today means this is not the first launch of
        // the day.
        if (lastAppStartTime != 0 && lastAppStartTime >= calendar.getTimeInMillis())
        {
            return false;
        }
        // Records the current time, so only the first call of each day returns true and later
        // calls that day return false.
        PrefsUtils.putLong2("app_last_start_time", System.currentTimeMillis(), false);
        return true;
    }

    /**
     * A tool to get package version code.
     *
     * @param packageName the name of the package
     * @return -1 if not found else its version code
     */
    public static int getPackageVersionCode(String packageName)
    {

        // Blank names return -1 without querying the PackageManager.
        if (isBlank(packageName))
        {
            return -1;
        }
        try
        {
            PackageInfo packageInfo = XYUtilsCenter.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo == null ? -1 : packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Return the package version name.
     *
     * @param packageName the name of the package
     * @return "" if not found else its version name
     */
    public static String getPackageVersionName(String packageName)
    {

        if (isBlank(packageName))
        {
            return "";
        }
        try
        {
            PackageInfo packageInfo = XYUtilsCenter.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            // A null PackageInfo gives null here, while a blank name or a missing package gives
            // "".
            return packageInfo == null ? null : packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Get screen resolution.
     *
     * @param context the context
     * @return screen resolution
     */
    public static String getScreenResolution(Context context)
    {

        // A null context returns "" and nothing is cached. Otherwise the context is not used,
        // because the size comes from ScreenUtils.
        if (context == null)
        {
            return "";
        }
        // Once it is cached, later changes to the screen size or orientation are not reflected.
        if (!TextUtils.isEmpty(screenResolution))
        {
            return screenResolution;
        }
        StringBuilder sb = new StringBuilder();
        // Produces, for example, "1080*2400".
        sb.append(ScreenUtils.getScreenWidth()).append("*").append(ScreenUtils.getScreenHeight());
        screenResolution = sb.toString();
        return screenResolution;
    }

    /**
     * Get user-agent for browser.
     *
     * @return user-agent
     */
    public static String getUserAgent()
    {

        if (!TextUtils.isEmpty(userAgent))
        {
            return userAgent;
        }
        // The base is the JVM "http.agent" system property; if it is null, StringBuilder appends
        // the text "null".
        String oriUserAgent = System.getProperty("http.agent");
        // The browser agent includes the Version segment.
        userAgent = buildUserAgent(oriUserAgent, false);
        return userAgent;
    }

    /**
     * Get user-agent for webview.
     *
     * @return user-agent
     */
    public static String getWebUserAgent()
    {

        if (!TextUtils.isEmpty(webUserAgent))
        {
            return webUserAgent;
        }
        // The base is the default user-agent of an Android WebView.
        String oriUserAgent = WebSettings.getDefaultUserAgent(XYUtilsCenter.getApplication());
        // The web agent leaves out the Version segment.
        webUserAgent = buildUserAgent(oriUserAgent, true);
        return webUserAgent;
    }

    /**
     * Return whether is blank string.
     *
     * @param str the string
     * @return whether the string is blank
     */
    public static boolean isBlank(String str)
    {

        // Null, "" and strings made only of whitespace count as blank.
        if (str == null)
        {
            return true;
        }
        // Uses Character.isWhitespace, so "\t " is blank but " a " is not.
        for (int index = 0, length = str.length(); index < length; ++index)
        {
            if (Character.isWhitespace(str.charAt(index)) == false)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Return if application debuggable
     *
     * @return whether current application debuggable
     */
    public static boolean isCurrentAppDebuggable()
    {

        return isDebugApp(XYUtilsCenter.getApplication().getPackageName());
    }

    /**
     * Return if it is debugging app.
     *
     * @param packageName the package name of the app
     * @return whether it is debugging app
     */
    public static boolean isDebugApp(String packageName)
    {

        if (isBlank(packageName))
        {
            return false;
        }
        try
        {
            ApplicationInfo appInfo = XYUtilsCenter.getApplication().getPackageManager().getApplicationInfo(packageName,
                                                                                                            0);
            // Only the FLAG_DEBUGGABLE bit of the application flags is tested.
            return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isInstalled(String packageName)
    {

        return isPackageInstalled(XYUtilsCenter.getApplication(), packageName);
    }

    public static boolean isMainProcess()
    {

        // Compares the package name with the current process name; if getProcessName returns null,
        // equals gives false.
        return XYUtilsCenter.getApplication().getPackageName().equals(CurrentProcess.getProcessName());
    }

    /**
     * Return whether the package was installed or not.
     *
     * @param context the context
     * @param packageName the package name
     * @return whether the package was installed
     */
    public static boolean isPackageInstalled(Context context, String packageName)
    {

        return getPackageInfo(context, packageName) != null;
    }

    public static void unregister(Object object)
    {

        XYUtilsCenter.getTracker().removeListener(object);
    }

    public static void register(Object object, XYUtilsCenter.ForegroundListener listener)
    {

        XYUtilsCenter.getTracker().addListener(object, listener);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName)
    {

        return getPackageInfo(context, packageName, 0);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags)
    {

        // A null context or a null name returns null, and an unknown package also returns null, so
        // isPackageInstalled only needs a null check.
        if (context != null && packageName != null)
        {
            PackageManager packageManager = context.getPackageManager();

            try
            {
                // The flags are passed through unchanged, so callers decide which extra details
                // are loaded.
                return packageManager.getPackageInfo(packageName, flags);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    public static int getVersionCode(Context context)
    {

        try
        {
            // Locking on the class lets concurrent first callers load the value only once.
            synchronized (AppUtils.class)
            {
                // Zero means "not loaded", so a failed lookup, or an app whose real version code
                // is 0, triggers another query on the next call.
                if (cachedVersionCode == 0)
                {
                    cachedVersionCode = context
                            .getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0)
                            .versionCode;
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure, such as a null context, leaves the cache as it was and returns its
            // value, which is 0 if nothing was ever loaded.
            ex.printStackTrace();
        }
        return cachedVersionCode;
    }

    public static String getVersionName(Context context)
    {

        try
        {
            synchronized (AppUtils.class)
            {
                // A null or empty cached name causes a new query; if every query fails, the method
                // keeps returning null.
                if (TextUtils.isEmpty(cachedVersionName))
                {
                    cachedVersionName = context
                            .getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0)
                            .versionName;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cachedVersionName;
    }
}
