/*
 * Holds one record of eight number and string fields and converts it to and from the protocol
 * buffer wire format through the lite runtime. Callers start from newBuilder() or parser(). The
 * builder copies the shared immutable DEFAULT_INSTANCE before its first write, and the runtime
 * reaches parsing, merging and parser creation through dynamicMethod. getSerializedSize caches its
 * total in memoizedSerializedSize, and writeTo emits the same fields in the same ascending field
 * order, so the two must change together. Zero numbers and empty strings are never written, and
 * they read back as the defaults.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Article extends
        GeneratedMessageLite<Article, Article.Builder> implements
        EmptyMessageOrBuilder2 {
    /**
     * Shared empty message, built once in the static block and made immutable. Builders start from
     * it and parser() derives from it, so it must not be changed in place.
     */
    public static final Article DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod's GET_PARSER case. It is volatile so a thread that sees it
     * non-null also sees a fully built parser.
     */
    public static volatile Parser<Article> PARSER;
    public int revision_;
    public float ratio_;
    /**
     * The string fields start as "" and the setters turn null into "", so the isEmpty() checks in
     * VISIT, getSerializedSize and writeTo do not meet null unless null is assigned to a field
     * directly.
     */
    public String title_ = "";
    public int count_;
    public String label_ = "";
    public long timestamp_;
    public String url_ = "";
    public String description_ = "";

    public Article() {
    }

    public String getTitle() {
        return this.title_;
    }

    public String getDescription() {
        return this.description_;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getLabel() {
        return this.label_;
    }

    /**
     * toBuilder() on the default instance gives a builder whose first setter copies before
     * writing, so the default itself stays empty.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * These setters write the field in place with no copy. Builder calls copyOnWrite before each
     * of them.
     */
    public final void setRevision(int i) {
        this.revision_ = i;
    }

    public final void setRatio(float value) {
        this.ratio_ = value;
    }

    public final void setCount(int i) {
        this.count_ = i;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp_ = timestamp;
    }

    /**
     * Null is stored as "", the same as clearing the field; either way the field is left off the
     * wire.
     */
    public final void setTitle(String value) {
        if (value == null) {
            value = "";
        }
        this.title_ = value;
    }

    public final void setUrl(String value) {
        if (value == null) {
            value = "";
        }
        this.url_ = value;
    }

    public final void setLabel(String value) {
        if (value == null) {
            value = "";
        }
        this.label_ = value;
    }

    public final void setDescription(String value) {
        if (value == null) {
            value = "";
        }
        this.description_ = value;
    }

    public static Article getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Article> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Entry point the lite runtime calls for per-type operations. The enum value picks the case,
     * and obj and obj2 carry that case's arguments.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Article();
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked check skips the lock once the parser
                // exists, and the locked check stops two racing threads from each building one.
                if (PARSER == null) {
                    synchronized (Article.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Article>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                Article article = (Article) obj2;
                // Each visit call gets, for both sides, whether the field counts as present
                // (non-zero or non-empty) and its value. The visitor's return value becomes this
                // field's new value.
                this.revision_ = visitor.visitInt(this.revision_ != 0, this.revision_, article.revision_ != 0, article.revision_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0f, this.ratio_, article.ratio_ != 0.0f, article.ratio_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !article.title_.isEmpty(), article.title_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, article.count_ != 0, article.count_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !article.label_.isEmpty(), article.label_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, article.timestamp_ != 0, article.timestamp_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !article.url_.isEmpty(), article.url_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !article.description_.isEmpty(), article.description_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Reads tags until end of input (tag 0) or until skipField reports an end-group
                // tag, assigning each known field. A field that appears twice keeps its last
                // value.
                while (true) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // A tag is the field number times eight plus the wire type. 21 is
                            // field 2 as fixed32 (the float); 26, 42, 58 and 66 are fields 3, 5, 7
                            // and 8 as length-delimited strings; 32 and 48 are fields 4 and 6 as
                            // varints.
                            if (readTag == 21) {
                                this.ratio_ = codedInputStream.readFloat();
                            } else if (readTag == 26) {
                                this.title_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 32) {
                                this.count_ = codedInputStream.readInt32();
                            } else if (readTag == 42) {
                                this.label_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 48) {
                                this.timestamp_ = codedInputStream.readInt64();
                            } else if (readTag == 58) {
                                this.url_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 66) {
                                this.description_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 8) {
                                if (!codedInputStream.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                // Read as an unsigned 32-bit value into an int, so values above
                                // 2147483647 are stored as negatives.
                                this.revision_ = codedInputStream.readUInt32();
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors, including invalid UTF-8 from readStringRequireUtf8, leave
                        // dynamicMethod as a RuntimeException that carries this partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are first wrapped as InvalidProtocolBufferException,
                        // so callers find one cause type inside the RuntimeException.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // a non-null result marks the message as initialized
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once it is set, later calls reuse the
        // cached total without recomputing it.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: with only revision_ 5 and title_ "ab" set, field 1 costs 2 bytes (one tag byte,
        // one varint byte) and field 3 costs 4 (tag, length 2, two characters), a total of 6. A
        // nonzero ratio_ adds 5 (a tag plus four fixed bytes).
        int computeUInt32Size = this.revision_ != 0 ? 0 + CodedOutputStream.computeUInt32Size(1, this.revision_) : 0;
        if (this.ratio_ != 0.0f) {
            computeUInt32Size += CodedOutputStream.computeFloatSize(2, this.ratio_);
        }
        if (!this.title_.isEmpty()) {
            computeUInt32Size += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (this.count_ != 0) {
            // A negative count_ is sign-extended and costs 10 bytes plus the tag.
            computeUInt32Size += CodedOutputStream.computeInt32Size(4, this.count_);
        }
        if (!this.label_.isEmpty()) {
            computeUInt32Size += CodedOutputStream.computeStringSize(5, getLabel());
        }
        if (this.timestamp_ != 0) {
            computeUInt32Size += CodedOutputStream.computeInt64Size(6, this.timestamp_);
        }
        if (!this.url_.isEmpty()) {
            computeUInt32Size += CodedOutputStream.computeStringSize(7, getUrl());
        }
        if (!this.description_.isEmpty()) {
            computeUInt32Size += CodedOutputStream.computeStringSize(8, getDescription());
        }
        this.memoizedSerializedSize = computeUInt32Size;
        return computeUInt32Size;
    }

    /**
     * Emits the same fields, under the same conditions and in the same order, as
     * getSerializedSize. A field added to one method must be added to the other, or the
     * precomputed size will not match the bytes written.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.revision_ != 0) {
            codedOutputStream.writeUInt32(1, this.revision_);
        }
        if (this.ratio_ != 0.0f) {
            codedOutputStream.writeFloat(2, this.ratio_);
        }
        if (!this.title_.isEmpty()) {
            codedOutputStream.writeString(3, getTitle());
        }
        if (this.count_ != 0) {
            codedOutputStream.writeInt32(4, this.count_);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(5, getLabel());
        }
        if (this.timestamp_ != 0) {
            codedOutputStream.writeInt64(6, this.timestamp_);
        }
        if (!this.url_.isEmpty()) {
            codedOutputStream.writeString(7, getUrl());
        }
        if (!this.description_.isEmpty()) {
            codedOutputStream.writeString(8, getDescription());
        }
    }

    static {
        // Assigned here, before any Builder exists, because the Builder constructor reads
        // DEFAULT_INSTANCE. makeImmutable then freezes the shared default.
        Article article = new Article();
        DEFAULT_INSTANCE = article;
        article.makeImmutable();
    }

    /**
     * Each setter calls copyOnWrite first, so the shared default or an already built message is
     * not changed. It then delegates to the matching Article setter and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Article, Builder> implements
            EmptyMessageOrBuilder2 {
        public Builder() {
            super(Article.DEFAULT_INSTANCE);
        }

        public Builder setRatio(float value) {
            copyOnWrite();
            ((Article) this.instance).setRatio(value);
            return this;
        }

        public Builder setCount(int count) {
            copyOnWrite();
            ((Article) this.instance).setCount(count);
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            copyOnWrite();
            ((Article) this.instance).setTimestamp(timestamp);
            return this;
        }

        /**
         * Null is accepted here and stored as "".
         */
        public Builder setTitle(String value) {
            copyOnWrite();
            ((Article) this.instance).setTitle(value);
            return this;
        }

        public Builder setRevision(int revision) {
            copyOnWrite();
            ((Article) this.instance).setRevision(revision);
            return this;
        }

        public Builder setDescription(String value) {
            copyOnWrite();
            ((Article) this.instance).setDescription(value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ((Article) this.instance).setUrl(value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            ((Article) this.instance).setLabel(value);
            return this;
        }
    }
}
