/*
 * Window insets listener that AlbumNavigator.makeStatusBarTransparent installs on the decor view
 * to drop the top system inset.
 */
package album.collect;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final StatusBarInsetsListener INSTANCE = new StatusBarInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Lets the view apply the insets normally first, then returns them with the top inset set
        // to zero and left, right and bottom kept. For example, (0,72,0,48) becomes (0,0,0,48).
        WindowInsets defaultInsets = view.onApplyWindowInsets(insets);
        Intrinsics.checkNotNullExpressionValue(defaultInsets, "defaultInsets");
        return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
    }
}
