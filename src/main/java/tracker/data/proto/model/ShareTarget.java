/*
 * A protocol buffer lite message whose single UTF-8 string, field 1, is written only when it is
 * non-empty. Reading, merging, building and parser creation all pass through dynamicMethod, which
 * the protobuf runtime calls with an operation code. The shared default is frozen in the static
 * block, and each builder copies it on its first change, so messages stay immutable once built.
 * The size and write methods share one rule, skipping the empty string, and that keeps the
 * precomputed size equal to the bytes written.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The share target of a tracked event: 1 targetId (string).
 */
public final class ShareTarget extends GeneratedMessageLite<ShareTarget, ShareTarget.Builder> implements ShareTargetOrBuilder {
    public static final ShareTarget DEFAULT_INSTANCE = new ShareTarget();
    public static volatile Parser<ShareTarget> PARSER;
    /**
     * Empty stands for unset. Such a value adds nothing to the output and is treated as absent
     * when merging.
     */
    public String targetId_ = "";

    static {
        // Freezes the default. Any builder writing to it must take a copy first.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ShareTarget getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ShareTarget> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getTargetId() {
        return this.targetId_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShareTarget();
            case IS_INITIALIZED:
                // Non-null means initialized. This message has no required fields, so the answer
                // is fixed.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ShareTarget other = (ShareTarget) arg1;
                // When merging, a non-empty targetId from the other message overrides this one,
                // and an empty one leaves this one intact.
                this.targetId_ = visitor.visitString(!this.targetId_.isEmpty(), this.targetId_, !other.targetId_.isEmpty(), other.targetId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 signals the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2: field 1, length-delimited. Invalid UTF-8 makes
                            // the read fail instead of storing a damaged string.
                            case 10:
                                this.targetId_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Other fields are skipped and lost. An end-group tag makes
                                // skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped because dynamicMethod has no throws
                        // clause. The partial message travels with it.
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
                // Lazy creation guarded by a second check inside the lock, so racing threads share
                // one parser instance.
                if (PARSER == null) {
                    synchronized (ShareTarget.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ShareTarget>(DEFAULT_INSTANCE);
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
        // The size is computed once and cached, with -1 meaning unknown. Example: targetId "abc"
        // gives 1 tag byte + 1 length byte + 3 = 5 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.targetId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.targetId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.targetId_.isEmpty()) {
            output.writeString(1, this.targetId_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ShareTarget, Builder> implements ShareTargetOrBuilder {
        public Builder() {
            super(ShareTarget.DEFAULT_INSTANCE);
        }

        @Override
        public String getTargetId() {
            return this.instance.getTargetId();
        }

        public Builder setTargetId(String value) {
            // A null check runs before copyOnWrite, so a rejected call leaves the builder
            // untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            // Takes a private copy before writing if the instance is still the shared default or a
            // built message.
            copyOnWrite();
            this.instance.targetId_ = value;
            return this;
        }
    }
}
