/*
 * Holds a three-field message with an unsigned count, a float weight and a signed offset, and
 * encodes it in the protobuf lite wire format. Parsing runs through the MERGE_FROM_STREAM branch
 * of dynamicMethod, which reads tags until the input ends. getSerializedSize and writeTo emit only
 * fields that differ from zero. One frozen default instance seeds every Builder and the lazily
 * made parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class FloatSample extends GeneratedMessageLite<FloatSample, FloatSample.Builder>
    implements RecordOrBuilder3 {
    /**
     * Built and frozen once in the static block; getDefaultInstance, instance and every new
     * Builder hand out this same object.
     */
    public static final FloatSample DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in GET_PARSER shows other threads a fully built
     * parser.
     */
    public static volatile Parser<FloatSample> PARSER;

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FloatSample();
            case IS_INITIALIZED: return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE: return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                FloatSample other = (FloatSample) arg1;
                // Zero counts as absent, so each field's presence flag is just whether it differs
                // from zero.
                count = visitor.visitInt(count != 0, count, other.count != 0, other.count);
                weight = visitor.visitFloat(weight != 0F, weight, other.weight != 0F, other.weight);
                offset = visitor.visitInt(offset != 0, offset, other.offset != 0, other.offset);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                boolean done = false;
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left three bits, or-ed with the
                        // wire type; readTag gives 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 8 is field 1 as a varint (1 << 3 | 0), and 24 below is field 3 the
                            // same way (3 << 3 | 0).
                            case 8: {
                                count = input.readUInt32();
                                break;
                            }
                            // 21 is field 2 with wire type 5 (2 << 3 | 5), a fixed four-byte
                            // value.
                            case 21: {
                                weight = input.readFloat();
                                break;
                            }
                            case 24: {
                                offset = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are discarded; skipField returns false on an
                                // end-group tag, which also stops parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before rethrowing unchecked, so
                        // what was read before the error can still be inspected.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Falls through: after parsing, the default instance is returned.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unlocked test skips the lock once a parser exists, and the second test under
                // the lock stops two racing threads from both creating one.
                if (PARSER == null) {
                    synchronized (FloatSample.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public int count;

    public float weight;

    public int offset;

    public static FloatSample instance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new FloatSample();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<FloatSample, Builder> implements
        RecordOrBuilder3 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Parser<FloatSample> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // The value is -1 until the first call; after that the cached total is returned without
        // rechecking the fields.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (count != 0) {
            size += CodedOutputStream
                .computeUInt32Size(1, count);
        }
        // Because -0.0F == 0F in Java, a negative-zero weight is left out like zero, while NaN is
        // written.
        if (weight != 0F) {
            size += CodedOutputStream.computeFloatSize(2, weight);
        }
        // Int32 sign-extends negatives, so an offset of -1 sizes as 1 tag byte plus 10 varint
        // bytes, 11 in all, against 2 for an offset of 1.
        if (offset != 0) {
            size += CodedOutputStream
                .computeInt32Size(3, offset);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending number order under the same non-zero tests as
        // getSerializedSize, so the written bytes match the computed size.
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        if (weight != 0F) {
            output.writeFloat(2, weight);
        }
        if (offset != 0) {
            output.writeInt32(3, offset);
        }
    }

    public static FloatSample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
