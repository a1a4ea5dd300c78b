/*
 * Sets up the long-lived connection client at app launch and supplies the callbacks it calls back
 * into. onCreate first starts the business listeners that consume connection status and pushes.
 * Then init builds the connection, detection and log settings, initializes the client, forwards
 * foreground changes to it, and requests a speed IP list that is cached in the key-value store.
 * buildSpeedIpList reads that cached list and picks the domestic or overseas half by the device's
 * location. The callback object fills login and device data, resolves hosts through HTTP DNS when
 * enabled, and parses serialized profile bytes before handing them to ProfileReporter.
 */
package com.lorvodex.xhs.app

import android.app.Activity
import android.app.Application
import android.os.Build
import app.account.AccountManager
import app.util.ChannelUtils
import app.log.AppLogger
import app.log.LogBusinessType
import app.report.tag.ReportTagGroup
import app.net.trace.ABConfigManager
import longlink.config.LonglinkConfig2
import app.modules.common.net.longlink.ProfileReporter
import app.messages.InAppPushManager.INSTANCE as InAppPushManager
import app.nordalio.NordaLioManager.INSTANCE as NordaLioManager
import app.settings.AppSettings
import app.core.main.storage.KeyValueStore
import app.utils.log.LogUploader
import app.config.ConfigStoreProvider
import app.util.DeviceUtil
import app.modules.httpdns.manager.NetworkUtils
import lib.app.device.info.DeviceIdUtils
import app.lifecycle.AppLaunchHook
import app.lbs.LbsManager
import app.modules.longlink.detect.NetworkDetector
import app.modules.longlink.logger.LonglinkLogger
import app.modules.longlink.status.StatusBus
import longlink.client.LonglinkClient
import app.modules.netcore.proto.DnsProfile
import app.modules.netcore.proto.NoopProfile
import app.metrics.stats.StatsRecord
import app.metrics.stats.TrafficRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.protobuf.InvalidProtocolBufferException
import com.lorvodex.net.api.XhsApi
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.net.longlink.LonglinkServices
import com.lorvodex.xynetcore.common.AccountInfo
import com.lorvodex.xynetcore.common.DeviceInfo
import com.lorvodex.xynetcore.common.LogConfig
import com.lorvodex.xynetcore.common.LonglinkConfig
import com.lorvodex.xynetcore.common.NetworkDetectConfig
import java.util.LinkedList
import java.util.Locale

object LonglinkApplication : AppLaunchHook() {

    val tag = "LonglinkApplication"

    // android_longnlink_speed_ips
    const val KEY_SPEED_IP = "android_longnlink_speed_ips"

    /**
     * Returns a JSON array string only when the configured address equals the default host,
     * otherwise null. It reads what init's network request cached, so a fresh install sees the
     * "[]" default, which Gson cannot parse as an object; the catch then returns null. On any
     * failure the catch returns whatever list holds, which is null if the failure came before
     * serialization.
     */
    private fun buildSpeedIpList(application: Application): String? {
        if ("gateway.example" == AppSettings.getLonglinkAddress("gateway.example")) {
            var list: String? = null
            try {
                val ips = KeyValueStore.getDefault().getString(KEY_SPEED_IP, "[]")
                val tagGroup = Gson().fromJson(ips, ReportTagGroup::class.java)

                // A country outside China picks the out group; anything else, including an unknown
                // country, picks the china group.
                list = if (isLocationOutOfChina(application)) {
                    Gson().toJson(tagGroup.out.toTypedArray())
                } else {
                    Gson().toJson(tagGroup.china.toTypedArray())
                }
                // These flags are switched on only once a list has been built; init later
                // overwrites ProfileReporter.enabled from the restart setting.
                NetworkDetector.get()?.enabled = true
                ProfileReporter.enabled = true
                return list
            } catch (ex: Throwable) {
                return list
            }
        } else {
            return null
        }
    }

    /**
     * A missing or blank country returns false, so the device counts as inside China. For example,
     * "China" lowercases to "china" and also returns false, as does the Chinese name; any other
     * name returns true.
     */
    private fun isLocationOutOfChina(application: Application): Boolean {
        val locationInfo = LbsManager.getInstance(application).location
        val country = locationInfo?.country ?: ""

        return if (!country.isBlank()) {
            country.lowercase(Locale.getDefault()) != "china" && country != "中国"
        } else {
            false
        }
    }

    /**
     * Order matters here: the speed IP list is read from the cache before this run's octopusDNS
     * request writes a fresh one, so a newly fetched list only takes effect on a later launch.
     */
    private fun init(application: Application) {
        if (AppSettings.isLonglinkFloatingLogView()) {
            LonglinkLogger.init(application)
            LonglinkLogger.start()
        }

        val longlinkAddress = AppSettings.getLonglinkAddress("gateway.example")
        val longlinkPort = 5333
        val protocolVersion = 2
        val longlinkConfig =
            LonglinkConfig(
                application,
                longlinkAddress,
                longlinkPort,
                buildSpeedIpList(application),
                protocolVersion,
                ChannelUtils.isDomestic(),
                LonglinkConfig2.getProcessRestart()
            )
        // Runs after buildSpeedIpList has been called for the config above, so
        // ProfileReporter.enabled ends up decided by the restart flag (non-zero enables),
        // replacing any value that method set.
        NetworkDetector.get()?.processRestart = LonglinkConfig2.getProcessRestart()
        ProfileReporter.enabled = LonglinkConfig2.getProcessRestart() != 0

        // A default NetworkDetectConfig is passed as the fallback value.
        val networkDetectConfig = ConfigStoreProvider.getConfigStore().getValueJustOnce(
            "android_network_detection_cfg",
            object : TypeToken<NetworkDetectConfig>() {}.type,
            NetworkDetectConfig()
        )

        val isSave = ConfigStoreProvider.getConfigStore()
            .getValue("android_longlink_save_log", object : TypeToken<Boolean>() {}.type, true)
        // The domestic channel always shows logs; other channels follow the user setting.
        val logConfig = LogConfig(
            isSave,
            if (ChannelUtils.isDomestic()) true else AppSettings.isLonglinkLogShown()
        )

        // Null device id and model become empty strings. longlinkCallback is ready here because an
        // object's property initializers run before any of its methods can be called.
        LonglinkClient.initialize(
            application,
            "6.70.0",
            DeviceUtil.getDeviceIdGlobal() ?: "",
            DeviceUtil.getDeviceModel() ?: "",
            DeviceIdUtils.getDeviceId(),
            longlinkConfig,
            networkDetectConfig,
            logConfig,
            longlinkCallback
        )

        // Foreground and background transitions reach the client as a plain boolean; the activity
        // argument is ignored.
        XYUtilsCenter.getTracker().addListener(
            "LonglinkApplication",
            object : XYUtilsCenter.ForegroundListener {
                override fun onBackground() {
                    LonglinkClient.notifyForeground(false)
                }

                override fun onForeground(activity: Activity?) {
                    LonglinkClient.notifyForeground(true)
                }
            }
        )

        // 请求 octopusdns 配置信息，并缓存到本地
        XhsApi.getService(LonglinkServices::class.java)
            .octopusDNS
            .`as`(
                com.uber.autodispose.AutoDispose.autoDisposable(
                    com.uber.autodispose.ScopeProvider.UNBOUND
                )
            )
            .subscribe(
                io.reactivex.functions.Consumer {
                    // The response is stored as JSON under KEY_SPEED_IP for buildSpeedIpList to
                    // read. The empty error consumer leaves the previous cached value untouched,
                    // and the UNBOUND scope ties the subscription to no lifecycle.
                    KeyValueStore.getDefault().putString(KEY_SPEED_IP, Gson().toJson(it))
                },
                io.reactivex.functions.Consumer {}
            )
    }

    /**
     * onCreate calls this before init, so StatusBus.init has run before the client exists and can
     * emit into StatusBus.subject.
     */
    private fun regLonglinkBusiness(application: Application) {
        StatusBus.init()
        InAppPushManager.init(application)
        NordaLioManager.subscribeDialogs(application)
        LogUploader.subscribeUploadPush()
        ABConfigManager.instance.start()
    }

    override fun onCreate(app: Application) {
        regLonglinkBusiness(app)
        init(app)
    }

    /**
     * requestLogin writes into the AccountInfo and DeviceInfo objects the client passes in instead
     * of creating new ones. Its return value tells the client whether login data is available.
     */
    private val longlinkCallback = object : LonglinkClient.ClientCallback {
        override fun requestLogin(
            accountInfo: com.lorvodex.xynetcore.common.AccountInfo,
            deviceInfo: com.lorvodex.xynetcore.common.DeviceInfo
        ): Boolean {
            // 1. 如果已经登陆，上报做为参数
            val uid = AccountManager.getUserInfo().userid
            val sid = AccountManager.getUserInfo().sessionId
            // Three cases: uid and sid both present log in normally; a blank uid with a present
            // sid logs in as "-1" only when protection is enabled; otherwise false is returned and
            // nothing is filled.
            if (!uid.isBlank() && !sid.isBlank()) {
                setAccountInfo(uid, sid, accountInfo)
                setDeviceInfo(deviceInfo)
                return true
            } else if (LonglinkConfig2.isEmptyUserIdProtectEnabled()
                && uid.isBlank() && !sid.isBlank()
            ) {
                setAccountInfo("-1", sid, accountInfo)
                setDeviceInfo(deviceInfo)
                return true
            } else {
                return false
            }
        }

        override fun onKicked(reason: String?) {
            AppLogger.logError(tag, "onKicked: $reason")
        }

        override fun onSessionStatusChanged(state: Int, description: String?) {
            AppLogger.logInfo(tag, "onSessionStatusChanged: $description")
        }

        // Returns an empty array when HTTP DNS is off or unsupported, when the host is null or
        // blank, or when the lookup returns nothing. Entries without a host address are skipped.
        override fun onNewDns(host: String?): Array<String>? {
            // host may be null
            var httpDns =
                if (ConfigStoreProvider.getConfigStore().getValue(
                        "android_longlink_using_httpdns",
                        object : TypeToken<Boolean>() {}.type,
                        false
                    )
                ) {
                    AppLogger.logErrorByType(LogBusinessType.APP_LOG, "android_longlink_using_httpdns: true, RedHttpDnsMgr.supportHttpDns: ${NetworkUtils.isHttpDnsSupported()}")
                    if (NetworkUtils.isHttpDnsSupported()) NetworkUtils.getHttpDns() else null
                } else null

            val list = LinkedList<String>()

            // A null host counts as empty.
            val hostNameIsEmpty = host?.isBlank() ?: true
            if (!hostNameIsEmpty && httpDns != null) {
                val results = httpDns.lookup(host)
                results?.forEach {
                    it?.hostAddress?.run(list::add)
                }
                AppLogger.logErrorByType(LogBusinessType.APP_LOG, "android_longlink_using_httpdns: httpdns results: $results")
            }
            return list.toTypedArray()
        }

        override fun onLongLinkStatusChange(status: Int, description: String?) {
            AppLogger.logInfo(tag, "onLongLinkStatusChange: $description")
            // The status is fanned out both to the floating logger and to StatusBus subscribers.
            LonglinkLogger.status = status
            StatusBus.subject.onNext(status)
            LonglinkLogger.let {
                it.log("Status: $description")
            }
        }

        // Null or malformed bytes are dropped silently, and only a parsed record reaches
        // ProfileReporter. The three report methods below follow the same rule.
        override fun reportConnectProfile(bytes: ByteArray?) {
            if (bytes == null) return
            val profile: TrafficRecord = try {
                TrafficRecord.parseFrom(bytes)
            } catch (e: InvalidProtocolBufferException) {
                return
            }
            if (profile == null) return
            ProfileReporter.reportConnect(profile)
            LonglinkLogger.log("Report Connect HOST: " + profile.host)
        }

        override fun reportDnsProfile(bytes: ByteArray?) {
            if (bytes == null) return
            val profile: DnsProfile = try {
                DnsProfile.parseFrom(bytes)
            } catch (e: InvalidProtocolBufferException) {
                return
            }
            if (profile == null) return
            ProfileReporter.reportDns(profile)
        }

        override fun reportTaskProfile(bytes: ByteArray?) {
            if (bytes == null) return
            val profile: StatsRecord = try {
                StatsRecord.parseFrom(bytes)
            } catch (e: InvalidProtocolBufferException) {
                return
            }
            if (profile == null) return
            ProfileReporter.reportTask(profile)
        }

        override fun reportNoopProfile(bytes: ByteArray?) {
            if (bytes == null) return
            val profile: NoopProfile = try {
                NoopProfile.parseFrom(bytes)
            } catch (e: InvalidProtocolBufferException) {
                return
            }
            if (profile == null) return
            ProfileReporter.reportNoop(profile)
        }

        override fun reportNetworkDetectResult(connectable: Boolean) {
            ProfileReporter.reportNetworkDetect(connectable)
        }

        override fun isAppForeground(): Boolean {
            return XYUtilsCenter.isForeground()
        }
    }

    /**
     * Builds new objects with the same fields that requestLogin writes into the client's objects.
     */
    fun createAccountInfo(uid: String, sid: String): AccountInfo {
        val accountInfo = AccountInfo()
        setAccountInfo(uid, sid, accountInfo)
        return accountInfo
    }

    private fun setAccountInfo(
        uid: String?,
        sid: String?,
        accountInfo: AccountInfo
    ) {
        accountInfo.uid = uid
        accountInfo.sid = sid
        // The app tag and chat flag are the same for every account, including the "-1" placeholder
        // uid.
        accountInfo.app = "red"
        accountInfo.enableChat = true
    }

    fun createDeviceInfo(): DeviceInfo {
        val deviceInfo = DeviceInfo()
        setDeviceInfo(deviceInfo)
        return deviceInfo
    }

    private fun setDeviceInfo(deviceInfo: DeviceInfo) {
        deviceInfo.version = "6.70.0"
        // Null ids and model become empty strings; uniqueId comes from a separate id source.
        deviceInfo.deviceId = DeviceUtil.getDeviceIdGlobal() ?: ""
        deviceInfo.deviceType = "phone"
        deviceInfo.platform = "android"
        deviceInfo.deviceModel = DeviceUtil.getDeviceModel() ?: ""
        deviceInfo.osVersion = Build.VERSION.RELEASE ?: ""
        deviceInfo.uniqueId = DeviceIdUtils.getDeviceId()
    }
}
