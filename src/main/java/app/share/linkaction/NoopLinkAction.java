/*
 * Fallback LinkAction for unrecognized link types; both methods do nothing.
 */
package app.share.linkaction;

import android.app.Activity;

import kotlin.Unit;

public final class NoopLinkAction implements LinkAction<Unit> {
    public void request() {
    }

    public void show(Activity activity) {
    }
}
