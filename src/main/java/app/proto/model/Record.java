/*
 * Holds one flat protobuf-lite message of 24 scalar, string and enum fields and moves it to and
 * from the protobuf wire format. Values are set through the nested Builder, which copies the
 * shared immutable default on first write and then routes each change through the static apply
 * helpers into the instance's own setters. writeTo and getSerializedSize both walk the fields in
 * ascending field-number order and skip any field still at its default, so the two must be changed
 * together. dynamicMethod is the single entry point the protobuf runtime calls to create
 * instances, merge, parse, and fetch the default instance or parser.
 */
package app.proto.model;

/**
 * The class is final and exposes its state as public fields, so the non-null rule for string
 * fields is kept only by the constructor, the setters and the parser, never by the fields
 * themselves.
 */
public final class Record extends com.google.protobuf.GeneratedMessageLite<
        Record, Record.Builder> implements RecordOrBuilder {
    /**
     * Every string starts as the empty string, so the isEmpty checks in writeTo, getSerializedSize
     * and the VISIT case never meet null on a fresh instance; enum-backed ints start at 0 and
     * numeric and boolean fields keep Java's zero defaults.
     */
    public Record() {
        label = "";
        value = "";
        description = "";
        url = "";
        mode = 0;
        category = "";
        summary = "";
        note = "";
        title = "";
        subtitle = "";
        header = "";
        caption = "";
        tag = "";
        iconUrl = "";
        status = 0;
        extra = "";
        kind = 0;
    }
    /**
     * Field 1; kept non-null by setLabel and by parsing, because serialization calls isEmpty on
     * it.
     */
    public String label;

    public String getLabel() {
        return label;
    }

    /**
     * A null argument is turned into the empty string, so passing null clears the field, and
     * writeTo then omits field 1 because the value is empty.
     */
    public final void setLabel(String value) {
        if (value == null) {
            value = "";
        }
        label = value;
    }

    public String value;

    public String getValue() {
        return value;
    }

    /**
     * The parameter shares the field's name, so the assignment must go through this.value; a bare
     * value = value would only rewrite the parameter.
     */
    public final void setValue(String value) {
        if (value == null) {
            value = "";
        }
        this.value = value;
    }

    /**
     * Field 3 has no setter in the class or Builder; it is filled only by parsing tag 25 or by the
     * VISIT merge.
     */
    public double weight;

    /**
     * Field 4, written as a protobuf int32 varint.
     */
    public int count;

    public final void setCount(int value) {
        count = value;
    }

    public String description;

    public String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        if (value == null) {
            value = "";
        }
        description = value;
    }


    public String url;

    public String getUrl() {
        return url;
    }

    public final void setUrl(String value) {
        if (value == null) {
            value = "";
        }
        url = value;
    }


    /**
     * Field 7; as a proto boolean its value doubles as its presence flag, so false is never
     * written.
     */
    public boolean enabled;

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Holds the wire number of a LiveStatus rather than the enum object, so a number read from the
     * stream that the enum may not name is still kept and written back unchanged.
     */
    public int mode;

    /**
     * Unlike the string setters this rejects null with a NullPointerException instead of
     * substituting a default, and it stores only getNumber().
     */
    public final void setMode(LiveStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mode = value.getNumber();
    }

    public int priority;

    public final void setPriority(int value) {
        priority = value;
    }

    public String category;

    public String getCategory() {
        return category;
    }

    public final void setCategory(String value) {
        if (value == null) {
            value = "";
        }
        category = value;
    }


    public boolean active;

    public final void setActive(boolean value) {
        active = value;
    }

    public String summary;

    public String getSummary() {
        return summary;
    }

    public final void setSummary(String value) {
        if (value == null) {
            value = "";
        }
        summary = value;
    }


    public boolean visible;

    public final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Field 14 has a getter but no setter here; its value comes only from parsing tag 114 or from
     * VISIT.
     */
    public String note;

    public String getNote() {
        return note;
    }


    public int level;

    public final void setLevel(int value) {
        level = value;
    }

    public String title;

    public String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        if (value == null) {
            value = "";
        }
        title = value;
    }


    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String value) {
        if (value == null) {
            value = "";
        }
        subtitle = value;
    }


    public String header;

    public String getHeader() {
        return header;
    }

    public final void setHeader(String value) {
        if (value == null) {
            value = "";
        }
        header = value;
    }


    public String caption;

    public String getCaption() {
        return caption;
    }

    public final void setCaption(String value) {
        if (value == null) {
            value = "";
        }
        caption = value;
    }


    public String tag;

    public String getTag() {
        return tag;
    }

    public final void setTag(String value) {
        if (value == null) {
            value = "";
        }
        tag = value;
    }


    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String value) {
        if (value == null) {
            value = "";
        }
        iconUrl = value;
    }


    /**
     * Field 22, stored as the number of a LiveHideReason; there is no setter, so only parsing tag
     * 176 or VISIT changes it.
     */
    public int status;

    /**
     * Field 23; like note, it has a getter but is filled only by parsing or VISIT.
     */
    public String extra;

    public String getExtra() {
        return extra;
    }


    /**
     * Field 24, the number of a Kind2 value, read from tag 192.
     */
    public int kind;

    /**
     * Emits each non-default field with its field number in ascending order; the byte count
     * written here must match getSerializedSize, which uses exactly the same skip conditions.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Proto3-style default skipping: an empty string is not written at all, so a reader sees
        // it the same as an unset field.
        if (!label.isEmpty()) {
            output.writeString(1, getLabel());
        }
        if (!value.isEmpty()) {
            output.writeString(2, getValue());
        }
        // Java treats -0.0 as equal to 0D, so a weight of -0.0 is dropped like zero, while NaN
        // compares unequal and is written as 8 fixed bytes after the tag.
        if (weight != 0D) {
            output.writeDouble(3, weight);
        }
        // A negative int32 is sign-extended to a 10-byte varint, so count = 1 costs 2 bytes (tag
        // plus value) but count = -1 costs 11.
        if (count != 0) {
            output.writeInt32(4, count);
        }
        if (!description.isEmpty()) {
            output.writeString(5, getDescription());
        }
        if (!url.isEmpty()) {
            output.writeString(6, getUrl());
        }
        if (enabled != false) {
            output.writeBool(7, enabled);
        }
        // Compared with the enum's DEFAULT number rather than a literal 0, so whatever number
        // DEFAULT carries is what is treated as unset.
        if (mode != LiveStatus.DEFAULT.getNumber()) {
            output.writeEnum(8, mode);
        }
        if (priority != 0) {
            output.writeInt32(9, priority);
        }
        if (!category.isEmpty()) {
            output.writeString(10, getCategory());
        }
        if (active != false) {
            output.writeBool(11, active);
        }
        if (!summary.isEmpty()) {
            output.writeString(12, getSummary());
        }
        if (visible != false) {
            output.writeBool(13, visible);
        }
        if (!note.isEmpty()) {
            output.writeString(14, getNote());
        }
        if (level != 0) {
            output.writeInt32(15, level);
        }
        // From field 16 on the tag is (16 << 3) | 2 = 130, which needs a two-byte varint, so each
        // of these string fields costs one more byte of overhead than fields 1 to 15.
        if (!title.isEmpty()) {
            output.writeString(16, getTitle());
        }
        if (!subtitle.isEmpty()) {
            output.writeString(17, getSubtitle());
        }
        if (!header.isEmpty()) {
            output.writeString(18, getHeader());
        }
        if (!caption.isEmpty()) {
            output.writeString(19, getCaption());
        }
        if (!tag.isEmpty()) {
            output.writeString(20, getTag());
        }
        if (!iconUrl.isEmpty()) {
            output.writeString(21, getIconUrl());
        }
        if (status != LiveHideReason.DEFAULT.getNumber()) {
            output.writeEnum(22, status);
        }
        if (!extra.isEmpty()) {
            output.writeString(23, getExtra());
        }
        if (kind != Kind2.DEFAULT.getNumber()) {
            output.writeEnum(24, kind);
        }
    }

    /**
     * Computes the encoded length with the same per-field conditions as writeTo and caches it in
     * the inherited memoizedSerializedSize.
     */
    @Override
    public int getSerializedSize() {
        int size = super.memoizedSerializedSize;
        // -1 marks a size not yet computed; any other value is returned at once, so a field
        // changed after the first call is not reflected in the cached size.
        if (size != -1) return size;

        size = 0;
        // Each string costs tag + length varint + UTF-8 bytes; for example label = "abc" adds 1 +
        // 1 + 3 = 5 bytes.
        if (!label.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getLabel());
        }
        if (!value.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getValue());
        }
        if (weight != 0D) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(3, weight);
        }
        if (count != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, count);
        }
        if (!description.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getDescription());
        }
        if (!url.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getUrl());
        }
        if (enabled != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(7, enabled);
        }
        if (mode != LiveStatus.DEFAULT.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(8, mode);
        }
        if (priority != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(9, priority);
        }
        if (!category.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(10, getCategory());
        }
        if (active != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(11, active);
        }
        if (!summary.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(12, getSummary());
        }
        if (visible != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(13, visible);
        }
        if (!note.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(14, getNote());
        }
        if (level != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(15, level);
        }
        if (!title.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(16, getTitle());
        }
        if (!subtitle.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(17, getSubtitle());
        }
        if (!header.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(18, getHeader());
        }
        if (!caption.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(19, getCaption());
        }
        if (!tag.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(20, getTag());
        }
        if (!iconUrl.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(21, getIconUrl());
        }
        if (status != LiveHideReason.DEFAULT.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(22, status);
        }
        if (!extra.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(23, getExtra());
        }
        if (kind != Kind2.DEFAULT.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(24, kind);
        }
        // The total is cached only after every field has been counted, so a partly summed value is
        // never stored.
        super.memoizedSerializedSize = size;
        return size;
    }


    /**
     * Starts from the immutable DEFAULT_INSTANCE; the builder's copyOnWrite makes a private copy
     * before the first change, so the shared default is never modified.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every setter follows the same pattern: copyOnWrite, then the matching static apply helper on
     * instance, then return this for chaining. Setters exist only for some fields; weight, note,
     * status, extra and kind have none.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Record, Builder> implements RecordOrBuilder {
        /**
         * The builder begins pointing at the shared default, which is why copyOnWrite must run
         * before any write.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite must come first; calling applyLabel on instance directly could change
         * DEFAULT_INSTANCE or a message already returned by build.
         */
        public Builder setLabel(String value) {
            copyOnWrite();
            applyLabel(instance, value);
            return this;
        }

        public Builder setValue(String value) {
            copyOnWrite();
            applyValue(instance, value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            applyUrl(instance, value);
            return this;
        }

        /**
         * A null LiveStatus reaches Record.setMode through applyMode and throws there, after
         * copyOnWrite has already run.
         */
        public Builder setMode(LiveStatus value) {
            copyOnWrite();
            applyMode(instance, value);
            return this;
        }

        public Builder setCategory(String value) {
            copyOnWrite();
            applyCategory(instance, value);
            return this;
        }

        public Builder setSummary(String value) {
            copyOnWrite();
            applySummary(instance, value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            applyTitle(instance, value);
            return this;
        }

        public Builder setSubtitle(String value) {
            copyOnWrite();
            applySubtitle(instance, value);
            return this;
        }

        public Builder setHeader(String value) {
            copyOnWrite();
            applyHeader(instance, value);
            return this;
        }

        public Builder setCaption(String value) {
            copyOnWrite();
            applyCaption(instance, value);
            return this;
        }

        public Builder setTag(String value) {
            copyOnWrite();
            applyTag(instance, value);
            return this;
        }

        public Builder setIconUrl(String value) {
            copyOnWrite();
            applyIconUrl(instance, value);
            return this;
        }


        public Builder setDescription(String value) {
            copyOnWrite();
            applyDescription(instance, value);
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            applyCount(instance, value);
            return this;
        }


        public Builder setPriority(int value) {
            copyOnWrite();
            applyPriority(instance, value);
            return this;
        }

        public Builder setVisible(boolean value) {
            copyOnWrite();
            applyVisible(instance, value);
            return this;
        }

        public Builder setEnabled(boolean value) {
            copyOnWrite();
            applyEnabled(instance, value);
            return this;
        }

        public Builder setLevel(int value) {
            copyOnWrite();
            applyLevel(instance, value);
            return this;
        }

        public Builder setActive(boolean value) {
            copyOnWrite();
            applyActive(instance, value);
            return this;
        }

    }

    /**
     * Dispatches on the runtime's MethodToInvoke; arg0 and arg1 mean different things per case,
     * such as a visitor and another message for VISIT, or an input stream and an extension
     * registry for MERGE_FROM_STREAM.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Record();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Returns the non-null default instance without inspecting any field.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing: every field is a primitive, an int-backed enum or an
            // immutable String, so there are no collections to lock.
            case MAKE_IMMUTABLE: {
                return null;
            }
            // Combines this message with other field by field; each visit call gets a has flag for
            // both sides, and for strings and numbers a field counts as present only when it is
            // non-empty or non-zero.
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Record other = (Record) arg1;
                // With presence as non-empty, merging an other.label of "" leaves this label
                // unchanged, whereas "x" would take its place.
                label = visitor.visitString(
                        !label.isEmpty(), label,
                        !other.label.isEmpty(), other.label);
                value = visitor.visitString(!value.isEmpty(), value,
                        !other.value.isEmpty(), other.value);
                // The presence test uses != 0D, so an other.weight of -0.0 counts as absent and
                // does not replace this weight.
                weight = visitor.visitDouble(weight != 0D, weight,
                        other.weight != 0D, other.weight);
                count = visitor.visitInt(count != 0, count,
                        other.count != 0, other.count);
                description = visitor.visitString(!description.isEmpty(), description,
                        !other.description.isEmpty(), other.description);
                url = visitor.visitString(!url.isEmpty(), url,
                        !other.url.isEmpty(), other.url);
                // For booleans the value is passed as its own presence flag, so a false in other
                // can never clear a true here.
                enabled = visitor.visitBoolean(enabled, enabled,
                        other.enabled, other.enabled);
                // The enum-backed ints are tested against literal 0 here, while writeTo tests them
                // against the enum's DEFAULT number.
                mode = visitor.visitInt(mode != 0, mode,
                        other.mode != 0, other.mode);
                priority = visitor.visitInt(priority != 0, priority,
                        other.priority != 0, other.priority);
                category = visitor.visitString(!category.isEmpty(), category,
                        !other.category.isEmpty(), other.category);
                active = visitor.visitBoolean(active, active,
                        other.active, other.active);
                summary = visitor.visitString(!summary.isEmpty(), summary,
                        !other.summary.isEmpty(), other.summary);
                visible = visitor.visitBoolean(visible, visible,
                        other.visible, other.visible);
                note = visitor.visitString(!note.isEmpty(), note,
                        !other.note.isEmpty(), other.note);
                level = visitor.visitInt(level != 0, level,
                        other.level != 0, other.level);
                title = visitor.visitString(!title.isEmpty(), title,
                        !other.title.isEmpty(), other.title);
                subtitle = visitor.visitString(!subtitle.isEmpty(), subtitle,
                        !other.subtitle.isEmpty(), other.subtitle);
                header = visitor.visitString(!header.isEmpty(), header,
                        !other.header.isEmpty(), other.header);
                caption = visitor.visitString(!caption.isEmpty(), caption,
                        !other.caption.isEmpty(), other.caption);
                tag = visitor.visitString(!tag.isEmpty(), tag,
                        !other.tag.isEmpty(), other.tag);
                iconUrl = visitor.visitString(!iconUrl.isEmpty(), iconUrl,
                        !other.iconUrl.isEmpty(), other.iconUrl);
                status = visitor.visitInt(status != 0, status,
                        other.status != 0, other.status);
                extra = visitor.visitString(!extra.isEmpty(), extra,
                        !other.extra.isEmpty(), other.extra);
                kind = visitor.visitInt(kind != 0, kind,
                        other.kind != 0, other.kind);
                if (visitor == com.google.protobuf.GeneratedMessageLite
                        .MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            // Reads tag after tag until the stream ends, setting a field for each known tag; a
            // later occurrence of a field replaces an earlier one.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop through case
                        // 0.
                        int readTag = input.readTag();
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            // Each case label is (fieldNumber << 3) | wireType: 10 = (1 << 3) | 2
                            // for a length-delimited string, 25 = (3 << 3) | 1 for a 64-bit
                            // double, 32 = (4 << 3) | 0 for a varint.
                            case 10:
                                // readStringRequireUtf8 rejects malformed UTF-8 with an
                                // InvalidProtocolBufferException, which is wrapped below.
                                label = input.readStringRequireUtf8();

                                break;
                            case 18:
                                value = input.readStringRequireUtf8();

                                break;
                            case 25:
                                weight = input.readDouble();

                                break;
                            case 32:
                                count = input.readInt32();

                                break;
                            case 42:
                                description = input.readStringRequireUtf8();

                                break;
                            case 50:
                                url = input.readStringRequireUtf8();

                                break;
                            case 56:
                                enabled = input.readBool();

                                break;
                            case 64:
                                // readEnum returns the raw number, which is stored as is even when
                                // LiveStatus has no constant for it.
                                mode = input.readEnum();

                                break;
                            case 72:
                                priority = input.readInt32();

                                break;
                            case 82:
                                category = input.readStringRequireUtf8();

                                break;
                            case 88:
                                active = input.readBool();

                                break;
                            case 98:
                                summary = input.readStringRequireUtf8();

                                break;
                            case 104:
                                visible = input.readBool();

                                break;
                            case 114:
                                note = input.readStringRequireUtf8();

                                break;
                            case 120:
                                level = input.readInt32();

                                break;
                            // Field 16 onward has two-byte tags: 130 = (16 << 3) | 2, up to 192 =
                            // (24 << 3) | 0 for kind.
                            case 130:
                                title = input.readStringRequireUtf8();

                                break;
                            case 138:
                                subtitle = input.readStringRequireUtf8();

                                break;
                            case 146:
                                header = input.readStringRequireUtf8();

                                break;
                            case 154:
                                caption = input.readStringRequireUtf8();

                                break;
                            case 162:
                                tag = input.readStringRequireUtf8();

                                break;
                            case 170:
                                iconUrl = input.readStringRequireUtf8();

                                break;
                            case 176:
                                status = input.readEnum();

                                break;
                            case 186:
                                extra = input.readStringRequireUtf8();

                                break;
                            case 192:
                                kind = input.readEnum();

                                break;
                            default: {
                                // Unknown fields are read past and discarded, not kept, so
                                // re-serializing drops them; skipField returns false on an
                                // end-group tag, which also ends parsing.
                                if (!input.skipField(readTag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, carrying this partly filled message
                        // as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException with the same message so callers see one
                        // exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // A finished MERGE_FROM_STREAM loop has no return and falls through to here, so that
            // case also returns DEFAULT_INSTANCE; this is the fallthrough the annotation
            // suppresses.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first test avoids taking the lock once PARSER
                // exists, and the second, inside the lock, keeps two threads from each making a
                // parser; PARSER is volatile so the published parser is seen fully built.
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            // Any operation the switch does not handle is refused rather than ignored.
            default:
                throw new UnsupportedOperationException();
        }
    }


    public static final Record DEFAULT_INSTANCE;

    static {
        // The default is created and published in the static initializer, before the Builder
        // constructor or newBuilder can read it.
        Record defaultInstance = new Record();
        DEFAULT_INSTANCE = defaultInstance;
        // Made immutable after publication, so a builder must copy it before writing.
        defaultInstance.makeImmutable();
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER and left null until then.
     */
    public static volatile com.google.protobuf.Parser<Record> PARSER;

    /**
     * Goes through the default instance's getParserForType rather than reading PARSER, so the lazy
     * creation in GET_PARSER always runs first.
     */
    public static com.google.protobuf.Parser<Record> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Record defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static helpers through which the builder modifies its instance.
    public static void applyCount(Record p0, int p1) {
        // Each helper only forwards to the instance setter, so the null-to-empty rule for strings
        // and the null check for mode apply to builder writes as well.
        p0.setCount(p1);
    }

    /**
     * Passing a null LiveStatus throws NullPointerException from setMode, since this helper
     * forwards it unchecked.
     */
    public static void applyMode(Record p0, LiveStatus p1) {
        p0.setMode(p1);
    }

    public static void applySubtitle(Record p0, String p1) {
        p0.setSubtitle(p1);
    }

    public static void applyEnabled(Record p0, boolean p1) {
        p0.setEnabled(p1);
    }

    public static void applyIconUrl(Record p0, String p1) {
        p0.setIconUrl(p1);
    }

    public static void applyLabel(Record p0, String p1) {
        p0.setLabel(p1);
    }

    public static void applyUrl(Record p0, String p1) {
        p0.setUrl(p1);
    }

    public static void applySummary(Record p0, String p1) {
        p0.setSummary(p1);
    }

    public static void applyHeader(Record p0, String p1) {
        p0.setHeader(p1);
    }

    public static void applyPriority(Record p0, int p1) {
        p0.setPriority(p1);
    }

    public static void applyDescription(Record p0, String p1) {
        p0.setDescription(p1);
    }

    public static void applyVisible(Record p0, boolean p1) {
        p0.setVisible(p1);
    }

    public static void applyLevel(Record p0, int p1) {
        p0.setLevel(p1);
    }

    public static void applyCaption(Record p0, String p1) {
        p0.setCaption(p1);
    }

    public static void applyActive(Record p0, boolean p1) {
        p0.setActive(p1);
    }

    public static void applyTitle(Record p0, String p1) {
        p0.setTitle(p1);
    }

    public static void applyTag(Record p0, String p1) {
        p0.setTag(p1);
    }

    public static void applyCategory(Record p0, String p1) {
        p0.setCategory(p1);
    }

    public static void applyValue(Record p0, String p1) {
        p0.setValue(p1);
    }

}
