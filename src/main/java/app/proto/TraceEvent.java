/*
 * Holds one trace event as a lite protocol buffer message with ten string, numeric, enum and
 * nested fields, and implements its wire format by hand. Parsing goes through dynamicMethod:
 * MERGE_FROM_STREAM reads tags into the public fields, while GET_PARSER lazily builds a parser
 * around the shared immutable default instance. getSerializedSize and writeTo walk the fields in
 * the same order and skip any field holding its default value, so the size computed and the bytes
 * written stay in step. VISIT combines another instance field by field through the visitor passed
 * in.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TraceEvent extends GeneratedMessageLite<TraceEvent, TraceEvent.Builder> implements LogOrBuilder {
    /**
     * Shared immutable empty message created in the static block; the parser and each new Builder
     * are built from it.
     */
    public static final TraceEvent DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    public static volatile Parser<TraceEvent> PARSER;
    public String name_ = "";
    public String category_ = "";
    public long timestamp_;
    public String description_ = "";
    /**
     * Raw enum number as read from the wire, kept even when it matches no known constant.
     */
    public int kind_;
    public double minValue_;
    public double maxValue_;
    /**
     * Null means field 8 is absent; getDetail hides this by returning Detail2's default instance,
     * but the size and write code test the field itself.
     */
    public Detail2 detail_;
    public double weight_;
    public long count_;

    public static TraceEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TraceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TraceEvent> parser() {
        // Delegates to GET_PARSER, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public Detail2 getDetail() {
        return detail_ == null ? Detail2.getDefaultInstance() : detail_;
    }

    public String getDescription() {
        return description_;
    }

    public String getCategory() {
        return category_;
    }

    public String getName() {
        return name_;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Protobuf lite routes construction, merging, parsing and parser lookup through this
        // single dispatch; any method not listed ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TraceEvent();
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
                TraceEvent other = (TraceEvent) arg1;
                // Each visit call gets whether this and the other value differ from the default,
                // so the visitor can tell an unset field from a set one, for example an empty
                // other.name_ from a real name.
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                category_ = visitor.visitString(!category_.isEmpty(), category_,
                        !other.category_.isEmpty(), other.category_);
                timestamp_ = visitor.visitLong(timestamp_ != 0, timestamp_,
                        other.timestamp_ != 0, other.timestamp_);
                description_ = visitor.visitString(!description_.isEmpty(), description_,
                        !other.description_.isEmpty(), other.description_);
                kind_ = visitor.visitInt(kind_ != 0, kind_,
                        other.kind_ != 0, other.kind_);
                minValue_ = visitor.visitDouble(minValue_ != 0D, minValue_,
                        other.minValue_ != 0D, other.minValue_);
                maxValue_ = visitor.visitDouble(maxValue_ != 0D, maxValue_,
                        other.maxValue_ != 0D, other.maxValue_);
                // The nested message goes through visitMessage, which receives both references,
                // null included, rather than presence flags.
                detail_ = (Detail2) visitor.visitMessage(detail_, other.detail_);
                weight_ = visitor.visitDouble(weight_ != 0D, weight_,
                        other.weight_ != 0D, other.weight_);
                count_ = visitor.visitLong(count_ != 0L, count_,
                        other.count_ != 0L, other.count_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs field number and wire type as number*8 + type; for example
                        // 10 is field 1 with type 2 (length-delimited) and 49 is field 6 with type
                        // 1 (64-bit fixed), which is why that case uses readDouble.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped so the message stays readable when
                                // senders add fields; skipField returns false on an end-group tag,
                                // which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, leaving name_ unchanged.
                                String s = input.readStringRequireUtf8();
                                name_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();
                                category_ = s;
                                break;
                            }
                            case 24: {

                                // An unsigned 64-bit varint stored in a signed long, so values
                                // above Long.MAX_VALUE appear negative here.
                                timestamp_ = input.readUInt64();
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();
                                description_ = s;
                                break;
                            }
                            case 40: {
                                int rawValue = input.readEnum();

                                kind_ = rawValue;
                                break;
                            }
                            case 49: {

                                minValue_ = input.readDouble();
                                break;
                            }
                            case 57: {

                                maxValue_ = input.readDouble();
                                break;
                            }
                            case 66: {
                                // If field 8 was already seen, the new occurrence is merged into a
                                // copy of the earlier one instead of replacing it, so two partial
                                // detail records combine.
                                Detail2.Builder subBuilder = null;
                                if (detail_ != null) {
                                    subBuilder = detail_.toBuilder();
                                }
                                detail_ = input.readMessage(Detail2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(detail_);
                                    detail_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 73: {

                                weight_ = input.readDouble();
                                break;
                            }
                            case 80: {

                                // Tag 80 is field 10 as a varint; int64 encodes a negative count
                                // in ten bytes.
                                count_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached so callers can inspect what was read
                    // before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first converted to the protobuf exception type, so both
                    // failure paths surface the same way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // fall through: parsing returns the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checked again inside the lock so two threads racing past the outer check create
                // only one parser.
                if (PARSER == null) {
                    synchronized (TraceEvent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TraceEvent>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cached result is only correct if no field changes after
        // the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!category_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getCategory());
        }
        if (timestamp_ != 0) {
            size += CodedOutputStream
                    .computeUInt64Size(3, timestamp_);
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getDescription());
        }
        // The enum counts as default when it equals that constant's number, mirroring the zero
        // checks on the other fields; writeTo uses the same test.
        if (kind_ != EventKind.IOSAPMViewControllerLifeCycleTypeDefault.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, kind_);
        }
        if (minValue_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(6, minValue_);
        }
        if (maxValue_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(7, maxValue_);
        }
        if (detail_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getDetail());
        }
        if (weight_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(9, weight_);
        }
        if (count_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(10, count_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Uses the same conditions and field order as getSerializedSize, writing fields in
        // ascending number order.
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!category_.isEmpty()) {
            output.writeString(2, getCategory());
        }
        if (timestamp_ != 0) {
            output.writeUInt64(3, timestamp_);
        }
        if (!description_.isEmpty()) {
            output.writeString(4, getDescription());
        }
        if (kind_ != EventKind.IOSAPMViewControllerLifeCycleTypeDefault.getNumber()) {
            output.writeEnum(5, kind_);
        }
        if (minValue_ != 0D) {
            output.writeDouble(6, minValue_);
        }
        if (maxValue_ != 0D) {
            output.writeDouble(7, maxValue_);
        }
        if (detail_ != null) {
            output.writeMessage(8, getDetail());
        }
        if (weight_ != 0D) {
            output.writeDouble(9, weight_);
        }
        if (count_ != 0L) {
            output.writeInt64(10, count_);
        }
    }

    /**
     * Builder seeded with the shared default instance, so a new Builder begins with every field at
     * its default.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TraceEvent, Builder>
            implements
            LogOrBuilder {
        public Builder() {
            super(TraceEvent.defaultInstance());
        }

    }

    static {
        // Runs once at class load; makeImmutable freezes the default so it can be shared by the
        // parser and each new Builder.
        DEFAULT_INSTANCE = new TraceEvent();
        DEFAULT_INSTANCE.makeImmutable();
    }

}
