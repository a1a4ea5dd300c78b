/*
 * Hides the soft keyboard for either an activity or a view by asking the input method manager to
 * hide input for a window token.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * 输入的键盘工具类
 */
public final class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        // Returns quietly when the service is unavailable instead of throwing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            // With no focused view a new, unattached View stands in; its window token is null.
            focusView = new View(activity);
        }
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View etView) {
        ((InputMethodManager) XYUtilsCenter.getApplication().
                getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(etView.getWindowToken(), 0);
    }

}
