/*
 * Holds one long-link push and converts it to and from protobuf wire bytes by hand. read is the
 * decoder PushEnvelope calls on the bytes of its field 1, and toByteArray, through writeTo,
 * produces the bytes PushEnvelope nests back. The constructor turns null strings into empty ones,
 * so the getters never return null.
 */
package proto.push;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One push of the long link: its topic, payload (text, usually JSON), the server's time in ms and
 * the push id. Wire format: 1 topic, 2 payload, 3 timestamp, 4 push id; unknown fields skipped.
 */
public final class PushPacket {

    private final String topic;
    private final String payload;
    private final long timestamp;
    private final String pushId;

    public PushPacket(String topic, String payload, long timestamp, String pushId) {
        this.topic = topic == null ? "" : topic;
        this.payload = payload == null ? "" : payload;
        this.timestamp = timestamp;
        this.pushId = pushId == null ? "" : pushId;
    }

    public String getTopic() {
        return topic;
    }

    public String getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPushId() {
        return pushId;
    }

    static PushPacket read(CodedInputStream input) throws IOException {
        String topic = "";
        String payload = "";
        long timestamp = 0;
        String pushId = "";
        // Reads until tag 0. A missing field keeps its empty or zero starting value, and a
        // repeated field keeps its last value. 3 << 3 is field 3 as a varint; the string fields
        // use wire type 2.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (tag) {
                case 1 << 3 | 2:
                    // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8
                    // instead of replacing them.
                    topic = input.readStringRequireUtf8();
                    break;
                case 2 << 3 | 2:
                    payload = input.readStringRequireUtf8();
                    break;
                case 3 << 3:
                    timestamp = input.readInt64();
                    break;
                case 4 << 3 | 2:
                    pushId = input.readStringRequireUtf8();
                    break;
                default:
                    if (!input.skipField(tag)) {
                        // An end-group tag stops reading; the fields read so far still form the
                        // packet.
                        return new PushPacket(topic, payload, timestamp, pushId);
                    }
            }
        }
        return new PushPacket(topic, payload, timestamp, pushId);
    }

    void writeTo(CodedOutputStream output) throws IOException {
        // Always writes all four fields, even empty strings and a 0 timestamp, so the output is at
        // least 8 bytes: three empty strings at 2 bytes each, plus 2 for the timestamp. read
        // accepts both this form and a shorter one.
        output.writeString(1, topic);
        output.writeString(2, payload);
        output.writeInt64(3, timestamp);
        output.writeString(4, pushId);
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            writeTo(output);
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // Writing to an in-memory ByteArrayOutputStream leaves no real I/O to fail, so the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
