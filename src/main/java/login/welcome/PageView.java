/*
 * A base welcome layout that reports a page view with its page code when attached to a window and
 * on each later regain of window focus; the attached flag skips the focus gain that follows
 * attaching.
 */
package login.welcome;

import android.content.Context;
import android.widget.RelativeLayout;

import app.core.login.track.LoginTrackHelper;

public abstract class PageView extends RelativeLayout implements PageCodeProvider {
    // Set on attach so that the first focus gain does not track the page view a second time
    public boolean attached;

    public PageView(Context context) {
        super(context);
    }

    public final void setFirst(boolean z) {
        this.attached = z;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoginTrackHelper.INSTANCE.trackPageView(getPageCode());
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            // For example, attaching tracks once and sets the flag, the next focus gain only
            // clears it, and a later loss and regain of focus tracks again.
            if (this.attached) {
                this.attached = false;
            } else {
                LoginTrackHelper.INSTANCE.trackPageView(getPageCode());
            }
        }
    }
}
