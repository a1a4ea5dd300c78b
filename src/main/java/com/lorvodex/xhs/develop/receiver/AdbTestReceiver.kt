/*
 * Turns a debug broadcast into app setting changes. It reads the string extras "name", "value" and
 * the optional "localEnable", then dispatches on name. Depending on the name, it toggles a
 * setting, opens a route, switches the server base URL, or writes an A/B config value. Most
 * setting branches store the value in AppSettings first and then call configList on the matching
 * config object. A second, prefix-based check runs after the name switch, and every broadcast ends
 * with a log line.
 */
package com.lorvodex.xhs.develop.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.xhs.R
import com.lorvodex.xhs.develop.config.BasicSettingConfig.INSTANCE as BasicSettingConfig
import com.lorvodex.xhs.develop.config.NetworkSettingConfig
import com.lorvodex.xhs.develop.config.TrackerConfig.INSTANCE as TrackerConfig
import com.lorvodex.xywebview.IXYWebView
import lib.core.config.ApiServiceProvider
import lib.core.validation.dialog.TrackerEmitter
import lib.core.validation.view.TrackerAgent
import app.notification.style.ToastUtils
import app.net.trace.XhsNetworkModule
import app.settings.AppSettings
import app.log.AppLogger
import app.startup2.HybridAppInitializer.INSTANCE as HybridAppInitializer

/**
 * Use this receiver for torturing debug builds.
 * The broadcast carries the extras "name", "value" and optionally "localEnable".
 */
class AdbTestReceiver : BroadcastReceiver() {

    /**
     * Log tag passed to AppLogger for every received broadcast.
     */
    val TAG = "AdbTestReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {

        // Safe calls make all three extras null when the intent itself is null.
        val name = intent?.getStringExtra("name")
        val value = intent?.getStringExtra("value")
        val localEnable = intent?.getStringExtra("localEnable")

        // Both extras are required; if either is missing, all dispatch is skipped but the log line
        // still runs.
        if (name != null && value != null) {
                when (name) {
                    "ChromeDebug" -> {
                        // String.toBoolean() is true only for "true" in any letter case, so "1" or
                        // "yes" gives false here and in every branch below.
                        HybridAppInitializer.setResUpdated(value.toBoolean())
                        IXYWebView.setDebug(value.toBoolean())
                    }
                    "Deeplink" -> Routers.build(value).open(context)
                    "ShowLayer" -> {
                        if (value.toBoolean()) {
                            // The tracker agent is initialised with the application only on the
                            // show path; hiding calls hideFloatingView without init.
                            TrackerAgent.get().init(context as Application)
                            TrackerAgent.get().showFloatingView()
                        } else {
                            TrackerAgent.get().hideFloatingView()
                        }
                        // The setting is stored whichever way the toggle went, and configList is
                        // called after it.
                        AppSettings.setConfigTrackerviewV2(value.toBoolean())
                        TrackerConfig.configList(context as Application, false, 2)
                    }
                    "NewTrackDebug" -> {
                        AppSettings.setConfigTrackerNew(value.toBoolean())
                        TrackerConfig.configList(context as Application, false, 2)
                    }
                    "LeakCanary" -> {
                        AppSettings.setUseLeakcanary(value.toBoolean())
                        BasicSettingConfig.configList(context as Application, false, 2)
                    }
                    "swan" -> {
                        when (value) {
                            "0" -> Routers.build("xhsdiscover://swan/sc9Tq1iKawTnj5GhG6i77vzeIt4Crt5u").open(context)
                            "1" -> Routers.build("xhsdiscover://swan/4fecoAqgCIUtzIyA4FAPgoyrc4oUc25c").open(context)
                            "2" -> Routers.build("xhsdiscover://swan/PccCNGKCYawUcfCxivhfmTEuCICGK0IX").open(context)
                            "3" -> Routers.build("xhsdiscover://swan/CdKRXT4IrCwTD6LIBS7DIlL8rmbKx58N").open(context)
                            else -> Routers.build("xhsdiscover://swan/$value").open(context)
                        }
                    }
                    "GT" -> {
                        AppSettings.setUseGt(value.toBoolean())
                        BasicSettingConfig.configList(context as Application, false, 2)
                    }
                    "ChangeHost" -> {
                        // Each host branch stores the base URL before calling
                        // initSkynetRetrofitClients, then toasts "true" or "false" for whether the
                        // red_shell_home_url string resource equals that URL.
                        when (value) {
                            "Formal" -> {
                                AppSettings.setServerBaseUrl("https://www.host.example/")
                                XhsNetworkModule.initSkynetRetrofitClients()
                                ToastUtils.show((context?.resources?.getString(R.string.red_shell_home_url)
                                        == "https://www.host.example/").toString())
                                NetworkSettingConfig.configList(context as Application, false, 2)
                            }
                            "CHost" -> {
                                AppSettings.setServerBaseUrl("https://c.host.example/")
                                XhsNetworkModule.initSkynetRetrofitClients()
                                ToastUtils.show((context?.resources?.getString(R.string.red_shell_home_url)
                                        == "https://c.host.example/").toString())
                                NetworkSettingConfig.configList(context as Application, false, 2)
                            }
                            "BHost" -> {
                                AppSettings.setServerBaseUrl("https://b.host.example/")
                                XhsNetworkModule.initSkynetRetrofitClients()
                                ToastUtils.show((context?.resources?.getString(R.string.red_shell_home_url)
                                        == "https://b.host.example/").toString())
                                NetworkSettingConfig.configList(context as Application, false, 2)
                            }
                            else -> {
                                // Any value other than the three named hosts is stored as the base
                                // URL as it stands.
                                AppSettings.setServerBaseUrl(value)
                                XhsNetworkModule.initSkynetRetrofitClients()
                                ToastUtils.show((context?.resources?.getString(R.string.red_shell_home_url)
                                        == value).toString())
                                NetworkSettingConfig.configList(context as Application, false, 2)
                            }
                        }
                    }
                    "ShowCheckDialog" -> {
                        // Turning the dialog on also sets ConfigTrackerNew to true; turning it off
                        // leaves that setting unchanged.
                        if (value.toBoolean()) {
                            AppSettings.setConfigTrackerNew(value.toBoolean())
                        }
                        TrackerEmitter.getInstance().init(context as Application)
                        TrackerEmitter.getInstance().setEnabled(value.toBoolean())
                        AppSettings.setEmitterDialogV2(value.toBoolean())
                        TrackerConfig.configList(context as Application, false, 2)
                    }
                    else -> {}
                }
                when {
                    // This check runs for every name after the first switch, and only names
                    // without a matching label reach it there. For "AB2_foo" the stored key is
                    // "foo".
                    name.startsWith("AB2_") -> {
                        var isLocal = false
                        // If localEnable is absent or not "true", the A/B value is written as
                        // non-local.
                        if (localEnable != null) isLocal = localEnable.toBoolean()
                        ApiServiceProvider.getConfigStore().putAb(name.substring("AB2_".length), value, isLocal)
                    }
                    name.startsWith("LocalAB2_") -> {
                        // The value must parse as an Int, since toInt() throws
                        // NumberFormatException otherwise. For "LocalAB2_bar" with value "3", key
                        // "bar" is set to 3.
                        ApiServiceProvider.getLocalAbConfig().setLocalAb((name.substring("LocalAB2_".length)), value.toInt())
                    }
                }

        }
        // Runs for every broadcast, including ones skipped above, where the missing extras print
        // as "null".
        AppLogger.log(TAG, "Adb test name is: $name, value is: $value")
    }
}
