package app.webview.bridge

import com.google.gson.annotations.SerializedName

/**
 * APP应用的信息
 */
data class AppInfoEntity(
    /**
     * iOS应用的跳转的schema
     */
    @SerializedName("iOS") val iosSchema: String,
    /**
     * Android平台上对应的应用包名
     */
    @SerializedName("Android") val androidPackage: String
)
