/*
 * Opens a screen where the user can grant this app permissions, chosen by device manufacturer.
 * jumpToPermissionPage matches Build.MANUFACTURER and calls a vendor method. That method starts a
 * vendor activity by explicit component or custom action, or launches a named package's launcher
 * activity. When a caught failure happens or nothing matches, openAppDetailSettings opens the
 * standard app-details page instead.
 */
package album.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.lorvodex.xhs.album.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import app.compat.PackageCompat;
import app.notification.style.ToastUtils;

public final class PermissionPageManager {
   public final String tag;
   /**
    * Fixed package string used as the intent action or extra in the vendor methods; unlike
    * openAppDetailSettings, it is not read from the context.
    */
   public final String appPackage;
   public final Context context;

   public PermissionPageManager(Context mContext) {
      this.context = mContext;
      this.tag = "PermissionPageManager";
      this.appPackage = "com.lorvodex.xhs";
   }

   // Reads the MIUI version name through getprop
   public final String getMiuiVersion() {
      BufferedReader input = null;
      String line;
      try {
         // Runs getprop in a child process and returns the first line of its output. It returns
         // null when the stream ends without a line or on IOException.
         Process process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
         input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
         line = input.readLine();
         input.close();
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      } finally {
         try {
            input.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return line;
   }

   /**
    * Launches the first launcher activity of packageName. A missing package, an empty activity
    * list or a failed start each open the app-details page instead.
    */
   public final void launchAppByPackage(String packageName) {
      PackageInfo packageInfo;
      try {
         packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
      } catch (NameNotFoundException e) {
         e.printStackTrace();
         packageInfo = null;
      }

      if (packageInfo == null) {
         openAppDetailSettings();
         return;
      }

      // Querying for MAIN/LAUNCHER within the package finds its entry activities; the chosen one
      // is then started by explicit component.
      Intent intent = new Intent("android.intent.action.MAIN", null);
      intent.addCategory("android.intent.category.LAUNCHER");
      intent.setPackage(packageInfo.packageName);
      List<ResolveInfo> resolveInfoList = PackageCompat.queryIntentActivities(this.context.getPackageManager(), intent, 0);
      // Diagnostics use the error-level log: first the count, then one entry per activity made of
      // its package plus class name.
      AlbumLog.logError("PermissionPageManager", "resolveInfoList" + resolveInfoList.size());
      int size = resolveInfoList.size();
      for (int i = 0; i < size; i++) {
         AlbumLog.logError("PermissionPageManager", resolveInfoList.get(i).activityInfo.packageName + resolveInfoList.get(i).activityInfo.name);
      }

      if (!resolveInfoList.iterator().hasNext()) {
         openAppDetailSettings();
         return;
      }

      ResolveInfo info = resolveInfoList.iterator().next();
      if (info != null) {
         String launchPackage = info.activityInfo.packageName;
         String launchClass = info.activityInfo.name;
         Intent launchIntent = new Intent("android.intent.action.MAIN");
         launchIntent.addCategory("android.intent.category.LAUNCHER");
         launchIntent.setComponent(new ComponentName(launchPackage, launchClass));
         try {
            this.context.startActivity(launchIntent);
         } catch (Exception e) {
            openAppDetailSettings();
            e.printStackTrace();
         }
         return;
      }

      openAppDetailSettings();
   }

   /**
    * Targets this app's own package through the context. If no activity handles the intent, the
    * exception is only printed and nothing opens.
    */
   public final void openAppDetailSettings() {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", this.context.getPackageName(), (String)null));

      try {
         this.context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void goCoolpadManager() {
      launchAppByPackage("com.yulong.android.security:remote");
   }

   public final void goHuaweiManager() {
      try {
         // The package string serves as the action here, and the explicit component chooses the
         // activity. Any start failure shows an error toast and falls back to app details.
         Intent intent = new Intent(this.appPackage);
         intent.setFlags(268435456);
         intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
         this.context.startActivity(intent);
      } catch (Exception e) {
         ToastUtils.show(R.string.album_permission_goto_error);
         e.printStackTrace();
         openAppDetailSettings();
      }
   }

   public final void goLgManager() {
      try {
         Intent intent = new Intent(this.appPackage);
         intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity"));
         this.context.startActivity(intent);
      } catch (Exception e) {
         ToastUtils.show(R.string.album_permission_goto_error);
         e.printStackTrace();
         openAppDetailSettings();
      }
   }

   public final void goMeizuManager() {
      try {
         // Only ActivityNotFoundException is caught here, so other start exceptions reach the
         // caller, and no toast is shown.
         Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
         intent.addCategory("android.intent.category.DEFAULT");
         intent.putExtra("packageName", this.appPackage);
         this.context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         e.printStackTrace();
         openAppDetailSettings();
      }
   }

   public final void goOppoManager() {
      // Goes through launchAppByPackage, so a package that is not installed falls back to app
      // details.
      launchAppByPackage("com.coloros.safecenter");
   }

   public final void goSamsungManager() {
      openAppDetailSettings();
   }

   public final void goSonyManager() {
      try {
         Intent intent = new Intent(this.appPackage);
         intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
         this.context.startActivity(intent);
      } catch (Exception e) {
         ToastUtils.show(R.string.album_permission_goto_error);
         e.printStackTrace();
         openAppDetailSettings();
      }
   }

   public final void goVivoManager() {
      launchAppByPackage("com.bairenkeji.icaller");
   }

   public final void goXiaomiManager() {
      // The version string must be non-null: a null result from getMiuiVersion throws
      // NullPointerException before anything is logged or opened.
      String rom = getMiuiVersion();
      String logTag = this.tag;
      StringBuilder builder = new StringBuilder();
      builder.append("goMiaoMiManager --- rom : ");
      if (rom == null) {
         throw new NullPointerException();
      }
      builder.append(rom);
      AlbumLog.logError(logTag, builder.toString());
      Intent intent = new Intent();
      try {
         // V6 and V7 open one permission editor activity and V8 and V9 another, each given the
         // package as extra_pkgname; other versions go to app details. Example: rom "V10" matches
         // neither pair and opens app details.
         if (!"V6".equals(rom) && !"V7".equals(rom)) {
            if (!"V8".equals(rom) && !"V9".equals(rom)) {
               openAppDetailSettings();
               return;
            }
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", this.appPackage);
            this.context.startActivity(intent);
            return;
         }
         intent.setAction("miui.intent.action.APP_PERM_EDITOR");
         intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
         intent.putExtra("extra_pkgname", this.appPackage);
         this.context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         openAppDetailSettings();
      }
   }

   public final void jumpToPermissionPage() {
      // The switch compares exact, case-sensitive strings, so a null manufacturer or a name in
      // different casing ends at app details. Each matched case returns after its vendor method.
      String manufacturer = Build.MANUFACTURER;
      String logTag = this.tag;
      StringBuilder builder = new StringBuilder();
      builder.append("jumpPermissionPage --- name : ");
      builder.append(manufacturer);
      AlbumLog.logError(logTag, builder.toString());
      if (manufacturer != null) {
         switch (manufacturer) {
            case "Coolpad":
               goCoolpadManager();
               return;
            case "Xiaomi":
               goXiaomiManager();
               return;
            case "LG":
               goLgManager();
               return;
            case "OPPO":
               goOppoManager();
               return;
            case "Sony":
               goSonyManager();
               return;
            case "vivo":
               goVivoManager();
               return;
            case "Meizu":
               goMeizuManager();
               return;
            case "samsung":
               goSamsungManager();
               return;
            case "HUAWEI":
               goHuaweiManager();
               return;
            default:
               break;
         }
      }
      openAppDetailSettings();
   }
}
