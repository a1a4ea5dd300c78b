/*
 * Handles xhsdiscover links opened from an activity. dispatch joins host and path and routes in
 * this order: stranger chats, direct chat, login pages when already logged in, links held while
 * the privacy policy is pending, a few hosts opened directly through Routers, and all else through
 * DeepLink.UrlOpener. resolve only decides whether to report the uri and always returns the same
 * link.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.account.AccountManager;
import app.account.pending.PendingDeepLink;
import app.common.ActivityNavigator;
import app.common.BrowserChecker;
import app.image.util.ThirdPartyAppDetector;
import app.notification.style.ToastUtils;
import app.common.privacy.PrivacyUtils;
import app.router.TaskStarter;
import app.share.ShareConstants;
import app.log.AppLogger;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.im.ui.activity.ChatActivity;
import com.lorvodex.im.ui.activity.StrangerMsgActivity;
import com.lorvodex.xhs.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XhsDiscoverDeepLink implements DeepLink {
   public final Activity activity;
   public final Uri uri;

   public XhsDiscoverDeepLink(Activity activity, Uri uri) {
      this.activity = activity;
      this.uri = uri;
   }

   /**
    * Used for the swan host; no callback is passed, so this code adds no home fallback or logging.
    */
   public final void openRouter(Uri uri) {
      Routers.build(uri.toString()).open(this.activity);
   }

   public final void trackUri() {
      ThirdPartyAppDetector.INSTANCE.reportDeepLink(this.uri);
   }

   @Override
   public void dispatch(TaskStarter starter) {
      String path = this.uri.getPath();
      if (path == null) {
         path = "";
      }

      path = this.uri.getHost() + path;

      if (StringsKt.startsWith(path, "pm/strangerchats", false)) {
         Activity activity = this.activity;
         activity.startActivity(new Intent(activity, StrangerMsgActivity.class));
      } else if (!StringsKt.startsWith(path, "rn/pm/chat/", false) && !StringsKt.startsWith(path, "pm/chat/", false)) {
         String link = this.uri.toString();
         // Prefix tests use the full link string; a logged-in user gets a toast instead of the
         // login page.
         if (StringsKt.startsWith(link, "xhsdiscover://account/login", false) && AccountManager.isLoggedIn()) {
            ToastUtils.show(R.string.xy_already_logged);
            if (starter != null) {
               starter.cancel();
            }

         } else if ((StringsKt.startsWith(link, "xhsdiscover://login_page", false) || StringsKt.startsWith(link, "xhsdiscover://welcome_page", false)) && AccountManager.isLoggedIn()) {
            // Already logged in, so the app's own launcher activity is started instead.
            Intent launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage(this.activity.getPackageName());
            this.activity.startActivity(launchIntent);
            if (starter != null) {
               starter.cancel();
            }

         } else if (PrivacyUtils.isPolicyPending(this.activity) && (StringsKt.startsWith(link, "xhsdiscover://home", false) || Intrinsics.areEqual(this.uri.getQueryParameter("forward_after_login"), "1"))) {
            if (this.activity.isTaskRoot()) {
               ActivityNavigator.openHome(this.activity, false, false, 0, 12, null);
            }

            PendingDeepLink.push(link);
            if (starter != null) {
               starter.cancel();
            }

         } else {
            AppLogger.warn("Router", "jumpAction");
            // The webview, extweb and rn hosts open directly through Routers, without UrlOpener's
            // error callback.
            if (Intrinsics.areEqual(this.uri.getHost(), "webview")) {
               Routers.build(this.uri).open(this.activity);
               if (starter != null) {
                  starter.cancel();
               }
            } else if (Intrinsics.areEqual(this.uri.getHost(), "extweb")) {
               Routers.build(this.uri).open(this.activity);
               if (starter != null) {
                  starter.cancel();
               }
            } else if (Intrinsics.areEqual(this.uri.getHost(), "rn")) {
               Routers.build(this.uri).open(this.activity);
               if (starter != null) {
                  starter.cancel();
               }
            } else if (Intrinsics.areEqual(this.uri.getHost(), "swan")) {
               this.openRouter(this.uri);
               if (starter != null) {
                  starter.cancel();
               }
            } else {
               this.openUrl(this.activity, link);
               if (starter != null) {
                  starter.cancel();
               }
            }
         }
      } else {
         String userId = this.uri.getLastPathSegment();
         if (userId == null) {
            userId = "";
         }

         String nickname = this.uri.getQueryParameter("nickname");
         if (nickname == null) {
            nickname = "";
         }

         ChatActivity.Companion.open(this.activity, userId, nickname);
      }

   }

   @Override
   public String[] getPatterns() {
      return new String[0];
   }

   @Override
   public boolean matches() {
      return Intrinsics.areEqual("xhsdiscover", this.uri.getScheme());
   }

   @Override
   public DeepLink resolve() {
      // Browser sources are always reported. Links with the share key or xhsshare=WX_MiniProgram
      // are not reported; others are reported only when they contain open_url=, browser= or
      // xhsshare=, matched case-insensitively.
      if (BrowserChecker.INSTANCE.isBrowser(this.activity)) {
         this.trackUri();
         return this;
      } else {
         String link = this.uri.toString();
         if (StringsKt.contains(link, ShareConstants.getShareKey(), true)) {
            return this;
         } else {
            if (StringsKt.contains(link, "xhsshare=WX_MiniProgram", true)) {
               return this;
            } else {
               if (this.isOpenUrl() || this.isBrowserUrl() || this.isShareUrl()) {
                  this.trackUri();
               }

               return this;
            }
         }
      }
   }

   public final boolean isBrowserUrl() {
      String link = this.uri.toString();
      return StringsKt.contains(link, "browser=", true);
   }

   public final boolean isOpenUrl() {
      String link = this.uri.toString();
      return StringsKt.contains(link, "open_url=", true);
   }

   public final boolean isShareUrl() {
      String link = this.uri.toString();
      return StringsKt.contains(link, "xhsshare=", true);
   }

   public void openUrl(Context ctx, String url) {
      DeepLink.UrlOpener.openUrl(this, ctx, url);
   }
}
