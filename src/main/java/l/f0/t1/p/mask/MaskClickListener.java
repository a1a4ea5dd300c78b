/*
 * Click listener that forwards each click on the mask to MaskView.handleClick, which decides
 * whether it landed inside or outside.
 */
package l.f0.t1.p.mask;

import android.view.View;

public final class MaskClickListener implements View.OnClickListener {
    private final MaskView maskView;

    public MaskClickListener(MaskView maskView) {
        this.maskView = maskView;
    }

    @Override
    public final void onClick(View view) {
        this.maskView.handleClick(view);
    }
}
