/*
 * Matches goods links whose path is "/goods/" followed by exactly 24 letters or digits, using
 * BaseDeepLink.matches. dispatch hands the full original uri to the router and then cancels the
 * starter.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.router.TaskStarter;

public final class GoodsDeepLink extends BaseDeepLink {
   static {
      new GoodsDeepLink.Companion();
   }

   public GoodsDeepLink(Context context, Uri uri) {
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
      return new String[]{"^/goods/[A-Za-z0-9]{24}$"};
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
