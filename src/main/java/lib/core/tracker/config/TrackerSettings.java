/*
 * A mutable settings object: the constructor fixes the application and the APM switch, and setters
 * fill in the rest. build() sets the built flag and returns this same object; it does not stop
 * later setters. Tracker reads the session id, info provider, normalized actions and heart-beat
 * switch from it.
 */
package lib.core.tracker.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.proto.model.ActionType;

/**
 * The settings the tracker starts with (see BaseApplication.initTracker). build() fixes them.
 */
public final class TrackerSettings {

    private final Application application;
    private final boolean apmEnabled;
    /**
     * Every string starts as empty rather than null; only setSessionId turns a null argument back
     * into empty.
     */
    private String sessionId = "";
    private String channel = "";
    private String deviceId = "";
    private String appVersion = "";
    private String buildVersion = "";
    private String imei = "";
    /**
     * Empty by default, so no action is sent singly until a list is set; the list passed in is
     * kept, not copied.
     */
    private List<ActionType> normalizedActions = Collections.emptyList();
    private int batchCount = 30;
    private long timeDiff;
    /**
     * The defaults are fresh empty collections; a setter replaces them with the caller's own
     * object.
     */
    private List<String> apmFilter = new ArrayList<>();
    private Map<String, ?> sampleRates = new HashMap<>();
    private TrackerInfoProvider infoProvider;
    private boolean debugEnabled;
    private boolean logEnabled;
    private boolean autoTrackEnabled;
    private boolean monitorEnabled;
    private boolean encryptEnabled;
    private boolean compressEnabled;
    /**
     * Tracker.trackForeground reads this as the heart-beat condition that follows its provider
     * check.
     */
    private boolean heartBeatEnabled;
    private boolean built;

    public TrackerSettings(Application application, boolean apmEnabled) {
        this.application = application;
        this.apmEnabled = apmEnabled;
    }

    /**
     * Null becomes empty here, so the session id that Tracker.init copies into the configuration
     * is never null from this setter.
     */
    public void setSessionId(String value) { sessionId = value == null ? "" : value; }
    public void setChannel(String value) { channel = value; }
    public void setDeviceId(String value) { deviceId = value; }
    public void setAppVersion(String value) { appVersion = value; }
    public void setBuildVersion(String value) { buildVersion = value; }
    public void setImei(String value) { imei = value; }
    /**
     * Must be non-null: Tracker calls contains on this list for every event that has an action.
     */
    public void setNormalizedActions(List<ActionType> actions) { normalizedActions = actions; }
    public void setBatchCount(int count) { batchCount = count; }
    public void setTimeDiff(long diff) { timeDiff = diff; }
    public void setApmFilter(List<String> filter) { apmFilter = filter; }
    public void setSampleRates(Map<String, ?> rates) { sampleRates = rates; }
    public void setInfoProvider(TrackerInfoProvider provider) { infoProvider = provider; }
    public void setDebugEnabled(boolean on) { debugEnabled = on; }
    public void setLogEnabled(boolean on) { logEnabled = on; }
    public void setAutoTrackEnabled(boolean on) { autoTrackEnabled = on; }
    public void setMonitorEnabled(boolean on) { monitorEnabled = on; }
    public void setEncryptEnabled(boolean on) { encryptEnabled = on; }
    public void setCompressEnabled(boolean on) { compressEnabled = on; }
    public void setHeartBeatEnabled(boolean on) { heartBeatEnabled = on; }

    /**
     * Marks the settings as built and returns this same object, so it can be chained after the
     * setters.
     */
    public TrackerSettings build() {
        built = true;
        return this;
    }

    public boolean isBuilt() { return built; }
    public Application getApplication() { return application; }
    public boolean isApmEnabled() { return apmEnabled; }
    public String getSessionId() { return sessionId; }
    public String getChannel() { return channel; }
    public String getDeviceId() { return deviceId; }
    public String getAppVersion() { return appVersion; }
    public String getBuildVersion() { return buildVersion; }
    public List<ActionType> getNormalizedActions() { return normalizedActions; }
    public int getBatchCount() { return batchCount; }
    public long getTimeDiff() { return timeDiff; }
    public List<String> getApmFilter() { return apmFilter; }
    public TrackerInfoProvider getInfoProvider() { return infoProvider; }
    public boolean isHeartBeatEnabled() { return heartBeatEnabled; }
}
