/*
 * Holds one numeric reading as a protobuf-lite message of five fields: an unsigned count, a float
 * ratio, and signed min, max and step values. Builder setters copy the instance on write, then go
 * through the static apply methods to the message's setters; ratio has no setter and is filled
 * only by parsing or merging. dynamicMethod serves the protobuf runtime with instances, builders,
 * a visitor merge, parsing and a lazily built parser. getSerializedSize and writeTo encode the
 * non-zero fields in number order, 1 to 5.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Reading extends GeneratedMessageLite<Reading, Reading.Builder> implements ReadingOrBuilder2 {
    /**
     * Frozen all-zero message shared by newBuilder, getDefaultInstance and the parser; it must not
     * be changed.
     */
    public static final Reading DEFAULT_INSTANCE;
    public static volatile Parser<Reading> PARSER = null;
    /**
     * Carried as uint32 on the wire; a negative int is read back with the same bits, so it
     * round-trips but costs 5 bytes.
     */
    public int count_;
    public int maxValue_;
    public int minValue_;
    /**
     * 0.0f and -0.0f compare equal, so both count as unset: they are left out when written and not
     * passed as present to a merge.
     */
    public float ratio_;
    public int step_;

    /**
     * Same copy-on-write pattern as Event2.Builder: copy first, then forward to the message setter
     * through a static apply method.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Reading, Builder> implements ReadingOrBuilder2 {
        public Builder() {
            super(Reading.internalGetDefaultInstance());
        }

        /**
         * The switch-map argument is ignored; dynamicMethod passes null.
         */
        public Builder(ReadingMethodSwitch switchMap) {
            this();
        }

        public Builder setStep(int i) {
            copyOnWrite();
            Reading.applyStep((Reading) this.instance, i);
            return this;
        }

        public Builder setMinValue(int i) {
            copyOnWrite();
            Reading.applyMinValue((Reading) this.instance, i);
            return this;
        }

        public Builder setMaxValue(int i) {
            copyOnWrite();
            Reading.applyMaxValue((Reading) this.instance, i);
            return this;
        }

        public Builder setCount(int i) {
            copyOnWrite();
            Reading.applyCount((Reading) this.instance, i);
            return this;
        }
    }

    /**
     * All five fields start at zero, which is also the value that is never written.
     */
    public Reading() {
    }

    public static Reading internalGetDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyCount(Reading reading, int i) {
        reading.setCount(i);
    }

    public static void applyStep(Reading reading, int i) {
        reading.setStep(i);
    }

    public static void applyMinValue(Reading reading, int i) {
        reading.setMinValue(i);
    }

    public static void applyMaxValue(Reading reading, int i) {
        reading.setMaxValue(i);
    }

    public final void setCount(int i) {
        this.count_ = i;
    }

    public final void setMinValue(int i) {
        this.minValue_ = i;
    }

    public final void setMaxValue(int i) {
        this.maxValue_ = i;
    }

    public final void setStep(int i) {
        this.step_ = i;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Same case layout as Event2's, with ReadingMethodSwitch mapping the operation ordinal; case 3
     * returns null at once because no field needs freezing.
     */
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object input, Object extra) {
        switch (ReadingMethodSwitch.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new Reading();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder(null);
            case 5:
                Visitor visitor = (Visitor) input;
                Reading reading = (Reading) extra;
                // Each field's presence flag is simply "non-zero"; this message has no presence
                // bits to combine after the visits.
                boolean hasValue = this.count_ != 0;
                int count = this.count_;
                boolean otherHasValue = reading.count_ != 0;
                this.count_ = visitor.visitInt(hasValue, count, otherHasValue, reading.count_);
                hasValue = this.ratio_ != 0.0f;
                float ratio = this.ratio_;
                otherHasValue = reading.ratio_ != 0.0f;
                this.ratio_ = visitor.visitFloat(hasValue, ratio, otherHasValue, reading.ratio_);
                hasValue = this.minValue_ != 0;
                int minValue = this.minValue_;
                otherHasValue = reading.minValue_ != 0;
                this.minValue_ = visitor.visitInt(hasValue, minValue, otherHasValue, reading.minValue_);
                hasValue = this.maxValue_ != 0;
                int maxValue = this.maxValue_;
                otherHasValue = reading.maxValue_ != 0;
                this.maxValue_ = visitor.visitInt(hasValue, maxValue, otherHasValue, reading.maxValue_);
                hasValue = this.step_ != 0;
                int step = this.step_;
                boolean otherHasStep = false;
                if (reading.step_ != 0) {
                    otherHasStep = true;
                }
                this.step_ = visitor.visitInt(hasValue, step, otherHasStep, reading.step_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) input;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) extra;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 8 is field 1 varint, 21 is field 2 as a fixed 32-bit value
                        // (2*8+5), and 24, 32 and 40 are fields 3 to 5 as varints. Anything else
                        // is skipped, and a field seen twice keeps its last value.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.count_ = codedInputStream.readUInt32();
                        } else if (readTag == 21) {
                            this.ratio_ = codedInputStream.readFloat();
                        } else if (readTag == 24) {
                            this.minValue_ = codedInputStream.readInt32();
                        } else if (readTag == 32) {
                            this.maxValue_ = codedInputStream.readInt32();
                        } else if (readTag != 40) {
                            if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            this.step_ = codedInputStream.readInt32();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Control leaves the switch and returns DEFAULT_INSTANCE; the parsed values live
                // in this.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on Reading.class, so at most one parser is built and the
                // volatile field publishes it.
                if (PARSER == null) {
                    synchronized (Reading.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        Reading reading = new Reading();
        DEFAULT_INSTANCE = reading;
        reading.makeImmutable();
    }

    public static Reading getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Reading> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Cached like Event2's size, with -1 meaning not computed. Example: count 5, ratio 1.5f and
     * minValue -1 give 2 + 5 + 11 = 18 bytes (tag plus a 1-byte varint, tag plus 4 fixed bytes,
     * and tag plus 10 bytes, because negative int32 values are sign-extended to 64 bits).
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int value = this.count_;
        if (value != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, value);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, ratio);
        }
        value = this.minValue_;
        if (value != 0) {
            size += CodedOutputStream.computeInt32Size(3, value);
        }
        value = this.maxValue_;
        if (value != 0) {
            size += CodedOutputStream.computeInt32Size(4, value);
        }
        value = this.step_;
        if (value != 0) {
            size += CodedOutputStream.computeInt32Size(5, value);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Mirrors getSerializedSize field for field, so both must change together when a field is
     * added or its encoding changes.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int value = this.count_;
        if (value != 0) {
            codedOutputStream.writeUInt32(1, value);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0f) {
            codedOutputStream.writeFloat(2, ratio);
        }
        value = this.minValue_;
        if (value != 0) {
            codedOutputStream.writeInt32(3, value);
        }
        value = this.maxValue_;
        if (value != 0) {
            codedOutputStream.writeInt32(4, value);
        }
        value = this.step_;
        if (value != 0) {
            codedOutputStream.writeInt32(5, value);
        }
    }
}
