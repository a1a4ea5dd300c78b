/*
 * Static helpers for the soft keyboard and the screen: hide or show the input method, convert dp
 * to pixels, read the screen width and report a keyboard height. The height combines a static
 * cache, seeded with 300 dp, with an integer stored under DEF_KEYBOARDHEIGHT in the default shared
 * preferences.
 */
package text.keyboard;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * 缓存键盘高度,初始设一个值
     */
    public static int cachedKeyboardHeight = -1;

    /**
     * 根据手机分辨率从dp转成px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 11 dp at
        // density 1.5 gives 16.5, plus 0.5 is 17.0, so 17.
        return (int) (dpValue * scale + 0.5f);
    }

    /***
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context) {
        // Acts only when the context is an Activity with a focused view; any failure after that is
        // printed, not thrown.
        if (context == null || (context != null && !(context instanceof Activity)) || (context instanceof Activity &&
                ((Activity) context).getCurrentFocus() == null)) {
            return;
        }
        try {
            View focusView = ((Activity) context).getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            focusView.clearFocus();
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 显示键盘
     */
    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            // The focusable flags are set first so that requestFocus can succeed on a view that
            // was not focusable.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                    .getSystemService(Context
                            .INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);

        }
    }

    /**
     * 获得键盘高度
     */
    public static int getKeyboardHeight(Context context) {
        if (cachedKeyboardHeight < 0) {
            cachedKeyboardHeight = dp2px(context, 300);
        }
        int res = PreferenceManager.getDefaultSharedPreferences(context).getInt("DEF_KEYBOARDHEIGHT", 0);
        // A stored value of 0 or less means nothing was saved, so the cache is used; otherwise the
        // stored value replaces the cache. At density 2 with nothing stored, the result is 600.
        if (res <= 0 || cachedKeyboardHeight == res) {
            res = cachedKeyboardHeight;
        }
        cachedKeyboardHeight = res;
        return res;
    }

    /**
     * 获得屏幕相关的辅助类
     *
     * @param context 上下文
     * @Description 获取屏幕的宽高
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }


}
