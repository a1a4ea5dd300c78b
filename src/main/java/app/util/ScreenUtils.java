/*
 * Gives screen size and unit conversions from the system-wide DisplayMetrics captured once at
 * class load, so the Context parameters taken by several methods are ignored. It also measures
 * text width with a Paint and forwards main-thread posting to ThreadUtils.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public static int getScreenWidth(Context ctx) {
        return getScreenWidth();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    @Deprecated
    public static int getScreenWidthFromContext(Context ctx) {
        return getScreenWidth();
    }

    @Deprecated
    public static int getScreenHeightFromContext(Context ctx) {
        return getScreenHeight();
    }

    public static int getScreenWidth() {
        if (displayMetrics != null) {
            return displayMetrics.widthPixels;
        }
        return 0;
    }

    public static int getScreenHeight() {
        if (displayMetrics != null) {
            return displayMetrics.heightPixels;
        }
        return 0;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    @Deprecated
    public static int dpToPxFromContext(Context ctx, float dp) {
        return dpToPx(dp);
    }

    /**
     * 根据手机的分辨率从 dp 转化为 px
     */
    @Deprecated
    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. Negative
        // inputs truncate toward zero instead.
        final float scale = (displayMetrics != null ? displayMetrics.density : 1.0f);
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        // Inverse of dpToPx with the same rounding. For example, 100px at density 3 gives 33.33 +
        // 0.5 = 33.83, which becomes 33.
        final float scale = (displayMetrics != null ? displayMetrics.density : 1.0f);
        return (int) (pxValue / scale + 0.5f);
    }

    @Deprecated
    public static int spToPx(float value) {
        // scaledDensity includes the user's font scale, so the result grows with larger system
        // text.
        final float scale = (displayMetrics != null ? displayMetrics.scaledDensity : 1.0f);
        return (int) (scale * value + 0.5f);
    }

    // 状态栏高度
    @Deprecated
    public static int getStatusBarHeight(Context context) {
        if(context == null){
            return 0;
        }
        // Looks up the platform's status_bar_height dimension by name. If it is not found, the id
        // is 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }


    public static int getResourceDimen(Context ctx, int id) {
        return ctx.getResources().getDimensionPixelSize(id);
    }

    /**
     * Null or empty text gives 0. textSize is unboxed, so it must be non-null. The width is in
     * pixels for the given size and typeface, with anti-aliasing on.
     */
    public static Float measureTextWidth(String text, Typeface typeface, Float textSize) {
        if (TextUtils.isEmpty(text)) return 0.0f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        return paint.measureText(text);
    }

    @Deprecated
    public static void postToMainThread(Runnable runnable) {
        ThreadUtils.post(runnable);
    }

    @Deprecated
    public static void postDelayedToMainThread(Runnable runnable, long delay) {
        // ThreadUtils takes the delay as its first argument, the reverse of this method.
        ThreadUtils.postDelayed(delay, runnable);
    }
}
