/*
 * Skins the divider of a LinearLayout, preferring a solid color and falling back to a skin
 * drawable. Other view types, and attributes that yield neither, are only logged.
 */
package app.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.theme.skin.SkinAttrUtils;

public class DividerSkinHandler implements SkinHandler {
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {
        if (!(view instanceof LinearLayout)) {
            SkinAttrUtils.logUnsupported(view, attrName);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        int color = ThemeUtils.getSkinColor(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
        // -1 from getSkinColor counts as no color here, so the drawable lookup follows; any other
        // value, including other negative ones, becomes a ColorDrawable.
        if (color != -1) {
            linearLayout.setDividerDrawable(new ColorDrawable(color));
            return;
        }
        Drawable drawable = ThemeUtils.getSkinDrawable(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
        if (drawable != null) {
            linearLayout.setDividerDrawable(drawable);
        } else {
            SkinAttrUtils.logUnsupported(view, attrName);
        }
    }
}
