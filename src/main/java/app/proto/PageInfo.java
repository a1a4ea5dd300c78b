/*
 * Holds a page record of eight strings and two flags as a protobuf lite message and converts it to
 * and from the binary wire format. writeTo and getSerializedSize walk fields 1 to 10 in the same
 * order with the same skip rules, so the reported size matches the bytes written. Parsing,
 * merging, builder creation and parser lookup all arrive at dynamicMethod, which the base class
 * calls with a MethodToInvoke selector. One immutable DEFAULT_INSTANCE, built in the static block,
 * seeds every Builder and the lazily made parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PageInfo extends GeneratedMessageLite<PageInfo, PageInfo.Builder> implements PageInfoOrBuilder {
    public static final PageInfo DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock there publishes
     * a fully built parser to other threads.
     */
    public static volatile Parser<PageInfo> PARSER = null;
    /**
     * Fields are public and mutable; an empty string or false counts as unset and is left off the
     * wire, so after a round trip it cannot be told apart from a missing field.
     */
    public String author_ = "";
    public String category_ = "";
    public String domain_ = "";
    public boolean hasImages_;
    public boolean isPrivate_;
    public String language_ = "";
    public String source_ = "";
    public String summary_ = "";
    public String title_ = "";
    public String url_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PageInfo, Builder> implements PageInfoOrBuilder {
        public Builder() {
            // Seeded from the shared default instance, which class loading has already built, so a
            // new builder starts with every field empty or false.
            super(PageInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        PageInfo defaultInstance = new PageInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // Marked immutable once, at class load, before getDefaultInstance or any Builder can hand
        // it out.
        defaultInstance.makeImmutable();
    }

    public PageInfo() {
    }

    public String getTitle() {
        return this.title_;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getAuthor() {
        return this.author_;
    }

    public String getCategory() {
        return this.category_;
    }

    public String getSummary() {
        return this.summary_;
    }

    public String getSource() {
        return this.source_;
    }

    public String getDomain() {
        return this.domain_;
    }

    public String getLanguage() {
        return this.language_;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when it differs from its default; for example title "ab"
        // becomes tag byte 10, length byte 2, then the two bytes.
        if (!this.title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!this.url_.isEmpty()) {
            output.writeString(2, getUrl());
        }
        if (!this.author_.isEmpty()) {
            output.writeString(3, getAuthor());
        }
        if (!this.category_.isEmpty()) {
            output.writeString(4, getCategory());
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(5, getSummary());
        }
        if (!this.source_.isEmpty()) {
            output.writeString(6, getSource());
        }
        if (!this.domain_.isEmpty()) {
            output.writeString(7, getDomain());
        }
        if (!this.language_.isEmpty()) {
            output.writeString(8, getLanguage());
        }
        // Booleans are emitted only when true, as tag 72 or 80 followed by the single varint byte
        // 1.
        if (this.hasImages_) {
            output.writeBool(9, this.hasImages_);
        }
        if (this.isPrivate_) {
            output.writeBool(10, this.isPrivate_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; after that the cached total is
        // returned, so set all fields before calling.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.title_.isEmpty()) {
            // Worked size: title "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all;
            // a true hasImages_ adds 2 more.
            size = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!this.url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUrl());
        }
        if (!this.author_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getAuthor());
        }
        if (!this.category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getCategory());
        }
        if (!this.summary_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getSummary());
        }
        if (!this.source_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getSource());
        }
        if (!this.domain_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getDomain());
        }
        if (!this.language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getLanguage());
        }
        if (this.hasImages_) {
            size += CodedOutputStream.computeBoolSize(9, this.hasImages_);
        }
        if (this.isPrivate_) {
            size += CodedOutputStream.computeBoolSize(10, this.isPrivate_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageInfo();
            // Answers with the non-null default instance on every call, with no per-field check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merges or copies field by field: each visit call gets a presence flag and value
                // for this and for other; for strings presence means non-empty, and for booleans
                // the value itself is the flag. Under the merge visitor a field present in other
                // replaces this one's value.
                Visitor visitor = (Visitor) arg0;
                PageInfo other = (PageInfo) arg1;
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_, !other.author_.isEmpty(), other.author_);
                this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_, !other.category_.isEmpty(), other.category_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.domain_ = visitor.visitString(!this.domain_.isEmpty(), this.domain_, !other.domain_.isEmpty(), other.domain_);
                this.language_ = visitor.visitString(!this.language_.isEmpty(), this.language_, !other.language_.isEmpty(), other.language_);
                this.hasImages_ = visitor.visitBoolean(this.hasImages_, this.hasImages_, other.hasImages_, other.hasImages_);
                this.isPrivate_ = visitor.visitBoolean(this.isPrivate_, this.isPrivate_, other.isPrivate_, other.isPrivate_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no repeated fields to finish merging
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag packs field number and wire type as number*8+type, so 10 is
                        // field 1 length-delimited, 72 is field 9 varint and 80 is field 10
                        // varint; 0 means the input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the catch below wraps.
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.url_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.author_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.category_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.summary_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.source_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                this.domain_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.language_ = input.readStringRequireUtf8();
                                break;
                            case 72:
                                this.hasImages_ = input.readBool();
                                break;
                            case 80:
                                this.isPrivate_ = input.readBool();
                                break;
                            default:
                                // Unknown fields are skipped and dropped rather than kept;
                                // skipField returns false on an end-group tag, which ends the
                                // loop.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, and the unchecked
                    // wrapper lets the error leave dynamicMethod, which declares no checked
                    // exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are converted to the protobuf exception type first, so
                    // callers see one failure type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through: a finished parse answers with the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lock: the first test skips locking once a parser exists; the
                // second stops two threads that both saw null from each creating one.
                if (PARSER == null) {
                    synchronized (PageInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PageInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
