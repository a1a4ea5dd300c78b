/*
 * Handles content shared into the app through SEND or SEND_MULTIPLE intents. dispatch posts to the
 * UI thread and shows a permission dialog with localized title and description. Only when the
 * dialog invokes its callback is the intent passed to the CapaEntry module's share handler and the
 * starter cancelled. resolve returns the link unchanged.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;

import app.capa.CapaShareHandler;
import app.common.PermissionDialog;
import app.discover.launch.CapaEntry;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.router.TaskStarter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.app.AppThreadUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareDeepLink implements DeepLink {
   public final Activity activity;
   public final Intent intent;

   public ShareDeepLink(Activity activity, Intent intent) {
      this.activity = activity;
      this.intent = intent;
   }

   public final void handleShare() {
      // The loaded factory is cast to CapaEntry and its share API to CapaShareHandler; any other
      // type there throws ClassCastException.
      BaseModuleFactory factory = ModuleLoader.get(CapaEntry.class);
      ((CapaShareHandler)((CapaEntry)factory).getShareApi()).handleSharedDataFromDeeplink(this.activity.getApplicationContext(), this.intent);
   }

   /**
    * Static bridge that lets the local callback class call handleShare.
    */
   public static final void shareIntent(ShareDeepLink link) {
      link.handleShare();
   }

   @Override
   public void dispatch(final TaskStarter starter) {
      AppThreadUtils.postOnUI(new Runnable() {
         @Override
         public final void run() {
            Activity activity = ShareDeepLink.this.getActivity();
            String title = ShareDeepLink.this.getActivity().getString(R.string.xy_permission_dialog_title);
            String desc = ShareDeepLink.this.getActivity().getString(R.string.xy_permission_dialog_desc);

            // Function0 callback handed to the dialog; if it is never invoked, the starter is
            // never cancelled.
            final class ShareCallback extends Lambda implements Function0 {
               ShareCallback() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  this.runShare();
                  return Unit.INSTANCE;
               }

               public final void runShare() {
                  ShareDeepLink.shareIntent(ShareDeepLink.this);
                  TaskStarter pending = starter;
                  if (pending != null) {
                     pending.cancel();
                  }

               }
            }

            PermissionDialog.show(activity, 9, title, desc, new ShareCallback());
         }
      });
   }

   @Override
   public String[] getPatterns() {
      return new String[0];
   }

   @Override
   public boolean matches() {
      // Only the intent action is checked; type and extras are not examined.
      if (!Intrinsics.areEqual(this.intent.getAction(), "android.intent.action.SEND")
            && !Intrinsics.areEqual(this.intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
         return false;
      }

      return true;
   }

   @Override
   public DeepLink resolve() {
      return this;
   }

   public final Activity getActivity() {
      return this.activity;
   }
}
