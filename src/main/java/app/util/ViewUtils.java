/*
 * Android view helpers shared through the INSTANCE singleton: toggling a view between GONE and
 * VISIBLE, setting text and hiding a TextView when that text is empty, measuring a view's wanted
 * width or height, and rendering a view into a Bitmap through its drawing cache. Null views are
 * ignored by the visibility helpers, while the bitmap helper throws on them.
 */
package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    public static final ViewUtils INSTANCE;

    /**
     * 设置控件是否隐藏，不占用空间
     *
     * @param view     view
     * @param isHidden 是否隐藏
     */
    public final void setViewHidden(View view, boolean isHidden) {
        if (view == null) {
            return;
        }
        if (isHidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set text and Visibility for TextView
     *
     * @param view TextView
     * @param text text
     */
    public final void setTextAndVisibility(TextView view, CharSequence text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (view == null) {
            return;
        }
        view.setText(text);
        // Empty text, such as "", hides the view with GONE so it takes no layout space; any
        // non-empty text shows it.
        setViewHidden(view, TextUtils.isEmpty(text));
    }

    /**
     * 获取View的高度
     *
     * @param view view
     * @return 高度
     */
    public static final int measureHeight(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Both specs 0 mean UNSPECIFIED with size 0, so the view reports the size it wants with no
        // limit from a parent; the result can differ from the size it gets on screen.
        view.measure(0, 0);
        view.invalidate();
        return view.getMeasuredHeight();
    }

    /**
     * 获取View的宽度
     *
     * @param view view
     * @return 宽度
     */
    public static final int measureWidth(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.measure(0, 0);
        view.invalidate();
        return view.getMeasuredWidth();
    }

    /**
     * @param view            需要保存的view
     * @param useDrawingCache 是否使用view自带的缓存
     * @return view的Bitmap
     */
    public static Bitmap createViewBitmap$default(ViewUtils utils, View view, boolean useDrawingCache, int mask, Object marker) {

        if ((mask & (1 << 1)) != 0)
            useDrawingCache = true;

        return utils.createViewBitmap(view, useDrawingCache);
    }

    /**
     * 获取控件生成Bitmap
     *
     * @param view            需要保存的view
     * @param useDrawingCache 是否使用view自带的缓存
     * @return view的Bitmap
     */
    public final Bitmap createViewBitmap(View view, boolean useDrawingCache) {

        // A null view raises a NullPointerException here.
        if (view == null)
            Intrinsics.throwNpe();

        view.setDrawingCacheEnabled(true);
        // Measures the view unconstrained and lays it out at the origin at that size, so views
        // never attached to a window still produce a drawing cache.
        view.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The flag is passed as buildDrawingCache's autoScale argument.
        view.buildDrawingCache(useDrawingCache);
        // The cache is copied into a new Bitmap so the result stays valid after the cache is
        // turned off on the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }

    static {
        ViewUtils utils = new ViewUtils();
        INSTANCE = utils;
    }
}
