/*
 * Carries a retry count, a float ratio, a millisecond timestamp and a text label as a proto3
 * message for the protobuf lite runtime. dynamicMethod serves the runtime's requests to create,
 * merge, parse and supply the shared parser; getSerializedSize and writeTo encode fields 1 to 4 in
 * number order and leave out any zero number or empty label. Parsing assigns the public fields of
 * the receiving instance in place.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ApmSample extends GeneratedMessageLite<ApmSample, ApmSample.Builder> implements ApmSampleOrBuilder {
    public static final ApmSample DEFAULT_INSTANCE;
    public static volatile Parser<ApmSample> PARSER = null;
    /**
     * Starts as an empty string rather than null, which the isEmpty checks below rely on.
     */
    public String label_ = "";
    public float ratio_;
    /**
     * Filled by readUInt32, so wire values above Integer.MAX_VALUE appear here as negative ints.
     */
    public int retryCount_;
    public long timestampMillis_;

    static {
        ApmSample defaultInstance = new ApmSample();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ApmSample defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ApmSample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getLabel() {
        return this.label_;
    }

    public static Parser<ApmSample> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Cases that break rather than return fall through to the final return of DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApmSample();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ApmSample other = (ApmSample) arg1;
                // Presence means nonzero for the numbers and non-empty for the label; the visitor
                // resolves each field from both values and both flags.
                this.retryCount_ = visitor.visitInt(this.retryCount_ != 0, this.retryCount_,
                        other.retryCount_ != 0, other.retryCount_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0F, this.ratio_,
                        other.ratio_ != 0.0F, other.ratio_);
                this.timestampMillis_ = visitor.visitLong(this.timestampMillis_ != 0L, this.timestampMillis_,
                        other.timestampMillis_ != 0L, other.timestampMillis_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_,
                        !other.label_.isEmpty(), other.label_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Stops at tag 0 or an end-group tag; a field seen twice is overwritten, so the
                // last value wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            // Tags are (field << 3) | wire type: 8 is field 1 as a varint, 21
                            // field 2 as fixed 32-bit, 24 field 3 as a varint and 34 field 4 as
                            // length-delimited. A known field number with an unexpected wire type
                            // goes to default and is skipped.
                            case 8:
                                this.retryCount_ = input.readUInt32();
                                break;
                            case 21:
                                this.ratio_ = input.readFloat();
                                break;
                            case 24:
                                this.timestampMillis_ = input.readInt64();
                                break;
                            case 34:
                                // Throws InvalidProtocolBufferException on malformed UTF-8, which
                                // the catch below wraps.
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are consumed and discarded, not kept on the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures escape unchecked, carrying the partly parsed message with them.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                .setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked under the class lock so racing threads build only one parser.
                if (PARSER == null) {
                    synchronized (ApmSample.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ApmSample>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Cached in memoizedSerializedSize, where -1 means not computed. Example: retryCount_ 3,
     * ratio_ 0.5, timestampMillis_ 1000 and label_ "ok" give 2 + 5 + 3 + 4 = 14 bytes, each field
     * taking one tag byte plus one varint byte, four float bytes, two varint bytes for 1000, and a
     * length byte with two characters.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        int retryCount = this.retryCount_;
        if (retryCount != 0) {
            i += CodedOutputStream.computeUInt32Size(1, retryCount);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0F) {
            i += CodedOutputStream.computeFloatSize(2, ratio);
        }
        long j = this.timestampMillis_;
        // A negative timestamp is encoded as a ten-byte varint, so -1 costs 11 bytes with its tag.
        if (j != 0L) {
            i += CodedOutputStream.computeInt64Size(3, j);
        }
        // Conditions mirror writeTo exactly, so this count matches the bytes emitted.
        if (!this.label_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(4, getLabel());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int i = this.retryCount_;
        if (i != 0) {
            codedOutputStream.writeUInt32(1, i);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0F) {
            codedOutputStream.writeFloat(2, ratio);
        }
        long j = this.timestampMillis_;
        if (j != 0L) {
            codedOutputStream.writeInt64(3, j);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(4, getLabel());
        }
    }

    /**
     * Seeded with the shared default instance; declares no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ApmSample, Builder> implements ApmSampleOrBuilder {
        public Builder() {
            super(ApmSample.defaultInstance());
        }
    }
}
