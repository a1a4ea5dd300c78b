/*
 * Handles links whose scheme equals the literal in matches and uses no path patterns. resolve
 * reports the uri through ThirdPartyAppDetector, and dispatch passes the whole uri string to the
 * router through DeepLink.UrlOpener, then cancels the starter.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.image.util.ThirdPartyAppDetector;
import app.router.TaskStarter;
import kotlin.jvm.internal.Intrinsics;

public final class QnprDeepLink implements DeepLink {
   public final Context context;
   public final Uri uri;

   public QnprDeepLink(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
   }

   @Override
   public void dispatch(TaskStarter starter) {
      Context context = this.context;
      String link = this.uri.toString();
      this.openUrl(context, link);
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
      // The comparison is case-sensitive, and a uri without a scheme gives false.
      return Intrinsics.areEqual("qnpr8hbhw393f9", this.uri.getScheme());
   }

   @Override
   public DeepLink resolve() {
      ThirdPartyAppDetector.INSTANCE.reportDeepLink(this.uri);
      return this;
   }

   public void openUrl(Context ctx, String url) {
      DeepLink.UrlOpener.openUrl(this, ctx, url);
   }
}
