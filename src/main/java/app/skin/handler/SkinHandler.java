package app.skin.handler;

import android.content.res.Resources;
import android.view.View;

import skin.settings.SkinManager;
import app.skin.attr.SkinAttr;

public interface SkinHandler {

    /**
     * 执行换肤
     *
     * @param skinManager 当前换肤管理器
     * @param view 期望更新属性的 View
     * @param resIdTheme 当前主题
     * @param attrName 属性名
     * @param skinAttr 当前属性对应的换肤属性
     */
    void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr);
}
