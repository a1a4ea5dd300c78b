/*
 * Represents a ten-field protocol buffer lite message whose first field is a nested RecordMessage
 * and whose other fields are strings, unsigned 64-bit integers and doubles. getSerializedSize and
 * writeTo emit, in field-number order, only fields that are set: info_ when it is non-null,
 * strings when non-empty and numbers when non-zero. The stream case of dynamicMethod reads the
 * fields back by wire tag and merges repeated occurrences of the nested message. A single
 * immutable DEFAULT_INSTANCE from the static block backs the Builder, the parser and the
 * default-instance accessors.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Metrics2 extends GeneratedMessageLite<Metrics2, Metrics2.Builder>
        implements MetricsOrBuilder {
    /**
     * Built once in the static block with every field unset, then made immutable; both accessors,
     * GET_DEFAULT_INSTANCE and the Builder share it.
     */
    public static final Metrics2 DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER and marked volatile for the double-checked locking there.
     */
    public static volatile Parser<Metrics2> PARSER;
    /**
     * Null means the nested message is absent; sizing and writing test info_ itself, while getInfo
     * hides the null from callers.
     */
    public RecordMessage info_;
    /**
     * Strings start empty rather than null because sizing, writing and visiting call isEmpty on
     * them directly.
     */
    public String name_ = "";
    /**
     * Read and written as uint64 but held in a signed long, so values above Long.MAX_VALUE appear
     * negative; the != 0 presence test still works for any bit pattern.
     */
    public long start_;
    public long end_;
    public String kind_ = "";
    public long total_;
    public String label_ = "";
    /**
     * Doubles for fields 8 to 10: -0.0 equals 0 and so counts as unset, while NaN is never equal
     * to 0 and so is written.
     */
    public double latitude_;
    public double longitude_;
    public double altitude_;

    public Metrics2() {
    }

    public static Metrics2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Metrics2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Metrics2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getName() {
        return name_;
    }

    public String getLabel() {
        return label_;
    }

    public RecordMessage getInfo() {
        // Returns RecordMessage's shared default without assigning it, so info_ stays null and the
        // field stays absent on the wire.
        return info_ == null ? RecordMessage.getDefaultInstance() : info_;
    }

    public String getKind() {
        return kind_;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Metrics2();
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
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                Metrics2 other = (Metrics2) arg1;
                // The nested message goes through visitMessage, which receives both references,
                // with null standing for absent.
                info_ = (RecordMessage) visitor.visitMessage(info_, other.info_);
                // The remaining fields pass presence flags derived from their values, zero or
                // empty meaning absent, in field-number order.
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                start_ = visitor.visitLong(start_ != 0, start_,
                        other.start_ != 0, other.start_);
                end_ = visitor.visitLong(end_ != 0, end_,
                        other.end_ != 0, other.end_);
                kind_ = visitor.visitString(!kind_.isEmpty(), kind_,
                        !other.kind_.isEmpty(), other.kind_);
                total_ = visitor.visitLong(total_ != 0, total_,
                        other.total_ != 0, other.total_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                latitude_ = visitor.visitDouble(latitude_ != 0, latitude_,
                        other.latitude_ != 0, other.latitude_);
                longitude_ = visitor.visitDouble(longitude_ != 0, longitude_,
                        other.longitude_ != 0, other.longitude_);
                altitude_ = visitor.visitDouble(altitude_ != 0, altitude_,
                        other.altitude_ != 0, other.altitude_);
                GeneratedMessageLite.MergeFromVisitor merge =
                        GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    // Stops on tag 0 at end of input, or when skipField returns false for an
                    // end-group tag.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:{}
                                done = true;
                                break;
                            // 10 is 1 << 3 | 2, the length-delimited nested message. When info_
                            // already holds a value, the newly read message is merged into a
                            // builder of the old one and rebuilt, so a second occurrence of field
                            // 1 is combined with the first instead of replacing it.
                            case 10: {
                                RecordMessage.Builder subBuilder = null;
                                if (info_ != null) {
                                    subBuilder = info_.toBuilder();
                                }
                                info_ = input.readMessage(RecordMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(info_);
                                    info_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 18 is 2 << 3 | 2; this case and the other string cases reject
                            // invalid UTF-8 with InvalidProtocolBufferException.
                            case 18: {
                                name_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 24 is 3 << 3 | 0; the 32 and 48 cases below are fields 4 and 6 with
                            // the same varint wire type.
                            case 24: {
                                start_ = input.readUInt64();
                                break;
                            }
                            case 32: {
                                end_ = input.readUInt64();
                                break;
                            }
                            case 42: {
                                kind_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 48: {
                                total_ = input.readUInt64();
                                break;
                            }
                            case 58: {
                                label_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 65 is 8 << 3 | 1, an 8-byte fixed64 double; 73 and 81 are fields 9
                            // and 10 with the same wire type.
                            case 65: {
                                latitude_ = input.readDouble();
                                break;
                            }
                            case 73: {
                                longitude_ = input.readDouble();
                                break;
                            }
                            case 81: {
                                altitude_ = input.readDouble();
                                break;
                            }
                            default: {
                                // Unknown tags are skipped and their data dropped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message before wrapping it, so what was read
                    // before the failure stays reachable.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures become an InvalidProtocolBufferException carrying the
                    // same text and the same partial result.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
                // Falls through to return the default instance.
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unlocked test skips the lock once a parser exists, and the re-test inside
                // the lock stops racing threads from each building one.
                if (PARSER == null) {
                    synchronized (Metrics2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Metrics2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; after the first full pass the
        // stored size is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (info_ != null) {
            // A nested message costs its tag, a length varint and its own serialized size, so an
            // info_ holding only defaults still adds 1 + 1 + 0 = 2 bytes.
            size += CodedOutputStream.computeMessageSize(1, getInfo());
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getName());
        }
        if (start_ != 0) {
            // Each uint64 varint takes 1 to 10 bytes: start_ = 1 adds 1 + 1 = 2, and a value held
            // as negative here takes 1 + 10 = 11.
            size += CodedOutputStream.computeUInt64Size(3, start_);
        }
        if (end_ != 0) {
            size += CodedOutputStream.computeUInt64Size(4, end_);
        }
        if (!kind_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getKind());
        }
        if (total_ != 0) {
            size += CodedOutputStream.computeUInt64Size(6, total_);
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getLabel());
        }
        if (latitude_ != 0D) {
            // Each double is a fixed 8 bytes, so a set latitude_ adds 1 + 8 = 9 whatever its
            // value.
            size += CodedOutputStream.computeDoubleSize(8, latitude_);
        }
        if (longitude_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(9, longitude_);
        }
        if (altitude_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(10, altitude_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same tests and order as getSerializedSize, so the bytes written match the
        // computed size.
        if (info_ != null) {
            // The test above rules out null here, so getInfo returns info_ itself rather than the
            // shared default.
            output.writeMessage(1, getInfo());
        }
        if (!name_.isEmpty()) {
            output.writeString(2, getName());
        }
        if (start_ != 0) {
            output.writeUInt64(3, start_);
        }
        if (end_ != 0) {
            output.writeUInt64(4, end_);
        }
        if (!kind_.isEmpty()) {
            output.writeString(5, getKind());
        }
        if (total_ != 0) {
            output.writeUInt64(6, total_);
        }
        if (!label_.isEmpty()) {
            output.writeString(7, getLabel());
        }
        if (latitude_ != 0D) {
            output.writeDouble(8, latitude_);
        }
        if (longitude_ != 0D) {
            output.writeDouble(9, longitude_);
        }
        if (altitude_ != 0D) {
            output.writeDouble(10, altitude_);
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Metrics2, Builder> implements
            MetricsOrBuilder {
        public Builder() {
            // Starts from the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs at class initialisation, before any Builder constructor or GET_PARSER call can read
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new Metrics2();
        DEFAULT_INSTANCE.makeImmutable();
    }

}
