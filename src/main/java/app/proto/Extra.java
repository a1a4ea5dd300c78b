/*
 * Defines a protobuf-lite message with five optional fields: a double, two strings, an int and a
 * boolean. getSerializedSize and writeTo walk the fields in the same order and skip any field
 * holding its zero value, so an all-default message serializes to zero bytes. dynamicMethod is how
 * the protobuf runtime creates instances and builders, merges messages, parses from a stream, and
 * reaches the shared default instance and lazily built parser. The immutable DEFAULT_INSTANCE from
 * the static block seeds both the Builder and PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Extra extends GeneratedMessageLite<Extra, Extra.Builder>
        implements ConfigOrBuilder {
    /**
     * Both strings start as "" so the isEmpty checks never meet null; value, count and enabled
     * start at 0.0, 0 and false.
     */
    public Extra() {
        label = "";
        type = "";
    }

    /**
     * Written as a fixed 64-bit double; since -0.0 == 0D is true in Java, a negative zero counts
     * as unset and is not written.
     */
    public double value;

    public String label;

    public String getLabel() {
        return label;
    }

    /**
     * Encoded as a signed int32 varint, so a negative count is sign-extended and takes ten bytes
     * on the wire.
     */
    public int count;

    /**
     * Counts as set only when true; false produces no bytes.
     */
    public boolean enabled;

    public String type;

    public String getType() {
        return type;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; later calls return the
        // cached total.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (value != 0D) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(1, value);
        }
        if (!label.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getLabel());
        }
        if (count != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, count);
        }
        // A set boolean costs two bytes: one tag byte and one value byte.
        if (enabled != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(4, enabled);
        }
        if (!type.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getType());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // The order and conditions must stay in step with getSerializedSize, so that the written
        // bytes match the computed size.
        if (value != 0D) {
            output.writeDouble(1, value);
        }
        if (!label.isEmpty()) {
            output.writeString(2, getLabel());
        }
        if (count != 0) {
            output.writeInt32(3, count);
        }
        if (enabled != false) {
            output.writeBool(4, enabled);
        }
        if (!type.isEmpty()) {
            output.writeString(5, getType());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Extra, Builder> implements ConfigOrBuilder {
        /**
         * Starts from the shared immutable default instance, which the runtime copies before
         * changing it.
         */
        public Builder() {
            super(Extra.defaultInstance());
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Extra();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Extra other = (Extra) arg1;
                // Each field is passed to the visitor with presence flags for both sides; for the
                // boolean, the value itself serves as the flag, so false counts as absent.
                value = visitor.visitDouble(value != 0.0, value, other.value != 0.0, other.value);
                label = visitor.visitString(!label.isEmpty(), label, !other.label.isEmpty(), other.label);
                count = visitor.visitInt(count != 0, count, other.count != 0, other.count);
                enabled = visitor.visitBoolean(enabled, enabled, other.enabled, other.enabled);
                type = visitor.visitString(!type.isEmpty(), type, !other.type.isEmpty(), other.type);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no repeated fields to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A return value of 0 means the end of the input and ends the loop.
                        int fieldTag = input.readTag();
                        switch (fieldTag) {
                            case 0:
                                done = true;
                                break;
                            // 9 = (1 << 3) | 1 is field 1 with the fixed 64-bit wire type, which
                            // matches the eight-byte double read below.
                            case 9:
                                value = input.readDouble();
                                break;
                            case 18:
                                label = input.readStringRequireUtf8();
                                break;
                            // 24 = (3 << 3) | 0 and 32 = (4 << 3) | 0 are fields 3 and 4 as
                            // varints; 18 and 42 are the length-delimited string fields 2 and 5.
                            case 24:
                                count = input.readInt32();
                                break;
                            case 32:
                                enabled = input.readBool();
                                break;
                            case 42:
                                type = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped; a false result from skipField marks
                                // an end-group tag and stops parsing.
                                if (!input.skipField(fieldTag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is attached so that fields read before the error are
                    // still available to the caller.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached both directly and by falling through after a stream merge completes.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile fast path skips locking once PARSER is set; the second check under
                // the lock keeps parser creation to a single thread.
                com.google.protobuf.Parser<Extra> parser = PARSER;
                if (parser == null) {
                    synchronized (Extra.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Thrown for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }

    public static final Extra DEFAULT_INSTANCE;

    static {
        // Frozen before it is published, because every builder and parser shares this instance.
        Extra defaultInstance = new Extra();
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Extra defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Extra getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Extra> PARSER;

    public static com.google.protobuf.Parser<Extra> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
