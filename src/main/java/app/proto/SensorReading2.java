/*
 * Represents a sensor reading with a nested metadata record, two strings, two unsigned 64-bit
 * counters and four doubles, and encodes it in the protobuf lite wire format. MERGE_FROM_STREAM in
 * dynamicMethod parses input field by field and merges a repeated metadata record into one already
 * read. VISIT combines two readings field by field. getSerializedSize and writeTo share one set of
 * presence tests, null metadata, empty strings and zero numbers, so the bytes written match the
 * cached size.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SensorReading2 extends GeneratedMessageLite<SensorReading2, SensorReading2.Builder>
    implements SensorReadingOrBuilder {
    /**
     * Frozen in the static block; returned by getDefaultInstance, instance and
     * GET_DEFAULT_INSTANCE, and used as the starting point of every Builder.
     */
    public static final SensorReading2 DEFAULT_INSTANCE;
    public static volatile Parser<SensorReading2> PARSER;

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SensorReading2();
            case IS_INITIALIZED: return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE: return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                SensorReading2 other = (SensorReading2) arg1;
                // Metadata presence is its reference rather than a flag, so the visitor receives
                // both messages directly; strings count as present when non-empty and numbers when
                // non-zero.
                metadata = visitor.visitMessage(metadata, other.metadata);
                source = visitor.visitString(!source.isEmpty(), source, !other.source.isEmpty(), other.source);
                timestampMillis = visitor.visitLong(timestampMillis != 0, timestampMillis, other.timestampMillis != 0, other.timestampMillis);
                sequence = visitor.visitLong(sequence != 0, sequence, other.sequence != 0, other.sequence);
                label = visitor.visitString(!label.isEmpty(), label, !other.label.isEmpty(), other.label);
                latitude = visitor.visitDouble(latitude != 0D, latitude, other.latitude != 0D, other.latitude);
                longitude = visitor.visitDouble(longitude != 0D, longitude, other.longitude != 0D, other.longitude);
                altitude = visitor.visitDouble(altitude != 0D, altitude, other.altitude != 0D, other.altitude);
                accuracy = visitor.visitDouble(accuracy != 0D, accuracy, other.accuracy != 0D, other.accuracy);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                boolean done = false;
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // Tags are field number << 3 | wire type; type 0 is a varint, 2 is
                        // length-delimited and 1 is a fixed 64-bit value.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 10 is field 1, length-delimited (1 << 3 | 2). If metadata was
                            // already read, the newly parsed record is merged onto a builder of
                            // the old one, so a record split over two occurrences ends up combined
                            // rather than replaced.
                            case 10: {
                                RecordMessage.Builder subBuilder = null;
                                if (metadata != null) {
                                    subBuilder = metadata.toBuilder();
                                }
                                metadata = input.readMessage(RecordMessage.parser(), extensions);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(metadata);
                                    metadata = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                // 18 is field 2; bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which is rethrown below as a
                                // RuntimeException.
                                source = input.readStringRequireUtf8();
                                break;
                            }
                            case 24: {
                                // 24 and 32 are fields 3 and 4 as varints; readUInt64 returns the
                                // raw bits in a signed long, so values above Long.MAX_VALUE appear
                                // negative.
                                timestampMillis = input.readUInt64();
                                break;
                            }
                            case 32: {
                                sequence = input.readUInt64();
                                break;
                            }
                            case 42: {
                                // 42 is field 5 (5 << 3 | 2), read under the same UTF-8 rule as
                                // source.
                                label = input.readStringRequireUtf8();
                                break;
                            }
                            case 49: {
                                // 49, 57, 65 and 73 are fields 6 to 9 with wire type 1, for
                                // example 6 << 3 | 1 = 49, so each double takes eight bytes.
                                latitude = input.readDouble();
                                break;
                            }
                            case 57: {
                                longitude = input.readDouble();
                                break;
                            }
                            case 65: {
                                altitude = input.readDouble();
                                break;
                            }
                            case 73: {
                                accuracy = input.readDouble();
                                break;
                            }
                            default: {
                                // Unrecognized tags are skipped and discarded; an end-group tag
                                // makes skipField return false and ends parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message travels with the exception, so fields parsed
                        // before the error are not lost.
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
                // Double-checked locking on the class; because PARSER is volatile, the unlocked
                // read sees only a fully built parser.
                if (PARSER == null) {
                    synchronized (SensorReading2.class) {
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

    /**
     * Null until set or parsed; a null reference, not the default instance, is what marks field 1
     * absent in getSerializedSize and writeTo.
     */
    public RecordMessage metadata;

    /**
     * Starts empty, which is the value treated as unset for field 2.
     */
    public String source = "";

    /**
     * Holds a raw unsigned 64-bit value; zero is treated as unset and is not written.
     */
    public long timestampMillis;

    public long sequence;

    public String label = "";

    /**
     * Zero in any coordinate counts as unset, so a reading at exactly latitude 0 is not written
     * and parses back as the default 0.
     */
    public double latitude;

    public double longitude;

    public double altitude;

    public double accuracy;

    // An unset metadata field reads as the default instance.
    public RecordMessage getMetadata() {
        return metadata == null ? RecordMessage.getDefaultInstance() : metadata;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public static SensorReading2 instance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new SensorReading2();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<SensorReading2, Builder> implements
        SensorReadingOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Parser<SensorReading2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // The value is -1 until the first call; after that the cached total is returned without
        // looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // computeMessageSize adds the tag, the length prefix and the nested record's own size.
        if (metadata != null) {
            size += CodedOutputStream
                .computeMessageSize(1, getMetadata());
        }
        // String sizes count UTF-8 bytes, not chars, plus the tag and length prefix.
        if (!source.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getSource());
        }
        if (timestampMillis != 0L) {
            size += CodedOutputStream
                .computeUInt64Size(3, timestampMillis);
        }
        if (sequence != 0L) {
            size += CodedOutputStream.computeUInt64Size(4, sequence);
        }
        if (!label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getLabel());
        }
        // Each set double costs nine bytes, one tag byte plus eight fixed bytes, so all four
        // coordinates together add 36.
        if (latitude != 0D) {
            size += CodedOutputStream.computeDoubleSize(6, latitude);
        }
        if (longitude != 0D) {
            size += CodedOutputStream.computeDoubleSize(7, longitude);
        }
        if (altitude != 0D) {
            size += CodedOutputStream.computeDoubleSize(8, altitude);
        }
        if (accuracy != 0D) {
            size += CodedOutputStream.computeDoubleSize(9, accuracy);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field order and presence tests mirror getSerializedSize; changing one without the other
        // makes the written bytes disagree with the cached size.
        if (metadata != null) {
            output.writeMessage(1, getMetadata());
        }
        if (!source.isEmpty()) {
            output.writeString(2, getSource());
        }
        if (timestampMillis != 0L) {
            output.writeUInt64(3, timestampMillis);
        }
        if (sequence != 0L) {
            output.writeUInt64(4, sequence);
        }
        if (!label.isEmpty()) {
            output.writeString(5, getLabel());
        }
        if (latitude != 0D) {
            output.writeDouble(6, latitude);
        }
        if (longitude != 0D) {
            output.writeDouble(7, longitude);
        }
        if (altitude != 0D) {
            output.writeDouble(8, altitude);
        }
        if (accuracy != 0D) {
            output.writeDouble(9, accuracy);
        }
    }

    public static SensorReading2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
