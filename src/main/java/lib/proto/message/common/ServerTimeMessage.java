/*
 * Hand-written protobuf reader for the server-time packet that decodes with CodedInputStream.
 * parseFrom walks the outer tags, hands the embedded bytes of field 1 to Timestamp.parseFrom, and
 * wraps the result. Missing fields leave 0 ms. Any read failure leaves parseFrom as an
 * InvalidProtocolBufferException.
 */
package lib.proto.message.common;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The server-time packet of the long link: field 1 is a Timestamp message whose field 1 is the
 * server's clock in ms. Unknown fields are skipped.
 */
public final class ServerTimeMessage {

    private final Timestamp timestamp;

    private ServerTimeMessage(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public static ServerTimeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // This is the value for a packet without field 1, for which getMillis returns 0.
        Timestamp timestamp = new Timestamp(0);
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            // readTag returns 0 at the end of the input, which ends the loop.
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                // A tag is the field number shifted left 3, OR'd with the wire type. 1 << 3 | 2 is
                // 10, which is field 1 as a length-delimited embedded message.
                if (tag == (1 << 3 | 2)) {
                    // If field 1 appears more than once, the last one wins.
                    timestamp = Timestamp.parseFrom(input.readBytes().toByteArray());
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // It is caught and rethrown as is because it is itself an IOException and would
            // otherwise be wrapped again by the next catch.
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return new ServerTimeMessage(timestamp);
    }

    /** A point in time, in ms. */
    public static final class Timestamp {
        private final long millis;

        Timestamp(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }

        static Timestamp parseFrom(byte[] data) throws IOException {
            long millis = 0;
            CodedInputStream input = CodedInputStream.newInstance(data);
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                // 1 << 3 is 8, which is field 1 as a varint, read as a signed 64-bit count of
                // milliseconds.
                if (tag == (1 << 3)) {
                    millis = input.readInt64();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return new Timestamp(millis);
        }
    }
}
