/*
 * Wraps a single int in a protobuf-lite message and converts it to and from wire bytes. The
 * Builder sets the value on its own instance. dynamicMethod serves the library's requests for
 * instances, merges, stream parsing and the parser. Zero is treated as unset, so it is neither
 * written nor allowed to override a non-zero value in a merge.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The index part of a tracked event: 1 level (int).
 */
public final class IndexInfo extends GeneratedMessageLite<IndexInfo, IndexInfo.Builder> implements IndexInfoOrBuilder {
    /**
     * The shared immutable message with level 0, from which every builder starts.
     */
    public static final IndexInfo DEFAULT_INSTANCE = new IndexInfo();
    /**
     * Created once, on the first GET_PARSER call, under a double-checked lock that relies on this
     * field being volatile.
     */
    public static volatile Parser<IndexInfo> PARSER;
    /**
     * Zero means unset. A parsed message with no field 1 reads back as 0.
     */
    public int level_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static IndexInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IndexInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getLevel() {
        return this.level_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IndexInfo();
            case IS_INITIALIZED:
                // Non-null signals initialized, and with no required fields every instance
                // qualifies.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                IndexInfo other = (IndexInfo) arg1;
                // Zero counts as unset on each side. A merge takes other's level only when it is
                // non-zero, so merging a message with level 0 keeps the current level.
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 signals end of input and stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 is field 1 with wire type 0 (varint), because 1 << 3 | 0 = 8. A
                            // repeated field 1 leaves the last value read.
                            case 8:
                                this.level_ = input.readInt32();
                                break;
                            default:
                                // Any other field is skipped and lost. A false result from
                                // skipField, returned for an end-group tag, also ends parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors become unchecked here, and the message parsed so
                        // far is attached.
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
                // The lock is taken only while no parser exists. The inner test prevents two
                // threads from each storing a parser.
                if (PARSER == null) {
                    synchronized (IndexInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<IndexInfo>(DEFAULT_INSTANCE);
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
        // Reuses the cached size unless it is still -1.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.level_ != 0) {
            // One tag byte plus the varint of the value. For example, level 5 costs 1 + 1 = 2
            // bytes, while a negative level is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputStream.computeInt32Size(1, this.level_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Skips 0 exactly as getSerializedSize does, so the written and computed sizes agree.
        if (this.level_ != 0) {
            output.writeInt32(1, this.level_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IndexInfo, Builder> implements IndexInfoOrBuilder {
        public Builder() {
            super(IndexInfo.DEFAULT_INSTANCE);
        }

        @Override
        public int getLevel() {
            return this.instance.getLevel();
        }

        /**
         * Accepts any int with no check. Setting 0 is the same as leaving level unset once
         * serialized.
         */
        public Builder setLevel(int value) {
            // Makes sure a previously built message is not modified by this set.
            copyOnWrite();
            this.instance.level_ = value;
            return this;
        }
    }
}
