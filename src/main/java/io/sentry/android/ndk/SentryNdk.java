/*
 * Passes Java-side Sentry context to the native SDK. Loading the class loads three native
 * libraries. init starts native Sentry with the options, then registers a callback on those
 * options. From then on, user, tag, extra-data and breadcrumb updates are forwarded to the
 * matching native methods. The callback replaces empty or null strings with placeholders before
 * calling into native code.
 */
package io.sentry.android.ndk;

import android.text.TextUtils;

import io.sentry.core.Breadcrumb;
import io.sentry.core.SentryOptions;
import io.sentry.android.xingin.XYSentryOptions;

import java.util.Map;

public final class SentryNdk {

  static {
    // Runs once, when the class is first used, so the libraries are loaded before any native
    // method below can be called.
    System.loadLibrary("log");
    System.loadLibrary("sentry");
    System.loadLibrary("sentry-android");
  }

  public static native void initSentryNative(@SuppressWarnings("NullableProblems") SentryOptions options);

  public static native void initSentryUserInfo(@SuppressWarnings("NullableProblems") String id,
                                               @SuppressWarnings("NullableProblems") String nativeSdkName);

  public static native void addTags(String key, String value);

  public static native void addBreadcrumbs(String message,
                                           String type,
                                           String category,
                                           String level,
                                           Object object);

  public static native void addExtraData(String key, Object object);

  public static native void testCrashProblem();

  public static void init(SentryOptions options) {
    // The native side is initialised first, and the callback that feeds it is attached only
    // afterwards.
    initSentryNative(options);
    XYSentryOptions.of(options).setContextsUpdateCallBack(contextsUpdateCallBack);
  }

  public static XYSentryOptions.ContextsUpdateCallBack contextsUpdateCallBack = new XYSentryOptions.ContextsUpdateCallBack() {
    @Override
    public void updateUserData(String id, String userName) {
      // Empty or null values become "unknown"; for example id "" and name "bob" are sent as
      // "unknown" and "bob".
      id = TextUtils.isEmpty(id) ? "unknown" : id;
      userName = TextUtils.isEmpty(userName) ? "unknown" : userName;
      initSentryUserInfo(id, userName);
    }

    @Override
    public void testNativeCrash() {
      testCrashProblem();
    }


    @Override
    public void addSentryTags(String key, String value) {
      // Same fallback as for user data: an empty key or value is sent as "unknown".
      key = TextUtils.isEmpty(key) ? "unknown" : key;
      value = TextUtils.isEmpty(value) ? "unknown" : value;
      addTags(key, value);
    }

    @Override
    public void updateExtraData(String key, Map<String, String> data) {
      // The map is passed through as an Object; neither key nor data is checked for null here.
      addExtraData(key, data);
    }

    @Override
    public void addBreadcrumb(Breadcrumb breadcrumb) {
      if (breadcrumb == null) {
        return;
      }
      // A null message, type or category falls back to "unknown", and a null level falls back to
      // "info". Otherwise the level's enum name, such as "ERROR", is sent.
      String message = breadcrumb.getMessage() == null ? "unknown" : breadcrumb.getMessage();
      String type = breadcrumb.getType() == null ? "unknown" : breadcrumb.getType();
      String category = breadcrumb.getCategory() == null ? "unknown" : breadcrumb.getCategory();
      String level = breadcrumb.getLevel() == null ? "info" : breadcrumb.getLevel().name();
      // The breadcrumb's data is converted by XYSentryOptions.mapObjectToString before it crosses
      // into native code.
      Object data = XYSentryOptions.mapObjectToString(breadcrumb);
      addBreadcrumbs(message, type, category, level, data);
    }
  };
}
