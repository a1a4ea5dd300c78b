/*
 * Skin handler that colors the status bar area of an ActionBarEx with the color ThemeUtils
 * resolves from the attribute's resource id. Other views and a null attribute are ignored.
 */
package app.skin;

import android.content.res.Resources;
import android.view.View;

import com.lorvodex.redview.acitonbar.ActionBarEx;

import kotlin.jvm.internal.Intrinsics;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.skin.handler.SkinHandler;

public final class StatusBarSkin implements SkinHandler {
    /**
     * @param view 处理皮肤更改的view
     * @param theme 主题
     * @param attr 资源索引 (drawable/color)
     */
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme theme, String name, SkinAttr attr) {
        // Each argument except attr must be non-null. These checks throw before the view type is
        // examined.
        Intrinsics.checkParameterIsNotNull(skinManager, "skinManager");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        Intrinsics.checkParameterIsNotNull(name, "name");


        if (view instanceof ActionBarEx) {
            if (attr == null) {
                return;
            }
            // The resolved color int is passed as-is to setStatusBarColor.
            int skinColor = ThemeUtils.getSkinColor(attr.getResId());

            ((ActionBarEx) view).setStatusBarColor(skinColor);
        }
    }
}
