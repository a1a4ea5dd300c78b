/*
 * Defines the deep link contract: resolve returns the link to use, matches says whether it
 * applies, getPatterns supplies path regexes, and dispatch navigates and settles the TaskStarter.
 * Helper reopens the home screen when the launching activity is the task root. UrlOpener hands a
 * URL to Routers and falls back to Helper, with logging, when the route fails or is unknown.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.account.AccountManager;
import app.common.ActivityNavigator;
import app.log.ErrorTracker;
import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.router.TaskStarter;
import app.log.AppLogger;
import com.lorvodex.android.xhscomm.router.RouterCallback;
import com.lorvodex.android.xhscomm.router.Routers;

public interface DeepLink {
   /**
    * Shared Helper singleton, reached by the router callback after a failed open.
    */
   DeepLink.Helper helper = DeepLink.Helper.INSTANCE;

   void dispatch(TaskStarter starter);

   String[] getPatterns();

   boolean matches();

   DeepLink resolve();

   public static final class Helper {
      public static final Helper INSTANCE = new Helper();

      // Reopens the home screen when the failed link was the only page of the task.
      public final void restartIfRoot(Context context) {
         if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (activity.isTaskRoot()) {
               ActivityNavigator.openHome(activity, AccountManager.isLoggedIn(), false, 0, 12, null);
            }
         }

      }

      /**
       * Static bridge that lets the anonymous callback in UrlOpener reach restartIfRoot.
       */
      public static final void callRestartIfRoot(DeepLink.Helper helper, Context context) {
         helper.restartIfRoot(context);
      }
   }

   public static final class UrlOpener {
      /**
       * Nothing is returned; outcomes are seen only through the callback below.
       */
      public static void openUrl(DeepLink link, final Context ctx, String url) {
         Routers.build(url).open(ctx, new RouterCallback() {
            public void afterOpen(Context context, Uri uri) {
            }

            public boolean beforeOpen(Context context, Uri uri) {
               return false;
            }

            // On a routing error, home is restored first when ctx (the one passed to openUrl, not
            // the callback's context) is the task root. The error is then uploaded through
            // LogBuilder and logged locally, both times with the uri.
            public void error(Context context, Uri uri, Throwable throwable) {
               Helper.callRestartIfRoot(DeepLink.helper, ctx);
               LogBuilder logBuilder = new LogBuilder(LogBusinessType.APP_LOG);
               logBuilder.appendThrowable(throwable);
               StringBuilder builder = new StringBuilder();
               builder.append("jump deep link error ");
               builder.append(uri);
               logBuilder.appendMessage(builder.toString());
               logBuilder.setUploadFlag(true);
               logBuilder.send();
               builder = new StringBuilder();
               builder.append("jump deep link error ");
               builder.append(uri);
               AppLogger.error(new Throwable(builder.toString(), throwable));
            }

            // An unknown route gets the same home fallback, then a warning and a tracked Throwable
            // carrying the uri.
            public void notFound(Context context, Uri uri) {
               Helper.callRestartIfRoot(DeepLink.helper, ctx);
               StringBuilder builder = new StringBuilder();
               builder.append("jump deep link not found ");
               builder.append(uri);
               AppLogger.warn(builder.toString());
               builder = new StringBuilder();
               builder.append("jump deep link not found ");
               builder.append(uri);
               ErrorTracker.logThrowable(new Throwable(builder.toString()));
            }
         });
      }
   }
}
