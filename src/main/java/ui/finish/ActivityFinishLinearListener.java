/*
 * Finishes the held activity as soon as its linear sliding layout reports that a slide has
 * finished.
 */
package ui.finish;

import com.lorvodex.widgets.SildingFinishLinearLayout;
import com.lorvodex.xhs.activity.base.BaseActivity;

public final class ActivityFinishLinearListener implements SildingFinishLinearLayout.OnSlideFinishListener {

    private final BaseActivity activity;

    public ActivityFinishLinearListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSlideFinish() {
        activity.finish();
    }
}
