/*
 * Holds the settings shared by the reporting code: identifiers, user agent, process and channel
 * names, build and version data, report endpoints, the delivery, the config listener and options
 * for the Sentry Android SDK. Its fields are public and also reached through getters and setters,
 * several of which are plain aliases of one field. A nested SentryConfigBuilder collects the
 * caller's choices with defaults and a no-op listener; ConfigFactory copies them into a new
 * Configuration. The header maps for error and session uploads are rebuilt on each call so they
 * carry the current send time.
 */
package io.sentry.android.xingin.config;

import android.content.Context;
import android.os.Bundle;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.xingin.delivery.Delivery;
import io.sentry.android.xingin.utils.DateUtils;
import io.sentry.core.Sentry;
import io.sentry.core.SentryEvent;
import io.sentry.core.protocol.User;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Configuration {

  /**
   * Header names used by getErrorApiHeaders and getSessionApiHeaders.
   */
  public static final String HEADER_API_KEY = "XYSentry-Api-Key";
  public static final String HEADER_API_PAYLOAD_VERSION = "XYSentry-Payload-Version";
  public static final String HEADER_SENT_AT = "XYSentry-Sent-At";

  public final String apiKey = "";
  public final Context applicationContext;
  public String deviceId;
  /**
   * Compared with 3 in AppData.guessReleaseStage; the builder defaults it to 3.
   */
  public int packageType;
  public String buildUuid;
  public String userAgent;
  public String processName;
  public String channelId;
  public String appVersion;
  public User currentUser;
  public String context;

  public String cpuInstallType;
  /**
   * Absolute path ending in a slash, or null when ConfigFactory could not create the directory.
   */
  public String tombstonesDir;


  /**
   * getDelivery returns null until setDelivery is called with a non-null value.
   */
  public Delivery delivery;
  /**
   * When null, AppData.guessReleaseStage derives the stage from the debuggable flag and
   * packageType.
   */
  public String releaseStage;

  public boolean autoDeliveryException;
  /**
   * Zero by default, copied from the builder and returned unchanged by getTimeDiff.
   */
  public long timeDiff = 0;

  /**
   * Null by default here; ConfigFactory replaces it with the builder's listener, which does
   * nothing unless the caller supplied one.
   */
  public IConfigListener iConfigListener = null;

  /**
   * Stored and returned as given; nothing in this class invokes it.
   */
  public Sentry.OptionsConfiguration<SentryAndroidOptions> sentryAndroidOptions;

  public boolean autoCaptureSessions;

  /**
   * Off by default; ConfigFactory still makes the tombstones directory regardless of this flag.
   */
  public boolean enableTombstones = false;

  public boolean isEnableTombstones() {
    return enableTombstones;
  }

  public void setEnableTombstones(boolean enableTombstones) {
    this.enableTombstones = enableTombstones;
  }

  public User getCurrentUser() {
    return currentUser;
  }

  public void setCurrentUser(User currentUser) {
    this.currentUser = currentUser;
  }

  public boolean isAutoCaptureSessions() {
    return autoCaptureSessions;
  }

  /**
   * Reads the same field as isAutoCaptureSessions.
   */
  public boolean getAutoCaptureSessions() {
    return autoCaptureSessions;
  }

  public void setAutoCaptureSessions(boolean autoCapture) {
    this.autoCaptureSessions = autoCapture;
  }

  public void setSentryAndroidOptions(Sentry.OptionsConfiguration<SentryAndroidOptions> sentryAndroidOptions) {
    this.sentryAndroidOptions = sentryAndroidOptions;
  }

  public Sentry.OptionsConfiguration<SentryAndroidOptions> getSentryAndroidOptions() {
    return sentryAndroidOptions;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public int getPackageType() {
    return packageType;
  }

  public void setPackageType(int packageType) {
    this.packageType = packageType;
  }

  /**
   * This getter and the two after it delegate to the listener and return an empty string when no
   * listener is set.
   */
  public String getShumeiId() {
    if (iConfigListener != null) {
      return iConfigListener.getShumeiId();
    }
    return "";
  }

  public String getShumeiIdLocal() {
    if (iConfigListener != null) {
      return iConfigListener.getShumeiLocalId();
    }
    return "";
  }

  public String getfId() {
    if (iConfigListener != null) {
      return iConfigListener.getFingurePrintId();
    }
    return "";
  }

  public String getBuildUUID() {
    return buildUuid;
  }

  /**
   * getBuildUUID and getBuildUuid, like the two setters below, read and write the same field.
   */
  public String getBuildUuid() {
    return buildUuid;
  }

  public void setBuildUUID(String buildUuid) {
    this.buildUuid = buildUuid;
  }

  public void setBuildUuid(String buildUuid) {
    this.buildUuid = buildUuid;
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getApiKey() {
    return "";
  }

  /**
   * Null unless set; AppData then falls back to the manifest versionName.
   */
  public String getAppVersion() {
    return appVersion;
  }

  @SuppressWarnings("JavadocMethod")
  public void setAppVersion(final String appVersion) {
    this.appVersion = appVersion;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }

  /**
   * Only the context is set here; other fields keep their Java defaults or initializers until
   * ConfigFactory or the setters fill them.
   */
  public Configuration(final Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  public Delivery getDelivery() {
    return delivery;
  }

  public void setDelivery(final Delivery delivery) {
    // Null is rejected with IllegalArgumentException, so once a delivery is set it cannot be
    // cleared through this setter.
    if (delivery != null) {
      this.delivery = delivery;
    } else {
      throw new IllegalArgumentException("Delivery cannot be null");
    }
  }

  /**
   * Both endpoint fields are volatile, so a value written by one thread is visible to any thread
   * that reads it afterwards.
   */
  public volatile String endpoint = "https://crash.example/api/v2/android/crash";

  public volatile String sessionEndpoint = "https://crash.example/api/v1/android/session";

  public String getEndpoint() {
    return this.endpoint;
  }

  @Deprecated
  public void setEndpoint(final String endpoint) {
    this.endpoint = endpoint;
  }

  public String getSessionEndpoint() {
    return this.sessionEndpoint;
  }

  @Deprecated
  public void setSessionEndpoint(final String sessionEndpoint) {
    this.sessionEndpoint = sessionEndpoint;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
  }

  public String getProcessName() {
    return processName;
  }

  public void setProcessName(String processName) {
    this.processName = processName;
  }

  /**
   * A fresh map is built on each call, so the sent-at header carries the time of this call
   * formatted by DateUtils.toIso8601; the payload version is fixed at 1.0.
   */
  public Map<String, String> getErrorApiHeaders() {
    final Map<String, String> defaultHeaders = new HashMap<String, String>();
    defaultHeaders.put(HEADER_API_PAYLOAD_VERSION, "1.0");
    defaultHeaders.put(HEADER_API_KEY, "");
    defaultHeaders.put(HEADER_SENT_AT, DateUtils.toIso8601(new Date()));
    return defaultHeaders;
  }

  /**
   * Builds the same three headers as getErrorApiHeaders, with a new timestamp on each call.
   */
  public Map<String, String> getSessionApiHeaders() {
    final Map<String, String> defaultHeaders = new HashMap<String, String>();
    defaultHeaders.put(HEADER_API_PAYLOAD_VERSION, "1.0");
      defaultHeaders.put(HEADER_API_KEY, "");
    defaultHeaders.put(HEADER_SENT_AT, DateUtils.toIso8601(new Date()));
    return defaultHeaders;
  }

  public long getTimeDiff() {
    return timeDiff;
  }

  public void setTimeDiff(long timeDiff) {
    this.timeDiff = timeDiff;
  }

  public boolean isAutoDeliveryException() {
    return autoDeliveryException;
  }

  public void setAutoDeliveryException(boolean autoDeliveryException) {
    this.autoDeliveryException = autoDeliveryException;
  }

  public IConfigListener getConfigListener() {
    return iConfigListener;
  }

  public void setConfigListener(
      IConfigListener iConfigListener) {
    this.iConfigListener = iConfigListener;
  }

  public String getContext() {
    return context;
  }

  public void setContext(String context) {
    this.context = context;
  }

  public String getReleaseStage() {
    return releaseStage;
  }

  public void setReleaseStage(String releaseStage) {
    this.releaseStage = releaseStage;
  }

  public String getCpuInstallType() {
    return cpuInstallType;
  }

  public void setCpuInstallType(String cpuInstallType) {
    this.cpuInstallType = cpuInstallType;
  }

  public String getTombstonesDir() {
    return tombstonesDir;
  }

  public void setTombstonesDir(String tombstonesDir) {
    this.tombstonesDir = tombstonesDir;
  }

  /**
   * Mutable holder for the caller's choices; each setter-style method stores its value and returns
   * this for chaining. Defaults are autoDeliveryException true, packageType 3, timeDiff 0,
   * tombstones off, and a listener that does nothing.
   */
  public static final class SentryConfigBuilder {
    public String deviceId;
    public String userAgent;
    public String processName;
    public String channelId;
    public long timeDiff = 0;
    public boolean autoDeliveryException = true;
    public String cpuInstallType;
    public int packageType = 3;
    public boolean autoCaptureSessions;
    public boolean enableTombstones = false;
    public User currentUser;

    public Sentry.OptionsConfiguration<SentryAndroidOptions> sentryAndroidOptions;
    /**
     * Default listener: getExtraData gives null, the three id getters give empty strings, and the
     * session and event callbacks do nothing. This way a listener is present even if
     * configListener is never called.
     */
    public IConfigListener iConfigListener = new IConfigListener() {
      @Override
      public HashMap<String, Object> getExtraData(SentryEvent sentryEvent) {
        return null;
      }

      @Override
      public String getShumeiId() {
        return "";
      }

      @Override
      public String getShumeiLocalId() {
        return "";
      }

      @Override
      public String getFingurePrintId() {
        return "";
      }

      @Override
      public void sessionLifeCycle(String session, String type) {

      }

      @Override
      public void sendBackgroundEvent(long interval) {

      }

      @Override
      public void sendForegroundEvent(long interval) {

      }

      @Override
      public void sendPageDurationEvent(long period, Bundle bundle) {

      }

      @Override
      public void updateSessionId(String s) {

      }
    };


    public SentryConfigBuilder deviceId(final String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

      public SentryConfigBuilder currentUser(final User currentUser) {
          this.currentUser = currentUser;
          return this;
      }

    public SentryConfigBuilder sentryAndroidOptions(Sentry.OptionsConfiguration<SentryAndroidOptions> sentryAndroidOptions) {
      this.sentryAndroidOptions = sentryAndroidOptions;
      return this;
    }


    public SentryConfigBuilder packageType(final int packageType) {
      this.packageType = packageType;
      return this;
    }

    public SentryConfigBuilder userAgent(final String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public SentryConfigBuilder processName(String processName) {
      this.processName = processName;
      return this;
    }

    public SentryConfigBuilder channelId(String channelId) {
      this.channelId = channelId;
      return this;
    }

    public SentryConfigBuilder timeDiff(long timeDiff) {
      this.timeDiff = timeDiff;
      return this;
    }

    public SentryConfigBuilder autoDeliveryException(boolean autoDeliveryException) {
      this.autoDeliveryException = autoDeliveryException;
      return this;
    }


    /**
     * Passing null here makes the Configuration id getters fall back to empty strings once
     * ConfigFactory copies it over.
     */
    public SentryConfigBuilder configListener(
        IConfigListener iConfigListener) {
      this.iConfigListener = iConfigListener;
      return this;
    }

    public SentryConfigBuilder autoCaptureSessions(final boolean autoCaptureSessions) {
      this.autoCaptureSessions = autoCaptureSessions;
      return this;
    }

    public SentryConfigBuilder cpuInstallType(String cpuInstallType) {
      this.cpuInstallType = cpuInstallType;
      return this;
    }

    public SentryConfigBuilder enableTombstones(boolean enableTombstones) {
      this.enableTombstones = enableTombstones;
      return this;
    }

    /**
     * Returns the builder itself, not a Configuration; ConfigFactory.createNewConfiguration turns
     * it into one.
     */
    public Configuration.SentryConfigBuilder build() {
      return this;
    }


  }

}
