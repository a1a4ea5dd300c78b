/*
 * Decides whether a launch counts as a task-root launch. That can hold only when the
 * "android_deeplink_forward" config value is 0 (its default) and the uri uses the xhsdiscover
 * scheme.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;

import java.lang.reflect.Type;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchChecker {
   public final Activity activity;
   public final Uri uri;

   static {
      new LaunchChecker.Companion();
   }

   public LaunchChecker(Activity activity, Uri uri) {
      this.activity = activity;
      this.uri = uri;
   }

   public final boolean isTaskRootLaunch() {
      ConfigStore store = ConfigStoreProvider.getStore();
      Type type = new IntTypeToken().getType();
      if (((Number)store.get("android_deeplink_forward", type, Integer.valueOf(0))).intValue() != 0) {
         return false;
      } else {
         boolean result = true;
         if (this.uri == null) {
            return false;
         } else if (!Intrinsics.areEqual("xhsdiscover", this.uri.getScheme())) {
            return false;
         } else if (this.activity.isTaskRoot()) {
            return true;
         } else {
            // Opaque uris are rejected first because Uri.getQueryParameter throws on them; a
            // hierarchical uri must carry isTaskRoot=true.
            if (this.uri.isOpaque() || !Intrinsics.areEqual(this.uri.getQueryParameter("isTaskRoot"), "true")) {
               result = false;
            }

            return result;
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
