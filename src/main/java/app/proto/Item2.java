/*
 * Holds one record of fourteen scalar fields (integers, a float and strings) and converts it to
 * and from the protocol buffer wire format through the lite runtime. Values enter in three ways:
 * the instance setters, the Builder (which copies the message it wraps before changing it), or the
 * static setters that act on a given instance. writeTo and getSerializedSize then emit or measure
 * only the fields holding non-default values. The runtime calls dynamicMethod to create instances,
 * merge them, parse streams and hand out the shared default instance and parser. String fields
 * start empty and every string setter turns null into an empty string, so the isEmpty checks below
 * see no null through these paths.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Item2 extends
        GeneratedMessageLite<Item2, Item2.Builder> implements
        ItemOrBuilder3 {
    /**
     * Every string field starts as an empty string, the proto3 default, so writeTo,
     * getSerializedSize and the VISIT case can call isEmpty on them without a null check; the
     * numeric fields keep Java's zero defaults.
     */
    public Item2() {
        title_ = "";
        summary_ = "";
        detail_ = "";
        label_ = "";
        note_ = "";
        link_ = "";
        category_ = "";
        location_ = "";
        comment_ = "";
    }
    /**
     * Holds a uint32 in a signed int: values above 2147483647 show up negative here but are still
     * encoded as unsigned, so -1 goes on the wire as 4294967295 in a five-byte varint.
     */
    public int priority_;
    /**
     * <code>uint32 priority = 1;</code>
     */
    public final void setPriority(int value) {

        priority_ = value;
    }

    /**
     * Compared with 0F before writing, so both 0.0 and -0.0 count as unset and are left off the
     * wire, while NaN differs from 0F and is written.
     */
    public float weight_;
    /**
     * <code>float weight = 2;</code>
     */
    public final void setWeight(float value) {

        weight_ = value;
    }

    /**
     * An empty string here means unset: writeTo and getSerializedSize skip the field, so "" and a
     * never-set title encode identically.
     */
    public String title_;
    /**
     * <code>string title = 3;</code>
     */
    public String getTitle() {
        // Returns the stored string as is; writeTo and getSerializedSize read the field through
        // this getter, so changing it changes the encoded bytes.
        return title_;
    }
    /**
     * <code>string title = 3;</code>
     */
    public final void setTitle(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        title_ = value;
    }

    public String summary_;
    /**
     * <code>string summary = 4;</code>
     */
    public String getSummary() {
        return summary_;
    }
    /**
     * <code>string summary = 4;</code>
     */
    public final void setSummary(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        summary_ = value;
    }

    public String detail_;
    /**
     * <code>string detail = 5;</code>
     */
    public String getDetail() {
        return detail_;
    }
    /**
     * <code>string detail = 5;</code>
     */
    public final void setDetail(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        detail_ = value;
    }

    public String label_;
    /**
     * <code>string label = 6;</code>
     */
    public String getLabel() {
        return label_;
    }
    /**
     * <code>string label = 6;</code>
     */
    public final void setLabel(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        label_ = value;
    }

    public String note_;
    /**
     * <code>string note = 7;</code>
     */
    public String getNote() {
        return note_;
    }
    /**
     * <code>string note = 7;</code>
     */
    public final void setNote(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        note_ = value;
    }

    public String link_;
    /**
     * <code>string link = 8;</code>
     */
    public String getLink() {
        return link_;
    }
    /**
     * <code>string link = 8;</code>
     */
    public final void setLink(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        link_ = value;
    }

    /**
     * Encoded as int32, which sign-extends negative values to a ten-byte varint, so a rank of -1
     * costs eleven bytes with its tag.
     */
    public int rank_;
    /**
     * <code>int32 rank = 9;</code>
     */
    public final void setRank(int value) {

        rank_ = value;
    }

    public String category_;
    /**
     * <code>string category = 10;</code>
     */
    public String getCategory() {
        return category_;
    }
    /**
     * <code>string category = 10;</code>
     */
    public final void setCategory(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        category_ = value;
    }

    /**
     * A plain int32 field numbered 11, separate from the cached serialized size used in
     * getSerializedSize.
     */
    public int size_;
    /**
     * <code>int32 size = 11;</code>
     */
    public final void setSize(int value) {

        size_ = value;
    }

    public int limit_;
    /**
     * <code>int32 limit = 12;</code>
     */
    public final void setLimit(int value) {

        limit_ = value;
    }

    public String location_;
    /**
     * <code>string location = 13;</code>
     */
    public String getLocation() {
        return location_;
    }
    /**
     * <code>string location = 13;</code>
     */
    public final void setLocation(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        location_ = value;
    }

    public String comment_;
    /**
     * <code>string comment = 14;</code>
     */
    public String getComment() {
        return comment_;
    }
    /**
     * <code>string comment = 14;</code>
     */
    public final void setComment(
            String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        comment_ = value;
    }

    /**
     * Writes fields in ascending field-number order, each only when it differs from its default,
     * so an untouched message writes no bytes at all. The order and conditions must stay in step
     * with getSerializedSize, which the runtime uses to size the output before calling this.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (priority_ != 0) {
            // Field 1 goes out with tag byte 8 (field number 1 shifted left three bits, wire type
            // 0 for a varint), the tag MERGE_FROM_STREAM matches.
            output.writeUInt32(1, priority_);
        }
        if (weight_ != 0F) {
            // A float uses wire type 5, four fixed bytes, giving tag 21 for field 2 and five bytes
            // in total.
            output.writeFloat(2, weight_);
        }
        if (!title_.isEmpty()) {
            // Strings use wire type 2: a tag, a varint byte length of the UTF-8 form, then the
            // bytes, so "abc" as field 3 takes 5 bytes.
            output.writeString(3, getTitle());
        }
        if (!summary_.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (!detail_.isEmpty()) {
            output.writeString(5, getDetail());
        }
        if (!label_.isEmpty()) {
            output.writeString(6, getLabel());
        }
        if (!note_.isEmpty()) {
            output.writeString(7, getNote());
        }
        if (!link_.isEmpty()) {
            output.writeString(8, getLink());
        }
        if (rank_ != 0) {
            output.writeInt32(9, rank_);
        }
        if (!category_.isEmpty()) {
            output.writeString(10, getCategory());
        }
        if (size_ != 0) {
            output.writeInt32(11, size_);
        }
        if (limit_ != 0) {
            output.writeInt32(12, limit_);
        }
        if (!location_.isEmpty()) {
            output.writeString(13, getLocation());
        }
        if (!comment_.isEmpty()) {
            output.writeString(14, getComment());
        }
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached total when one exists; -1 marks a size not yet computed.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Sums tag plus payload for exactly the fields writeTo emits; for example, priority 150
        // adds 3 bytes (one tag byte, two varint bytes) and title "abc" adds 5.
        size = 0;
        if (priority_ != 0) {
            // An unsigned value of -1 counts as 5 payload bytes plus the tag, matching
            // writeUInt32.
            size += CodedOutputStream
                    .computeUInt32Size(1, priority_);
        }
        if (weight_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, weight_);
        }
        if (!title_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getTitle());
        }
        if (!summary_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getSummary());
        }
        if (!detail_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getDetail());
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(6, getLabel());
        }
        if (!note_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(7, getNote());
        }
        if (!link_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(8, getLink());
        }
        if (rank_ != 0) {
            // computeInt32Size counts a negative rank as ten payload bytes, matching how
            // writeInt32 sign-extends it.
            size += CodedOutputStream
                    .computeInt32Size(9, rank_);
        }
        if (!category_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(10, getCategory());
        }
        if (size_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, size_);
        }
        if (limit_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, limit_);
        }
        if (!location_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(13, getLocation());
        }
        if (!comment_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(14, getComment());
        }
        // Caches the total so later calls and serializations skip the recount.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Accumulates changes on its own copy of a message: each setter calls copyOnWrite first so the
     * message it was created from is not changed in place, then delegates to the message's own
     * setter and returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Item2, Builder> implements
            ItemOrBuilder3 {
        public Builder() {
            // Starts from the immutable default instance; the first setter copies it before any
            // change.
            super(Item2.defaultInstance());
        }


        /**
         * <code>float weight = 2;</code>
         */
        public Builder setWeight(float value) {
            // Must come before the change; without it the setter would write into the instance the
            // builder was created from.
            copyOnWrite();
            instance.setWeight(value);

            return this;
        }


        /**
         * <code>int32 size = 11;</code>
         */
        public Builder setSize(int value) {
            copyOnWrite();
            instance.setSize(value);

            return this;
        }


        /**
         * <code>string location = 13;</code>
         */
        public Builder setLocation(String value) {
            copyOnWrite();
            // A null location becomes an empty string through the message setter, which leaves the
            // field off the wire.
            instance.setLocation(value);
            return this;
        }
        /**
         * <code>uint32 priority = 1;</code>
         */
        public Builder setPriority(int value) {
            copyOnWrite();
            instance.setPriority(value);
            return this;
        }
        /**
         * <code>string title = 3;</code>
         */
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        /**
         * <code>int32 limit = 12;</code>
         */
        public Builder setLimit(int value) {
            copyOnWrite();
            instance.setLimit(value);
            return this;
        }

        /**
         * <code>string label = 6;</code>
         */
        public Builder setLabel(
                String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
        }


        /**
         * <code>string comment = 14;</code>
         */
        public Builder setComment(
                String value) {
            copyOnWrite();
            instance.setComment(value);
            return this;
        }


        /**
         * <code>string link = 8;</code>
         */
        public Builder setLink(
                String value) {
            copyOnWrite();
            instance.setLink(value);
            return this;
        }



        /**
         * <code>int32 rank = 9;</code>
         */
        public Builder setRank(int value) {
            copyOnWrite();
            instance.setRank(value);
            return this;
        }

        /**
         * <code>string note = 7;</code>
         */
        public Builder setNote(
                String value) {
            copyOnWrite();
            instance.setNote(value);
            return this;
        }
        /**
         * <code>string summary = 4;</code>
         */
        public Builder setSummary(
                String value) {
            copyOnWrite();
            instance.setSummary(value);
            return this;
        }

        /**
         * <code>string detail = 5;</code>
         */
        public Builder setDetail(
                String value) {
            copyOnWrite();
            instance.setDetail(value);
            return this;
        }

        /**
         * <code>string category = 10;</code>
         */
        public Builder setCategory(
                String value) {
            copyOnWrite();
            instance.setCategory(value);
            return this;
        }
    }

    /**
     * Dispatches the operations requested by the lite runtime.
     */
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Gives the runtime a fresh, empty message to parse or merge into.
            case NEW_MUTABLE_INSTANCE: {
                return new Item2();
            }
            case IS_INITIALIZED: {
                // Returns a non-null object on every call whatever the fields hold, so each
                // instance reports as initialized; no field here is declared required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // All fields are numbers or strings, which need no freezing, so there is nothing
                // to do here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Each visit call gets whether this and the other message hold a non-default
                // value, plus both values, and the visitor picks the result. With the merge
                // visitor a field set in other overwrites this one and a default in other keeps
                // this value: merging rank 5 into rank 0 gives 5, merging 0 into 7 keeps 7.
                Visitor visitor = (Visitor) arg0;
                Item2 other = (Item2) arg1;
                priority_ = visitor.visitInt(priority_ != 0, priority_,
                        other.priority_ != 0, other.priority_);
                weight_ = visitor.visitFloat(weight_ != 0F, weight_,
                        other.weight_ != 0F, other.weight_);
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                summary_ = visitor.visitString(!summary_.isEmpty(), summary_,
                        !other.summary_.isEmpty(), other.summary_);
                detail_ = visitor.visitString(!detail_.isEmpty(), detail_,
                        !other.detail_.isEmpty(), other.detail_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                note_ = visitor.visitString(!note_.isEmpty(), note_,
                        !other.note_.isEmpty(), other.note_);
                link_ = visitor.visitString(!link_.isEmpty(), link_,
                        !other.link_.isEmpty(), other.link_);
                rank_ = visitor.visitInt(rank_ != 0, rank_,
                        other.rank_ != 0, other.rank_);
                category_ = visitor.visitString(!category_.isEmpty(), category_,
                        !other.category_.isEmpty(), other.category_);
                size_ = visitor.visitInt(size_ != 0, size_,
                        other.size_ != 0, other.size_);
                limit_ = visitor.visitInt(limit_ != 0, limit_,
                        other.limit_ != 0, other.limit_);
                location_ = visitor.visitString(!location_.isEmpty(), location_,
                        !other.location_.isEmpty(), other.location_);
                comment_ = visitor.visitString(!comment_.isEmpty(), comment_,
                        !other.comment_.isEmpty(), other.comment_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only scalar fields, so there is nothing more to merge.
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Reads tags until end of input (tag 0) or an end-group tag. Each tag is the field
                // number shifted left three bits plus the wire type, so 8 is field 1 as a varint,
                // 21 is field 2 as a fixed32 float, and 26 is field 3 as length-delimited.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // A field that appears more than once keeps the last value read, since
                        // each case simply overwrites the field.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                priority_ = input.readUInt32();
                                break;
                            case 21:
                                weight_ = input.readFloat();
                                break;
                            case 26:
                                // Throws InvalidProtocolBufferException when the bytes are not
                                // valid UTF-8, which the first catch below reports.
                                title_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                summary_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                detail_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                label_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                note_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                link_ = input.readStringRequireUtf8();
                                break;
                            case 72:
                                rank_ = input.readInt32();
                                break;
                            case 82:
                                category_ = input.readStringRequireUtf8();
                                break;
                            case 88:
                                size_ = input.readInt32();
                                break;
                            case 96:
                                limit_ = input.readInt32();
                                break;
                            case 106:
                                location_ = input.readStringRequireUtf8();
                                break;
                            case 114:
                                comment_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags, and known fields sent with another wire type
                                // (field 1 as tag 10, say), are skipped and their data dropped;
                                // false comes back only for an end-group tag, which stops the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the error unchecked, with this partly filled message attached as
                    // the unfinished message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors become InvalidProtocolBufferException keeping only the
                    // message text, then get wrapped the same way.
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
                // Creates the parser once by double-checked locking: the volatile PARSER is read
                // without a lock, then read again inside the lock, so two racing threads build
                // only one parser.
                com.google.protobuf.Parser<Item2> parser = PARSER;
                if (parser == null) {
                    synchronized (Item2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<Item2>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }

    /**
     * Shared empty message used as the Builder's starting point, the parser's prototype and the
     * result of GET_DEFAULT_INSTANCE and of a finished stream merge.
     */
    public static final Item2 DEFAULT_INSTANCE;
    static {
        Item2 defaultInstance = new Item2();
        DEFAULT_INSTANCE = defaultInstance;
        // Marks the shared instance immutable; builders starting from it copy it before their
        // first change.
        defaultInstance.makeImmutable();
    }

    public static Item2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same result as getDefaultInstance; the Builder constructor uses this one.
     */
    public static Item2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // A builder on the default instance copies the empty default on its first setter call.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Volatile so the unlocked read in GET_PARSER sees a fully built parser; null until first
     * requested.
     */
    public static volatile com.google.protobuf.Parser<Item2> PARSER;

    public static com.google.protobuf.Parser<Item2> parser() {
        // Goes through GET_PARSER, creating the shared parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * These static setters change the given instance in place, with no copy, unlike the Builder;
     * the caller must pass a message it owns, not DEFAULT_INSTANCE or one shared elsewhere.
     */
    public static void setCategory(
            Item2 instance,
            String value) {
        instance.setCategory(value);
    }

    public static void setDetail(
            Item2 instance,
            String value) {
        instance.setDetail(value);
    }

    public static void setSummary(
            Item2 instance,
            String value) {
        instance.setSummary(value);
    }

    public static void setWeight(
            Item2 instance,
            float value) {
        // Stores the float unchanged; whether it is written depends on the 0F comparison in
        // writeTo.
        instance.setWeight(value);
    }

    public static void setTitle(
            Item2 instance,
            String value) {
        instance.setTitle(value);
    }

    public static void setRank(
            Item2 instance,
            int value) {
        // A negative rank stored here costs eleven bytes once serialized.
        instance.setRank(value);
    }

    public static void setLink(
            Item2 instance,
            String value) {
        instance.setLink(value);
    }

    public static void setLabel(
            Item2 instance,
            String value) {
        instance.setLabel(value);
    }

    public static void setLocation(
            Item2 instance,
            String value) {
        instance.setLocation(value);
    }

    public static void setComment(
            Item2 instance,
            String value) {
        instance.setComment(value);
    }

    public static void setSize(
            Item2 instance,
            int value) {
        instance.setSize(value);
    }

    public static void setLimit(
            Item2 instance,
            int value) {
        instance.setLimit(value);
    }

    /**
     * Same in-place rule as the other static setters; the int is written as an unsigned 32-bit
     * value.
     */
    public static void setPriority(
            Item2 instance,
            int value) {
        instance.setPriority(value);
    }

    /**
     * A null note becomes an empty string through the instance setter, leaving field 7 off the
     * wire.
     */
    public static void setNote(
            Item2 instance,
            String value) {
        instance.setNote(value);
    }
}
