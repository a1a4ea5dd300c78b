/*
 * Skin handler that sets a CardView's background to the color ThemeUtils resolves from the
 * attribute's resource id. It skips views that are not cards, and it skips a null attribute.
 */
package app.skin;

import android.content.res.Resources;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.skin.handler.SkinHandler;

public final class CardViewBackgroundSkin implements SkinHandler {
    /**
     * @param view 处理皮肤更改的view
     * @param theme 主题
     * @param attr 资源索引 (drawable/color)
     */
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme theme, String name, SkinAttr attr) {
        // Throws on any null argument before checking whether the view is a CardView.
        Intrinsics.checkParameterIsNotNull(skinManager, "skinManager");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        Intrinsics.checkParameterIsNotNull(name, "name");



        if (view instanceof CardView) {
            if (attr == null) {
                return;
            }
            // The color int replaces the card background color through setCardBackgroundColor.
            int skinColor = ThemeUtils.getSkinColor(attr.getResId());

            ((CardView) view).setCardBackgroundColor(skinColor);
        }
    }
}
