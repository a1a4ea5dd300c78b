/*
 * Supplies one path pattern for livestream links and, on dispatch, opens the live audience page
 * with the URI's last segment as room_id, between starter start and cancel.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import app.router.TaskStarter
import com.lorvodex.pages.Pages

class LiveAudienceParser(context: Context, uri: Uri) : BaseDeepLink(context, uri) {

    private val pattern = """^/livestream/[A-Za-z0-9]*$"""

    override fun getPatterns(): Array<String>
        = arrayOf(pattern)

    override fun dispatch(starter: TaskStarter?) {
        starter?.start()
        openPage(Pages.buildUrl("xhsdiscover://live_audience", "room_id" to getLastSegment()))
        starter?.cancel()
    }
}
