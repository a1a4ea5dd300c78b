/*
 * The constructor builds the tint view once, hidden, and adds it to the decor view. Enabling it
 * makes it visible. A colour is applied only while it is enabled, so setStatusBarTintEnabled(true)
 * must come before setStatusBarTintColor.
 */
package l.f0.w1.skin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar of an activity whose status bar is translucent but cannot be given a
 * colour by the system (API 19 and 20): a tint view of the status bar's height is laid over the
 * top of the window's content frame.
 */
public final class ContentHost {

    private final View tintView;
    private boolean tintEnabled;

    public ContentHost(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Reads the platform's status_bar_height dimension. If it cannot be found, the id is 0 and
        // the view gets height 0, so it draws nothing.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        // The gravity takes effect because the decor view is a FrameLayout; TOP pins the strip
        // over the status bar area.
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        if (tintEnabled) {
            // A colour set while the tint is disabled is dropped, not stored, so enabling the tint
            // later keeps the old background.
            tintView.setBackgroundColor(color);
        }
    }
}
