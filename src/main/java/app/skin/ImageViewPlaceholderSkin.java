/*
 * Skin handler that swaps the placeholder image in an XYImageView's drawee hierarchy for the
 * drawable ThemeUtils resolves from the attribute's resource id. Other views return at once.
 */
package app.skin;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.lorvodex.widgets.XYImageView;

import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.skin.handler.SkinHandler;

public class ImageViewPlaceholderSkin implements SkinHandler {
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme theme, String name, SkinAttr attr) {
        if (!(view instanceof XYImageView) ) return;
        XYImageView v = (XYImageView) view;
        Drawable drawable = ThemeUtils.getSkinDrawable(attr.getResId());
        // Errors from reading or updating the hierarchy are printed and swallowed. An exception
        // from the drawable lookup above is not caught here.
        try {
            GenericDraweeHierarchy genericDraweeHierarchy = v.getHierarchy();
            genericDraweeHierarchy.setPlaceholderImage(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
