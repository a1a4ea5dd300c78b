/*
 * Offers two stateless entry points. share hands a ShareInfo link to Android's share chooser as
 * plain text. The companion getCleanInfo trims a link for tracking. Both treat a null or empty
 * link as nothing to do.
 */
package app.sharesdk.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.log.AppLogger
import app.sharesdk.entities.ShareInfo

/**
 * Shares a web page's link through the system share sheet.
 */
class ShareDispatcher {

    /**
     * Opens the share sheet with the link of shareInfo. Nothing happens when there is no share
     * data or it holds no link.
     */
    fun share(activity: Activity, shareInfo: ShareInfo?) {
        // A null shareInfo and a null linkurl both end up as a null link here, so one check covers
        // both cases.
        val link = shareInfo?.linkurl
        if (link.isNullOrEmpty()) {
            return
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        // When no app can take ACTION_SEND, the failure is only logged and the user sees nothing.
        try {
            activity.startActivity(Intent.createChooser(send, null))
        } catch (e: ActivityNotFoundException) {
            AppLogger.logThrowable(e)
        }
    }

    companion object {

        /**
         * The shared link as the share tracking names its target: the link without its query and
         * fragment; empty for no link.
         */
        fun getCleanInfo(linkUrl: String?): String {
            if (linkUrl.isNullOrEmpty()) {
                return ""
            }
            val uri = Uri.parse(linkUrl)
            // Opaque links such as "about:blank" have no query to clear and are returned as given.
            if (uri.isOpaque) {
                return linkUrl
            }
            return uri.buildUpon().clearQuery().fragment(null).build().toString()
        }
    }
}
