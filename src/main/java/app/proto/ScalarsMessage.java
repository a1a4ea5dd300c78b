/*
 * Defines a protobuf-lite message with four fields, an unsigned 32-bit count, a float ratio, a
 * double weight and a UTF-8 name, along with the hooks GeneratedMessageLite calls. dynamicMethod
 * picks its behaviour from the case number MessageSwitchMap holds for the requested
 * MethodToInvoke, covering fresh instances, builders, visitor merging, parsing from a
 * CodedInputStream and lazy parser creation. Serialization writes a field only when it differs
 * from its default, and getSerializedSize applies the same tests and caches its result. Builders
 * and several dispatch cases share one frozen DEFAULT_INSTANCE.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ScalarsMessage extends GeneratedMessageLite<ScalarsMessage, ScalarsMessage.Builder> implements ScalarsMessageOrBuilder {
    /**
     * Frozen in the static block below; cases 2, 6 and 7 of dynamicMethod return it.
     */
    public static final ScalarsMessage DEFAULT_INSTANCE = new ScalarsMessage();
    public static volatile Parser<ScalarsMessage> PARSER = null;
    public int count_;
    public String name_ = "";
    public float ratio_;
    public double weight_;

    public static final class Builder extends GeneratedMessageLite.Builder<ScalarsMessage, Builder> implements ScalarsMessageOrBuilder {
        public Builder() {
            super(ScalarsMessage.DEFAULT_INSTANCE);
        }

        public Builder(MessageSwitchMap switchMap) {
            this();
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ScalarsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        return this.name_;
    }

    public static ScalarsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ScalarsMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // An ordinal whose table entry matches none of cases 1 to 8 throws
        // UnsupportedOperationException from the default branch.
        switch (MessageSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new ScalarsMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5:
                // Presence is judged as differing from the default, meaning non-zero numbers and a
                // non-empty name; the visitor's result replaces each field.
                Visitor visitor = (Visitor) arg0;
                ScalarsMessage other = (ScalarsMessage) arg1;
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0f, this.ratio_, other.ratio_ != 0.0f, other.ratio_);
                this.weight_ = visitor.visitDouble(this.weight_ != 0.0d, this.weight_, other.weight_ != 0.0d, other.weight_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input; if the same field appears twice,
                // the later value wins.
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three, or'ed with the wire type.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            // A uint32 above Integer.MAX_VALUE lands here as a negative int; for
                            // example 4294967295 becomes -1.
                            this.count_ = codedInputStream.readUInt32();
                        } else if (readTag == 21) {
                            this.ratio_ = codedInputStream.readFloat();
                        } else if (readTag == 25) {
                            // Tag 25 is 3 << 3 = 24 or'ed with wire type 1, a fixed 64-bit value;
                            // tag 34 below is 4 << 3 = 32 with wire type 2, length-delimited.
                            this.weight_ = codedInputStream.readDouble();
                        } else if (readTag == 34) {
                            this.name_ = codedInputStream.readStringRequireUtf8();
                        } else if (!codedInputStream.skipField(readTag)) {
                            // Reached only when skipField returns false; other unknown tags are
                            // skipped and the loop goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapping keeps the partly parsed message attached to the exception, so a
                        // caller that catches it can see the fields read before the failure.
                        RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                        throw runtimeException;
                    } catch (IOException e) {
                        RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        throw runtimeException2;
                    }
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (ScalarsMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 both break to this return; a parse leaves its results in this object, not
        // in the returned default.
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0 + (this.count_ != 0 ? CodedOutputStream.computeUInt32Size(1, this.count_) + 0 : 0);
        if (this.ratio_ != 0.0f) {
            // Because -0.0f == 0.0f in Java, a negative-zero ratio is left out, while NaN compares
            // unequal and costs 1 + 4 = 5 bytes.
            size += CodedOutputStream.computeFloatSize(2, this.ratio_);
        }
        if (this.weight_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(3, this.weight_);
        }
        if (!this.name_.isEmpty()) {
            // A name "héllo" costs 1 + 1 + 6 = 8 bytes, since é takes two bytes in UTF-8.
            size += CodedOutputStream.computeStringSize(4, getName());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Uses the same default checks as getSerializedSize; the two must change together or the
     * cached size will not match what is written.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.count_ != 0) {
            codedOutputStream.writeUInt32(1, this.count_);
        }
        if (this.ratio_ != 0.0f) {
            codedOutputStream.writeFloat(2, this.ratio_);
        }
        if (this.weight_ != 0.0d) {
            codedOutputStream.writeDouble(3, this.weight_);
        }
        if (!this.name_.isEmpty()) {
            codedOutputStream.writeString(4, getName());
        }
    }
}
