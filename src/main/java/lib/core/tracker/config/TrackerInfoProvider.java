/*
 * The app implements this to answer the tracker's queries and to receive its output. Tracker calls
 * onTrackEvent for tracker and hybrid events and onTrackEventCustom for APM ones, and calls
 * onTrackHeartBeat only after shouldOpenHeartBeat returns true.
 */
package lib.core.tracker.config;

import lib.core.tracker.event.EventType;
import lib.core.tracker.event.SendMode;
import proto.data.tracker.apm.ApmTrackerData;
import proto.data.tracker.model.TrackerEventData;

/**
 * What the tracker asks of the app for each event (user, device, location, experiments, launch)
 * and where it hands the encoded events (onTrackEvent, onTrackEventCustom for APM events).
 */
public interface TrackerInfoProvider {

    String getAAId();

    String getExperimentIdV2();

    String getExperimentIds();

    String getFid();

    double getLat();

    String getLaunchId();

    boolean getLaunchStatus();

    int getLoginRole();

    double getLon();

    String getOAId();

    boolean getSkinDarkStatus();

    String getUUId();

    String getUserId();

    String getUserToken();

    String getVAId();

    boolean isDevelopment();

    boolean isDisableCollectDenyPermission();

    boolean isOnJPush();

    /**
     * data is the event's encoded bytes, and sendMode says whether the event goes out singly or in
     * a batch.
     */
    void onTrackEvent(EventType eventType, TrackerEventData trackerData, byte[] data, SendMode sendMode);

    void onTrackEventCustom(EventType eventType, ApmTrackerData trackerData, byte[] data, SendMode sendMode);

    void onTrackHeartBeat();

    boolean shouldOpenHeartBeat();
}
