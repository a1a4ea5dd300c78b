/*
 * Holds one record of nine protobuf fields (a nested RecordMessage, two strings, two unsigned
 * 64-bit times and four doubles) and converts it to and from the protobuf wire format with the
 * lite runtime. Parsing goes through the MERGE_FROM_STREAM case of dynamicMethod, which reads one
 * tag at a time and stores each known field. writeTo and getSerializedSize walk the same fields in
 * field-number order and skip any field that holds its zero or empty default. The shared
 * DEFAULT_INSTANCE is frozen in the static block, seeds every Builder and backs the lazily created
 * PARSER.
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

public final class EventDetail extends GeneratedMessageLite<EventDetail, EventDetail.Builder> implements SettingsOrBuilder2 {
    /**
     * Shared empty message, returned wherever the runtime asks for a default; the static block
     * makes it immutable before any use.
     */
    public static final EventDetail DEFAULT_INSTANCE = new EventDetail();
    /**
     * Built on the first GET_PARSER request. It is volatile so that the double-checked locking
     * there hands other threads a fully built parser.
     */
    public static volatile Parser<EventDetail> PARSER;
    public long endTime_;
    /**
     * Null means field 1 is unset. getInfo hides the null, but writeTo and getSerializedSize test
     * this field directly.
     */
    public RecordMessage info_;
    public String message_ = "";
    public double scoreA_;
    public double scoreB_;
    public double scoreC_;
    public double scoreD_;
    public long startTime_;
    public String type_ = "";

    public EventDetail() {
    }

    public RecordMessage getInfo() {
        // Returns the shared RecordMessage default rather than null, so callers cannot tell an
        // unset field from one set to an empty message without reading info_ itself.
        RecordMessage recordMessage = this.info_;
        return recordMessage == null ? RecordMessage.getDefaultInstance() : recordMessage;
    }

    public String getType() {
        return this.type_;
    }

    public String getMessage() {
        return this.message_;
    }

    /**
     * Single entry point the lite runtime calls for instance creation, builder creation, merging,
     * parsing and parser lookup. The MethodToInvoke value picks the branch, and arg0/arg1 carry
     * that branch's inputs.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventDetail();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EventDetail other = (EventDetail) arg1;
                // For each field the visitor gets flags telling whether this and other hold
                // non-default values. For scalars and strings, a zero or empty value counts as
                // unset.
                this.info_ = (RecordMessage) visitor.visitMessage(this.info_, other.info_);
                this.type_ = visitor.visitString(!this.type_.isEmpty(), this.type_, !other.type_.isEmpty(), other.type_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                this.scoreA_ = visitor.visitDouble(this.scoreA_ != 0.0d, this.scoreA_, other.scoreA_ != 0.0d, other.scoreA_);
                this.scoreB_ = visitor.visitDouble(this.scoreB_ != 0.0d, this.scoreB_, other.scoreB_ != 0.0d, other.scoreB_);
                this.scoreC_ = visitor.visitDouble(this.scoreC_ != 0.0d, this.scoreC_, other.scoreC_ != 0.0d, other.scoreC_);
                this.scoreD_ = visitor.visitDouble(this.scoreD_ != 0.0d, this.scoreD_, other.scoreD_ != 0.0d, other.scoreD_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input or skipField reports an end-group
                // tag. Each tag is the field number shifted left three bits plus the wire type, so
                // 10 is field 1 length-delimited and 49 is field 6 as a fixed 64-bit value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // If info_ is already set, the newly read message is merged into a
                                // copy of it instead of replacing it, so two field-1 entries in
                                // one stream combine. Every other field simply keeps the last
                                // value read.
                                RecordMessage.Builder subBuilder = this.info_ != null ? (RecordMessage.Builder) ((GeneratedMessageLite) this.info_).toBuilder() : null;
                                RecordMessage recordMessage = (RecordMessage) input.readMessage(RecordMessage.parser(), extensionRegistryLite);
                                this.info_ = recordMessage;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(recordMessage);
                                    this.info_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                this.type_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                // readUInt64 returns the raw 64 bits, so a wire value above
                                // Long.MAX_VALUE lands here as a negative long; writeUInt64 writes
                                // it back unchanged.
                                this.startTime_ = input.readUInt64();
                            } else if (tag == 32) {
                                this.endTime_ = input.readUInt64();
                            } else if (tag == 42) {
                                this.message_ = input.readStringRequireUtf8();
                            } else if (tag == 49) {
                                this.scoreA_ = input.readDouble();
                            } else if (tag == 57) {
                                this.scoreB_ = input.readDouble();
                            } else if (tag == 65) {
                                this.scoreC_ = input.readDouble();
                            } else if (tag == 73) {
                                this.scoreD_ = input.readDouble();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // The partly filled message is attached to the exception so callers can
                        // see what was read before the failure. A plain IOException is first
                        // wrapped as InvalidProtocolBufferException for the same purpose.
                        throw new RuntimeException(e2.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked test avoids the monitor once PARSER exists,
                // and the second test stops two racing threads from each building a parser.
                if (PARSER == null) {
                    synchronized (EventDetail.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order, and getSerializedSize must mirror every
        // condition here or the computed size will not match the bytes written. An unset info_ is
        // skipped, but a non-null empty one is written as a tag plus a zero length, two bytes.
        if (this.info_ != null) {
            output.writeMessage(1, getInfo());
        }
        if (!this.type_.isEmpty()) {
            output.writeString(2, getType());
        }
        long j = this.startTime_;
        if (j != 0) {
            output.writeUInt64(3, j);
        }
        long j2 = this.endTime_;
        if (j2 != 0) {
            output.writeUInt64(4, j2);
        }
        if (!this.message_.isEmpty()) {
            output.writeString(5, getMessage());
        }
        double d = this.scoreA_;
        // Java treats -0.0 as equal to 0.0, so a negative zero is not written and reads back as
        // 0.0. NaN compares unequal to 0.0 and is written.
        if (d != 0.0d) {
            output.writeDouble(6, d);
        }
        double d2 = this.scoreB_;
        if (d2 != 0.0d) {
            output.writeDouble(7, d2);
        }
        double d3 = this.scoreC_;
        if (d3 != 0.0d) {
            output.writeDouble(8, d3);
        }
        double d4 = this.scoreD_;
        if (d4 != 0.0d) {
            output.writeDouble(9, d4);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Once the total is filled in, every later call returns
        // the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.info_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getInfo());
        }
        if (!this.type_.isEmpty()) {
            // Example: a type_ of "abc" adds one tag byte, one length byte and three data bytes, 5
            // in all.
            size2 += CodedOutputStream.computeStringSize(2, getType());
        }
        long j = this.startTime_;
        if (j != 0) {
            // A varint takes one byte per seven bits, so a startTime_ of 300 adds 1 tag byte plus
            // 2 data bytes. Any negative long takes the full 10 data bytes.
            size2 += CodedOutputStream.computeUInt64Size(3, j);
        }
        long j2 = this.endTime_;
        if (j2 != 0) {
            size2 += CodedOutputStream.computeUInt64Size(4, j2);
        }
        if (!this.message_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getMessage());
        }
        double d = this.scoreA_;
        if (d != 0.0d) {
            // Each double field costs a tag byte plus 8 fixed bytes, 9 in all.
            size2 += CodedOutputStream.computeDoubleSize(6, d);
        }
        double d2 = this.scoreB_;
        if (d2 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(7, d2);
        }
        double d3 = this.scoreC_;
        if (d3 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(8, d3);
        }
        double d4 = this.scoreD_;
        if (d4 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(9, d4);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Builders are constructed from the shared default instance, which the runtime uses as the
     * template for the message being built.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventDetail, Builder> implements SettingsOrBuilder2 {
        public Builder() {
            super(EventDetail.defaultInstance());
        }
    }

    static {
        // Runs once at class load, after the field initializer, freezing the shared default so
        // that every holder sees the same empty message.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same object as getDefaultInstance; Builder's constructor uses this name.
     */
    public static EventDetail defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to getParserForType, which reaches the GET_PARSER branch and so shares the single
     * lazily built PARSER.
     */
    public static Parser<EventDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
