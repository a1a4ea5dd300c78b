package app.share.linkaction;

import android.app.Activity;

import p.Unit;

/**
 * Fallback for unrecognised share types; both calls do nothing.
 */
public final class NoopLinkAction implements LinkAction<Unit> {
    public void request() {
    }

    public void show(Activity activity) {
    }
}
