/*
 * Carries three free-form strings in a protobuf-lite message and converts them between objects and
 * wire bytes. A Builder fills a private instance. The library drives creation, merging and parsing
 * through dynamicMethod. Sizing and writing both omit empty strings, so a message with all strings
 * empty serializes to zero bytes. Parsing loops over tags until the end of the input and keeps the
 * last value read for each field.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Free-form extra values of a tracked event: 1 reason, 2 value, 3 detail (strings).
 * An empty string counts as unset and is not written.
 */
public final class ExtraInfo extends GeneratedMessageLite<ExtraInfo, ExtraInfo.Builder> implements ExtraInfoOrBuilder {
    /**
     * Immutable empty message that newBuilder, getDefaultInstance and GET_DEFAULT_INSTANCE all
     * return or start from.
     */
    public static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();
    /**
     * Created on first GET_PARSER and reused afterwards. volatile makes the double-checked lock
     * below correct across threads.
     */
    public static volatile Parser<ExtraInfo> PARSER;
    /**
     * An empty string stands for unset here and for the two fields below.
     */
    public String reason_ = "";
    public String value_ = "";
    public String detail_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ExtraInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ExtraInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The builder starts from the empty default, so any field left unset stays "".
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getReason() {
        return this.reason_;
    }

    @Override
    public String getValue() {
        return this.value_;
    }

    @Override
    public String getDetail() {
        return this.detail_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExtraInfo();
            case IS_INITIALIZED:
                // Any non-null answer means initialized. With no required fields, this always
                // passes.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ExtraInfo other = (ExtraInfo) arg1;
                // The booleans mark which side is set, where empty means unset. When merging, a
                // non-empty value from other wins, and an empty one keeps the current value.
                this.reason_ = visitor.visitString(!this.reason_.isEmpty(), this.reason_, !other.reason_.isEmpty(), other.reason_);
                this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                this.detail_ = visitor.visitString(!this.detail_.isEmpty(), this.detail_, !other.detail_.isEmpty(), other.detail_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // A return of 0 means end of input and leads to case 0, which stops the
                        // loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags combine field number and wire type as number << 3 | 2 for
                            // strings: reason is 10, value is 18 and detail is 26. A second
                            // occurrence of a tag replaces the first value.
                            case 10:
                                this.reason_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.value_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.detail_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Fields with other tags are discarded. A false result, given for
                                // an end-group tag, ends the parse.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod throws no checked exceptions.
                        // The partly read message travels with the exception.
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
                // The first check skips locking once the parser exists. The second check, under
                // the class lock, ensures only one parser is ever stored.
                if (PARSER == null) {
                    synchronized (ExtraInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ExtraInfo>(DEFAULT_INSTANCE);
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
        // -1 means not yet computed, and any other value is returned as cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.reason_.isEmpty()) {
            // Each present string adds tag, length and content bytes. For example, a reason "ok"
            // in field 1 gives 1 + 1 + 2 = 4 bytes, and an empty value adds nothing.
            size += CodedOutputStream.computeStringSize(1, this.reason_);
        }
        if (!this.value_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.value_);
        }
        if (!this.detail_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.detail_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Mirrors getSerializedSize field by field and in the same order, so the written length
        // always matches the computed size.
        if (!this.reason_.isEmpty()) {
            output.writeString(1, this.reason_);
        }
        if (!this.value_.isEmpty()) {
            output.writeString(2, this.value_);
        }
        if (!this.detail_.isEmpty()) {
            output.writeString(3, this.detail_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ExtraInfo, Builder> implements ExtraInfoOrBuilder {
        public Builder() {
            super(ExtraInfo.DEFAULT_INSTANCE);
        }

        @Override
        public String getReason() {
            return this.instance.getReason();
        }

        public Builder setReason(String value) {
            // Rejecting null before copyOnWrite means a bad argument never makes the builder copy
            // or change its instance.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the instance if it has already been built, so earlier built messages stay
            // unchanged by later setters.
            copyOnWrite();
            this.instance.reason_ = value;
            return this;
        }

        @Override
        public String getValue() {
            return this.instance.getValue();
        }

        public Builder setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.value_ = value;
            return this;
        }

        @Override
        public String getDetail() {
            return this.instance.getDetail();
        }

        public Builder setDetail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.detail_ = value;
            return this;
        }
    }
}
