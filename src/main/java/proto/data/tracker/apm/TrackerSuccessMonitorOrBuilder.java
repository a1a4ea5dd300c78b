/*
 * Getters shared by the message and its Builder, so callers can read either one the same way.
 */
package proto.data.tracker.apm;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackerSuccessMonitorOrBuilder extends MessageLiteOrBuilder {
    int getVersion();

    float getSampleRate();

    boolean getSentryCrashed();

    int getBuildCount();

    int getEmitterCount();
}
