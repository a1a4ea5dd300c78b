/*
 * A protobuf lite message with four string fields and two int32 fields. It follows proto3 rules: a
 * field left empty or zero is neither sized nor written, so after a round trip it cannot be told
 * apart from an unset one. Parsing, merging and parser creation all go through dynamicMethod,
 * which the protobuf runtime calls with a method selector. Messages are built through Builder,
 * which copies before each change so that a message already handed out stays unchanged.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The channel a tracked event comes through: 1 title, 2 page, 3 type (int), 4 version (int), 5 label, 6 token.
 */
public final class ChannelInfo extends GeneratedMessageLite<ChannelInfo, ChannelInfo.Builder> implements ChannelInfoOrBuilder {
    /**
     * Shared empty message: the base for every builder, the answer to the default-instance request
     * and the template the parser starts from.
     */
    public static final ChannelInfo DEFAULT_INSTANCE = new ChannelInfo();
    /**
     * Created lazily under a lock in the GET_PARSER case; volatile so a thread that sees it
     * non-null also sees it fully built.
     */
    public static volatile Parser<ChannelInfo> PARSER;
    /**
     * Strings start empty, never null: the setters reject null, and every size and write check
     * relies on isEmpty().
     */
    public String title_ = "";
    public String page_ = "";
    /**
     * Zero means unset for both ints, so a type or version of 0 is never written.
     */
    public int type_;
    public int version_;
    public String label_ = "";
    public String token_ = "";

    static {
        // Once frozen, the shared default cannot be changed, so a builder starting from it must
        // copy before its first change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChannelInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public String getPage() {
        return this.page_;
    }

    @Override
    public int getType() {
        return this.type_;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public String getLabel() {
        return this.label_;
    }

    @Override
    public String getToken() {
        return this.token_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChannelInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // The visitor decides the outcome; a string counts as present only when non-empty and
            // an int only when non-zero, so a merge never overwrites a value with "" or 0.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ChannelInfo other = (ChannelInfo) arg1;
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.page_ = visitor.visitString(!this.page_.isEmpty(), this.page_, !other.page_.isEmpty(), other.page_);
                this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Reads tag by tag until readTag returns 0 at the end of input; a field that
                // appears twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left by three, plus the wire type:
                            // 10 is field 1 with type 2 (length-delimited), and 24 is field 3 with
                            // type 0 (varint).
                            case 10:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.page_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.type_ = input.readInt32();
                                break;
                            case 32:
                                this.version_ = input.readInt32();
                                break;
                            case 42:
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.token_ = input.readStringRequireUtf8();
                                break;
                            // Unknown fields are skipped and dropped; skipField returns false on
                            // an end-group tag, which also stops the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message is attached before wrapping; readStringRequireUtf8
                        // also ends up here on invalid UTF-8.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: merging from a stream returns the default instance.
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Checked again under the lock, so two racing threads still create just one
                // parser.
                if (PARSER == null) {
                    synchronized (ChannelInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ChannelInfo>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; later calls return the stored value, which stays right
        // because built messages do not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.title_.isEmpty()) {
            // Example: title "ab" costs 1 byte of tag, 1 of length and 2 of text, 4 in all.
            size += CodedOutputStream.computeStringSize(1, this.title_);
        }
        if (!this.page_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.page_);
        }
        if (this.type_ != 0) {
            // A negative int32 is sign-extended and always takes 10 bytes, while 300 takes a
            // 1-byte tag and a 2-byte varint.
            size += CodedOutputStream.computeInt32Size(3, this.type_);
        }
        if (this.version_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.version_);
        }
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.label_);
        }
        if (!this.token_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.token_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same conditions and field order as getSerializedSize; if the two disagree, the
        // reported size no longer matches the bytes written.
        if (!this.title_.isEmpty()) {
            output.writeString(1, this.title_);
        }
        if (!this.page_.isEmpty()) {
            output.writeString(2, this.page_);
        }
        if (this.type_ != 0) {
            output.writeInt32(3, this.type_);
        }
        if (this.version_ != 0) {
            output.writeInt32(4, this.version_);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(5, this.label_);
        }
        if (!this.token_.isEmpty()) {
            output.writeString(6, this.token_);
        }
    }

    /**
     * Each setter calls copyOnWrite first, so the wrapped message is copied before its first
     * change and messages built earlier keep their values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChannelInfo, Builder> implements ChannelInfoOrBuilder {
        public Builder() {
            super(ChannelInfo.DEFAULT_INSTANCE);
        }

        /**
         * The getters read the builder's current message, including changes not yet built.
         */
        @Override
        public String getTitle() {
            return this.instance.getTitle();
        }

        public Builder setTitle(String value) {
            // Null is rejected up front because the message's checks call isEmpty() on every
            // string field.
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.title_ = value;
            return this;
        }

        @Override
        public String getPage() {
            return this.instance.getPage();
        }

        public Builder setPage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.page_ = value;
            return this;
        }

        @Override
        public int getType() {
            return this.instance.getType();
        }

        public Builder setType(int value) {
            // Any int is accepted; 0 is stored but then treated as unset and not written.
            copyOnWrite();
            this.instance.type_ = value;
            return this;
        }

        @Override
        public int getVersion() {
            return this.instance.getVersion();
        }

        /**
         * As with type, a version of 0 is dropped when written.
         */
        public Builder setVersion(int value) {
            copyOnWrite();
            this.instance.version_ = value;
            return this;
        }

        @Override
        public String getLabel() {
            return this.instance.getLabel();
        }

        public Builder setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.label_ = value;
            return this;
        }

        @Override
        public String getToken() {
            return this.instance.getToken();
        }

        public Builder setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // As in setTitle, a null throws before the copy, so a failed call leaves the builder
            // untouched.
            copyOnWrite();
            this.instance.token_ = value;
            return this;
        }
    }
}
