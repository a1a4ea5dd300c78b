/*
 * Answers a location request from the bridge caller through its callback. It first returns an
 * error when neither GPS nor network location is enabled. If fine-location permission is already
 * held, it sends the LbsManager cached fix. Otherwise it asks for the permission. On grant it
 * reuses a usable cached fix or starts a live request, whose callback removes itself by the id
 * that request returned. On denial it sends a negative code.
 */
package app.bridge.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import app.horizon.model.ArgModel as BridgeArgs
import app.horizon.model.HorizonResult as BridgeResponse
import app.horizon.model.HorizonStatus.ResultCode
import app.lbs.LbsClient.LocationCallback
import app.lbs.LbsManager
import app.lbs.model.LbsError
import app.lbs.model.LocationInfo
import app.log.AppLogger
import app.log.LogBusinessType
import app.notification.style.ToastUtils
import app.permission.PermissionUtils2
import com.google.gson.JsonObject
import com.lorvodex.xybridge.R

object LocationBridgeUtil {
    @JvmStatic
    fun requestLocation(activity: Activity, argModel: BridgeArgs) {
        // Set from the return value of the live request below and read later by that request's
        // callback to remove it; -1 until assigned.
        var requestId = -1
        val resultJson = JsonObject()

        try {
            val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Providers are checked before permissions, so a device with every location provider
            // off gets the gps is off error even when permission is missing.
            val gpsEnabled: Boolean =
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            val networkEnabled: Boolean =
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
            if (!gpsEnabled && !networkEnabled) {
                AppLogger.logBusinessInfo(
                    LogBusinessType.WEB_LOG,
                    "GPS OFF，resultJson = $resultJson"
                )
                argModel.callback()?.send(
                    BridgeResponse(
                        ResultCode.ERROR_CODE.code,
                        "gps is off",
                        mapOf("value" to "gps is off")
                    )
                )
                return
            }
        } catch (e: SecurityException) {
            AppLogger.logErrorException(
                "XYLocationBridgeUtil",
                e
            )
        } catch (e: IllegalArgumentException) {
            AppLogger.logErrorException(
                "XYLocationBridgeUtil",
                e
            )
        }

        // Both conditions must hold; with permission granted but no cached fix, control goes to
        // the permission request path, which can then start a live request.
        if (PermissionUtils2.isPermissionGranted(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && LbsManager.get(activity.application).lastLocation() != null
        ) {
            // The cached fix is fetched again here instead of reused from the check above; unlike
            // the grant path, zero coordinates are not rejected.
            val cachedLocation =
                LbsManager.get(activity.application).lastLocation()
            val locationJson = JsonObject()
            locationJson.addProperty("lon", cachedLocation?.longtitude)
            locationJson.addProperty("lat", cachedLocation?.latitude)
            argModel.callback()?.send(
                BridgeResponse(
                    ResultCode.SUCCESS_CODE.code,
                    "success",
                    mapOf("value" to locationJson)
                )
            )
            AppLogger.logBusinessInfo(
                LogBusinessType.WEB_LOG,
                "granted permission，resultJson = $resultJson"
            )
        } else {
            // The first lambda runs when the permission is granted, the second when it is denied.
            PermissionUtils2.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                {
                    val cachedLocation = LbsManager.get(activity.application).lastLocation()
                    // A cached fix counts only when it is non-null and both coordinates are
                    // non-zero; e.g. latitude 31.2 with longitude 0.0 starts a fresh request.
                    if (cachedLocation != null && cachedLocation.latitude != 0.0 && cachedLocation.longtitude != 0.0) {
                        val locationJsonOnGrant = JsonObject()
                        locationJsonOnGrant.addProperty("lon", cachedLocation.longtitude)
                        locationJsonOnGrant.addProperty("lat", cachedLocation.latitude)
                        argModel.callback()?.send(
                            BridgeResponse(
                                ResultCode.SUCCESS_CODE.code,
                                "success",
                                mapOf("value" to locationJsonOnGrant)
                            )
                        )
                        AppLogger.logBusinessInfo(
                            LogBusinessType.WEB_LOG,
                            "cache location，resultJson = $resultJson"
                        )
                    } else {
                        // Starts a live location request with first argument 0; whichever callback
                        // fires removes the request under requestId before replying.
                        requestId = LbsManager.get(
                            activity.application
                        ).request(
                            0,
                            callback = object : LocationCallback {
                                override fun onLocationFail(error: LbsError) {
                                    LbsManager.get(activity.application)
                                        .removeRequest(requestId)
                                    argModel.callback()?.send(
                                        BridgeResponse(
                                            ResultCode.ERROR_CODE.code,
                                            "request location fail",
                                            mapOf("value" to "request location fail")
                                        )
                                    )
                                    AppLogger.logBusinessInfo(
                                        LogBusinessType.WEB_LOG,
                                        "request location fail，resultJson = $resultJson"
                                    )
                                }

                                override fun onLocationSuccess(location: LocationInfo) {
                                    val locationJsonRenew = JsonObject()
                                    locationJsonRenew.addProperty(
                                        "lon",
                                        location.longtitude
                                    )
                                    locationJsonRenew.addProperty(
                                        "lat",
                                        location.latitude
                                    )
                                    LbsManager.get(activity.application)
                                        .removeRequest(requestId)
                                    argModel.callback()?.send(
                                        BridgeResponse(
                                            ResultCode.SUCCESS_CODE.code,
                                            "success",
                                            mapOf("value" to locationJsonRenew)
                                        )
                                    )
                                    AppLogger.logBusinessInfo(
                                        LogBusinessType.WEB_LOG,
                                        "request location success，resultJson = $resultJson"
                                    )
                                }
                            })
                    }
                },
                {
                    // Picks one of two denial codes: when the system would no longer show a
                    // rationale, as after a denial with don't ask again, the code is -3; otherwise
                    // it is -2.
                    val resultFail =
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            -3
                        } else {
                            -2
                        }
                    ToastUtils.show(activity.getString(R.string.xybridge_open_location_permission))
                    argModel.callback()?.send(
                        BridgeResponse(
                            resultFail,
                            "permission deny", mapOf("value" to "permission deny")
                        )
                    )
                    AppLogger.logBusinessInfo(
                        LogBusinessType.WEB_LOG,
                        "deny permission，resultJson = $resultJson"
                    )
                }
            )
        }
    }
}
