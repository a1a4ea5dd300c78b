/*
 * Delivers the pushes of one topic as immutable PushData values, which XyLonglink turns into
 * PushMessage objects.
 */
package longlink.client;

/**
 * Receives the pushes of one long-link topic.
 */
public interface PushCallback {

    void onPush(PushData pushData);

    /**
     * One push: when the server sent it, its id and its payload (usually JSON).
     */
    final class PushData {
        /**
         * The fields are public and final, so the getters only mirror them and a PushData never
         * changes after it is built.
         */
        public final long timestamp;
        public final String pushId;
        public final String payload;

        public PushData(long timestamp, String pushId, String payload) {
            this.timestamp = timestamp;
            this.pushId = pushId;
            this.payload = payload;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPushId() {
            return pushId;
        }

        public String getPayload() {
            return payload;
        }

        @Override
        public String toString() {
            return "PushData(timestamp=" + timestamp + ", pushId=" + pushId + ", payload=" + payload + ")";
        }
    }
}
