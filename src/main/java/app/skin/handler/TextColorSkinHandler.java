/*
 * Follows the same chain for text color: a ColorStateList, then a single color, otherwise a log
 * entry. Unlike the hint handler, a view that is not a TextView is skipped without logging.
 */
package app.skin.handler;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.theme.skin.SkinAttrUtils;

public class TextColorSkinHandler implements SkinHandler {
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {
        if (!(view instanceof TextView)) {
            return;
        }
        final TextView textView = (TextView) view;
        ColorStateList colors = ThemeUtils.getSkinColorStateList(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
        if (colors != null) {
            textView.setTextColor(colors);
        } else {
            int color = ThemeUtils.getSkinColor(view.getContext(), skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
            // -1 counts as no color, so only other values are applied.
            if (color != -1) {
                textView.setTextColor(color);
            } else {
                SkinAttrUtils.logUnsupported(view, attrName);
            }
        }
    }
}
