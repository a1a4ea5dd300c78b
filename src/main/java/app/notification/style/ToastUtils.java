/*
 * Every public entry point funnels into showText, which drops empty text and moves to the main
 * thread when needed. showOnMainThread then cancels the previous toast and shows a new custom-view
 * toast in the centre of the screen. The many one-line methods are aliases that differ only in
 * style, dark or light, and for showDebug in duration. Resource ids are resolved through the
 * application context on the calling thread, before the move to the main thread.
 */
package app.notification.style;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * App-wide toasts. Every call may come from any thread: the toast is shown on the main thread with
 * the application context, and a newer toast replaces the one still on screen. An empty text or a
 * resource id of 0 shows nothing.
 */
public final class ToastUtils {

    /**
     * The default dark style: light text on a dark rounded background.
     */
    public static final int STYLE_DARK = 0;
    /**
     * The light style: dark text on a white rounded background.
     */
    public static final int STYLE_LIGHT = 1;

    /**
     * ARGB ints as Color uses them; the style picks one background and text pair.
     */
    private static final int DARK_BACKGROUND = 0xE6333333;
    private static final int DARK_TEXT = Color.WHITE;
    private static final int LIGHT_BACKGROUND = 0xF2FFFFFF;
    private static final int LIGHT_TEXT = 0xFF333333;

    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside showOnMainThread, that is on the main thread, which is why it
     * is not synchronized.
     */
    private static Toast currentToast;

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        showText(text, STYLE_DARK, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // getString returns null for id 0 or when there is no application, and showText then shows
        // nothing.
        showText(getString(resId), STYLE_DARK, Toast.LENGTH_SHORT);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showDark(CharSequence text) {
        showText(text, STYLE_DARK, Toast.LENGTH_SHORT);
    }

    public static void showLight(CharSequence text) {
        showText(text, STYLE_LIGHT, Toast.LENGTH_SHORT);
    }

    public static void showLight(int resId) {
        showText(getString(resId), STYLE_LIGHT, Toast.LENGTH_SHORT);
    }

    public static void showLightToast(int resId) {
        showLight(resId);
    }

    public static void showLightToastText(CharSequence text) {
        showLight(text);
    }

    /**
     * Shown only when the app is a debuggable build; release builds ignore it.
     */
    public static void showDebug(CharSequence text) {
        Context context = appContext();
        // FLAG_DEBUGGABLE is read from the installed app's info at runtime; without an application
        // context nothing is shown either.
        if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        showText(text, STYLE_DARK, Toast.LENGTH_LONG);
    }

    private static String getString(int resId) {
        Context context = appContext();
        // Id 0 is treated as no text instead of being passed to getString, which would throw for
        // an unknown resource.
        if (context == null || resId == 0) {
            return null;
        }
        return context.getString(resId);
    }

    private static Context appContext() {
        // Any NullPointerException from XYUtilsCenter.getApplication is caught and treated as no
        // application.
        try {
            return XYUtilsCenter.getApplication();
        } catch (NullPointerException e) {
            // No application yet (very early start-up): nothing can be shown.
            return null;
        }
    }

    private static void showText(final CharSequence text, final int style, final int duration) {
        // TextUtils.isEmpty covers both null and "", so missing resources and empty strings stop
        // here, before anything is posted.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast shows at once; otherwise it is posted, so calls from one
        // thread still show in call order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMainThread(text, style, duration);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showOnMainThread(text, style, duration);
                }
            });
        }
    }

    private static void showOnMainThread(CharSequence text, int style, int duration) {
        Context context = appContext();
        // Fetched again on the main thread, because the application may still be absent when a
        // posted runnable runs.
        if (context == null) {
            return;
        }
        // Cancelling the old toast first means a burst of calls shows only the last text instead
        // of queueing every toast.
        if (currentToast != null) {
            currentToast.cancel();
        }
        // A bare Toast with a custom view, rather than Toast.makeText, so that the style and
        // centring apply.
        Toast toast = new Toast(context);
        toast.setView(createToastView(context, text, style));
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Stored before show, so the next call can cancel it.
        currentToast = toast;
        toast.show();
    }

    private static TextView createToastView(Context context, CharSequence text, int style) {
        boolean light = style == STYLE_LIGHT;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setTextColor(light ? LIGHT_TEXT : DARK_TEXT);
        textView.setGravity(Gravity.CENTER);
        // Text wraps at 260 dp; the padding and corner radius are also in dp, so the toast scales
        // with screen density.
        textView.setMaxWidth(dp(context, 260));
        int horizontal = dp(context, 16);
        int vertical = dp(context, 10);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(light ? LIGHT_BACKGROUND : DARK_BACKGROUND);
        background.setCornerRadius(dp(context, 6));
        textView.setBackground(background);
        return textView;
    }

    private static int dp(Context context, float value) {
        // The cast truncates: at density 2.625, 16 dp is 42.0 px and becomes 42, while 6 dp is
        // 15.75 px and becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
