/*
 * A protocol buffer lite message with one int32, field 1, sent as a varint and left out when it is
 * zero. The runtime reaches every protocol operation through dynamicMethod: new instances and
 * builders, merging, stream parsing and the lazily created parser. Builders start from the
 * immutable default and copy it before the first change. getSerializedSize predicts exactly what
 * writeTo emits, and both skip a zero index. Because zero also means unset, a message with index 0
 * serializes to zero bytes and cannot be told apart from the default.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The report reason a tracked event is about: 1 index (the reason's position in the list).
 */
public final class ReasonIndex extends GeneratedMessageLite<ReasonIndex, ReasonIndex.Builder> implements ReasonIndexOrBuilder {
    public static final ReasonIndex DEFAULT_INSTANCE = new ReasonIndex();
    public static volatile Parser<ReasonIndex> PARSER;
    /**
     * Zero is both the default and "not set". Negative values are allowed but take ten bytes on
     * the wire.
     */
    public int index_;

    static {
        // Makes the shared default read-only, so builders copy it before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReasonIndex getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReasonIndex> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getIndex() {
        return this.index_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReasonIndex();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized, since it has no required
                // fields.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReasonIndex other = (ReasonIndex) arg1;
                // A non-zero value counts as present. When merging, the other message's index wins
                // unless it is 0, so a zero can never overwrite a set index.
                this.index_ = visitor.visitInt(this.index_ != 0, this.index_, other.index_ != 0, other.index_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is (1 << 3) | 0, meaning field 1 with the varint wire type. If
                            // the field repeats, the last value read wins.
                            case 8:
                                this.index_ = input.readInt32();
                                break;
                            default:
                                // Unrecognized fields are dropped. A false result marks an
                                // end-group tag, which stops this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are converted into a protocol-buffer error, so every
                        // failure reaches the caller the same way, with the partial message
                        // attached.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: merging from a stream returns the default instance.
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field plus the class lock create the parser once, on the first
                // request.
                if (PARSER == null) {
                    synchronized (ReasonIndex.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ReasonIndex>(DEFAULT_INSTANCE);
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
        // Cached after the first call, with -1 marking "not yet computed". Example: index 3 needs
        // 1 tag byte + 1 varint byte = 2, index 0 needs none, and index -1 needs 1 + 10 = 11
        // because int32 varints sign-extend.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.index_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.index_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.index_ != 0) {
            output.writeInt32(1, this.index_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReasonIndex, Builder> implements ReasonIndexOrBuilder {
        public Builder() {
            super(ReasonIndex.DEFAULT_INSTANCE);
        }

        @Override
        public int getIndex() {
            return this.instance.getIndex();
        }

        public Builder setIndex(int value) {
            // Clones the instance if the default or an already built message still shares it. No
            // null check is needed because the value is a primitive, and setting 0 is the same as
            // clearing.
            copyOnWrite();
            this.instance.index_ = value;
            return this;
        }
    }
}
