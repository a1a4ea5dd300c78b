/*
 * Recognises ad links whose path matches either a versioned web_api route or an activity route.
 * When dispatched it only logs the link, reopens home if the current activity is the task root,
 * and cancels the starter.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.account.AccountManager;
import app.common.ActivityNavigator;
import app.router.TaskStarter;
import app.log.AppLogger;

public final class AdDeepLink extends BaseDeepLink {
   public final String activityPattern;
   public final String webApiPattern;

   public AdDeepLink(Context context, Uri uri) {
      super(context, uri);
      // The version accepts one or more digits, so both "/web_api/sns/v2/catalan/x" and
      // "/web_api/sns/v10/catalan/x" match. The tail must be non-empty.
      this.webApiPattern = "^/web_api/sns/v[\\d]+/catalan/[-A-Za-z0-9+@#/%=~_|!:,.;?&]+$";
      this.activityPattern = "^/activity/[-A-Za-z0-9+@#/%=~_|!:,.;?&]+$";
   }

   @Override
   public void dispatch(TaskStarter starter) {
      String link = this.getUri().toString();
      AppLogger.debug("ADRouterParser", link);
      if (this.getContext() instanceof Activity && ((Activity)this.getContext()).isTaskRoot()) {
         ActivityNavigator.openHome((Activity)this.getContext(), AccountManager.isLoggedIn(), false, 0, 12, null);
      }

      if (starter != null) {
         starter.cancel();
      }

   }

   @Override
   public String[] getPatterns() {
      return new String[]{this.webApiPattern, this.activityPattern};
   }
}
