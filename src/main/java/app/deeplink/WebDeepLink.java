/*
 * Catch-all link: matches returns true for any scheme or path, and dispatch hands the full uri to
 * the router before cancelling the starter.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.router.TaskStarter;

public final class WebDeepLink extends BaseDeepLink {
   public WebDeepLink(Context context, Uri uri) {
      super(context, uri);
   }

   @Override
   public void dispatch(TaskStarter starter) {
      String link = this.getUri().toString();
      this.openPage(link);
      if (starter != null) {
         starter.cancel();
      }

   }

   @Override
   public String[] getPatterns() {
      return new String[0];
   }

   @Override
   public boolean matches() {
      return true;
   }
}
