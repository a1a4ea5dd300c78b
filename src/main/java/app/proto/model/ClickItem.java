/*
 * Holds the item a user clicked, as a position number and a link description, in protobuf lite
 * form. Parsing fills position_ and linkDesc_ through the MERGE_FROM_STREAM branch of
 * dynamicMethod. getSerializedSize and writeTo both skip a zero position and an empty string, so
 * those values never reach the wire and read back as defaults. Changes go through Builder, whose
 * setters copy the instance before writing.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The clicked item of a tracked event: 1 position (1-based int), 2 linkDesc (string).
 */
public final class ClickItem extends GeneratedMessageLite<ClickItem, ClickItem.Builder> implements ClickItemOrBuilder {
    /**
     * Field initializers run before the static block, so the instance already holds position 0 and
     * an empty linkDesc when it is frozen.
     */
    public static final ClickItem DEFAULT_INSTANCE = new ClickItem();
    public static volatile Parser<ClickItem> PARSER;
    public int position_;
    /**
     * Starts as an empty string, not null, so the isEmpty checks in size, write and merge need no
     * null test; setLinkDesc refuses null to keep it that way.
     */
    public String linkDesc_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClickItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClickItem> parser() {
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
    public String getLinkDesc() {
        return this.linkDesc_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClickItem();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ClickItem other = (ClickItem) arg1;
                // With the merge visitor, a nonzero other.position_ replaces this one and a zero
                // keeps it: this 3 with other 0 stays 3, with other 5 becomes 5. The presence
                // flags are value != 0 because these proto3 scalars carry no separate presence.
                this.position_ = visitor.visitInt(this.position_ != 0, this.position_, other.position_ != 0, other.position_);
                // The same rule holds for the string: an empty other.linkDesc_ never overwrites a
                // non-empty one.
                this.linkDesc_ = visitor.visitString(!this.linkDesc_.isEmpty(), this.linkDesc_, !other.linkDesc_.isEmpty(), other.linkDesc_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 as a varint (1 << 3 | 0) and 18 is field 2,
                        // length-delimited (2 << 3 | 2); any other tag is skipped and dropped, not
                        // kept.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A repeated occurrence of the field overwrites the earlier one,
                                // so the last value on the wire wins.
                                this.position_ = input.readInt32();
                                break;
                            case 18:
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the catch below wraps.
                                this.linkDesc_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // skipField returns false on an end-group tag, which ends this
                                // message as well.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                // The unlocked check is the fast path once the parser exists; the locked recheck
                // keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ClickItem.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ClickItem>(DEFAULT_INSTANCE);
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
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.position_ != 0) {
            // Example: position 5 costs 1 tag byte and 1 varint byte, and linkDesc "ab" adds 1 tag
            // byte, 1 length byte and 2 data bytes, 6 in all. A negative position takes 10 varint
            // bytes because int32 is sign-extended.
            size += CodedOutputStream.computeInt32Size(1, this.position_);
        }
        if (!this.linkDesc_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.linkDesc_);
        }
        // Cached so later calls skip the work; writeTo must emit exactly the fields counted here,
        // or a length prefix taken from this size would not match the bytes.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same zero and empty tests as getSerializedSize, so the bytes written equal the
        // size computed.
        if (this.position_ != 0) {
            output.writeInt32(1, this.position_);
        }
        if (!this.linkDesc_.isEmpty()) {
            output.writeString(2, this.linkDesc_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClickItem, Builder> implements ClickItemOrBuilder {
        public Builder() {
            super(ClickItem.DEFAULT_INSTANCE);
        }

        @Override
        public int getPosition() {
            return this.instance.getPosition();
        }

        public Builder setPosition(int value) {
            // copyOnWrite gives the builder its own instance before the first change, so messages
            // already built are not altered.
            copyOnWrite();
            this.instance.position_ = value;
            return this;
        }

        @Override
        public String getLinkDesc() {
            return this.instance.getLinkDesc();
        }

        public Builder setLinkDesc(String value) {
            // Checked before copyOnWrite, so a rejected null leaves the builder unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.linkDesc_ = value;
            return this;
        }
    }
}
