/*
 * Holds one measurement record as a protobuf-lite message: an optional nested RecordMessage in
 * field 1 and twenty-one double and float scalars in fields 2 to 23, with no field 16. The library
 * drives the class through dynamicMethod, which creates instances, merges one message into another
 * through a visitor, parses wire bytes into the fields and hands out a lazily built parser.
 * getSerializedSize and writeTo test the same fields in the same order and skip zero values, so
 * the byte count and the bytes written stay in step. One immutable DEFAULT_INSTANCE, built in the
 * static block, backs the parser, the default-instance getters and every new Builder.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Measurement
        extends GeneratedMessageLite<Measurement, Measurement.Builder>
        implements MeasurementOrBuilder {

    /**
     * Shared empty message, assigned once in the static block and made immutable there before any
     * caller can reach it.
     */
    public static final Measurement DEFAULT_INSTANCE;

    /**
     * Field 1; null means absent, and that null test is what decides whether the field is sized
     * and written, while getMeta hides the null from callers.
     */
    public RecordMessage meta;
    /**
     * Scalar fields carry their wire field number as the suffix; a value equal to 0 is treated as
     * unset and is never serialized.
     */
    public double doubleField2;
    public double doubleField3;
    public double doubleField4;
    public double doubleField5;
    public double doubleField6;
    public double doubleField7;
    public float floatField8;
    public float floatField9;
    public double doubleField10;
    public float floatField11;
    public float floatField12;
    public double doubleField13;
    public float floatField14;
    public float floatField15;
    public double doubleField17;
    public float floatField18;
    public float floatField19;
    public double doubleField20;
    public float floatField21;
    public float floatField22;
    public double doubleField23;

    /**
     * Built on first GET_PARSER request; volatile so a thread that reads it outside the lock sees
     * a fully constructed parser.
     */
    public static volatile Parser<Measurement> PARSER;

    public Measurement() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Measurement();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT: {
                // Merges other into this field by field, writing each result back into this
                // instance, which is then returned.
                Visitor visitor = (Visitor) arg0;
                Measurement other = (Measurement) arg1;
                // The visitor decides how the two nested messages combine, including when either
                // side is null.
                meta = visitor.visitMessage(meta, other.meta);
                // The != 0 flags tell the visitor which side holds a value; when merging, a
                // nonzero value from other replaces this one and a zero leaves it alone. In Java
                // -0.0 != 0 is false, so negative zero counts as unset, while NaN counts as set.
                doubleField2 = visitor.visitDouble(doubleField2 != 0, doubleField2, other.doubleField2 != 0, other.doubleField2);
                doubleField3 = visitor.visitDouble(doubleField3 != 0, doubleField3, other.doubleField3 != 0, other.doubleField3);
                doubleField4 = visitor.visitDouble(doubleField4 != 0, doubleField4, other.doubleField4 != 0, other.doubleField4);
                doubleField5 = visitor.visitDouble(doubleField5 != 0, doubleField5, other.doubleField5 != 0, other.doubleField5);
                doubleField6 = visitor.visitDouble(doubleField6 != 0, doubleField6, other.doubleField6 != 0, other.doubleField6);
                doubleField7 = visitor.visitDouble(doubleField7 != 0, doubleField7, other.doubleField7 != 0, other.doubleField7);
                floatField8 = visitor.visitFloat(floatField8 != 0, floatField8, other.floatField8 != 0, other.floatField8);
                floatField9 = visitor.visitFloat(floatField9 != 0, floatField9, other.floatField9 != 0, other.floatField9);
                doubleField10 = visitor.visitDouble(doubleField10 != 0, doubleField10, other.doubleField10 != 0, other.doubleField10);
                floatField11 = visitor.visitFloat(floatField11 != 0, floatField11, other.floatField11 != 0, other.floatField11);
                floatField12 = visitor.visitFloat(floatField12 != 0, floatField12, other.floatField12 != 0, other.floatField12);
                doubleField13 = visitor.visitDouble(doubleField13 != 0, doubleField13, other.doubleField13 != 0, other.doubleField13);
                floatField14 = visitor.visitFloat(floatField14 != 0, floatField14, other.floatField14 != 0, other.floatField14);
                floatField15 = visitor.visitFloat(floatField15 != 0, floatField15, other.floatField15 != 0, other.floatField15);
                doubleField17 = visitor.visitDouble(doubleField17 != 0, doubleField17, other.doubleField17 != 0, other.doubleField17);
                floatField18 = visitor.visitFloat(floatField18 != 0, floatField18, other.floatField18 != 0, other.floatField18);
                floatField19 = visitor.visitFloat(floatField19 != 0, floatField19, other.floatField19 != 0, other.floatField19);
                doubleField20 = visitor.visitDouble(doubleField20 != 0, doubleField20, other.doubleField20 != 0, other.doubleField20);
                floatField21 = visitor.visitFloat(floatField21 != 0, floatField21, other.floatField21 != 0, other.floatField21);
                floatField22 = visitor.visitFloat(floatField22 != 0, floatField22, other.floatField22 != 0, other.floatField22);
                doubleField23 = visitor.visitDouble(doubleField23 != 0, doubleField23, other.doubleField23 != 0, other.doubleField23);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite instance = (ExtensionRegistryLite) arg1;
                // Reads tags until end of input (tag 0) or an end-group tag; later occurrences of
                // a scalar field overwrite earlier ones.
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            // Tag 10 is field 1 with wire type 2: (1 << 3) | 2, a length-delimited
                            // nested message.
                            case 10: {
                                RecordMessage.Builder builder = null;
                                // If meta was already set, the freshly read message is merged into
                                // a builder of the old one, so repeated occurrences of field 1
                                // combine instead of replacing each other.
                                if (meta != null) {
                                    builder = (RecordMessage.Builder) meta.toBuilder();
                                }
                                meta = input.readMessage((Parser<RecordMessage>) RecordMessage.parser(), instance);
                                if (builder != null) {
                                    builder.mergeFrom(meta);
                                    meta = builder.buildPartial();
                                }
                                break;
                            }

                            // Tag 17 is field 2 with wire type 1: (2 << 3) | 1, an eight-byte
                            // double.
                            case 17:
                                doubleField2 = input.readDouble();
                                break;

                            case 25:
                                doubleField3 = input.readDouble();
                                break;

                            case 33:
                                doubleField4 = input.readDouble();
                                break;

                            case 41:
                                doubleField5 = input.readDouble();
                                break;

                            case 49:
                                doubleField6 = input.readDouble();
                                break;

                            case 57:
                                doubleField7 = input.readDouble();
                                break;

                            // Tag 69 is field 8 with wire type 5: (8 << 3) | 5, a four-byte float.
                            case 69:
                                floatField8 = input.readFloat();
                                break;

                            case 77:
                                floatField9 = input.readFloat();
                                break;

                            case 81:
                                doubleField10 = input.readDouble();
                                break;

                            case 93:
                                floatField11 = input.readFloat();
                                break;

                            case 101:
                                floatField12 = input.readFloat();
                                break;

                            case 105:
                                doubleField13 = input.readDouble();
                                break;

                            case 117:
                                floatField14 = input.readFloat();
                                break;

                            case 125:
                                floatField15 = input.readFloat();
                                break;

                            // Tag 137 is field 17 with wire type 1: (17 << 3) | 1; it needs two
                            // varint bytes, which readTag handles like any other tag.
                            case 137:
                                doubleField17 = input.readDouble();
                                break;

                            case 149:
                                floatField18 = input.readFloat();
                                break;

                            case 157:
                                floatField19 = input.readFloat();
                                break;

                            case 161:
                                doubleField20 = input.readDouble();
                                break;

                            case 173:
                                floatField21 = input.readFloat();
                                break;

                            case 181:
                                floatField22 = input.readFloat();
                                break;

                            case 185:
                                doubleField23 = input.readDouble();
                                break;

                            // Unknown fields are skipped and dropped; skipField returns false on
                            // an end-group tag, which ends the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
                    // RuntimeException, with this partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are first turned into InvalidProtocolBufferException so
                    // callers see one error type carrying the unfinished message.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case IS_INITIALIZED:
                // No field is checked here; the same non-null result comes back whatever the field
                // values are.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked test avoids synchronizing once the parser
                // exists, and the second test inside the lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (Measurement.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned as cached.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (meta != null) {
            // Counted whenever meta is non-null, even if empty: an empty meta still costs 2 bytes,
            // one tag byte and one zero length byte.
            size += CodedOutputStream.computeMessageSize(1, getMeta());
        }
        // Each double with a field number up to 15 costs 9 bytes: one tag byte plus eight value
        // bytes.
        if (doubleField2 != 0) size += CodedOutputStream.computeDoubleSize(2, doubleField2);
        if (doubleField3 != 0) size += CodedOutputStream.computeDoubleSize(3, doubleField3);
        if (doubleField4 != 0) size += CodedOutputStream.computeDoubleSize(4, doubleField4);
        if (doubleField5 != 0) size += CodedOutputStream.computeDoubleSize(5, doubleField5);
        if (doubleField6 != 0) size += CodedOutputStream.computeDoubleSize(6, doubleField6);
        if (doubleField7 != 0) size += CodedOutputStream.computeDoubleSize(7, doubleField7);
        // Each float with a field number up to 15 costs 5 bytes: one tag byte plus four value
        // bytes.
        if (floatField8 != 0) size += CodedOutputStream.computeFloatSize(8, floatField8);
        if (floatField9 != 0) size += CodedOutputStream.computeFloatSize(9, floatField9);
        if (doubleField10 != 0) size += CodedOutputStream.computeDoubleSize(10, doubleField10);
        if (floatField11 != 0) size += CodedOutputStream.computeFloatSize(11, floatField11);
        if (floatField12 != 0) size += CodedOutputStream.computeFloatSize(12, floatField12);
        if (doubleField13 != 0) size += CodedOutputStream.computeDoubleSize(13, doubleField13);
        if (floatField14 != 0) size += CodedOutputStream.computeFloatSize(14, floatField14);
        if (floatField15 != 0) size += CodedOutputStream.computeFloatSize(15, floatField15);
        // From field 17 on, the tag takes two bytes, so a double costs 10 bytes and a float 6.
        if (doubleField17 != 0) size += CodedOutputStream.computeDoubleSize(17, doubleField17);
        if (floatField18 != 0) size += CodedOutputStream.computeFloatSize(18, floatField18);
        if (floatField19 != 0) size += CodedOutputStream.computeFloatSize(19, floatField19);
        if (doubleField20 != 0) size += CodedOutputStream.computeDoubleSize(20, doubleField20);
        if (floatField21 != 0) size += CodedOutputStream.computeFloatSize(21, floatField21);
        if (floatField22 != 0) size += CodedOutputStream.computeFloatSize(22, floatField22);
        if (doubleField23 != 0) size += CodedOutputStream.computeDoubleSize(23, doubleField23);

        // Cached so that repeated calls, such as while writing an enclosing message, skip the
        // recount.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending number order under exactly the conditions getSerializedSize
        // counted, so the output length matches its result.
        if (meta != null) {
            output.writeMessage(1, getMeta());
        }
        if (doubleField2 != 0) output.writeDouble(2, doubleField2);
        if (doubleField3 != 0) output.writeDouble(3, doubleField3);
        if (doubleField4 != 0) output.writeDouble(4, doubleField4);
        if (doubleField5 != 0) output.writeDouble(5, doubleField5);
        if (doubleField6 != 0) output.writeDouble(6, doubleField6);
        if (doubleField7 != 0) output.writeDouble(7, doubleField7);
        if (floatField8 != 0) output.writeFloat(8, floatField8);
        if (floatField9 != 0) output.writeFloat(9, floatField9);
        if (doubleField10 != 0) output.writeDouble(10, doubleField10);
        if (floatField11 != 0) output.writeFloat(11, floatField11);
        if (floatField12 != 0) output.writeFloat(12, floatField12);
        if (doubleField13 != 0) output.writeDouble(13, doubleField13);
        if (floatField14 != 0) output.writeFloat(14, floatField14);
        if (floatField15 != 0) output.writeFloat(15, floatField15);
        if (doubleField17 != 0) output.writeDouble(17, doubleField17);
        if (floatField18 != 0) output.writeFloat(18, floatField18);
        if (floatField19 != 0) output.writeFloat(19, floatField19);
        if (doubleField20 != 0) output.writeDouble(20, doubleField20);
        if (floatField21 != 0) output.writeFloat(21, floatField21);
        if (floatField22 != 0) output.writeFloat(22, floatField22);
        if (doubleField23 != 0) output.writeDouble(23, doubleField23);
    }

    public RecordMessage getMeta() {
        // Never returns null, so callers can read meta without a null check; the default instance
        // stands in when field 1 is absent.
        return meta == null ? RecordMessage.getDefaultInstance() : meta;
    }

    public static Measurement defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Measurement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Measurement> parser() {
        // Goes through GET_PARSER on the default instance, so every caller shares the same lazily
        // created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // makeImmutable runs before any other code can obtain the instance, so the shared default
        // is never seen in a mutable state.
        DEFAULT_INSTANCE = new Measurement();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutable builder that starts from a copy-on-write view of the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Measurement, Builder> implements MeasurementOrBuilder {
        public Builder() {
            super(Measurement.defaultInstance());
        }

        /**
         * The argument is not read; construction is the same as the no-argument form, which is how
         * NEW_BUILDER creates builders with null.
         */
        public Builder(MethodSwitchMap2 methodSwitchMap2) {
            this();
        }
    }
}
