/*
 * Collects app, device, locale, storage, memory and identifier facts into a flat string-keyed map,
 * mainly through buildDeviceInfo, which calls the other members here and several utility classes
 * in a fixed order. The disk helpers return null on failure, and buildDeviceInfo turns that null
 * into 0. isEmulator and isTablet supply boolean entries. No state is kept between calls, so every
 * value is read fresh from Build, the application's Configuration and system services.
 */
package app.bridge.location

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.DateFormat
import android.util.DisplayMetrics
import app.config.FeatureSwitch
import app.net.trace.NetTypeUtils
import app.util.AppUtils
import app.util.ChannelUtils
import app.util.DeviceUtils
import app.util.NetworkUtils
import app.util.ScreenUtils
import java.util.HashMap
import java.util.TimeZone
import remote.config.RemoteConfig.INSTANCE as RemoteConfig

object DeviceInfo2 {

    /**
     * Free space is available blocks times block size, in bytes, for the external storage
     * directory; for example, 1,000 free blocks of 4,096 bytes gives 4,096,000.0. Any exception is
     * printed and yields null.
     */
    fun getFreeDiskStorage(): Double? {
        return try {
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            val stat = StatFs(externalStorageDirectory.absolutePath)
            stat.availableBlocksLong * stat.blockSizeLong.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The country comes from the configuration's primary locale, the same object that
     * getDeviceLocale reads.
     */
    fun getDeviceCountry(application: Application): String {
        return application.resources.configuration.locale.country
    }

    /**
     * Capacity is the total block count times block size for the root directory, not the external
     * storage directory that getFreeDiskStorage reads. Failures are printed and return null.
     */
    @Suppress("DEPRECATION")
    fun getTotalDiskCapacity(): Double? {
        return try {
            val stat = StatFs(Environment.getRootDirectory().absolutePath)
            stat.blockCountLong * stat.blockSizeLong.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * From API 21 the locale's own language tag is returned. Older versions join language, a
     * hyphen and country by hand, so "en" and "US" become "en-US".
     */
    @Suppress("DEPRECATION")
    fun getDeviceLocale(application: Application): String {
        val locale = application.resources.configuration.locale
        return if (Build.VERSION.SDK_INT >= 21) {
            locale.toLanguageTag()
        } else {
            val sb = StringBuilder()
            sb.append(locale.language)
            if (locale.country != null) {
                sb.append("-")
                sb.append(locale.country)
            }
            sb.toString()
        }
    }

    /**
     * Builds a new HashMap on each call. If a call in the first try block throws
     * NameNotFoundException, the trace is printed and the app keys not yet written stay absent,
     * while the remaining keys are still filled. Other exceptions are not caught and propagate.
     */
    @SuppressLint("AppUtilsSuggestion")
    fun buildDeviceInfo(application: Application): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        val packageName = application.packageName
        try {
            val name = application.applicationInfo.loadLabel(application.packageManager).toString()
            val versionName = AppUtils.getVersionName(application)
            map["appVersion"] = versionName
            map["buildNumber"] = AppUtils.getVersionCode(application).toString()
            map["appName"] = name
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val channel = ChannelUtils.getChannel(application)
        map["appMarket"] = channel
        val deviceName = "${Build.MODEL} ${Build.BRAND}"
        map["deviceName"] = deviceName
        map["systemName"] = "Android"
        map["systemVersion"] = Build.VERSION.RELEASE
        map["serverTime"] = FeatureSwitch.getServerTime()
        val brand = Build.BRAND
        map["brand"] = brand
        val deviceId = DeviceUtils.getDeviceId()
        map["deviceId"] = deviceId
        map["deviceLocale"] = getDeviceLocale(application)
        map["deviceCountry"] = getDeviceCountry(application)
        val uniqueId = DeviceUtils.getDeviceId()
        map["uniqueId"] = uniqueId
        map["bundleId"] = packageName
        val model = Build.MODEL
        map["deviceModel"] = model
        val fontScale = application.resources.configuration.fontScale.toDouble()
        map["fontScale"] = fontScale
        val km = application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        map["isPinOrFingerprintSet"] = km.isKeyguardSecure
        val manufacturer = Build.MANUFACTURER
        map["manufacturer"] = manufacturer
        // The network type is appended to the web user agent. If either call throws a
        // RuntimeException, the system http.agent property is used instead, or an empty string
        // when that property is unset.
        val userAgent = try {
            AppUtils.getWebUserAgent() + " NetType/" + NetTypeUtils.getNetType(application)
        } catch (e: RuntimeException) {
            System.getProperty("http.agent") ?: ""
        }
        map["userAgent"] = userAgent

        val timeZone = TimeZone.getDefault().id
        map["timezone"] = timeZone
        map["isEmulator"] = isEmulator
        map["isTablet"] = isTablet(application)
        val is24Hour =
                DateFormat.is24HourFormat(application.applicationContext)
        map["is24Hour"] = is24Hour
        map["carrier"] = NetworkUtils.getNetworkOperatorName()
        // A null from a disk helper becomes 0, so both disk entries always hold a number.
        val totalDisk = getTotalDiskCapacity() ?: 0L
        map["totalDiskCapacity"] = totalDisk
        val freeDisk = getFreeDiskStorage() ?: 0L
        map["freeDiskStorage"] = freeDisk
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(outInfo)
        val totalMemory = outInfo.totalMem.toDouble()
        map["totalMemory"] = totalMemory
        val appMarket = ChannelUtils.getChannel(application)
        map["appMarket"] = appMarket
        val screenWidth = ScreenUtils.getScreenWidth()
        map["deviceScreenWidth"] = screenWidth
        val screenHeight = ScreenUtils.getScreenHeight()
        map["deviceScreenHeight"] = screenHeight
        map["idfa"] = ""
        map["idfv"] = ""
        map["imei"] = DeviceUtils.getIMEIId(application)

        // The three identifier entries are added only when the web bridge config is non-null.
        // Otherwise these keys are absent from the map, not mapped to null.
        val networkInfo = app.webview.WebBridgeHelper.INSTANCE.getConfig()
        if (networkInfo != null) {
            map["fid"] = networkInfo.fid
            map["device_fingerprint"] = networkInfo.fingerprint
            map["device_fingerprint1"] = networkInfo.fingerprint1
        }
        return map
    }

    /**
     * Returns true as soon as one heuristic matches: a fingerprint starting with generic or
     * unknown, a listed marker in the model, a Genymotion manufacturer, brand and device both
     * starting with generic, or a product equal to google_sdk. For example, a fingerprint of
     * generic/sdk/x returns true at the first check.
     */
    val isEmulator: Boolean
        get() {
            val buildProps = Build.FINGERPRINT
            val model = Build.MODEL
            val mf = Build.MANUFACTURER
            if (buildProps.startsWith("generic") || buildProps.startsWith("unknown") || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86") || mf.contains("Genymotion")) {
                return true
            }
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                return true
            }
            return if ("google_sdk" == Build.PRODUCT) {
                true
            } else false
        }

    /**
     * screenLayout is masked with 15, and density is checked only when the result is 3 or 4. For
     * example, 0x13 masks to 3 and goes on to the densityDpi comparison, while 0x12 masks to 2 and
     * returns false.
     */
    fun isTablet(application: Application): Boolean {
        return if (application.resources.configuration.screenLayout and 15 == 3 || application.resources.configuration.screenLayout and 15 == 4) {
            val metrics = application.resources.displayMetrics
            metrics.densityDpi == 160 || metrics.densityDpi == 240 || metrics.densityDpi == 160 || metrics.densityDpi == DisplayMetrics.DENSITY_TV || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH
        } else false
    }
}
