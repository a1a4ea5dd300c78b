/*
 * Turns a SentryConfigBuilder into a Configuration by copying its fields one by one through
 * setters, then picks and creates a directory for native crash tombstones. Configuration fields
 * the builder does not carry, such as build UUID, app version, release stage and delivery, keep
 * their defaults until their setters are called.
 */
package io.sentry.android.xingin.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class ConfigFactory {

  public static Configuration createNewConfiguration(
      Context applicationContext,
      Configuration.SentryConfigBuilder builder) {
    final Configuration configuration =
        new Configuration(applicationContext.getApplicationContext());
    configuration.setDeviceId(builder.deviceId);
    configuration.setPackageType(builder.packageType);
    configuration.setUserAgent(builder.userAgent);
    configuration.setProcessName(builder.processName);
    configuration.setChannelId(builder.channelId);

    configuration.setTimeDiff(builder.timeDiff);

    configuration.setAutoDeliveryException(builder.autoDeliveryException);
    configuration.setConfigListener(builder.iConfigListener);
    configuration.setSentryAndroidOptions(builder.sentryAndroidOptions);
    configuration.setCurrentUser(builder.currentUser);
    configuration.setAutoCaptureSessions(builder.autoCaptureSessions);
    configuration.setCpuInstallType(builder.cpuInstallType);
    // The tombstones directory below is created whatever this flag says.
    configuration.setEnableTombstones(builder.enableTombstones);

    String tombstonesDir = null;
    try {
      // The internal cache is used only when external storage is not mounted and is removable.
      // Otherwise the external cache is preferred, falling back to the internal cache when it is
      // null; either way the path ends in sentry-tombstones/.
      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
          && Environment.isExternalStorageRemovable()) {
        tombstonesDir = applicationContext.getCacheDir().getAbsolutePath() + "/sentry-tombstones/";
      } else {
        tombstonesDir = (applicationContext.getExternalCacheDir() == null ? applicationContext.getCacheDir().getAbsolutePath() :
                applicationContext.getExternalCacheDir().getAbsolutePath()) + "/sentry-tombstones/";
      }
      File t = new File(tombstonesDir);
      // directory for native crash tombstones
      t.mkdirs();
      // mkdirs returns false both on failure and when the directory already exists, so existence
      // is checked instead; if the directory is absent, the path is dropped to null.
      boolean createDir = t.exists();
      if (!createDir ) {
        tombstonesDir = null;
      }

    } catch (Exception e) {
      // supress
      tombstonesDir = null;
    }

    // Null when no directory could be made or any step threw.
    configuration.setTombstonesDir(tombstonesDir);
    return configuration;
  }
}
