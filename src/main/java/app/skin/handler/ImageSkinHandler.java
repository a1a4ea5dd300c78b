/*
 * Skins an ImageView's image by one of three routes shared with the background handler: a
 * ColorDrawable, SVG path tinting when the base class found SVG ids on the view, or a skin
 * drawable. A view that is not an ImageView returns silently, after super.apply has already
 * reloaded attrIds for drawable attributes.
 */
package app.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.theme.skin.SkinAttrUtils;

public class ImageSkinHandler extends BaseSkinHandler {
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {
        super.apply(skinManager, view, resIdTheme, attrName, skinAttr);

        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        int color = ThemeUtils.getSkinColor(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
        // Only a negative color on a non-drawable attribute is shown as a ColorDrawable; zero,
        // positive values and drawable attributes take the drawable route.
        if (color < 0 && !isDrawableAttr(skinAttr)) {
            imageView.setImageDrawable(new ColorDrawable(color));
        } else {
            // A non-empty attrIds means the view's SVG tag named at least one resolvable attr, so
            // its paths are recolored in place.
            if (!attrIds.isEmpty()) {
                applySvgTintImage(skinManager, imageView, attrName, skinAttr.getResId());
            } else {
                Drawable skinDrawable = ThemeUtils.getSkinDrawable(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
                if (skinDrawable != null) {
                    imageView.setImageDrawable(skinDrawable);
                } else {
                    SkinAttrUtils.logUnsupported(view, attrName);
                }
            }
        }
    }

    /**
     * 修改图片的颜色
     */
    public final void applySvgTintImage(SkinManager skinManager, ImageView view, String attrName, int resId) {
        // Names missing from the view's tag reach applySkinPathsToImage as -1 through getAttrId.
        ThemeUtils.applySkinPathsToImage(view, resId, getAttrId("xhs_theme_svg_fill_color"),
                getAttrId("xhs_theme_svg_fill_color_night"),
                getAttrId("xhs_theme_svg_stroke_color"),
                getAttrId("xhs_theme_svg_stroke_color_night"),
                getAttrId("xhs_theme_svg_stroke_width"),
                skinManager.getSkinTheme().getSkin_suffix());
    }
}
