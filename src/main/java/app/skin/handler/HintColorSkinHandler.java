/*
 * Sets a TextView's hint color from the skin, trying a ColorStateList first, then a single color.
 * It logs when neither is found or the view is not a TextView.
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

public class HintColorSkinHandler implements SkinHandler {
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {
        if(!(view instanceof TextView)) {
            SkinAttrUtils.logUnsupported(view, attrName);
            return;
        }
        TextView textView = (TextView)view;

        ColorStateList colors = ThemeUtils.getSkinColorStateList(view.getContext(),skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
        // A state list carries per-state colors, so it takes precedence over the single color.
        if(colors != null) {
            textView.setHintTextColor(colors);
        }else {
            int color = ThemeUtils.getSkinColor(view.getContext(),skinAttr.getResId(), skinManager.getSkinTheme().getSkin_suffix());
            // -1 counts as no color and goes to the log instead.
            if(color != -1){
                textView.setHintTextColor(color);
            }else {
                SkinAttrUtils.logUnsupported(view, attrName);
            }

        }
    }
}
