/*
 * Closes the held activity once a SildingFinishLayout reports a finished slide.
 * ActivityFinishLinearListener does the same for the linear layout.
 */
package ui.finish;

import com.lorvodex.widgets.SildingFinishLayout;
import com.lorvodex.xhs.activity.base.BaseActivity;

public final class ActivityFinishListener implements SildingFinishLayout.OnSlideFinishListener {


    private final BaseActivity activity;

    public ActivityFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSlideFinish() {
        activity.finish();
    }
}
