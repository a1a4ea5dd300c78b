/*
 * Skin handler that re-skins an action bar's bottom line. When the view is an ActionBarCommon and
 * an attribute is given, it loads the drawable for the attribute's resource id through ThemeUtils
 * and sets it as the bottom line background.
 */
package app.skin;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.redview.acitonbar.ActionBarEx;

import kotlin.jvm.internal.Intrinsics;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.skin.handler.SkinHandler;

public final class ActionBarBottomLineSkin implements SkinHandler {
    /**
     * @param view 处理皮肤更改的view
     * @param theme 主题
     * @param attr 资源索引 (drawable/color)
     */
    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme theme, String name, SkinAttr attr) {
        // These checks throw before the view type is tested, so callers must pass non-null values
        // even for views this handler ignores.
        Intrinsics.checkParameterIsNotNull(skinManager, "skinManager");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        Intrinsics.checkParameterIsNotNull(name, "name");



        if (view instanceof ActionBarCommon) {
            // A null attribute gives nothing to apply, and the view is left as it is.
            if (attr == null) {
                return;
            }
            Drawable skinDrawable = ThemeUtils.getSkinDrawable(attr.getResId());
            Intrinsics.checkExpressionValueIsNotNull(skinDrawable,"drawable");
            ((ActionBarEx) view).setBottomLineBackground(skinDrawable);
        }
    }
}
