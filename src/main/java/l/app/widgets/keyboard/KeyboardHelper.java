/*
 * A stateless singleton around InputMethodManager. Hiding works through the window token of any
 * view in the window. Showing posts a delayed task on the field that makes it focusable, focuses
 * it and asks for the soft keyboard. The $default method is the bridge that Kotlin callers use
 * when they omit arguments.
 */
package l.app.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public final class KeyboardHelper {

    public static final KeyboardHelper INSTANCE = new KeyboardHelper();

    private KeyboardHelper() {
    }

    /**
     * Hides the keyboard from the field's window (or, without a field, from the activity's focused
     * view).
     */
    public final void hideKeyboard(Activity activity, EditText editText) {
        // The keyboard belongs to a window, so any view in it will do; with no field and no
        // focused view there is nothing to hide.
        View target = editText != null ? editText : activity.getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 puts no restriction on the hide, so the keyboard goes away however it was
            // shown.
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and asks for the keyboard after delayMillis; afterShown runs once the
     * request is made.
     */
    public final void showKeyboard(final EditText editText, long delayMillis, final Function0<Unit> afterShown) {
        if (editText == null) {
            return;
        }
        // Posting on the view runs the request on the UI thread after delayMillis, for example
        // once a dialog or layout has appeared.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focusable in touch mode is needed as well; without it requestFocus fails on a
                // touch device and showSoftInput has no focused field to serve.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
                if (afterShown != null) {
                    // Runs right after the request is made, not when the keyboard has actually
                    // appeared.
                    afterShown.invoke();
                }
            }
        }, delayMillis);
    }

    /**
     * Kotlin default-argument form: bit 2 of mask leaves delayMillis at 0, bit 4 leaves afterShown
     * null.
     */
    public static void showKeyboard$default(KeyboardHelper helper, EditText editText, long delayMillis, Function0<Unit> afterShown, int mask, Object marker) {
        // For example, mask 6 calls showKeyboard(editText, 0, null), while mask 2 zeroes the delay
        // but keeps the afterShown that was passed.
        helper.showKeyboard(editText, (mask & 2) != 0 ? 0L : delayMillis, (mask & 4) != 0 ? null : afterShown);
    }
}
