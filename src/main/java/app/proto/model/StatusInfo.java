/*
 * Holds two UTF-8 strings, status in field 1 and type in field 2, where an empty string means
 * unset: it is skipped on write, not counted in the size, and cannot override a value on merge.
 * Parsing fills the two fields from tags 10 and 18 and drops every other field. Builder changes a
 * working copy through its setters, and the read methods are shared with the Builder through
 * StatusInfoOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The status part of a tracked event: 1 status, 2 type (strings).
 */
public final class StatusInfo extends GeneratedMessageLite<StatusInfo, StatusInfo.Builder> implements StatusInfoOrBuilder {
    /**
     * Created in the field initializer, which runs before the static block below, so makeImmutable
     * there finds a built instance.
     */
    public static final StatusInfo DEFAULT_INSTANCE = new StatusInfo();
    public static volatile Parser<StatusInfo> PARSER;
    /**
     * Never null here: both start empty, the setters reject null and parsing stores the strings it
     * reads, so the isEmpty calls below cannot meet null.
     */
    public String status_ = "";
    public String type_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static StatusInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatusInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The Builder returned starts with both fields empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getStatus() {
        return this.status_;
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusInfo();
            case IS_INITIALIZED:
                // A non-null answer marks the message as initialized; neither field is required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                StatusInfo other = (StatusInfo) arg1;
                // With a merge visitor, this value stays unless other's is non-empty; for example
                // "open" merged with "" stays "open", and merged with "done" becomes "done".
                this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !other.status_.isEmpty(), other.status_);
                this.type_ = visitor.visitString(!this.type_.isEmpty(), this.type_, !other.type_.isEmpty(), other.type_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs (field number << 3) | wire type; strings use wire type 2, so
                        // field 1 gives 10 and field 2 gives 18.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A later occurrence of the same tag replaces the earlier value;
                                // invalid UTF-8 throws InvalidProtocolBufferException.
                                this.status_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.type_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Other fields are skipped rather than kept, so they are lost if
                                // this message is written again; skipField returns false on an
                                // end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                        // with the partly filled message attached.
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
                // The outer check avoids the lock once the parser exists; the inner one stops two
                // threads from both creating it.
                if (PARSER == null) {
                    synchronized (StatusInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusInfo>(DEFAULT_INSTANCE);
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
        // -1 marks a size not yet computed; caching holds because a built message is not changed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.status_.isEmpty()) {
            // Each present string costs one tag byte, a length varint and its UTF-8 bytes: status
            // "ok" adds 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream.computeStringSize(1, this.status_);
        }
        if (!this.type_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.type_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The field order and empty checks here must match getSerializedSize, or the cached size
        // would disagree with the bytes written.
        if (!this.status_.isEmpty()) {
            output.writeString(1, this.status_);
        }
        if (!this.type_.isEmpty()) {
            output.writeString(2, this.type_);
        }
    }

    /**
     * The getters read the builder's working copy, so they reflect every earlier setter call.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<StatusInfo, Builder> implements StatusInfoOrBuilder {
        public Builder() {
            super(StatusInfo.DEFAULT_INSTANCE);
        }

        @Override
        public String getStatus() {
            return this.instance.getStatus();
        }

        public Builder setStatus(String value) {
            // Null is refused before any copy is made; to clear a field, set "", which drops it
            // from the output.
            if (value == null) {
                throw new NullPointerException();
            }
            // copyOnWrite runs before the write so a message already returned from build() keeps
            // its old value.
            copyOnWrite();
            this.instance.status_ = value;
            return this;
        }

        @Override
        public String getType() {
            return this.instance.getType();
        }

        public Builder setType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.type_ = value;
            return this;
        }
    }
}
