/*
 * Holds four proto3 fields as a protobuf-lite message: name as field 1, url as field 2 and
 * description as field 3, all strings, plus an enum type as field 4. Values come from the setters,
 * from MERGE_FROM_STREAM reading tags from a CodedInputStream, or from VISIT combining fields with
 * another instance. getSerializedSize and writeTo emit only non-default fields, in field-number
 * order. The immutable DEFAULT_INSTANCE backs newBuilder, parser and EntryBuilder, and the parser
 * is created once on first request.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AlbumEntry extends
        GeneratedMessageLite<AlbumEntry, AlbumEntry.EntryBuilder>
        implements AlbumEntryOrBuilder {
    /**
     * Shared empty message, made immutable in the static block and handed out by both
     * default-instance accessors and GET_DEFAULT_INSTANCE.
     */
    public static final AlbumEntry DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER under the class lock; volatile so a non-null read sees a fully
     * built parser.
     */
    public static volatile Parser<AlbumEntry> PARSER;
    public String name_ = "";
    public String url_ = "";
    public String description_ = "";
    /**
     * Stored as the enum's number, so wire values without a matching EntryType constant still
     * survive parsing.
     */
    public int type_;

    static {
        DEFAULT_INSTANCE = new AlbumEntry();
        DEFAULT_INSTANCE.makeImmutable();
    }

    // a null value is stored as an empty string
    public final void setName(String value) {
        if (value == null) {
            value = "";
        }
        name_ = value;
    }

    public String getName() {
        return name_;
    }

    public String getUrl() {
        return url_;
    }

    public final void setType(EntryType value) {
        // Null is rejected here, while setName maps null to an empty string.
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value.getNumber();
    }

    public String getDescription() {
        return description_;
    }

    /**
     * @see "AlbumEntry.defaultInstance()"
     */
    public static AlbumEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AlbumEntry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EntryBuilder newBuilder() {
        // Yields an EntryBuilder based on the empty default, with every field unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<AlbumEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AlbumEntry();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new EntryBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AlbumEntry other = (AlbumEntry) arg1;
                // Presence is a non-empty string or non-zero int on each side; the visitor chooses
                // each field's result from these flags, and under a merge a set value in other
                // wins.
                name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                description_ = visitor.visitString(
                        !description_.isEmpty(), description_,
                        !other.description_.isEmpty(), other.description_);
                type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                MergeFromVisitor ignored = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type; 0 means the input has ended.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Input that is not valid UTF-8 raises InvalidProtocolBufferException
                            // instead of being stored.
                            String s = input.readStringRequireUtf8();
                            name_ = s;
                        } else if (tag == 18) {
                            String s = input.readStringRequireUtf8();
                            url_ = s;
                        } else if (tag == 26) {
                            String s = input.readStringRequireUtf8();
                            description_ = s;
                        } else if (tag == 32) {
                            type_ = input.readEnum();
                        } else {
                            // Unrecognised fields are skipped and not kept; a false return
                            // (end-group tag) also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures are rethrown unchecked, carrying the partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException first,
                        // so callers handle one type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: no lock once PARSER is set, and the inner check keeps
                // two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (AlbumEntry.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke with no case above.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; any other value is returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: name "ab" alone gives computeStringSize(1, "ab") = 1 tag byte + 1 length byte +
        // 2 bytes = 4.
        size = 0;
        if (!name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        if (!url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUrl());
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getDescription());
        }
        // A type equal to the default number is omitted; writeTo applies the same test so size and
        // output agree.
        if (type_ != EntryType.DEFAULT_68.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, type_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!url_.isEmpty()) {
            output.writeString(2, getUrl());
        }
        if (!description_.isEmpty()) {
            output.writeString(3, getDescription());
        }
        if (type_ != EntryType.DEFAULT_68.getNumber()) {
            output.writeEnum(4, type_);
        }
    }

    /**
     * Each setter calls copyOnWrite before changing the instance, so a message already returned by
     * build stays as it was.
     */
    public static final class EntryBuilder
            extends GeneratedMessageLite.Builder<AlbumEntry, EntryBuilder>
            implements AlbumEntryOrBuilder {
        public EntryBuilder() {
            super(AlbumEntry.defaultInstance());
        }

        public EntryBuilder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public EntryBuilder setType(EntryType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
    }
}
