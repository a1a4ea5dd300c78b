package app.skin.handler;

import android.content.res.Resources;

import androidx.collection.SimpleArrayMap;

import skin.settings.SkinManager;
import app.skin.attr.SkinAttr;

public interface ThemeAttrsHandler {

    /**
     * 执行换肤
     *
     * @param skinManager 当前换肤管理器
     * @param themeId     主题id
     * @param resIdTheme  当前主题
     * @param rawAttrs    主题中的属性
     */
    void apply(SkinManager skinManager, int themeId, Resources.Theme resIdTheme, SimpleArrayMap<String, SkinAttr> rawAttrs);
}
