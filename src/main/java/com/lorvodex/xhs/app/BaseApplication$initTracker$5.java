/*
 * Info provider given to the tracker in initTracker. The tracker pulls identity, location,
 * experiment, login and launch data from it and pushes encoded events back through onTrackEvent
 * and onTrackEventCustom. Those two methods route the bytes by event type to the hybrid, tracker
 * or APM emitter that initTracker registered. They use the signal path when the send mode asks for
 * it and the normal emit path otherwise. Heartbeats go through BaseApplication.trackHeartBeatData
 * with the captured flag.
 */
package com.lorvodex.xhs.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import com.lorvodex.xhs.develop.log.ConfigLogTag;
import com.lorvodex.xhs.develop.log.LogPrintConfig;
import com.lorvodex.xhs.push.JPushDActivityV2;

import io.sentry.android.xingin.Client;
import io.sentry.android.xingin.XYSentry;
import io.sentry.android.xingin.session.SessionTracker;

import app.core.account.AppConfig;
import lib.core.account.entities.UserInfo2;
import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import lib.core.emitter.XYEmitterManager;
import lib.core.emitter.core.EmitterApmConfig;
import lib.core.emitter.core.EmitterCacheConfig;
import skin.settings.SkinSettings;
import app.lbs.model.LocationInfo;
import app.lbs.LbsManager;
import app.messages.MsaAllianceManager;
import lib.core.main.network.DeviceFingerprint;
import app.log.AppLogger;
import lib.core.push.launch.PushLaunchHelper;
import lib.core.tracker.config.TrackerInfoProvider;
import lib.core.tracker.event.EventType;
import lib.core.tracker.event.SendMode;

import proto.data.tracker.apm.ApmTrackerData;
import proto.data.tracker.model.AppInfo;
import proto.data.tracker.model.Event;
import proto.data.tracker.model.Page;
import proto.data.tracker.model.TrackerEventData;

public final class BaseApplication$initTracker$5 implements TrackerInfoProvider {
    public final Application $context;
    /**
     * Remote config flag for heartbeat events: shouldOpenHeartBeat returns it, and
     * onTrackHeartBeat passes it on, so no heartbeat is sent while it is false.
     */
    public final boolean $heartBeatTrack;

    public BaseApplication$initTracker$5(Application application, boolean heartBeatTrack) {
        $context = application;
        $heartBeatTrack = heartBeatTrack;
    }

    public String getAAId() {
        return MsaAllianceManager.INSTANCE.getAAID();
    }

    public String getExperimentIdV2() {
        return ((ConfigStore) ApiServiceProvider.get()).getExperimentIdV2();
    }

    public String getExperimentIds() {
        return "";
    }

    public String getFid() {
        return DeviceFingerprint.INSTANCE.getFingerprintId();
    }

    /**
     * Latitude of the last known location. Any exception from the lookup, including one from a
     * null location object, gives 0.0, and getLon follows the same rule.
     */
    public double getLat() {
        try {
            LocationInfo location = LbsManager.getInstance($context).getLastLocation();
            return location.getLatitude();
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * The launch id comes from the Sentry wrapper's session tracker, which works because onCreate
     * runs initSentry before initTracker.
     */
    public String getLaunchId() {
        Client client = XYSentry.getClient();
        SessionTracker sessionTracker = client.getSessionTracker();
        String launchId = sessionTracker.getLaunchId();
        return launchId;
    }

    /**
     * True on a cold start, as OtherApplication reports it.
     */
    public boolean getLaunchStatus() {
        return OtherApplication.INSTANCE.isColdStart();
    }

    public int getLoginRole() {
        return AppConfig.accountManager.getLoginRole();
    }

    public double getLon() {
        try {
            LocationInfo location = LbsManager.getInstance($context).getLastLocation();
            return location.getLongtitude();
        } catch (Exception e) {
            return 0.0;
        }
    }

    public String getOAId() {
        return MsaAllianceManager.INSTANCE.getOAID();
    }

    public boolean getSkinDarkStatus() {
        return !SkinSettings.isLightSkin($context);
    }

    public String getUUId() {
        return "";
    }

    /**
     * Any failure reading the account, including a missing user, gives an empty id; getUserToken
     * follows the same rule.
     */
    public String getUserId() {
        try {
            return ((UserInfo2) AppConfig.accountManager.getUserInfo()).getUserid();
        } catch (Exception e) {
            return "";
        }
    }

    public String getUserToken() {
        try {
            return AppConfig.accountManager.getUserInfo().getUserToken();
        } catch (Exception e) {
            return "";
        }
    }

    public String getVAId() {
        return MsaAllianceManager.INSTANCE.getVAID();
    }

    public boolean isDevelopment() {
        return BaseApplication.INSTANCE.checkDevelopment();
    }

    public boolean isDisableCollectDenyPermission() {
        return true;
    }

    /**
     * True when either of the two push helpers reports that the launch came from a push.
     */
    public boolean isOnJPush() {
        if (!JPushDActivityV2.Companion.isFromPush() && !PushLaunchHelper.Companion.isFromPush()) {
            return false;
        }
        return true;
    }

    /**
     * Hybrid events go to the hybrid emitter with an empty event id, and tracker events go to the
     * tracker emitter keyed by the event id in trackerData. Any other event type is ignored here;
     * APM events arrive through onTrackEventCustom instead.
     */
    public void onTrackEvent(EventType eventType, TrackerEventData trackerData, byte[] data, SendMode sendMode) {
        if (EventType.EVENT_TYPE_HYBRID == eventType) {
            if (SendMode.TRACKER_SIGNALE == sendMode) {
                XYEmitterManager manager = XYEmitterManager.getInstance();
                manager.getHybridEmitter().emitSignal(data, "");
                return;
            }
            XYEmitterManager manager = XYEmitterManager.getInstance();
            manager.getHybridEmitter().emit(data, "");
            return;
        }
        if (EventType.EVENT_TYPE_TRACKER == eventType) {
            // When the new-tracker log tag is enabled, this logs the event id, session index, page
            // name and action name; for tracker events trackerData must be non-null, because its
            // fields are read without checks.
            if (LogPrintConfig.INSTANCE.canLog(ConfigLogTag.LOG_TAG_TRACK_NEW)) {
                StringBuilder builder = new StringBuilder();
                builder.append("the event id is:");
                Event event = trackerData.getEvent();
                builder.append(event.getEventId());
                builder.append("    the session index is:");
                AppInfo app = trackerData.getApp();
                builder.append(app.getSessionIndex());
                builder.append("  the page is:");
                Page page = trackerData.getPage();
                builder.append(((Enum) page.getPageInstance()).name());
                builder.append("  the action is:");
                Event event2 = trackerData.getEvent();
                builder.append(((Enum) event2.getAction()).name());
                AppLogger.debug("SESSION_INDEX", builder.toString());
            }
            // TRACKER_SIGNALE selects emitSignal and any other send mode selects emit; hybrid and
            // APM events split the same way.
            if (SendMode.TRACKER_SIGNALE == sendMode) {
                XYEmitterManager manager = XYEmitterManager.getInstance();
                EmitterCacheConfig trackerEmitter = manager.getTrackerEmitter();
                Event event = trackerData.getEvent();
                trackerEmitter.emitSignal(data, event.getEventId());
                return;
            }
            XYEmitterManager manager = XYEmitterManager.getInstance();
            EmitterCacheConfig trackerEmitter = manager.getTrackerEmitter();
            Event event = trackerData.getEvent();
            trackerEmitter.emit(data, event.getEventId());
        }
    }

    /**
     * APM events reach the APM emitter keyed by their event id, split into signal or normal sends
     * in the same way; when the APM log tag is enabled the data is logged first, whatever the
     * event type.
     */
    @SuppressLint("NoOriginalLog")
    public void onTrackEventCustom(EventType eventType, ApmTrackerData trackerData, byte[] data, SendMode sendMode) {
        if (LogPrintConfig.INSTANCE.canLog(ConfigLogTag.LOG_TAG_TRACK_APM)) {
            Log.i(ConfigLogTag.LOG_TAG_TRACK_APM.getType(), String.valueOf(trackerData));
        }
        if (EventType.EVENT_TYPE_APM == eventType) {
            if (SendMode.TRACKER_SIGNALE == sendMode) {
                XYEmitterManager manager = XYEmitterManager.getInstance();
                EmitterApmConfig apmEmitter = manager.getApmEmitter();
                Event event = trackerData.getEvent();
                apmEmitter.emitSignal(data, event.getEventId());
                return;
            }
            XYEmitterManager manager = XYEmitterManager.getInstance();
            EmitterApmConfig apmEmitter = manager.getApmEmitter();
            Event event = trackerData.getEvent();
            apmEmitter.emit(data, event.getEventId());
        }
    }

    /**
     * The tracker calls this for heartbeats, and one is sent only when the captured flag is true.
     */
    public void onTrackHeartBeat() {
        BaseApplication.INSTANCE.trackHeartBeatData($heartBeatTrack);
    }

    public boolean shouldOpenHeartBeat() {
        return $heartBeatTrack;
    }
}
