/*
 * Unwraps the long-link push envelope into its PushPacket and wraps a packet back into envelope
 * bytes. Only field 1 survives a round trip; every other envelope field is dropped on parsing.
 */
package proto.push;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The envelope a push arrives in over the long link: field 1 is the PushPacket. */
public final class PushEnvelope {

    private final PushPacket packet;

    public PushEnvelope(PushPacket packet) {
        this.packet = packet;
    }

    /** The packet; null when the envelope carries none. */
    public PushPacket getPacket() {
        return packet;
    }

    public static PushEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        PushPacket packet = null;
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            // Reads until tag 0, the end of the data; 1 << 3 | 2 is field 1, length-delimited. A
            // second field 1 replaces the first packet instead of merging with it.
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == (1 << 3 | 2)) {
                    packet = PushPacket.read(CodedInputStream.newInstance(input.readBytes().toByteArray()));
                } else if (!input.skipField(tag)) {
                    // A false return marks an end-group tag; parsing stops and keeps any packet
                    // read so far.
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Turns other I/O errors into the checked protobuf exception that the method declares.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return new PushEnvelope(packet);
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            // A null packet writes nothing, giving an empty array that parses back to a null
            // packet.
            if (packet != null) {
                output.writeByteArray(1, packet.toByteArray());
            }
            // CodedOutputStream buffers its output, so without flush the returned array could be
            // cut short.
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
