/*
 * Holds one measurement (an unsigned count, a float ratio, a string label and an unsigned 64-bit
 * timestamp) as a protobuf-lite message and converts it to and from the wire format. dynamicMethod
 * parses input into the public fields, merges them through a visitor and creates the parser
 * lazily. getSerializedSize and writeTo cover the same four fields in field-number order and skip
 * any field holding its default value. The shared DEFAULT_INSTANCE is made immutable in the static
 * block and seeds builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Measurement4 extends GeneratedMessageLite<Measurement4, Measurement4.Builder> implements ConfigOrBuilder5 {
    public static final Measurement4 DEFAULT_INSTANCE = new Measurement4();
    public static volatile Parser<Measurement4> PARSER;
    /**
     * Wire field numbers: count 1, ratio 2, label 3, timestamp 4; label starts as an empty string
     * so the isEmpty checks work on a fresh instance.
     */
    public int count;
    public float ratio;
    public long timestamp;
    public String label = "";

    public String getLabel() {
        return this.label;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erasure makes the cast unchecked, so the same throwable object propagates without being
        // declared.
        throw (T) th;
    }

    public static Measurement4 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resolved through the GET_PARSER branch of dynamicMethod, which builds the parser on first
     * use.
     */
    public static Parser<Measurement4> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Measurement4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the shared default instance and is returned by the NEW_BUILDER branch.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Measurement4, Builder> implements ConfigOrBuilder5 {
        public Builder() {
            super(Measurement4.defaultInstance());
        }
    }

    /**
     * Dispatches each runtime request to its branch; unlisted requests throw
     * UnsupportedOperationException, and the outer catch passes every throwable on unchanged.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        try {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Measurement4();
                case MAKE_IMMUTABLE:
                    return null;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag of 0 means the input has ended; any other tag is (fieldNumber
                            // << 3) | wireType.
                            int tag = ((CodedInputStream)arg0).readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 = (1 << 3) | 0, a varint; unsigned values above
                                // Integer.MAX_VALUE come back as negative ints.
                                case 8:
                                    this.count = ((CodedInputStream)arg0).readUInt32();
                                    continue;
                                // 21 = (2 << 3) | 5, a fixed 32-bit float.
                                case 21:
                                    this.ratio = ((CodedInputStream)arg0).readFloat();
                                    continue;
                                case 26:
                                    this.label = ((CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                case 32:
                                    this.timestamp = ((CodedInputStream)arg0).readUInt64();
                                    continue;
                                default:
                                    // The break only leaves the switch, so the loop goes on to the
                                    // next tag unless skipField reported an end-group tag.
                                    if (!((CodedInputStream)arg0).skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partly filled message attached,
                            // keeping the fields read before the failure.
                            throw rethrow(new RuntimeException(e.setUnfinishedMessage(this)));
                        } catch (IOException e) {
                            throw rethrow(new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this)));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked so the parser is created once even when several threads ask
                    // at the same time.
                    if (PARSER == null) {
                        synchronized (Measurement4.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case VISIT:
                    Measurement4 other = (Measurement4)arg1;
                    // Each has-flag tells the visitor whether that side holds a non-default value,
                    // which decides whether it is kept or merged.
                    this.count = ((Visitor)arg0).visitInt(this.count != 0, this.count, other.count != 0, other.count);
                    this.ratio = ((Visitor)arg0).visitFloat(this.ratio != 0.0f, this.ratio, other.ratio != 0.0f, other.ratio);
                    this.label = ((Visitor)arg0).visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                    this.timestamp = ((Visitor)arg0).visitLong(this.timestamp != 0, this.timestamp, other.timestamp != 0, other.timestamp);
                    return this;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case NEW_BUILDER:
                    return new Builder();
                default:
                    throw new UnsupportedOperationException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once set, the cached size is returned as is.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int serializedSize2;
        // Example: count 150 costs 1 tag byte plus 2 varint bytes, 3 in all; 0 is left out
        // entirely.
        if (this.count != 0) {
            serializedSize2 = 0 + CodedOutputStream.computeUInt32Size(1, this.count);
        } else {
            serializedSize2 = 0;
        }
        // A non-zero float always costs 5 bytes, 1 tag byte plus 4 data bytes; -0.0f equals 0.0f
        // and is left out.
        if (this.ratio != 0.0f) {
            serializedSize2 += CodedOutputStream.computeFloatSize(2, this.ratio);
        }
        if (!this.label.isEmpty()) {
            serializedSize2 += CodedOutputStream.computeStringSize(3, getLabel());
        }
        if (this.timestamp != 0) {
            serializedSize2 += CodedOutputStream.computeUInt64Size(4, this.timestamp);
        }
        this.memoizedSerializedSize = serializedSize2;
        return serializedSize2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same conditions and field numbers as getSerializedSize, so the written length
        // matches the computed size.
        if (this.count != 0) {
            output.writeUInt32(1, this.count);
        }
        if (this.ratio != 0.0f) {
            output.writeFloat(2, this.ratio);
        }
        if (!this.label.isEmpty()) {
            output.writeString(3, getLabel());
        }
        if (this.timestamp != 0) {
            output.writeUInt64(4, this.timestamp);
        }
    }

    static {
        // Freezes the shared default instance when the class is initialised.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
