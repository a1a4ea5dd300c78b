/*
 * Resolves colors, drawables, dimensions and strings from resource IDs, returning neutral defaults
 * when the context, its resources or the ID are unusable. For colors and drawables, the
 * ChannelConfig in XYUtilsCenter.callback is asked first, and ContextCompat is used when no
 * callback is set or the callback gives no override.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.notification.ChannelConfig;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * Resource Utils.
 */
public final class ResourceUtils
{

    public static int getColor(Context context, int resId)
    {

        int color = 0;

        // A missing context or missing resources returns 0, as does a negative ID below.
        if (context == null || context.getResources() == null)
        {
            return color;
        }

        if (resId <= -1)
        {
            return 0;
        }

        ChannelConfig callbackAction = XYUtilsCenter.callback;
        if (callbackAction != null)
        {
            color = callbackAction.getColor(context, resId);
        }
        // A color of -1 from the callback means "no override" and falls through to ContextCompat.
        if (callbackAction != null && color != -1)
        {
            return color;
        }
        else
        {
            return ContextCompat.getColor(context, resId);
        }
    }

    public static Drawable getDrawable(Context context, int resId)
    {

        if (context == null || context.getResources() == null || resId <= -1)
        {
            // Invalid input returns an empty ColorDrawable instead of null.
            return new ColorDrawable();
        }
        Drawable drawable = null;

        ChannelConfig callbackAction = XYUtilsCenter.callback;
        if (callbackAction != null)
        {
            drawable = callbackAction.getDrawable(context, resId);
        }
        // A null result from the callback means "no override".
        if (drawable != null)
        {
            return drawable;
        }
        else
        {
            return ContextCompat.getDrawable(context, resId);
        }
    }

    /**
     * Get the dimension offset.
     *
     * @param context the context
     * @param resId the dimension resource id
     * @return the pixel offset, or 0 if unavailable
     */
    public static int getDimensionPixelOffset(Context context, int resId)
    {

        if (context == null || context.getResources() == null || resId <= -1)
        {
            return 0;
        }

        return context.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Get string.
     *
     * @param activity the activity
     * @param resId the string resource id
     * @return the string, or "" if unavailable
     */
    public static String getString(Activity activity, int resId)
    {

        // A finishing activity also returns "", so no lookup is made on a closing screen.
        if (activity == null || activity.isFinishing() || activity.getResources() == null || resId <= -1)
        {
            return "";
        }

        return activity.getResources().getString(resId);
    }
}
