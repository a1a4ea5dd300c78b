/*
 * Skin handler that recolors the selected-tab indicator of an XYTabLayout with the color
 * ThemeUtils resolves from the attribute's resource id. Other views and a null attribute are
 * skipped.
 */
package app.skin;

import android.content.res.Resources;
import android.view.View;

import com.lorvodex.widgets.XYTabLayout;

import kotlin.jvm.internal.Intrinsics;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.skin.handler.SkinHandler;

public final class TabIndicatorSkin implements SkinHandler {
    /**
     * @param view 处理皮肤更改的view
     * @param theme 主题
     * @param attr 资源索引 (drawable/color)
     */
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme theme, String name, SkinAttr attr) {
        // These checks throw on a null argument before the view type is tested.
        Intrinsics.checkParameterIsNotNull(skinManager, "skinManager");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        Intrinsics.checkParameterIsNotNull(name, "name");


        if (view instanceof XYTabLayout) {
            if (attr == null) {
                return;
            }
            int skinColor = ThemeUtils.getSkinColor(attr.getResId());
            // Only the setter is guarded. Its exceptions are printed and swallowed, while a
            // failure in the color lookup above still propagates.
            try {
                ((XYTabLayout) view).setSelectedTabIndicatorColor(skinColor);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
