/*
 * Holds one flat protobuf-lite record of eight number and string fields and implements the
 * runtime's hooks for it. dynamicMethod is the entry point the protobuf runtime calls to create
 * instances, builders and the parser, to merge one message into another, and to decode wire bytes
 * into the fields. getSerializedSize and writeTo walk the fields in the same order with the same
 * skip-if-default tests, so the computed size matches what writeTo emits. A shared frozen
 * DEFAULT_INSTANCE, built in the static block, seeds every builder and the lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Reading3 extends GeneratedMessageLite<Reading3, Reading3.ReadingBuilder> implements ReadingOrBuilder3 {
    /**
     * Set once in the static block; builders start from it, and case 2, case 7 and a finished
     * parse all return it.
     */
    public static final Reading3 DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in case 8 hands other threads a fully built parser.
     */
    public static volatile Parser<Reading3> PARSER;
    /**
     * Fields follow proto3 defaults: zero numbers and empty strings count as absent and are
     * neither written nor counted in the size.
     */
    public int code_;
    public int count_;
    public String detail_ = "";
    public int level_;
    public float ratio_;
    public String summary_ = "";
    public String title_ = "";
    public long timestamp_;

    public String getSummary() {
        return this.summary_;
    }

    public String getDetail() {
        return this.detail_;
    }

    public String getTitle() {
        return this.title_;
    }

    public static final class ReadingBuilder extends GeneratedMessageLite.Builder<Reading3, ReadingBuilder> implements ReadingOrBuilder3 {
        public ReadingBuilder() {
            super(Reading3.defaultInstance());
        }

        /**
         * The argument is ignored and the call just delegates to the no-arg constructor, which
         * case 4 uses with a null argument.
         */
        public ReadingBuilder(MethodSwitchMap3 switchMap) {
            this();
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The case number comes from MethodSwitchMap3's array indexed by the requested method's
        // ordinal, not from the ordinal itself.
        switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Reading3();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ReadingBuilder((MethodSwitchMap3) null);
            case 5:
                // For each field the visitor receives a presence flag and value for both sides,
                // where presence means non-zero or non-empty, and its result is stored back into
                // this.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Reading3 other = (Reading3) arg1;
                this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                float ratio = this.ratio_;
                // otherHasRatio starts true and is cleared below; because -0.0f == 0.0f in Java, a
                // negative zero on either side counts as absent, while NaN counts as present.
                boolean otherHasRatio = true;
                boolean hasRatio = ratio != 0.0f;
                float currentRatio = this.ratio_;
                if (other.ratio_ == 0.0f) {
                    otherHasRatio = false;
                }
                this.ratio_ = visitor.visitFloat(hasRatio, currentRatio, otherHasRatio, other.ratio_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                this.detail_ = visitor.visitString(!this.detail_.isEmpty(), this.detail_, !other.detail_.isEmpty(), other.detail_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until readTag returns 0 at end of input or skipField returns
                // false on an end-group tag; a field seen twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Each tag is the field number shifted left three bits plus the wire
                            // type, e.g. 21 = (2 << 3) | 5 for field 2 as a fixed 32-bit float,
                            // and 26 = (3 << 3) | 2 for field 3 as length-delimited UTF-8.
                            if (tag == 8) {
                                // readUInt32 returns a Java int, so wire values above 2^31 - 1
                                // appear here as negative numbers.
                                this.code_ = input.readUInt32();
                            } else if (tag == 21) {
                                this.ratio_ = input.readFloat();
                            } else if (tag == 26) {
                                this.title_ = input.readStringRequireUtf8();
                            } else if (tag == 32) {
                                this.timestamp_ = input.readInt64();
                            } else if (tag == 42) {
                                this.detail_ = input.readStringRequireUtf8();
                            } else if (tag == 48) {
                                this.count_ = input.readInt32();
                            } else if (tag == 56) {
                                this.level_ = input.readInt32();
                            } else if (tag == 66) {
                                this.summary_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapping in RuntimeException lets the error leave dynamicMethod;
                        // setUnfinishedMessage attaches this partially filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                // returns the default instance below
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Reading3.class) {
                        if (PARSER == null) {
                            // Built from DEFAULT_INSTANCE at most once; the inner null check stops
                            // two racing threads from both creating one.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a parse or case 7; parsed data lives in this, while the returned object is
        // the shared default.
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 means not yet computed; once stored, later calls return the cached sum without
        // re-reading the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = this.code_;
        if (i != 0) {
            // Example: code_ = 150 costs 1 tag byte plus a 2-byte varint, 3 bytes; a non-zero
            // float adds a fixed 5 bytes.
            i = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0f) {
            i += CodedOutputStream.computeFloatSize(2, ratio);
        }
        if (!this.title_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(3, getTitle());
        }
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            i += CodedOutputStream.computeInt64Size(4, timestamp);
        }
        if (!this.detail_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(5, getDetail());
        }
        int count = this.count_;
        if (count != 0) {
            // A negative int32 is sign-extended to a 10-byte varint, so count_ = -1 adds 11 bytes.
            i += CodedOutputStream.computeInt32Size(6, count);
        }
        int level = this.level_;
        if (level != 0) {
            i += CodedOutputStream.computeInt32Size(7, level);
        }
        if (!this.summary_.isEmpty()) {
            // Strings cost tag, length varint and UTF-8 bytes: summary "abc" adds 1 + 1 + 3 = 5.
            i += CodedOutputStream.computeStringSize(8, getSummary());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    static {
        // Frozen with makeImmutable right after creation, before DEFAULT_INSTANCE is used by
        // builders or the parser.
        Reading3 reading3 = new Reading3();
        DEFAULT_INSTANCE = reading3;
        reading3.makeImmutable();
    }

    /**
     * Field order and default checks mirror getSerializedSize; the two must change together or the
     * written length will not match the computed size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = this.code_;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0f) {
            output.writeFloat(2, ratio);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            output.writeInt64(4, timestamp);
        }
        if (!this.detail_.isEmpty()) {
            output.writeString(5, getDetail());
        }
        int count = this.count_;
        if (count != 0) {
            output.writeInt32(6, count);
        }
        int level = this.level_;
        if (level != 0) {
            output.writeInt32(7, level);
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(8, getSummary());
        }
    }

    public static Reading3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Reading3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Reading3> parser() {
        // Uses the library's getParserForType rather than reading PARSER directly, which may still
        // be null.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
