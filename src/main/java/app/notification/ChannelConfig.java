/*
 * Declares what a channel implementation supplies: a channel name, a preload channel, an ads id,
 * color and drawable resources resolved through a Context, and a page-tracking hook.
 */
package app.notification;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ChannelConfig {
   String getChannel();

   int getColor(Context context, int colorRes);

   Drawable getDrawable(Context context, int drawableRes);

   String getGoogleAdsId();

   String getPreloadChannel();
   void trackPage(String tag, String msg);
}
