/*
 * Carries two float bounds and an enum state as a proto3 message for the protobuf lite runtime.
 * The runtime drives creation, merging, parsing and parser lookup through dynamicMethod, while
 * getSerializedSize and writeTo encode fields 1 to 3 in number order, leaving out zero floats and
 * the default enum number. Parsing writes straight into the public fields of the instance.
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

public final class ApmChallenge extends GeneratedMessageLite<ApmChallenge, ApmChallenge.Builder> implements ApmChallengeOrBuilder {
    public static final ApmChallenge DEFAULT_INSTANCE;
    /**
     * Built lazily in GET_PARSER; volatile so a thread that sees it non-null also sees a fully
     * constructed parser.
     */
    public static volatile Parser<ApmChallenge> PARSER = null;
    public float minValue_;
    public float maxValue_;
    /**
     * Raw enum number as read from the wire, so numbers without a matching ChallengeState constant
     * are kept.
     */
    public int state_;

    static {
        ApmChallenge defaultInstance = new ApmChallenge();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static ApmChallenge defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ApmChallenge getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ApmChallenge> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Cases that break rather than return fall through to the final return of DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApmChallenge();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ApmChallenge other = (ApmChallenge) arg1;
                // A field counts as present only when nonzero; the visitor chooses each result
                // from both values and both presence flags.
                this.minValue_ = visitor.visitFloat(this.minValue_ != 0.0F, this.minValue_,
                        other.minValue_ != 0.0F, other.minValue_);
                this.maxValue_ = visitor.visitFloat(this.maxValue_ != 0.0F, this.maxValue_,
                        other.maxValue_ != 0.0F, other.maxValue_);
                this.state_ = visitor.visitInt(this.state_ != 0, this.state_,
                        other.state_ != 0, other.state_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until tag 0 or an end-group tag; a field seen twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            // A tag is (field << 3) | wire type: 13 is field 1 as fixed 32-bit, 21
                            // is field 2 likewise, 24 is field 3 as a varint. A known field number
                            // arriving with another wire type misses these cases and is skipped by
                            // default.
                            case 13:
                                this.minValue_ = input.readFloat();
                                break;
                            case 21:
                                this.maxValue_ = input.readFloat();
                                break;
                            case 24:
                                this.state_ = input.readEnum();
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as unchecked exceptions carrying the partly filled message.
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
                // Double-checked so that only one parser is built even when threads race past the
                // outer test.
                if (PARSER == null) {
                    synchronized (ApmChallenge.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ApmChallenge>(DEFAULT_INSTANCE);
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
     * Cached in memoizedSerializedSize, where -1 means not yet computed. Example: minValue_ 1.5,
     * maxValue_ 0 and a non-default state_ of 2 give 5 + 0 + 2 = 7 bytes, each float taking a tag
     * byte and four data bytes, the enum a tag byte and one varint byte.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        float f = this.minValue_;
        // The comparison is numeric, so -0.0f is treated as zero and omitted while NaN is written.
        if (f != 0.0f) {
            i = 0 + CodedOutputStream.computeFloatSize(1, f);
        }
        f = this.maxValue_;
        if (f != 0.0f) {
            i += CodedOutputStream.computeFloatSize(2, f);
        }
        // Same test as in writeTo, which keeps this count equal to the bytes actually written.
        if (this.state_ != ChallengeState.IOSAPMBatteryChallengeStateDefautl.getNumber()) {
            i += CodedOutputStream.computeEnumSize(3, this.state_);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        float f = this.minValue_;
        if (f != 0.0f) {
            codedOutputStream.writeFloat(1, f);
        }
        f = this.maxValue_;
        if (f != 0.0f) {
            codedOutputStream.writeFloat(2, f);
        }
        if (this.state_ != ChallengeState.IOSAPMBatteryChallengeStateDefautl.getNumber()) {
            codedOutputStream.writeEnum(3, this.state_);
        }
    }

    /**
     * Seeded with the shared default instance; declares no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ApmChallenge, Builder> implements ApmChallengeOrBuilder {
        public Builder() {
            super(ApmChallenge.defaultInstance());
        }
    }
}
