/*
 * Holds three proto3 fields as a protobuf-lite message: a title string as field 1, an enum kind as
 * field 2 and a url string as field 3. It also parses, sizes and writes them. A mutable instance
 * is filled by the setters, by MERGE_FROM_STREAM reading tags from a CodedInputStream, or by VISIT
 * combining fields with another instance. getSerializedSize and writeTo then emit only the fields
 * that differ from their defaults. The immutable DEFAULT_INSTANCE is the shared starting point for
 * newBuilder, parser and DetailBuilder. Each setter here clears the cached size so the next
 * getSerializedSize recomputes it.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AlbumDetail extends
        GeneratedMessageLite<AlbumDetail, AlbumDetail.DetailBuilder>
        implements HideReasonOrBuilder {
    /**
     * Shared empty message, made immutable in the static block and returned by getDefaultInstance,
     * defaultInstance and GET_DEFAULT_INSTANCE.
     */
    public static final AlbumDetail DEFAULT_INSTANCE;
    /**
     * Created lazily under the class lock in GET_PARSER; volatile so a thread that reads it as
     * non-null also sees the fully built parser.
     */
    public static volatile Parser<AlbumDetail> PARSER;
    public String title_ = "";
    /**
     * Kept as the raw enum number, so a number read from the wire is stored as-is whether or not
     * an EditType constant has it.
     */
    public int kind_;
    public String url_ = "";

    static {
        DEFAULT_INSTANCE = new AlbumDetail();
        // From here on the default instance is meant to be read and shared, not filled in place.
        DEFAULT_INSTANCE.makeImmutable();
    }

    // a null value is stored as an empty string
    public final void setTitle(String value) {
        if (value == null) {
            value = "";
        }
        title_ = value;
        // The title length changes the encoded size, so the cached value is reset to -1 to force a
        // recount.
        memoizedSerializedSize = -1;
    }

    public final void setKind(EditType value) {
        // Unlike the string setters, null is rejected here instead of being mapped to a default.
        if (value == null) {
            throw new NullPointerException();
        }
        kind_ = value.getNumber();
        memoizedSerializedSize = -1;
    }

    // a null value is stored as an empty string
    public final void setUrl(String value) {
        if (value == null) {
            value = "";
        }
        url_ = value;
        memoizedSerializedSize = -1;
    }

    /**
     * @see "AlbumDetail.defaultInstance()"
     */
    public static AlbumDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AlbumDetail defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DetailBuilder newBuilder() {
        // Yields a DetailBuilder based on the empty default, so every field starts unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<AlbumDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getTitle() {
        return title_;
    }

    public String getUrl() {
        return url_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AlbumDetail();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new DetailBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AlbumDetail other = (AlbumDetail) arg1;
                // Each side gets a presence flag (non-empty string, non-zero int), and the visitor
                // picks the result per field from them; under a merge, a set value in other
                // replaces this one.
                title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
                kind_ = visitor.visitInt(kind_ != 0, kind_, other.kind_ != 0, other.kind_);
                url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                MergeFromVisitor ignored = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                boolean done = false;
                while (!done) {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        // A tag is (field number << 3) | wire type; 0 means the input is
                        // exhausted.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Input that is not valid UTF-8 raises InvalidProtocolBufferException
                            // and does not reach the field.
                            String s = input.readStringRequireUtf8();
                            title_ = s;
                        } else if (tag == 16) {
                            kind_ = input.readEnum();
                        } else if (tag == 26) {
                            String s = input.readStringRequireUtf8();
                            url_ = s;
                        } else {
                            // Unknown fields are skipped and not kept; skipField returns false on
                            // an end-group tag, which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as an unchecked exception that carries the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException,
                        // so callers unwrap one exception type.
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
                // Double-checked locking: the unlocked read skips synchronizing once the parser
                // exists, and the second check stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (AlbumDetail.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke not handled above is reported as unsupported.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the setters reset this cache, so a later field change is
        // reflected in the size
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: with only title "abc" set, computeStringSize(1, "abc") = 1 tag byte + 1 length
        // byte + 3 data bytes = 5.
        size = 0;
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getTitle());
        }
        // Fields equal to their default are omitted, as proto3 does; writeTo uses the same three
        // checks, so the size always matches what is written.
        if (kind_ != EditType.DEFAULT_66.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, kind_);
        }
        if (!url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getUrl());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, the same order getSerializedSize counts them.
        if (!title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (kind_ != EditType.DEFAULT_66.getNumber()) {
            output.writeEnum(2, kind_);
        }
        if (!url_.isEmpty()) {
            output.writeString(3, getUrl());
        }
    }

    /**
     * Each setter calls copyOnWrite before delegating to the message's own setter, so a message
     * already returned by build is not changed afterward.
     */
    public static final class DetailBuilder
            extends GeneratedMessageLite.Builder<AlbumDetail, DetailBuilder>
            implements HideReasonOrBuilder {
        public DetailBuilder() {
            super(AlbumDetail.defaultInstance());
        }

        // stores the value in field 1 (title_)
        public DetailBuilder setTitle(String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        public DetailBuilder setKind(EditType value) {
            copyOnWrite();
            instance.setKind(value);
            return this;
        }

        // stores the value in field 3 (url_)
        public DetailBuilder setUrl(String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
    }
}
