/*
 * A protocol buffer lite message carrying an int32 varint as field 1 and a UTF-8 string as field
 * 2. Each field is written only when it differs from its default of 0 or the empty string.
 * dynamicMethod is the runtime's single entry point for creating instances and builders, merging,
 * stream parsing and supplying the shared parser. Builders copy the frozen default before their
 * first change, so built messages never mutate. writeTo emits the fields in ascending number
 * order, and getSerializedSize counts exactly the same fields, so the two stay consistent.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The target of a tracked event inside its list: 1 position (int), 2 name (string).
 */
public final class TargetInfo extends GeneratedMessageLite<TargetInfo, TargetInfo.Builder> implements TargetInfoOrBuilder {
    public static final TargetInfo DEFAULT_INSTANCE = new TargetInfo();
    public static volatile Parser<TargetInfo> PARSER;
    /**
     * Zero means unset and is never written. Negative values cost ten varint bytes.
     */
    public int position_;
    /**
     * The empty string means unset and is never written.
     */
    public String name_ = "";

    static {
        // Freezes the default, so builders must copy it before any write.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TargetInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TargetInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getPosition() {
        return this.position_;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TargetInfo();
            case IS_INITIALIZED:
                // Non-null tells the runtime the message is initialized. Neither field is
                // required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TargetInfo other = (TargetInfo) arg1;
                // Each field merges on its own terms. A non-zero position or non-empty name from
                // the other message replaces this one, while defaults leave the current value in
                // place.
                this.position_ = visitor.visitInt(this.position_ != 0, this.position_, other.position_ != 0, other.position_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 once the input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 = (1 << 3) | 0, meaning field 1 as a varint. Fields may arrive in
                            // any order, and a repeated field keeps its last value.
                            case 8:
                                this.position_ = input.readInt32();
                                break;
                            // 18 = (2 << 3) | 2, meaning field 2, length-delimited. The bytes must
                            // be valid UTF-8.
                            case 18:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are discarded. skipField returns false on an
                                // end-group tag, ending the message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are reported as protocol-buffer errors with the partial
                        // message attached, wrapped because dynamicMethod cannot throw checked
                        // exceptions.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: merging from a stream returns the default instance.
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation on the volatile field, so only one parser is built.
                if (PARSER == null) {
                    synchronized (TargetInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TargetInfo>(DEFAULT_INSTANCE);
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
        // -1 marks the size as not yet computed. Example: position 2 and name "ab" give (1 tag + 1
        // varint) + (1 tag + 1 length + 2) = 6 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.position_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.position_);
        }
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.position_ != 0) {
            output.writeInt32(1, this.position_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TargetInfo, Builder> implements TargetInfoOrBuilder {
        public Builder() {
            super(TargetInfo.DEFAULT_INSTANCE);
        }

        @Override
        public int getPosition() {
            return this.instance.getPosition();
        }

        public Builder setPosition(int value) {
            // Copies the instance before the write if the default or a built message still shares
            // it.
            copyOnWrite();
            this.instance.position_ = value;
            return this;
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        public Builder setName(String value) {
            // Null is rejected before copying, so a failed call changes nothing.
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.name_ = value;
            return this;
        }
    }
}
