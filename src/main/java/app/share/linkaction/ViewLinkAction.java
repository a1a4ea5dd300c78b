/*
 * Opens the share link's view URL in RedPacketWebViewActivity, at most once per instance.
 * show(activity) and request(), which uses CopyLinkManager's current activity, both end in
 * openWebView.
 */
package app.share.linkaction;

import android.app.Activity;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;

import app.note.share.NoteShareInfo;
import share.copylink.CopyLinkManager;

import kotlin.jvm.internal.Intrinsics;

/*
action:open:web-view
*/
public final class ViewLinkAction implements LinkAction<NoteItemBean> {
    /**
     * Set only after a launch happens, so an attempt that was skipped (switch off, null or
     * excluded activity) can be retried later.
     */
    public boolean opened;
    public final NoteShareInfo linkBean;
    public final String token;

    public ViewLinkAction(NoteShareInfo copyLinkBean, String token) {
        Intrinsics.checkParameterIsNotNull(copyLinkBean, "copyLinkBean");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.linkBean = copyLinkBean;
        this.token = token;
    }

    public void show(Activity activity) {
        openWebView(activity, linkBean, token);
    }

    public final void openWebView(Activity activity, NoteShareInfo copyLinkBean, String str) {
        if (opened) {
            return;
        }

        // The feature switch is checked before the activity, so when it is off no page is opened,
        // whatever activity is passed.
        if (!CopyLinkManager.instance.isEnabled()) {
            return;
        }
        if (activity != null) {
            if (!CopyLinkManager.instance.isExcludedPage(activity)) {

                // The URL comes from the view info of the share data.
                RedPacketWebViewActivity.Companion.launch$default(RedPacketWebViewActivity.Companion, activity, copyLinkBean.getViewInfo().getUrl(), true, false, 8, null);
                opened = true;
            }
        }

    }

       public void request() {
           openWebView(CopyLinkManager.instance.currentActivity(), linkBean, token);
       }
}
