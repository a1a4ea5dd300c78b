/*
 * Reports the device position to a caller as a JsonObject. Its "result" field is 0 with "lon" and
 * "lat" on success, -1 when location is off or a fix fails, and -2 or -3 with a "message" when the
 * permission is refused. getLocation fills one shared resultJson in three stages. First it checks
 * the providers and may stop early. Next it returns LbsManager's cached location when permission
 * is already held. Otherwise it asks for permission, and on grant it either reuses a usable cached
 * fix or requests a new one. Every outcome passes resultJson to the callback and logs it.
 */
package app.jsbridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import app.common.util.WebLogger
import app.lbs.LbsManager
import app.lbs.LbsClient.LocationCallback
import app.lbs.model.LbsError
import app.lbs.model.LocationInfo
import app.log.AppLogger
import app.log.LogBusinessType
import app.notification.style.ToastUtils
import app.permission.PermissionUtils2
import com.google.gson.JsonObject
import com.lorvodex.xhswebview.R

class LocationHelper {
    fun getLocation(activity: Activity, callback: (JsonObject) -> Unit) {
        val resultJson = JsonObject()
        // If reading the providers throws SecurityException or IllegalArgumentException, the
        // exception is only logged and the flow goes on to the permission check as if a provider
        // were on.
        try {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // One enabled provider is enough to pass, e.g. GPS off with network on continues.
            if (!gpsEnabled && !networkEnabled) {
                // GPS 硬开关是关闭状态，直接返回失败
                resultJson.addProperty("result", -1)
                AppLogger.logBusinessInfo(LogBusinessType.GROWTH_LOG, "GPS OFF，resultJson = " + resultJson)
                callback(resultJson)
                return
            }
        } catch (e: SecurityException) {
            WebLogger.logException(e)
        } catch (e: IllegalArgumentException) {
            WebLogger.logException(e)
        }


        // 判断权限
        if (PermissionUtils2.isPermissionGranted(
                (activity),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && LbsManager.getInstance(activity.application).lastLocation != null
        ) {
            // Permission is already granted and a location is known, so it is returned as it is.
            // Without one, the request below confirms the grant and asks for a fresh fix.
            val locationInfo: LocationInfo? =
                LbsManager.getInstance(activity.application).lastLocation
            // lastLocation is read a second time and is typed nullable, so the safe calls are
            // needed even though the condition above saw a non-null value.
            resultJson.addProperty("lon", locationInfo?.longtitude)
            resultJson.addProperty("lat", locationInfo?.latitude)
            resultJson.addProperty("result", 0)
            callback.invoke(resultJson)
            AppLogger.logBusinessInfo(LogBusinessType.GROWTH_LOG, "granted permission，resultJson = " + resultJson)
            return
        }


        // 权限请求
        var requestId = -1
        // The first lambda handles the granted case by producing a location, and the second
        // handles the refused case.
        PermissionUtils2.requestPermissions(
            (activity),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            {
                val locationInfo: LocationInfo? =
                    LbsManager.getInstance(activity.application).lastLocation
                // A cached fix with either coordinate exactly 0.0 counts as unusable. For example,
                // lat 31.2 with lon 0.0 still triggers a fresh request.
                if (locationInfo == null || locationInfo.latitude == 0.0 || locationInfo.longtitude == 0.0) {
                    // requestId is captured by the listener below so each listener method can
                    // cancel its own request after reporting. It stays -1 until requestLocation
                    // returns.
                    requestId = LbsManager.getInstance(activity.application).requestLocation(
                        0, callback = object : LocationCallback {
                            override fun onLocationSuccess(location: LocationInfo) {
                                resultJson.addProperty("lon", location.longtitude)
                                resultJson.addProperty("lat", location.latitude)
                                resultJson.addProperty("result", 0)
                                LbsManager.getInstance(activity.application).cancelRequest(requestId)
                                callback.invoke(resultJson)

                                AppLogger.logBusinessInfo(LogBusinessType.GROWTH_LOG, "request location success，resultJson = " + resultJson)
                            }

                            override fun onLocationFail(error: LbsError) {
                                // Only "result" is set on failure, so no lon or lat reaches the
                                // caller.
                                resultJson.addProperty("result", -1)
                                LbsManager.getInstance(activity.application).cancelRequest(requestId)
                                callback.invoke(resultJson)

                                AppLogger.logBusinessInfo(LogBusinessType.GROWTH_LOG, "request location fail，resultJson = " + resultJson)
                            }

                        }
                    )
                } else {
                    resultJson.addProperty("lon", locationInfo.longtitude)
                    resultJson.addProperty("lat", locationInfo.latitude)
                    resultJson.addProperty("result", 0)
                    callback.invoke(resultJson)

                    AppLogger.logBusinessInfo(LogBusinessType.GROWTH_LOG, "cache location，resultJson = " + resultJson)
                }
            },
            {
                // After a refusal, a false rationale flag means the user chose not to be asked
                // again, which reports -3. A refusal that can still be asked again reports -2.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    resultJson.addProperty("result", -3)
                    resultJson.addProperty("message", "never_ask_again")
                } else {
                    resultJson.addProperty("result", -2)
                    resultJson.addProperty("message", "denied")
                }
                // The toast is shown for both refusal kinds, before the callback runs.
                ToastUtils.show(activity.getString(R.string.xhswebview_open_location_permission))
                callback.invoke(resultJson)

                AppLogger.logBusinessInfo(LogBusinessType.GROWTH_LOG, "deny permission，resultJson = " + resultJson)
            })

    }

}
