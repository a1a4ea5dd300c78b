/*
 * Holds one protobuf message of fourteen fields: an unsigned 32-bit sequence, a float weight,
 * three UTF-8 strings and nine signed 64-bit counts. It converts that message to and from the
 * protobuf wire format through the lite runtime. The runtime calls dynamicMethod to create
 * instances and builders, merge one message into another through a visitor, fill fields from a
 * CodedInputStream and hand out a lazily built parser. getSerializedSize and writeTo share one
 * rule: a field equal to zero or the empty string is left out, so the two must change in step. One
 * immutable default instance, built in the static block, seeds the builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class CounterRecord2
        extends com.google.protobuf.GeneratedMessageLite<
        CounterRecord2, CounterRecord2.Builder>
        implements TagOrBuilder {

    /**
     * Strings start as "" rather than null, which the isEmpty checks in VISIT, getSerializedSize
     * and writeTo rely on. The numeric fields keep Java's zero default, which those same checks
     * treat as unset.
     */
    public CounterRecord2() {
        title_ = "";
        summary_ = "";
        detail_ = "";
    }

    /**
     * Builder seeded from the shared instance returned by defaultInstance(); it declares nothing
     * beyond its constructor.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CounterRecord2, Builder> implements TagOrBuilder {
        public Builder() {
            super(defaultInstance());
        }
    }

    /**
     * The protobuf lite runtime calls this single entry point for each per-message operation,
     * chosen by the MethodToInvoke value. arg0 and arg1 mean different things in each case, and
     * any operation not listed ends in UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CounterRecord2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            // Each field is replaced by whatever the visitor returns for it. The visitor receives
            // a flag and a value for this message and for other, where the flag is true when the
            // value differs from zero or the empty string. For example, with this.sequence 0 and
            // other.sequence 5, visitInt receives (false, 0, true, 5).
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CounterRecord2 other = (CounterRecord2) arg1;
                sequence = visitor.visitInt(sequence != 0, sequence, other.sequence != 0, other.sequence);
                weight = visitor.visitFloat(weight != 0.0F, weight, other.weight != 0.0F, other.weight);
                title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
                summary_ = visitor.visitString(!summary_.isEmpty(), summary_, !other.summary_.isEmpty(), other.summary_);
                detail_ = visitor.visitString(!detail_.isEmpty(), detail_, !other.detail_.isEmpty(), other.detail_);
                primaryCount = visitor.visitLong(primaryCount != 0L, primaryCount, other.primaryCount != 0L, other.primaryCount);
                secondaryCount = visitor.visitLong(secondaryCount != 0L, secondaryCount, other.secondaryCount != 0L, other.secondaryCount);
                tertiaryCount = visitor.visitLong(tertiaryCount != 0L, tertiaryCount, other.tertiaryCount != 0L, other.tertiaryCount);
                quaternaryCount = visitor.visitLong(quaternaryCount != 0L, quaternaryCount, other.quaternaryCount != 0L, other.quaternaryCount);
                quinaryCount = visitor.visitLong(quinaryCount != 0L, quinaryCount, other.quinaryCount != 0L, other.quinaryCount);
                senaryCount = visitor.visitLong(senaryCount != 0L, senaryCount, other.senaryCount != 0L, other.senaryCount);
                septenaryCount = visitor.visitLong(septenaryCount != 0L, septenaryCount, other.septenaryCount != 0L, other.septenaryCount);
                octonaryCount = visitor.visitLong(octonaryCount != 0L, octonaryCount, other.octonaryCount != 0L, other.octonaryCount);
                nonaryCount = visitor.visitLong(nonaryCount != 0L, nonaryCount, other.nonaryCount != 0L, other.nonaryCount);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag = field number << 3 | wire type
                        int tag = input.readTag();
                        // Each case is a whole tag, not a field number. 8 is field 1 as a varint
                        // (1<<3|0), and 21 is field 2 as a fixed 32-bit value (2<<3|5). 26 to 42
                        // are fields 3 to 5 as length-delimited strings (wire type 2), and 48 to
                        // 112 step by 8 through fields 6 to 14 as varints.
                        switch (tag) {
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // normally.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // readUInt32 yields a Java int, so values above 2147483647 land
                                // here as negative numbers. The bits are kept, and writeUInt32
                                // writes them back as unsigned.
                                sequence = input.readUInt32();
                                break;
                            case 21:
                                weight = input.readFloat();
                                break;
                            case 26:
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, and the catch below wraps that exception.
                                title_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                summary_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                detail_ = input.readStringRequireUtf8();
                                break;
                            case 48:
                                // readInt64 accepts the full signed range; a negative count
                                // arrives as a ten-byte varint.
                                primaryCount = input.readInt64();
                                break;
                            case 56:
                                secondaryCount = input.readInt64();
                                break;
                            case 64:
                                tertiaryCount = input.readInt64();
                                break;
                            case 72:
                                quaternaryCount = input.readInt64();
                                break;
                            case 80:
                                quinaryCount = input.readInt64();
                                break;
                            case 88:
                                senaryCount = input.readInt64();
                                break;
                            case 96:
                                septenaryCount = input.readInt64();
                                break;
                            case 104:
                                octonaryCount = input.readInt64();
                                break;
                            case 112:
                                nonaryCount = input.readInt64();
                                break;
                            // Unknown tags are skipped and their data dropped rather than kept on
                            // the message. skipField returns false on an end-group tag, which also
                            // stops the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The runtime exception carries the partly filled message, so fields read
                    // before the failure stay reachable through the cause.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are converted to InvalidProtocolBufferException with the
                    // same message, so callers find one exception type inside the
                    // RuntimeException.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Builds the parser at most once. The unlocked read of the volatile PARSER covers the
            // common case, and the second read under the class lock stops two threads from each
            // creating one.
            case GET_PARSER: {
                com.google.protobuf.Parser<CounterRecord2> parser = PARSER;
                if (parser == null) {
                    synchronized (CounterRecord2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CounterRecord2>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Field 1, written as an unsigned 32-bit varint; 0 means absent on the wire.
     */
    public int sequence;

    /**
     * Field 2, a fixed four-byte float. 0.0F and -0.0F both compare equal to zero, so neither is
     * written, while NaN compares unequal and is written.
     */
    public float weight;

    /**
     * Field 3; the isEmpty checks elsewhere require that it never holds null.
     */
    public String title_;
    public String getTitle() {
        return title_;
    }

    public String summary_;
    public String getSummary() {
        return summary_;
    }

    public String detail_;
    public String getDetail() {
        return detail_;
    }

    /**
     * Fields 6 to 14 are signed 64-bit counts encoded as int64 varints in declaration order, from
     * field 6 here to field 14 at nonaryCount; a zero count is never written.
     */
    public long primaryCount;

    public long secondaryCount;

    public long tertiaryCount;

    public long quaternaryCount;

    public long quinaryCount;

    public long senaryCount;

    public long septenaryCount;

    public long octonaryCount;

    public long nonaryCount;


    /**
     * Sums the encoded size of each non-default field and caches the total in the inherited
     * memoizedSerializedSize, where -1 marks it as not yet computed. Later calls return the cached
     * value without reading the fields. Example: with only sequence 1 and title_ "ab" set, the
     * size is 2 (tag byte and value byte) plus 4 (tag, length and two bytes), which gives 6.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (sequence != 0) {
            size += CodedOutputStream.computeUInt32Size(1, sequence);
        }
        if (weight != 0.0F) {
            size += CodedOutputStream.computeFloatSize(2, weight);
        }
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!summary_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getSummary());
        }
        if (!detail_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getDetail());
        }
        if (primaryCount != 0L) {
            // A negative count costs 11 bytes: one tag byte plus a ten-byte varint, as for
            // primaryCount -1.
            size += CodedOutputStream.computeInt64Size(6, primaryCount);
        }
        if (secondaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(7, secondaryCount);
        }
        if (tertiaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(8, tertiaryCount);
        }
        if (quaternaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(9, quaternaryCount);
        }
        if (quinaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(10, quinaryCount);
        }
        if (senaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(11, senaryCount);
        }
        if (septenaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(12, septenaryCount);
        }
        if (octonaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(13, octonaryCount);
        }
        if (nonaryCount != 0L) {
            size += CodedOutputStream.computeInt64Size(14, nonaryCount);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes fields in ascending field number under the same conditions as getSerializedSize, so
     * the bytes written match the size computed there. A change to any condition has to be made in
     * both methods.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (sequence != 0) {
            output.writeUInt32(1, sequence);
        }
        if (weight != 0.0F) {
            output.writeFloat(2, weight);
        }
        if (!title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (!summary_.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (!detail_.isEmpty()) {
            output.writeString(5, getDetail());
        }
        if (primaryCount != 0L) {
            output.writeInt64(6, primaryCount);
        }
        if (secondaryCount != 0L) {
            output.writeInt64(7, secondaryCount);
        }
        if (tertiaryCount != 0L) {
            output.writeInt64(8, tertiaryCount);
        }
        if (quaternaryCount != 0L) {
            output.writeInt64(9, quaternaryCount);
        }
        if (quinaryCount != 0L) {
            output.writeInt64(10, quinaryCount);
        }
        if (senaryCount != 0L) {
            output.writeInt64(11, senaryCount);
        }
        if (septenaryCount != 0L) {
            output.writeInt64(12, septenaryCount);
        }
        if (octonaryCount != 0L) {
            output.writeInt64(13, octonaryCount);
        }
        if (nonaryCount != 0L) {
            output.writeInt64(14, nonaryCount);
        }
    }

    /**
     * getDefaultInstance and defaultInstance both return this one shared instance.
     */
    public static CounterRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static final CounterRecord2 DEFAULT_INSTANCE;

    static {
        // Created once at class load and frozen with the runtime's makeImmutable before any
        // builder or parser can use it.
        DEFAULT_INSTANCE = new CounterRecord2();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CounterRecord2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case. It is volatile so that a parser stored under the lock
     * is seen fully by threads that read it without locking.
     */
    public volatile static com.google.protobuf.Parser<CounterRecord2> PARSER;

    /**
     * Calls getParserForType on the default instance, which leads the runtime into the GET_PARSER
     * case.
     */
    public static com.google.protobuf.Parser<CounterRecord2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
