package app.tracker;

import app.apm.ApmEventSender;

/**
 * The kind of a tracked event, which decides where it is sent: the native tracker, the hybrid
 * (web page) tracker or APM.
 */
public enum ShareEventType {
    /** Built from protobuf sections by a ShareSheetBuilder; the default. */
    EVENT_TYPE_NATIVE,
    /** Already serialized by a web page and handed over as bytes. */
    EVENT_TYPE_HYBRID,
    /** An APM event built by an ApmEventSender. */
    EVENT_TYPE_APM
}
