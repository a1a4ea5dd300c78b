/*
 * Classifies the device's connection into the integer codes documented on getNetworkType, and maps
 * telephony network types to generation flags. getNetworkType first requires an available,
 * connected or connecting active network. On Lollipop and later it then scans every network,
 * OR-ing connected and connecting states with flags from subtypeToGeneration. Below Lollipop it
 * reads only the active network's type and subtype. A connected state beats a connecting one, and
 * on the Lollipop path Wi-Fi beats mobile.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import app.compat.ConnectivityCompat

object NetworkUtils {
    /**
     * @return 0：未联网；1：wifi网络；2：2G网络；3：3G网络；4：4G网络；5：5G网络
     *  6：wifi网络正在连接中；7：2G网络正在连接中；8：3G网络正在连接中；9：4G网络正在连接中;10:5G网络正在连接中
     */
    fun getNetworkType(context: Context): Int {
        // The application context supplies the ConnectivityManager, and a null service yields 0.
        val connService = context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var ni: NetworkInfo? = null
        var resultValue = 0

        if (connService == null) return resultValue

        // Any exception from the compat lookup leaves ni null, which the next check turns into 0.
        try {
            ni = ConnectivityCompat.getActiveNetworkInfo(connService)
        } catch (e: Exception) {
            // 获取失败时按未联网处理
        }
        if (ni == null || !ni.isAvailable || !ni.isConnectedOrConnecting) {
            return resultValue
        }

        // The active network only gates entry here. The result is built from all networks, so a
        // connecting Wi-Fi together with a connected mobile network reports mobile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var isWifiConnected = false        // wifi是否连接状态
            var isMobileConnected = false      // 移动网络是否连接状态
            var isWifiConnectingOrConnected = false //wifi是否连接中状态
            var isMobileConnectingOrConnected = false //移动网络是否连接中状态
            var networkGeneration = 0     // 网络生成信息(G)，包括2G、3G、4G
            var manager: TelephonyManager? = null

            for (network in connService.allNetworks) {
                var ninfo: NetworkInfo? = null
                try {
                    ninfo = connService.getNetworkInfo(network)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ninfo == null) continue

                when (ninfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        // Kotlin's Boolean or does not short-circuit. It accumulates across
                        // networks, so one connected network of a type is enough.
                        isMobileConnected = isMobileConnected or ninfo.isConnected
                        // The connecting flag is only raised by networks of that type that are not
                        // yet connected.
                        if (!ninfo.isConnected) {
                            isMobileConnectingOrConnected =
                                isMobileConnectingOrConnected or ninfo.isConnectedOrConnecting
                        }
                        // The TelephonyManager is fetched on the first mobile network and reused
                        // for any later one.
                        if (manager == null) {
                            manager =
                                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        }
                        if (manager != null) {
                            // Flags are OR-ed. A 3G flag 4 and a 4G flag 8 give 12, and an unknown
                            // type adds 1.
                            networkGeneration = networkGeneration or subtypeToGeneration(
                                ConnectivityCompat.getDataNetworkType(manager)
                            )
                        }
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        isWifiConnected = isWifiConnected or ninfo.isConnected
                        if (!ninfo.isConnected) {
                            isWifiConnectingOrConnected =
                                isWifiConnectingOrConnected or ninfo.isConnectedOrConnecting
                        }
                    }
                }
            }

            if (isWifiConnected) {
                resultValue = 1
                return resultValue
            } else if (isMobileConnected) {
                // The highest generation bit decides the code. 12 has bit 8 set, so the code is 4.
                // If only flag 1 or nothing was collected, none of bits 2, 4 or 8 is set and the
                // code is 5.
                resultValue = when {
                    8 == (networkGeneration and 8) -> 4
                    4 == (networkGeneration and 4) -> 3
                    2 == (networkGeneration and 2) -> 2
                    else -> 5                           // 如果得不到 2G、3G或4G 信息(电话服务已关闭)，则认为是5G
                }
                return resultValue
            } else if (isWifiConnectingOrConnected) {
                resultValue = 6
                return resultValue
            } else if (isMobileConnectingOrConnected) {
                resultValue = when {
                    8 == (networkGeneration and 8) -> 9
                    4 == (networkGeneration and 4) -> 8
                    2 == (networkGeneration and 2) -> 7
                    else -> 10                            // 如果得不到 2G、3G或4G 信息(电话服务已关闭)，则认为是5G
                }
                return resultValue
            }
            // No network was connected or connecting, so 0 is returned even though the active
            // network passed the check above.
            return resultValue
        }

        // Before Lollipop only the active network's own type and subtype are used.
        when (ni.type) {
            // Each generation maps to a connected and a connecting code: 2G gives 2 or 7, 3G gives
            // 3 or 8, 4G gives 4 or 9, and any other type gives 5 or 10.
            ConnectivityManager.TYPE_MOBILE -> when (subtypeToGeneration(ni.subtype)) {
                2 -> if (ni.isConnected) {
                    resultValue = 2
                    return resultValue
                } else if (ni.isConnectedOrConnecting) {
                    resultValue = 7
                    return resultValue
                }
                4 -> if (ni.isConnected) {
                    resultValue = 3
                    return resultValue
                } else if (ni.isConnectedOrConnecting) {
                    resultValue = 8
                    return resultValue
                }
                8 -> if (ni.isConnected) {
                    resultValue = 4
                    return resultValue
                } else if (ni.isConnectedOrConnecting) {
                    resultValue = 9
                    return resultValue
                }
                else -> if (ni.isConnected) {
                    resultValue =
                        5                                   // 可能是因为手机 Phone Services 未开启，导致得不到 2G、3G或4G 信息
                    return resultValue
                } else if (ni.isConnectedOrConnecting) {
                    resultValue =
                        10                                    // 可能是因为手机 Phone Services 未开启，导致得不到 2G、3G或4G 信息
                    return resultValue
                }
            }
            ConnectivityManager.TYPE_WIFI -> {
                if (ni.isConnected) {
                    resultValue = 1;
                    return resultValue
                } else if (ni.isConnectedOrConnecting) {
                    resultValue = 6;
                    return resultValue
                }
            }
            else -> return resultValue
        }
        return resultValue;
    }

    /**
     * Return general class of network type as a flag: 2 for 2G, 4 for 3G,
     * 8 for 4G and 1 for anything else.
     */
    fun subtypeToGeneration(networkType: Int): Int = when (networkType) {
        // Each result is a distinct bit (2, 4, 8, with 1 as the fallback), so getNetworkType can
        // OR the results of several networks and still test each generation separately.
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_GSM -> 2
        TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
        // 19: LTE_CA，该常量在 SDK 中是隐藏的
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> 8
        else -> 1
    }

    /**
     * The display name of the SIM's operator, "" without a SIM.
     */
    @JvmStatic
    fun getNetworkOperatorName(): String = CarrierUtils.getOperatorName()
}
