/*
 * Makes an activity translucent by calling Activity's non-public convertToTranslucent through
 * reflection. From Lollipop onward it uses the two-argument form with the activity's options;
 * before that, the one-argument form. Failures are swallowed, so callers get no signal either way.
 */
package swipeback.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class TranslucentHelper {

    public static void makeActivityTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            makeTranslucentLollipop(activity);
            return;
        }
        makeTranslucentLegacy(activity);
    }

    public static void makeTranslucentLollipop(Activity activity) {
        try {
            Method getOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getOptions.setAccessible(true);
            Object options = getOptions.invoke(activity);

            Class[] classes = Activity.class.getDeclaredClasses();
            Class TranslucentConversionListener = null;
            // Scans Activity's nested classes for a simple name containing
            // TranslucentConversionListener; if several match, the last wins, and if none match,
            // the method lookup below throws into the catch.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    TranslucentConversionListener = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    TranslucentConversionListener, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener is passed together with the options read above.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }

    }

    public static void makeTranslucentLegacy(Activity activity) {

        try {
            Class[] classes = Activity.class.getDeclaredClasses();
            Class TranslucentConversionListener = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    TranslucentConversionListener = clazz;
                }
            }
            Method m = Activity.class.getDeclaredMethod("convertToTranslucent", TranslucentConversionListener);
            m.setAccessible(true);
            // Wrapping null in an array makes invoke pass one null argument instead of treating
            // null as the whole argument list.
            m.invoke(activity, new Object[] { null });
        } catch (Throwable t) {

        }
    }


}
