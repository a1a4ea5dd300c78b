/*
 * Holds one UTF-8 string, triggerType in field 1, where an empty string means unset: it is not
 * written, adds nothing to the size, and cannot override a value on merge. Parsing reads the field
 * from tag 10 and discards every other field. Builder edits a working copy through setTriggerType,
 * and the read method is shared with the Builder through TriggerInfoOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * What triggered a tracked event: 1 triggerType (string).
 */
public final class TriggerInfo extends GeneratedMessageLite<TriggerInfo, TriggerInfo.Builder> implements TriggerInfoOrBuilder {
    /**
     * Built in the field initializer, which runs before the static block, so makeImmutable there
     * finds the instance ready.
     */
    public static final TriggerInfo DEFAULT_INSTANCE = new TriggerInfo();
    public static volatile Parser<TriggerInfo> PARSER;
    /**
     * Never null: it starts empty, the setter refuses null and parsing stores the string it reads.
     */
    public String triggerType_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TriggerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TriggerInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The Builder returned starts with triggerType empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getTriggerType() {
        return this.triggerType_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TriggerInfo();
            case IS_INITIALIZED:
                // A non-null answer marks the message as initialized; the field is not required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TriggerInfo other = (TriggerInfo) arg1;
                // With a merge visitor, this value stays unless other's is non-empty: "tap" merged
                // with "" stays "tap", merged with "timer" becomes "timer".
                this.triggerType_ = visitor.visitString(!this.triggerType_.isEmpty(), this.triggerType_, !other.triggerType_.isEmpty(), other.triggerType_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A repeated tag 10 replaces the earlier value; invalid UTF-8
                                // throws InvalidProtocolBufferException.
                                this.triggerType_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Other fields are dropped rather than kept, so they vanish if the
                                // message is written again; skipField returns false on an
                                // end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                        // with the partly parsed message attached.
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
                // The outer check skips the lock once the parser exists; the inner one stops two
                // threads from each creating it.
                if (PARSER == null) {
                    synchronized (TriggerInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TriggerInfo>(DEFAULT_INSTANCE);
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
        // -1 marks a size not yet computed; caching holds because a built message does not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.triggerType_.isEmpty()) {
            // Tag byte, length varint and UTF-8 bytes: "tap" costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(1, this.triggerType_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The empty check must match getSerializedSize, or the cached size would differ from the
        // bytes written.
        if (!this.triggerType_.isEmpty()) {
            output.writeString(1, this.triggerType_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TriggerInfo, Builder> implements TriggerInfoOrBuilder {
        public Builder() {
            super(TriggerInfo.DEFAULT_INSTANCE);
        }

        @Override
        public String getTriggerType() {
            return this.instance.getTriggerType();
        }

        public Builder setTriggerType(String value) {
            // Null is refused before copying; clear the field by setting "", which then leaves it
            // out of the output.
            if (value == null) {
                throw new NullPointerException();
            }
            // copyOnWrite runs first so a message already returned from build() keeps its old
            // value.
            copyOnWrite();
            this.instance.triggerType_ = value;
            return this;
        }
    }
}
