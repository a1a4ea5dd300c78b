/*
 * Opens, on launch, the link that waited for the user's consent, and remembers which link it
 * opened. handle first checks consent, then takes the pending link and routes to it. The splash
 * can later ask getHandledLink for the link until reset clears it for the next launch.
 */
package app.core.account;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvodex.android.xhscomm.router.Routers;

import app.account.pending.PendingDeepLink;
import app.common.privacy.PrivacyUtils;

/**
 * Hands the splash the link that waited for the user's consent (PendingDeepLink): once the user
 * agreed, the splash opens it instead of the home page.
 */
public final class ContentHost {
    public static final ContentHost instance = new ContentHost();

    /**
     * Stays null until handle opens a link, and keeps that link until reset.
     */
    private String handledLink;

    private ContentHost() {
    }

    /** A new launch: the link opened by the previous one is forgotten. */
    public void reset() {
        handledLink = null;
    }

    /**
     * Opens the waiting link, if there is one and the user agreed to the terms.
     *
     * @return true when a link was opened, so the caller only has to close its page
     */
    public boolean handle(Activity activity, boolean fromSplash) {
        // Consent is checked before PendingDeepLink.pop is called, so without consent this call
        // leaves the pending link alone and returns false.
        if (!PrivacyUtils.isAgreed(activity)) {
            return false;
        }
        String link = PendingDeepLink.pop();
        // A null or empty pending link returns false and leaves handledLink as it was.
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        // Recorded before routing, so getHandledLink already reports the link while the target
        // page starts.
        handledLink = link;
        Routers.build(link).open(activity);
        return true;
    }

    public String getHandledLink() {
        return handledLink;
    }
}
