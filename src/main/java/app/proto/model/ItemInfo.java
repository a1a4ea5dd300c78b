/*
 * Holds a record of fifteen scalar fields as a protocol buffer lite message and converts it to and
 * from the protobuf wire format. Values enter through the Builder: its setters copy the instance
 * on write, then call the static setters, which call the instance setters. Enum setters reject
 * null, while string setters store an empty string instead. dynamicMethod answers the runtime's
 * requests for new instances, builders, field visiting, stream parsing and the parser.
 * getSerializedSize and writeTo emit only fields that differ from their defaults, in field-number
 * order.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ItemInfo extends
        GeneratedMessageLite<ItemInfo, ItemInfo.Builder> implements
        EventOrBuilder2 {
    /**
     * Shared frozen empty message returned by getDefault() and getDefaultInstance(); every Builder
     * and the parser start from it.
     */
    public static final ItemInfo DEFAULT_INSTANCE = new ItemInfo();
    /**
     * Created lazily by the GET_PARSER case; volatile, so a thread that sees it non-null also sees
     * the fully built parser under double-checked locking.
     */
    public static volatile Parser<ItemInfo> PARSER;

    /**
     * Wire field 4, the raw number of a TargetType2 constant; holding the int rather than the enum
     * keeps numbers that have no constant.
     */
    public int category_;

    /**
     * Wire field 1, a UTF-8 string; never null, since the setter maps null to empty and parsing
     * requires valid UTF-8.
     */
    public String label_ = "";

    /**
     * Wire field 8, the raw ClickSource number.
     */
    public int kind_;

    /**
     * Wire field 12, encoded as an int32 varint, so a negative count takes ten bytes on the wire.
     */
    public int count_;

    /**
     * Wire field 5, the raw number of a Visibility constant, the same enum type as visibility_.
     */
    public int priority_;

    /**
     * Wire field 14, the raw PageLoadType number.
     */
    public int level_;

    /**
     * Wire field 6, the raw ActionType number; getStatus() turns it back into a constant.
     */
    public int status_;

    /**
     * Wire field 7, a string; its setter maps null to empty.
     */
    public String summary_ = "";

    /**
     * Wire field 21, the highest number here, so its tag 168 needs a two-byte varint.
     */
    public int visibility_;

    /**
     * Wire field 13, int32.
     */
    public int offset_;

    /**
     * Wire field 9; assigned only by stream parsing and by VISIT, since this class has no setter
     * for it.
     */
    public String code_ = "";

    /**
     * Wire field 11, int64; zero counts as absent and is not written.
     */
    public long timestamp_;

    /**
     * Wire field 15; like code_, it is assigned only by parsing and VISIT.
     */
    public int size_;

    /**
     * Wire field 16, a string whose tag 130 takes two bytes.
     */
    public String description_ = "";

    /**
     * Wire field 17, a string.
     */
    public String url_ = "";

    static {
        // Freezes the shared default instance, which getDefault(), the parser and each new Builder
        // start from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The static setters let the nested Builder write into the instance it holds; each forwards to
     * the instance setter of the same name, so null handling matches.
     */
    public static void setCount(ItemInfo message, int count) {
        message.setCount(count);
    }

    public static void setTimestamp(ItemInfo message, long timestamp) {
        message.setTimestamp(timestamp);
    }

    public static void setLabel(ItemInfo message, String label) {
        message.setLabel(label);
    }

    public static void setKind(ItemInfo message, ClickSource kind) {
        message.setKind(kind);
    }

    public static void setStatus(ItemInfo message, ActionType status) {
        message.setStatus(status);
    }

    public static void setPriority(ItemInfo message, Visibility priority) {
        message.setPriority(priority);
    }

    public static void setCategory(ItemInfo message, TargetType2 category) {
        message.setCategory(category);
    }

    public static void setLevel(ItemInfo message, PageLoadType level) {
        message.setLevel(level);
    }

    public static void setOffset(ItemInfo message, int offset) {
        message.setOffset(offset);
    }

    public static void setSummary(ItemInfo message, String summary) {
        message.setSummary(summary);
    }

    public static void setVisibility(ItemInfo message, Visibility visibility) {
        message.setVisibility(visibility);
    }

    public static void setDescription(ItemInfo message, String description) {
        message.setDescription(description);
    }

    public static void setUrl(ItemInfo message, String url) {
        message.setUrl(url);
    }

    public static ItemInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * @return the status
     */
    public ActionType getStatus() {
        // forNumber returns null for a number with no ActionType constant, such as one read from
        // the stream, and that case is reported as UNRECOGNIZED rather than null.
        ActionType result = ActionType.forNumber(status_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    /**
     * Plain assignment with no range check; any int is accepted, but zero is then left out when
     * serializing.
     */
    public final void setCount(int count) {
        count_ = count;
    }

    public final void setTimestamp(long timestamp) {
        timestamp_ = timestamp;
    }

    // A null description is stored as an empty string.
    public final void setDescription(String description) {
        String value = description;
        if (description == null) {
            value = "";
        }
        description_ = value;
    }

    /**
     * Enum setters store the constant's number and throw NullPointerException on null, unlike the
     * string setters.
     */
    public final void setKind(ClickSource kind) {
        if (kind != null) {
            kind_ = kind.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setStatus(ActionType status) {
        if (status != null) {
            status_ = status.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setVisibility(Visibility visibility) {
        if (visibility != null) {
            visibility_ = visibility.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setCategory(TargetType2 category) {
        if (category != null) {
            category_ = category.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setLevel(PageLoadType level) {
        if (level != null) {
            level_ = level.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setOffset(int offset) {
        offset_ = offset;
    }

    /**
     * Follows the same null-to-empty rule as setDescription, so label_ is never null and writeTo
     * can call isEmpty() on it.
     */
    public final void setLabel(String label) {
        String value = label;
        if (label == null) {
            value = "";
        }
        label_ = value;
    }

    public final void setPriority(Visibility priority) {
        if (priority != null) {
            priority_ = priority.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setSummary(String summary) {
        String value = summary;
        if (summary == null) {
            value = "";
        }
        summary_ = value;
    }

    public final void setUrl(String url) {
        String value = url;
        if (url == null) {
            value = "";
        }
        url_ = value;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code_;
    }

    /**
     * @return the summary
     */
    public String getSummary() {
        return summary_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point the GeneratedMessageLite runtime calls with a request code; arg0 and
        // arg1 mean different things in each case, as the casts below show.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // For each field, the visitor gets a presence flag (non-zero or non-empty) and a
                // value for this message and the other one. It returns the value to store back
                // into this message.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ItemInfo other = (ItemInfo) arg1;
                label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                category_ = visitor.visitInt(category_ != 0, category_, other.category_ != 0, other.category_);
                priority_ = visitor.visitInt(priority_ != 0, priority_, other.priority_ != 0, other.priority_);
                status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
                summary_ = visitor.visitString(!summary_.isEmpty(), summary_, !other.summary_.isEmpty(), other.summary_);
                kind_ = visitor.visitInt(kind_ != 0, kind_, other.kind_ != 0, other.kind_);
                code_ = visitor.visitString(!code_.isEmpty(), code_, !other.code_.isEmpty(), other.code_);
                timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
                count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
                offset_ = visitor.visitInt(offset_ != 0, offset_, other.offset_ != 0, other.offset_);
                level_ = visitor.visitInt(level_ != 0, level_, other.level_ != 0, other.level_);
                size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
                description_ = visitor.visitString(!description_.isEmpty(), description_,
                        !other.description_.isEmpty(), other.description_);
                url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                visibility_ = visitor.visitInt(visibility_ != 0, visibility_, other.visibility_ != 0, other.visibility_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads tag after tag until readTag returns 0 at end of input or skipField
                    // reports an end-group tag. If a field appears twice, the last value wins,
                    // because each case just assigns.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is (field number << 3) | wire type. For example, 10 is
                            // field 1 with wire type 2 (length-delimited), 32 is field 4 with wire
                            // type 0 (varint), and 130 is (16 << 3) | 2.
                            case 10:
                                label_ = input.readStringRequireUtf8();
                                break;
                            case 32:
                                // Enum cases store the raw number read, without checking it
                                // against the enum's constants.
                                category_ = input.readEnum();
                                break;
                            case 40:
                                priority_ = input.readEnum();
                                break;
                            case 48:
                                status_ = input.readEnum();
                                break;
                            case 58:
                                summary_ = input.readStringRequireUtf8();
                                break;
                            case 64:
                                kind_ = input.readEnum();
                                break;
                            case 74:
                                code_ = input.readStringRequireUtf8();
                                break;
                            case 88:
                                timestamp_ = input.readInt64();
                                break;
                            case 96:
                                count_ = input.readInt32();
                                break;
                            case 104:
                                offset_ = input.readInt32();
                                break;
                            case 112:
                                level_ = input.readEnum();
                                break;
                            case 120:
                                size_ = input.readInt32();
                                break;
                            case 130:
                                description_ = input.readStringRequireUtf8();
                                break;
                            case 138:
                                url_ = input.readStringRequireUtf8();
                                break;
                            case 168:
                                visibility_ = input.readEnum();
                                break;
                            // Unlisted tags, such as fields this class does not know, are skipped
                            // so parsing can continue; skipField returns false only for an
                            // end-group tag, which ends this message.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse failures are wrapped in RuntimeException with this partly filled
                    // message attached, so a caller can see the fields read before the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are first turned into InvalidProtocolBufferException, so
                    // both paths carry the same exception type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                // Reaches the shared return of DEFAULT_INSTANCE at the end; the parsed values stay
                // in this instance, not in the return value.
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized check skips the lock once PARSER
                // exists, and the second check inside the lock stops two threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (ItemInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ItemInfo>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any request code not handled above is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until computed; after the first call, the cached total
        // is returned without walking the fields.
        int size = super.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Each check here mirrors one in writeTo. The two must stay in the same order and agree,
        // or the reported size will not match the bytes written.
        if (!label_.isEmpty())
            size += CodedOutputStream.computeStringSize(1, getLabel());

        // Enum fields count only when they differ from the number of their type's DEFAULT_
        // constant, while numeric and string fields are skipped at zero or empty.
        if (category_ != TargetType2.DEFAULT_3.getNumber())
            size += CodedOutputStream.computeEnumSize(4, category_);

        if (priority_ != Visibility.DEFAULT_5.getNumber())
            size += CodedOutputStream.computeEnumSize(5, priority_);

        if (status_ != ActionType.DEFAULT_4.getNumber())
            size += CodedOutputStream.computeEnumSize(6, status_);

        if (!summary_.isEmpty())
            size += CodedOutputStream.computeStringSize(7, getSummary());

        if (kind_ != ClickSource.DEFAULT_12.getNumber())
            size += CodedOutputStream.computeEnumSize(8, kind_);

        if (!code_.isEmpty())
            size += CodedOutputStream.computeStringSize(9, getCode());

        // With timestamp_ = 1, this adds one tag byte (88 fits in one byte) and one value byte,
        // two bytes in all.
        if (timestamp_ != 0L)
            size += CodedOutputStream.computeInt64Size(11, timestamp_);

        if (count_ != 0)
            size += CodedOutputStream.computeInt32Size(12, count_);

        if (offset_ != 0)
            size += CodedOutputStream.computeInt32Size(13, offset_);

        if (level_ != PageLoadType.DEFAULT_56.getNumber())
            size += CodedOutputStream.computeEnumSize(14, level_);

        if (size_ != 0)
            size += CodedOutputStream.computeInt32Size(15, size_);

        // Field numbers 16 and up have tags of 128 or more, so each of these fields adds two tag
        // bytes before its length and data.
        if (!description_.isEmpty())
            size += CodedOutputStream.computeStringSize(16, getDescription());

        if (!url_.isEmpty())
            size += CodedOutputStream.computeStringSize(17, getUrl());

        if (visibility_ != Visibility.DEFAULT_5.getNumber())
            size += CodedOutputStream.computeEnumSize(21, visibility_);

        memoizedSerializedSize = size;
        return size;
    }

    public static ItemInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // toBuilder() on the default gives a Builder that starts from empty fields; the cast is
        // needed because the runtime returns the base builder type.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, from 1 through 21. A field equal to its
        // default is not written, so an all-default message writes zero bytes.
        if (!label_.isEmpty())
            output.writeString(1, getLabel());

        if (category_ != TargetType2.DEFAULT_3.getNumber())
            output.writeEnum(4, category_);

        if (priority_ != Visibility.DEFAULT_5.getNumber())
            output.writeEnum(5, priority_);

        if (status_ != ActionType.DEFAULT_4.getNumber())
            output.writeEnum(6, status_);

        if (!summary_.isEmpty())
            output.writeString(7, getSummary());

        if (kind_ != ClickSource.DEFAULT_12.getNumber())
            output.writeEnum(8, kind_);

        if (!code_.isEmpty())
            output.writeString(9, getCode());

        if (timestamp_ != 0L)
            output.writeInt64(11, timestamp_);

        if (count_ != 0)
            output.writeInt32(12, count_);

        if (offset_ != 0)
            output.writeInt32(13, offset_);

        if (level_ != PageLoadType.DEFAULT_56.getNumber())
            output.writeEnum(14, level_);

        if (size_ != 0)
            output.writeInt32(15, size_);

        if (!description_.isEmpty())
            output.writeString(16, getDescription());

        if (!url_.isEmpty())
            output.writeString(17, getUrl());

        if (visibility_ != Visibility.DEFAULT_5.getNumber()) {
            output.writeEnum(21, visibility_);
        }
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label_;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description_;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url_;
    }

    /**
     * Mutable builder around an ItemInfo instance held by the base class. Each setter calls
     * copyOnWrite() first, so a message already returned by build() is not changed afterward, then
     * returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ItemInfo, Builder> implements
            EventOrBuilder2 {
        public Builder() {
            // Starts from the frozen default instance; the first copyOnWrite() replaces it with a
            // mutable copy before any field is set.
            super(getDefault());
        }

        /**
         * @param count the count to set
         * @return Builder instance
         */
        public Builder setCount(int count) {
            copyOnWrite();
            ItemInfo.setCount(instance, count);
            return this;
        }

        /**
         * @param value the level to set
         * @return Builder instance
         */
        public Builder setLevel(PageLoadType value) {
            copyOnWrite();
            // A null level reaches ItemInfo.setLevel and throws NullPointerException after
            // copyOnWrite() has already run.
            ItemInfo.setLevel(instance, value);
            return this;
        }

        /**
         * @param url the url to set
         */
        public Builder setUrl(String url) {
            copyOnWrite();
            ItemInfo.setUrl(instance, url);
            return this;
        }

        /**
         * @param value the priority to set
         */
        public Builder setPriority(Visibility value) {
            copyOnWrite();
            ItemInfo.setPriority(instance, value);
            return this;
        }

        /**
         * @param description the description to set
         */
        public Builder setDescription(String description) {
            copyOnWrite();
            ItemInfo.setDescription(instance, description);
            return this;
        }

        /**
         * @return the action status
         */
        public ActionType getStatus() {
            // Getters read the held instance directly and need no copy.
            return instance.getStatus();
        }

        /**
         * @return the url
         */
        public String getUrl() {
            return instance.getUrl();
        }

        /**
         * @param summary the summary to set
         */
        public Builder setSummary(String summary) {
            copyOnWrite();
            ItemInfo.setSummary(instance, summary);
            return this;
        }

        /**
         * @param label the label to set
         */
        public Builder setLabel(String label) {
            copyOnWrite();
            // A null label is stored as an empty string, as in the message setter.
            ItemInfo.setLabel(instance, label);
            return this;
        }

        /**
         * @param timestamp the timestamp to set
         */
        public Builder setTimestamp(long timestamp) {
            copyOnWrite();
            ItemInfo.setTimestamp(instance, timestamp);
            return this;
        }

        /**
         * @param kind the kind to set
         */
        public Builder setKind(ClickSource kind) {
            copyOnWrite();
            ItemInfo.setKind(instance, kind);
            return this;
        }

        /**
         * @param status the status to set
         */
        public Builder setStatus(ActionType status) {
            copyOnWrite();
            ItemInfo.setStatus(instance, status);
            return this;
        }

        /**
         * @param category the category to set
         */
        public Builder setCategory(TargetType2 category) {
            copyOnWrite();
            ItemInfo.setCategory(instance, category);
            return this;
        }

        /**
         * The name the tracking configurators use for the target-type field (field 4, category_).
         */
        public Builder setTargetType(TargetType2 targetType) {
            return setCategory(targetType);
        }

        /**
         * The names the trackers use for the action field (status_).
         */
        public Builder setAction(ActionType action) {
            return setStatus(action);
        }

        /**
         * Another name for setAction; both route to setStatus and share its null check.
         */
        public Builder setActionType(ActionType action) {
            return setStatus(action);
        }

        /**
         * The name the trackers use for the click-source field (kind_).
         */
        public Builder setClickSource(ClickSource clickSource) {
            return setKind(clickSource);
        }

        /**
         * @param visibility the visibility to set
         */
        public Builder setVisibility(Visibility visibility) {
            copyOnWrite();
            ItemInfo.setVisibility(instance, visibility);
            return this;
        }

        /**
         * @param offset the offset to set
         */
        public Builder setOffset(int offset) {
            // Any int is accepted; zero leaves the field out of the serialized output.
            copyOnWrite();
            ItemInfo.setOffset(instance, offset);
            return this;
        }
    }
}
