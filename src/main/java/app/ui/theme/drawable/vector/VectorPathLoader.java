/*
 * Inflates the themed vector once in the constructor and keeps it, so every later path lookup
 * works on that same instance, the one whose drawable was placed on the view.
 */
package app.ui.theme.drawable.vector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvodex.xhstheme.skin.svg.XYThemeVectorDrawable;

/**
 * Puts a fresh copy of the vector resource {@code resId} on a view, as the image of an ImageView
 * or as the background of any other view, and hands out its named paths so the skin engine can
 * recolour them. A resource that is not a vector drawable leaves the view as it is and has no
 * paths.
 */
public final class VectorPathLoader {

    private final XYThemeVectorDrawable drawable;

    public VectorPathLoader(Context context, int resId, View view) {
        this.drawable = XYThemeVectorDrawable.inflate(context.getResources(), resId, context.getTheme());
        // A null view still inflates the drawable, so paths can be looked up without showing it; a
        // failed inflate leaves both the view and later lookups empty.
        if (drawable != null && view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable.getDrawable());
            } else {
                view.setBackground(drawable.getDrawable());
            }
        }
    }

    /**
     * The path called {@code pathName}; null when the drawable has no such path.
     */
    public XYThemeVectorDrawable.VectorPath getPathDrawable(String pathName) {
        return drawable == null ? null : drawable.findPath(pathName);
    }
}
