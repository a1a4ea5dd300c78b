/*
 * A protobuf-lite message with ten fields: a nested RecordMessage (1), three strings (2, 5, 7),
 * three unsigned 64-bit numbers (3, 4, 6) and three doubles (8, 9, 10). dynamicMethod gives the
 * lite runtime instances, builders, a lazily built parser, visitor-based merging and stream
 * parsing, and getSerializedSize and writeTo emit the fields in number order. An empty string, a
 * zero number or a null detail_ counts as unset: it is not written, and in a merge it does not
 * overwrite a set value. DEFAULT_INSTANCE is frozen when the class loads and seeds builders and
 * the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Record2 extends GeneratedMessageLite<Record2, Record2.Builder> implements RecordMessage2OrBuilder {
    public static final Record2 DEFAULT_INSTANCE = new Record2();
    public static volatile Parser<Record2> PARSER = null;
    /**
     * A uint64 kept in a long. readUInt64 stores values above Long.MAX_VALUE as negative longs,
     * and these still count as set because they are nonzero.
     */
    public long count_;
    /**
     * Null means unset. getDetail substitutes RecordMessage's default instance, but the output
     * methods test this field directly.
     */
    public RecordMessage detail_;
    /**
     * Strings start empty rather than null, and the isEmpty checks in merging and output rely on
     * this.
     */
    public String name_ = "";
    public long size_;
    public String tag_ = "";
    public long total_;
    public String label_ = "";
    public double ratio_;
    public double scale_;
    public double offset_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Record2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Record2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Record2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getName() {
        return this.name_;
    }

    public String getLabel() {
        return this.label_;
    }

    /**
     * Never returns null, so callers can read a nested field without checking whether detail_ was
     * set.
     */
    public RecordMessage getDetail() {
        RecordMessage recordMessage = this.detail_;
        return recordMessage == null ? RecordMessage.getDefaultInstance() : recordMessage;
    }

    public String getTag() {
        return this.tag_;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Record2();
            case NEW_BUILDER:
                return new Builder();
            // A non-null result marks every instance as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER, so only one parser is created per
                // class.
                if (PARSER == null) {
                    synchronized (Record2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Record2 other = (Record2) arg1;
                // Under merging, a null on either side keeps the other side's message, and two
                // present messages are merged field by field.
                this.detail_ = (RecordMessage) visitor.visitMessage(this.detail_, other.detail_);
                // Emptiness serves as the has-flag, so an empty incoming name never clears a set
                // one.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                long j = this.count_;
                long j2 = this.count_;
                boolean z = other.count_ != 0;
                long j3 = other.count_;
                // Under merging, this 5 with other 0 stays 5, while other 7 gives 7.
                this.count_ = visitor.visitLong(j != 0, j2, z, j3);
                long j4 = this.size_;
                long j5 = this.size_;
                boolean z2 = other.size_ != 0;
                long j6 = other.size_;
                this.size_ = visitor.visitLong(j4 != 0, j5, z2, j6);
                this.tag_ = visitor.visitString(!this.tag_.isEmpty(), this.tag_, !other.tag_.isEmpty(), other.tag_);
                long j7 = this.total_;
                long j8 = this.total_;
                boolean z3 = other.total_ != 0;
                long j9 = other.total_;
                this.total_ = visitor.visitLong(j7 != 0, j8, z3, j9);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                double d = this.ratio_;
                double d2 = this.ratio_;
                boolean z4 = other.ratio_ != 0.0d;
                double d3 = other.ratio_;
                // As with the longs, a zero or -0.0 from other leaves the current double
                // unchanged.
                this.ratio_ = visitor.visitDouble(d != 0.0d, d2, z4, d3);
                double d4 = this.scale_;
                double d5 = this.scale_;
                boolean z5 = other.scale_ != 0.0d;
                double d6 = other.scale_;
                this.scale_ = visitor.visitDouble(d4 != 0.0d, d5, z5, d6);
                double d7 = this.offset_;
                double d8 = this.offset_;
                boolean z6 = other.offset_ != 0.0d;
                double d9 = other.offset_;
                this.offset_ = visitor.visitDouble(d7 != 0.0d, d8, z6, d9);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
                            case 10:
                                // If detail_ already holds a message, its builder is taken first,
                                // so a repeated field 1 merges into the earlier value instead of
                                // replacing it, as protobuf requires for a singular message field
                                // seen twice.
                                RecordMessage.Builder subBuilder = this.detail_ != null ? (RecordMessage.Builder) this.detail_.toBuilder() : null;
                                this.detail_ = (RecordMessage) input.readMessage(RecordMessage.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecordMessage) this.detail_);
                                    this.detail_ = (RecordMessage) subBuilder.buildPartial();
                                    break;
                                } else {
                                    break;
                                }
                            case 18:
                                // Tag 18 = (2 << 3) | 2. readStringRequireUtf8 throws
                                // InvalidProtocolBufferException on invalid UTF-8, and the catch
                                // below wraps that exception.
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            // Tags 24, 32 and 48 are fields 3, 4 and 6 with wire type 0 (varint),
                            // for example (3 << 3) | 0 = 24.
                            case 24:
                                this.count_ = input.readUInt64();
                                break;
                            case 32:
                                this.size_ = input.readUInt64();
                                break;
                            case 42:
                                this.tag_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.total_ = input.readUInt64();
                                break;
                            case 58:
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            // Tags 65, 73 and 81 are fields 8–10 with wire type 1, for example (8
                            // << 3) | 1 = 65. Each reads eight bytes.
                            case 65:
                                this.ratio_ = input.readDouble();
                                break;
                            case 73:
                                this.scale_ = input.readDouble();
                                break;
                            case 81:
                                this.offset_ = input.readDouble();
                                break;
                            default:
                                // Fields outside 1–10 are skipped. A false result means an
                                // end-group tag, which ends parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked, with the partly filled message attached for the
                        // caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getSerializedSize() {
        // The cached size is reused once computed; -1 forces a recount.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // A detail that is set but empty still costs two bytes: one tag byte and one zero-length
        // byte.
        if (this.detail_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getDetail());
        }
        if (!this.name_.isEmpty()) {
            // Costs tag plus length prefix plus UTF-8 bytes, so "abc" gives 1 + 1 + 3 = 5.
            size2 += CodedOutputStream.computeStringSize(2, getName());
        }
        long j = this.count_;
        if (j != 0) {
            // The varint size grows with magnitude: 300 takes 1 + 2 = 3 bytes, while a negative
            // long takes 1 + 10 = 11.
            size2 += CodedOutputStream.computeUInt64Size(3, j);
        }
        long j2 = this.size_;
        if (j2 != 0) {
            size2 += CodedOutputStream.computeUInt64Size(4, j2);
        }
        if (!this.tag_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getTag());
        }
        long j3 = this.total_;
        if (j3 != 0) {
            size2 += CodedOutputStream.computeUInt64Size(6, j3);
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getLabel());
        }
        double d = this.ratio_;
        if (d != 0.0d) {
            // Each nonzero double adds 9 bytes: one tag byte plus eight data bytes.
            size2 += CodedOutputStream.computeDoubleSize(8, d);
        }
        double d2 = this.scale_;
        if (d2 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(9, d2);
        }
        double d3 = this.offset_;
        if (d3 != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(10, d3);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Uses the same presence checks and order as getSerializedSize, so the output length matches
     * the memoized size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.detail_ != null) {
            output.writeMessage(1, getDetail());
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, getName());
        }
        long j = this.count_;
        if (j != 0) {
            output.writeUInt64(3, j);
        }
        long j2 = this.size_;
        if (j2 != 0) {
            output.writeUInt64(4, j2);
        }
        if (!this.tag_.isEmpty()) {
            output.writeString(5, getTag());
        }
        long j3 = this.total_;
        if (j3 != 0) {
            output.writeUInt64(6, j3);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(7, getLabel());
        }
        double d = this.ratio_;
        if (d != 0.0d) {
            output.writeDouble(8, d);
        }
        double d2 = this.scale_;
        if (d2 != 0.0d) {
            output.writeDouble(9, d2);
        }
        double d3 = this.offset_;
        if (d3 != 0.0d) {
            output.writeDouble(10, d3);
        }
    }

    /**
     * Wraps DEFAULT_INSTANCE and declares no field setters.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Record2, Builder> implements RecordMessage2OrBuilder {
        public Builder() {
            super(Record2.defaultInstance());
        }
    }
}
