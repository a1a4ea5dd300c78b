/*
 * Checks runtime permissions against the application from XYUtilsCenter and provides
 * PermissionActivity to request whatever the static instance still lists. The activity runs the
 * instance's callback, asks the system for the listed permissions when any are missing, and on the
 * result narrows that list to the ones still denied before finishing. Below API 23 every
 * permission counts as granted.
 */
package com.lorvodex.utils.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class PermissionUtils
{
  public static PermissionUtils instance;
  public PermissionUtils.PermissionCallback callback;
  public List<String> permissions;

  /**
   * Runs when the class is first loaded, so XYUtilsCenter.getApp() must already return the
   * application by then; the returned list is not kept.
   */
  static
  {
    getAppPermissions();
  }

  public static PermissionUtils getInstance()
  {
    return instance;
  }

  /**
   * Returns the permissions the package declares, or an empty list when the package is unknown or
   * declares none.
   */
  public static List<String> getRequestedPermissions(String packageName)
  {
    PackageManager packageManager = XYUtilsCenter.getApp().getPackageManager();
    try
    {
      String[] requested = packageManager.getPackageInfo(packageName, 4096).requestedPermissions;
      if (requested == null) {
        return Collections.emptyList();
      }
      return Arrays.asList(requested);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      return Collections.emptyList();
    }
  }

  public static List<String> getAppPermissions()
  {
    return getRequestedPermissions(XYUtilsCenter.getApp().getPackageName());
  }

  /**
   * Below API 23 permissions are granted at install, so this reports true; 0 is the granted result
   * from checkSelfPermission.
   */
  public static boolean hasPermission(String permission)
  {
    return (Build.VERSION.SDK_INT < 23) || (ContextCompat.checkSelfPermission(XYUtilsCenter.getApp(), permission) == 0);
  }

  /**
   * Stops at the first missing permission; an empty argument list returns true.
   */
  public static boolean hasPermissions(String... permissionNames)
  {
    int count = permissionNames.length;
    int i = 0;
    while (i < count)
    {
      if (!hasPermission(permissionNames[i])) {
        return false;
      }
      i++;
    }
    return true;
  }

  public final boolean hasAllPermissions(Activity activity)
  {
    for (String permission : this.permissions)
    {
      if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != 0) {
        return false;
      }
    }
    return true;
  }

  // keeps only the permissions that are still not granted
  public final void refreshPermissions(Activity activity)
  {
    List<String> denied = new ArrayList<>();
    for (String permission : this.permissions)
    {
      if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != 0) {
        denied.add(permission);
      }
    }
    // When everything is granted the old list is kept rather than emptied, so a later
    // hasAllPermissions call checks the full list and finds it all granted.
    if (denied.isEmpty()) {
      return;
    }
    this.permissions = denied;
  }

  public static class PermissionActivity
      extends Activity
  {
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
      // Any touch closes the activity.
      finish();
      return true;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
      getWindow().addFlags(262160);
      if (PermissionUtils.getInstance() == null)
      {
        super.onCreate(bundle);
        Log.e("PermissionUtils", "request permissions failed");
        finish();
        return;
      }
      // The callback runs before super.onCreate and before the permission check, so it can act on
      // the activity first.
      if (PermissionUtils.getInstance().callback != null) {
        PermissionUtils.getInstance().callback.onCallback(this);
      }
      super.onCreate(bundle);
      if (PermissionUtils.getInstance().hasAllPermissions(this))
      {
        finish();
        return;
      }
      if (PermissionUtils.getInstance().permissions != null)
      {
        int size = PermissionUtils.getInstance().permissions.size();
        if (size <= 0)
        {
          finish();
          return;
        }
        requestPermissions((String[])PermissionUtils.getInstance().permissions.toArray(new String[size]), 1);
      }
    }

    /**
     * The grant results are ignored; each permission's state is read again from the activity
     * instead.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults)
    {
      PermissionUtils.getInstance().refreshPermissions(this);
      finish();
    }
  }

  public interface PermissionCallback
  {
    void onCallback(Activity activity);
  }
}
