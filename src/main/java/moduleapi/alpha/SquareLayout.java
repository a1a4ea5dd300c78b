/*
 * A plain FrameLayout subclass that the live module returns from getSquareLayout for the host to
 * place.
 */
package moduleapi.alpha;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The live square's layout that the live module gives the host to place.
 */
public class SquareLayout extends FrameLayout {
    public SquareLayout(Context context) {
        super(context);
    }
}
