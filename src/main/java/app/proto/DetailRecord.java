/*
 * Holds one protobuf message of nine fields: an unsigned 32-bit sequence, a float weight, six
 * UTF-8 strings and a double score. It moves that message to and from the wire format through the
 * protobuf lite runtime. dynamicMethod answers the runtime's requests for new instances and
 * builders, visitor-driven merging, field-by-field reading from a CodedInputStream and a parser
 * created once on demand. getSerializedSize and writeTo apply the same skip rule, leaving out
 * zeros and empty strings, and must change together. The frozen default instance made in the
 * static block seeds builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DetailRecord
        extends com.google.protobuf.GeneratedMessageLite<
        DetailRecord, DetailRecord.Builder>
        implements StampOrBuilder {

    /**
     * All six strings start as "" so that the isEmpty checks never meet null on a fresh message.
     */
    public DetailRecord() {
        name_ = "";
        description_ = "";
        category_ = "";
        author_ = "";
        location_ = "";
        notes_ = "";
    }

    /**
     * Builder seeded from defaultInstance(); it declares nothing beyond its constructor.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DetailRecord, Builder> implements StampOrBuilder {
        public Builder() {
            super(defaultInstance());
        }
    }

    /**
     * Dispatch point for the lite runtime. The meaning of arg0 and arg1 depends on the case, and
     * unlisted operations throw UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DetailRecord();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            // Passes each field to the visitor with a non-default flag for each side. score counts
            // as set when it differs from 0.0, so -0.0 is treated as unset while NaN is treated as
            // set.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DetailRecord other = (DetailRecord) arg1;
                sequence = visitor.visitInt(sequence != 0, sequence, other.sequence != 0, other.sequence);
                weight = visitor.visitFloat(weight != 0.0F, weight, other.weight != 0.0F, other.weight);
                name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                description_ = visitor.visitString(!description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
                category_ = visitor.visitString(!category_.isEmpty(), category_, !other.category_.isEmpty(), other.category_);
                author_ = visitor.visitString(!author_.isEmpty(), author_, !other.author_.isEmpty(), other.author_);
                location_ = visitor.visitString(!location_.isEmpty(), location_, !other.location_.isEmpty(), other.location_);
                notes_ = visitor.visitString(!notes_.isEmpty(), notes_, !other.notes_.isEmpty(), other.notes_);
                score = visitor.visitDouble(score != 0.0, score, other.score != 0.0, other.score);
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
                        // Case values are whole tags. 26 through 66 step by 8 across string fields
                        // 3 to 8 (wire type 2), and 73 is field 9 as a fixed 64-bit value
                        // (9<<3|1), matching the double.
                        switch (tag) {
                            // A tag of 0 means the input is exhausted.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                sequence = input.readUInt32();
                                break;
                            case 21:
                                weight = input.readFloat();
                                break;
                            case 26:
                                // Malformed UTF-8 makes readStringRequireUtf8 throw, which ends
                                // the merge through the catch below; fields already read keep
                                // their values.
                                name_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                description_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                category_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                author_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                location_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                notes_ = input.readStringRequireUtf8();
                                break;
                            case 73:
                                // readDouble consumes exactly eight bytes.
                                score = input.readDouble();
                                break;
                            // Anything unrecognised is skipped and not retained, including a known
                            // field number sent with a different wire type. A false return from
                            // skipField, as on an end-group tag, ends the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both catch paths throw unchecked exceptions whose cause carries this partly
                    // read message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked creation: the lock is taken only while PARSER is still null, and the
            // re-read inside the lock prevents a second parser.
            case GET_PARSER: {
                com.google.protobuf.Parser<DetailRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (DetailRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DetailRecord>(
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
     * Field 1, an unsigned 32-bit varint held in a signed int, so values past 2147483647 show as
     * negative.
     */
    public int sequence;

    /**
     * Field 2, four bytes on the wire when non-zero.
     */
    public float weight;

    /**
     * Fields 3 to 8 are strings numbered in declaration order, with name_ first and notes_ last.
     */
    public String name_;
    public String getName() {
        return name_;
    }

    public String description_;
    public String getDescription() {
        return description_;
    }

    public String category_;
    public String getCategory() {
        return category_;
    }

    public String author_;
    public String getAuthor() {
        return author_;
    }

    public String location_;
    public String getLocation() {
        return location_;
    }

    public String notes_;
    public String getNotes() {
        return notes_;
    }

    /**
     * Field 9, a fixed eight-byte double.
     */
    public double score;


    /**
     * Caches its result in the inherited memoizedSerializedSize, where -1 means not computed.
     * Example: with only score set to 1.5, the size is one tag byte plus eight data bytes, 9.
     * Adding name_ "abc" adds 1 + 1 + 3 = 5, for 14.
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
        if (!name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getName());
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getDescription());
        }
        if (!category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getCategory());
        }
        if (!author_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getAuthor());
        }
        if (!location_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getLocation());
        }
        if (!notes_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getNotes());
        }
        if (score != 0.0) {
            size += CodedOutputStream.computeDoubleSize(9, score);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Emits fields in ascending number under exactly the conditions getSerializedSize uses, which
     * keeps the written length equal to the computed size.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (sequence != 0) {
            output.writeUInt32(1, sequence);
        }
        if (weight != 0.0F) {
            output.writeFloat(2, weight);
        }
        if (!name_.isEmpty()) {
            output.writeString(3, getName());
        }
        if (!description_.isEmpty()) {
            output.writeString(4, getDescription());
        }
        if (!category_.isEmpty()) {
            output.writeString(5, getCategory());
        }
        if (!author_.isEmpty()) {
            output.writeString(6, getAuthor());
        }
        if (!location_.isEmpty()) {
            output.writeString(7, getLocation());
        }
        if (!notes_.isEmpty()) {
            output.writeString(8, getNotes());
        }
        if (score != 0.0) {
            output.writeDouble(9, score);
        }
    }

    public static DetailRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Shared frozen instance returned by both getDefaultInstance and defaultInstance.
     */
    public static final DetailRecord DEFAULT_INSTANCE;

    static {
        // Built and frozen during class loading, before a Builder or parser can refer to it.
        DEFAULT_INSTANCE = new DetailRecord();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DetailRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Set once by GET_PARSER. It is volatile so that a parser stored under the lock is seen whole
     * by readers that take no lock.
     */
    public volatile static com.google.protobuf.Parser<DetailRecord> PARSER;

    /**
     * Resolves through getParserForType on the default instance, which reaches the GET_PARSER
     * case.
     */
    public static com.google.protobuf.Parser<DetailRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
