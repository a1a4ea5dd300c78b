/*
 * Applies a skin background to any view. After the base class reloads SVG attribute ids for
 * drawable attributes, it either tints SVG paths, sets a skin drawable or sets a plain color.
 * Every lookup uses the current theme's suffix from SkinManager.
 */
package app.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.theme.skin.SkinAttrUtils;

public class BackgroundSkinHandler extends BaseSkinHandler {
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {
        super.apply(skinManager, view, resIdTheme, attrName, skinAttr);
        int color = ThemeUtils.getSkinColor(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());

        // The drawable route runs when the color value is zero or above, or when the attribute
        // value is "drawable"; only a negative value on a non-drawable attribute reaches
        // setBackgroundColor.
        if (color >= 0 || isDrawableAttr(skinAttr)) {
            // attrIds comes from the view's SVG tag via super.apply, so a view carrying that tag
            // gets its paths recolored instead of a new drawable.
            if (!attrIds.isEmpty()) {
                applySvgTint(skinManager, view, attrName, skinAttr.getResId());
            } else {
                Drawable drawable = ThemeUtils.getSkinDrawable(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
                if (drawable != null) {
                    view.setBackground(drawable);
                    view.invalidate();
                } else {
                    SkinAttrUtils.logUnsupported(view, attrName);
                }
            }

        } else {
            view.setBackgroundColor(color);
        }
    }

    public final void applySvgTint(SkinManager skinManager, View view, String attrName, int resId) {
        // getAttrId yields -1 for each name the view's tag did not define.
        ThemeUtils.applySkinPaths(view, resId, getAttrId("xhs_theme_svg_fill_color"),
                getAttrId("xhs_theme_svg_fill_color_night"),
                getAttrId("xhs_theme_svg_stroke_color"),
                getAttrId("xhs_theme_svg_stroke_color_night"),
                getAttrId("xhs_theme_svg_stroke_width"),
                skinManager.getSkinTheme().getSkin_suffix());
    }


}
