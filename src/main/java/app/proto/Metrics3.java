/*
 * Defines a protobuf-lite message of thirteen fields: three UTF-8 strings, two uint64 counters, an
 * enum, five doubles, and two nested messages, Detail2 in field 7 and RecordMessage in field 9.
 * dynamicMethod serves the library's requests for new instances, builders, visitor merges, stream
 * parsing and a lazily built shared parser. getSerializedSize and writeTo emit fields in
 * field-number order and skip any still at its default. A nested message counts as absent when its
 * field is null, which the getters hide by returning that type's default instance.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Metrics3 extends GeneratedMessageLite<Metrics3, Metrics3.Builder> implements ConfigOrBuilder3 {
    /**
     * Assigned once in the static block and frozen there; the builder and the parser both start
     * from it.
     */
    public static final Metrics3 DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; it is volatile so the double-checked locking in
     * dynamicMethod publishes it fully built.
     */
    public static volatile Parser<Metrics3> PARSER = null;
    public String label_ = "";
    /**
     * Read and written as uint64, so values above Long.MAX_VALUE appear negative here; the != 0
     * tests still treat them as set.
     */
    public long count_;
    public String source_ = "";
    public String target_ = "";
    /**
     * Kept as the raw enum number from readEnum, so a number that Kind does not define still
     * survives a parse.
     */
    public int kind_;
    public double weight_;
    /**
     * Null means field 7 was never set or parsed; getDetail returns Detail2's default instance
     * instead of null.
     */
    public Detail2 detail_;
    public double score_;
    public RecordMessage extra_;
    public long total_;
    public double low_;
    public double high_;
    public double peak_;

    static {
        Metrics3 metrics3 = new Metrics3();
        DEFAULT_INSTANCE = metrics3;
        metrics3.makeImmutable();
    }

    public static Metrics3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metrics3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Metrics3> parser() {
        return ((GeneratedMessageLite) DEFAULT_INSTANCE).getParserForType();
    }

    public String getSource() {
        return this.source_;
    }

    public Detail2 getDetail() {
        Detail2 detail = this.detail_;
        return detail == null ? Detail2.getDefaultInstance() : detail;
    }

    public RecordMessage getExtra() {
        RecordMessage recordMessage = this.extra_;
        return recordMessage == null ? RecordMessage.getDefaultInstance() : recordMessage;
    }

    public String getLabel() {
        return this.label_;
    }

    public String getTarget() {
        return this.target_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Metrics3();
            case NEW_BUILDER:
                // The Builder argument is never read, so null is enough.
                return new Builder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Metrics3 other = (Metrics3) arg1;
                // Each scalar goes to the visitor with a presence flag taken from its default,
                // empty string or zero; a merge visitor keeps this value unless the other
                // message's flag is set.
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.count_ = visitor.visitLong(this.count_ != 0L, this.count_, other.count_ != 0L, other.count_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.target_ = visitor.visitString(!this.target_.isEmpty(), this.target_, !other.target_.isEmpty(), other.target_);
                this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, other.kind_ != 0, other.kind_);
                this.weight_ = visitor.visitDouble(this.weight_ != 0.0d, this.weight_, other.weight_ != 0.0d, other.weight_);
                // Nested messages pass as possibly null references; when both are present a merge
                // visitor merges the other into this one, otherwise it keeps whichever is
                // non-null.
                this.detail_ = visitor.visitMessage(this.detail_, other.detail_);
                this.score_ = visitor.visitDouble(this.score_ != 0.0d, this.score_, other.score_ != 0.0d, other.score_);
                this.extra_ = visitor.visitMessage(this.extra_, other.extra_);
                this.total_ = visitor.visitLong(this.total_ != 0L, this.total_, other.total_ != 0L, other.total_);
                this.low_ = visitor.visitDouble(this.low_ != 0.0d, this.low_, other.low_ != 0.0d, other.low_);
                this.high_ = visitor.visitDouble(this.high_ != 0.0d, this.high_, other.high_ != 0.0d, other.high_);
                this.peak_ = visitor.visitDouble(this.peak_ != 0.0d, this.peak_, other.peak_ != 0.0d, other.peak_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number << 3 | wire type, and 0 ends the input: 10 is
                        // field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0), 40 is
                        // field 5 varint (5<<3|0).
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A repeated scalar simply overwrites the earlier one, so the last
                                // value in the stream wins.
                                this.label_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 16:
                                this.count_ = codedInputStream.readUInt64();
                                break;
                            case 26:
                                this.source_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.target_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 40:
                                this.kind_ = codedInputStream.readEnum();
                                break;
                            // 49 is field 6 with wire type 1 (6<<3|1), the fixed eight-byte form
                            // that readDouble reads.
                            case 49:
                                this.weight_ = codedInputStream.readDouble();
                                break;
                            case 58: {
                                // Merge into an already present sub-message instead of replacing it
                                Detail2.Builder builder = this.detail_ != null ? this.detail_.toBuilder() : null;
                                // The old value was taken as a builder before this line overwrites
                                // it; the new parse is then merged on top, so field 7 seen twice
                                // yields the second copy's set fields over the first.
                                this.detail_ = codedInputStream.readMessage(Detail2.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.detail_);
                                    this.detail_ = builder.buildPartial();
                                }
                                break;
                            }
                            case 65:
                                this.score_ = codedInputStream.readDouble();
                                break;
                            case 74: {
                                RecordMessage.Builder builder = this.extra_ != null ? this.extra_.toBuilder() : null;
                                // Same capture-then-merge order as field 7, here for field 9 (74 =
                                // 9<<3|2).
                                this.extra_ = codedInputStream.readMessage(RecordMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.extra_);
                                    this.extra_ = builder.buildPartial();
                                }
                                break;
                            }
                            // Tags 80 to 105 cover fields 10 to 13: 80 is 10<<3|0 varint, and 89,
                            // 97 and 105 are fields 11, 12 and 13 with wire type 1.
                            case 80:
                                this.total_ = codedInputStream.readUInt64();
                                break;
                            case 89:
                                this.low_ = codedInputStream.readDouble();
                                break;
                            case 97:
                                this.high_ = codedInputStream.readDouble();
                                break;
                            case 105:
                                this.peak_ = codedInputStream.readDouble();
                                break;
                            default:
                                // Unrecognized fields are skipped and not kept; an end-group tag
                                // makes skipField return false and ends the loop.
                                if (!codedInputStream.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error carries this partly filled message and is wrapped
                        // because dynamicMethod cannot throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case IS_INITIALIZED:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Metrics3.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and IS_INITIALIZED break to here; no field is required, so nothing is
        // checked.
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 means not yet computed; the stored total is reused on every later call, so fields
        // must not change after the first size query.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: label "ab" costs 4 bytes, one for the tag, one for the length and two for the
        // characters.
        int computeStringSize = this.label_.isEmpty() ? 0 : 0 + CodedOutputStream.computeStringSize(1, getLabel());
        long count = this.count_;
        if (count != 0) {
            computeStringSize += CodedOutputStream.computeUInt64Size(2, count);
        }
        if (!this.source_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(3, getSource());
        }
        if (!this.target_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(4, getTarget());
        }
        // The enum is left out when it equals Kind.IOSAPMFreedomInfoTypeUnknown's number; any
        // other value costs a one-byte tag plus its varint.
        if (this.kind_ != Kind.IOSAPMFreedomInfoTypeUnknown.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(5, this.kind_);
        }
        double weight = this.weight_;
        // Each double present costs 9 bytes, a one-byte tag plus eight; -0.0 compares equal to 0.0
        // and is left out, while NaN is not equal and is written.
        if (weight != 0.0d) {
            computeStringSize += CodedOutputStream.computeDoubleSize(6, weight);
        }
        // Presence is tested on the field, not on getDetail, which never returns null; a set but
        // empty Detail2 still costs 2 bytes, a tag and a zero length.
        if (this.detail_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(7, getDetail());
        }
        double score = this.score_;
        if (score != 0.0d) {
            computeStringSize += CodedOutputStream.computeDoubleSize(8, score);
        }
        if (this.extra_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(9, getExtra());
        }
        long total = this.total_;
        if (total != 0) {
            computeStringSize += CodedOutputStream.computeUInt64Size(10, total);
        }
        double low = this.low_;
        if (low != 0.0d) {
            computeStringSize += CodedOutputStream.computeDoubleSize(11, low);
        }
        double high = this.high_;
        if (high != 0.0d) {
            computeStringSize += CodedOutputStream.computeDoubleSize(12, high);
        }
        double peak = this.peak_;
        if (peak != 0.0d) {
            computeStringSize += CodedOutputStream.computeDoubleSize(13, peak);
        }
        // Cached so the library's buffer sizing and later calls skip the walk over all thirteen
        // fields.
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    /**
     * Checks and order must match getSerializedSize exactly, since the library allocates the
     * output from that total before calling here.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(1, getLabel());
        }
        long count = this.count_;
        if (count != 0) {
            codedOutputStream.writeUInt64(2, count);
        }
        if (!this.source_.isEmpty()) {
            codedOutputStream.writeString(3, getSource());
        }
        if (!this.target_.isEmpty()) {
            codedOutputStream.writeString(4, getTarget());
        }
        if (this.kind_ != Kind.IOSAPMFreedomInfoTypeUnknown.getNumber()) {
            codedOutputStream.writeEnum(5, this.kind_);
        }
        double weight = this.weight_;
        if (weight != 0.0d) {
            codedOutputStream.writeDouble(6, weight);
        }
        if (this.detail_ != null) {
            codedOutputStream.writeMessage(7, getDetail());
        }
        double score = this.score_;
        if (score != 0.0d) {
            codedOutputStream.writeDouble(8, score);
        }
        if (this.extra_ != null) {
            codedOutputStream.writeMessage(9, getExtra());
        }
        long total = this.total_;
        if (total != 0) {
            codedOutputStream.writeUInt64(10, total);
        }
        double low = this.low_;
        if (low != 0.0d) {
            codedOutputStream.writeDouble(11, low);
        }
        double high = this.high_;
        if (high != 0.0d) {
            codedOutputStream.writeDouble(12, high);
        }
        double peak = this.peak_;
        if (peak != 0.0d) {
            codedOutputStream.writeDouble(13, peak);
        }
    }

    /**
     * Seeded from the frozen DEFAULT_INSTANCE; both constructors end in the no-argument one.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Metrics3, Builder> implements ConfigOrBuilder3 {
        public Builder() {
            super(Metrics3.defaultInstance());
        }

        /**
         * The argument is never read; NEW_BUILDER calls this with null.
         */
        public Builder(MethodSwitchMap2 methodSwitchMap2) {
            this();
        }
    }
}
