/*
 * Maps between short map-app names and package names through one ordered table. getMapName reads
 * the table backwards for a package, and Opener.open looks up the name to pin the view intent to
 * that package.
 */
package app.map

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.map.model.MapData

/**
 * The map apps a web page's place can be opened in, by the name the page gets back ("amap",
 * "baidu", "tencent", "google"; any other app is "other").
 */
object MapApps {
    private val packages = linkedMapOf(
        "amap" to "com.autonavi.minimap",
        "baidu" to "com.baidu.BaiduMap",
        "tencent" to "com.tencent.map",
        "google" to "com.google.android.apps.maps"
    )

    @JvmStatic
    fun getMapName(packageName: String?): String =
        packages.entries.firstOrNull { it.value == packageName }?.key ?: "other"

    object Opener {
        /** Opens the place in the named map app; "other" lets the system pick among the map apps. */
        @JvmStatic
        fun open(activity: Activity, data: MapData, mapName: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.uriString))
            packages[mapName]?.let { intent.setPackage(it) }
            // When no activity can handle the intent, for example because the pinned app is not
            // installed, nothing happens.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }
}
