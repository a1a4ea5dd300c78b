/*
 * Serialises one session as a JSON object with id, startedAt, and nested app and device objects; a
 * missing map is written as null. Map values are written by type: numbers and booleans as JSON
 * values, object arrays as lists of strings, and anything else as its string form.
 */
package io.sentry.android.xingin.session;

import io.sentry.android.xingin.json.JsonStream;

import java.io.IOException;
import java.util.Map;

/**
 * One session as sent to the session endpoint: its id and start time with the app and device
 * data of the moment it is built.
 */
public final class SessionTrackingPayload implements JsonStream.Streamable {

    private final String sessionId;
    private final String startedAt;
    private final Map<String, Object> appData;
    private final Map<String, Object> deviceData;

    public SessionTrackingPayload(String sessionId, String startedAt, Map<String, Object> appData,
                                  Map<String, Object> deviceData) {
        this.sessionId = sessionId;
        this.startedAt = startedAt;
        this.appData = appData;
        this.deviceData = deviceData;
    }

    @Override
    public void toStream(JsonStream writer) throws IOException {
        writer.beginObject();
        writer.name("id").value(sessionId);
        writer.name("startedAt").value(startedAt);
        writer.name("app");
        writeMap(writer, appData);
        writer.name("device");
        writeMap(writer, deviceData);
        writer.endObject();
    }

    /**
     * Handles flat maps only: a nested Map or List value is not expanded but written as its
     * String.valueOf text; for example, a list of 1 and 2 becomes the string "[1, 2]".
     */
    private static void writeMap(JsonStream writer, Map<String, Object> map) throws IOException {
        if (map == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            writer.name(entry.getKey());
            Object value = entry.getValue();
            if (value == null) {
                writer.nullValue();
            } else if (value instanceof Number) {
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value((Boolean) value);
            } else if (value instanceof Object[]) {
                writer.beginArray();
                for (Object item : (Object[]) value) {
                    writer.value(String.valueOf(item));
                }
                writer.endArray();
            } else {
                writer.value(String.valueOf(value));
            }
        }
        writer.endObject();
    }
}
