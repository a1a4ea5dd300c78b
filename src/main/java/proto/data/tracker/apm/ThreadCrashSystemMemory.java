/*
 * Holds the system memory readings taken at a thread-creation crash as a protobuf lite message,
 * and converts them to and from the protobuf wire format. Callers build one through newBuilder()
 * and the Builder setters, which copy the shared frozen DEFAULT_INSTANCE before the first change,
 * and read one back through parser(). The protobuf base class reaches creation, merging, stream
 * parsing and the parser only through dynamicMethod. getSerializedSize and writeTo emit only
 * fields that differ from zero, so a zero reading is never written and an absent field reads back
 * as zero.
 */
package proto.data.tracker.apm;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * APM payload of the system memory at a thread-creation crash: 1 version (int), 2 sampleRate (float),
 * 3 crashType (long), 4 memTotal, 5 memFree, 6 vmRss, 7 vmSize, 8 dalvikHeap, 9 nativeHeap (ints).
 */
public final class ThreadCrashSystemMemory extends GeneratedMessageLite<ThreadCrashSystemMemory, ThreadCrashSystemMemory.Builder> implements ThreadCrashSystemMemoryOrBuilder {
    /**
     * Shared empty message: builders start from it, GET_DEFAULT_INSTANCE returns it, and the
     * parser is created from it.
     */
    public static final ThreadCrashSystemMemory DEFAULT_INSTANCE = new ThreadCrashSystemMemory();
    /**
     * Created lazily under the class lock in GET_PARSER; volatile so a thread that sees it
     * non-null also sees the fully built parser.
     */
    public static volatile Parser<ThreadCrashSystemMemory> PARSER;
    /**
     * Field storage read by the getters and written by the Builder and by the stream and visit
     * merges; a value of 0 is never written out, so it also stands for an absent field.
     */
    public int version_;
    public float sampleRate_;
    /**
     * The only 64-bit reading; it goes on the wire as an int64 varint under field 3.
     */
    public long crashType_;
    public int memTotal_;
    public int memFree_;
    public int vmRss_;
    public int vmSize_;
    public int dalvikHeap_;
    public int nativeHeap_;

    static {
        // Freezes the default instance, which is why every Builder setter must copy it before
        // writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ThreadCrashSystemMemory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ThreadCrashSystemMemory> parser() {
        // Goes through dynamicMethod(GET_PARSER), so all callers share the one lazily created
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The returned builder still points at the default instance until its first setter call
        // copies it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public float getSampleRate() {
        return this.sampleRate_;
    }

    @Override
    public long getCrashType() {
        return this.crashType_;
    }

    @Override
    public int getMemTotal() {
        return this.memTotal_;
    }

    @Override
    public int getMemFree() {
        return this.memFree_;
    }

    @Override
    public int getVmRss() {
        return this.vmRss_;
    }

    @Override
    public int getVmSize() {
        return this.vmSize_;
    }

    @Override
    public int getDalvikHeap() {
        return this.dalvikHeap_;
    }

    @Override
    public int getNativeHeap() {
        return this.nativeHeap_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single dispatch point for the operations the protobuf base class asks for; any operation
        // not listed throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThreadCrashSystemMemory();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; with no required fields,
                // it always is.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze beyond the instance itself, since every field is a primitive.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ThreadCrashSystemMemory other = (ThreadCrashSystemMemory) arg1;
                // Each field goes to the visitor with flags saying whether this and the other
                // message hold a non-zero value, so zero counts as unset; merging an other with
                // version 3 into this with version 0 lets the visitor take 3.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.sampleRate_ = visitor.visitFloat(this.sampleRate_ != 0F, this.sampleRate_, other.sampleRate_ != 0F, other.sampleRate_);
                this.crashType_ = visitor.visitLong(this.crashType_ != 0L, this.crashType_, other.crashType_ != 0L, other.crashType_);
                this.memTotal_ = visitor.visitInt(this.memTotal_ != 0, this.memTotal_, other.memTotal_ != 0, other.memTotal_);
                this.memFree_ = visitor.visitInt(this.memFree_ != 0, this.memFree_, other.memFree_ != 0, other.memFree_);
                this.vmRss_ = visitor.visitInt(this.vmRss_ != 0, this.vmRss_, other.vmRss_ != 0, other.vmRss_);
                this.vmSize_ = visitor.visitInt(this.vmSize_ != 0, this.vmSize_, other.vmSize_ != 0, other.vmSize_);
                this.dalvikHeap_ = visitor.visitInt(this.dalvikHeap_ != 0, this.dalvikHeap_, other.dalvikHeap_ != 0, other.dalvikHeap_);
                this.nativeHeap_ = visitor.visitInt(this.nativeHeap_ != 0, this.nativeHeap_, other.nativeHeap_ != 0, other.nativeHeap_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number << 3 | wire type: 8 is field 1 as a varint, 21 is
                        // field 2 as a 4-byte float (2*8+5), and 24 through 72 are fields 3 to 9
                        // as varints. Tag 0 ends the input, and a repeated field overwrites the
                        // earlier value.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.version_ = input.readInt32();
                                break;
                            case 21:
                                this.sampleRate_ = input.readFloat();
                                break;
                            case 24:
                                this.crashType_ = input.readInt64();
                                break;
                            case 32:
                                this.memTotal_ = input.readInt32();
                                break;
                            case 40:
                                this.memFree_ = input.readInt32();
                                break;
                            case 48:
                                this.vmRss_ = input.readInt32();
                                break;
                            case 56:
                                this.vmSize_ = input.readInt32();
                                break;
                            case 64:
                                this.dalvikHeap_ = input.readInt32();
                                break;
                            case 72:
                                this.nativeHeap_ = input.readInt32();
                                break;
                            default:
                                // Unknown fields are skipped so payloads with extra fields still
                                // parse; skipField returns false on an end-group tag, which ends
                                // this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message, holding the fields read before the
                        // error, and rethrows unchecked because dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so both error paths reach callers in the same shape.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: merging from a stream returns the default instance.
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The lock is taken only while PARSER is still null, and the inner check stops two
                // racing threads from each building one.
                if (PARSER == null) {
                    synchronized (ThreadCrashSystemMemory.class) {
                        if (PARSER == null) {
                            // The parser works from the default instance, which supplies each new
                            // mutable message that a stream is merged into.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ThreadCrashSystemMemory>(DEFAULT_INSTANCE);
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
        // A value other than -1 is the size cached by an earlier call. For example, version 1 and
        // sampleRate 0.5 with every other field 0 gives 2 bytes (tag plus varint 1) plus 5 bytes
        // (tag plus 4-byte float), so 7.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            // A negative int32 is sign-extended to a 10-byte varint, so a negative reading costs
            // 11 bytes with its tag.
            size += CodedOutputStream.computeInt32Size(1, this.version_);
        }
        if (this.sampleRate_ != 0F) {
            size += CodedOutputStream.computeFloatSize(2, this.sampleRate_);
        }
        if (this.crashType_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.crashType_);
        }
        if (this.memTotal_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.memTotal_);
        }
        if (this.memFree_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.memFree_);
        }
        if (this.vmRss_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.vmRss_);
        }
        if (this.vmSize_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.vmSize_);
        }
        if (this.dalvikHeap_ != 0) {
            size += CodedOutputStream.computeInt32Size(8, this.dalvikHeap_);
        }
        if (this.nativeHeap_ != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.nativeHeap_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field-number order and skips exactly the zeros that getSerializedSize skips;
        // the two must stay in step or the declared size will not match the bytes written.
        if (this.version_ != 0) {
            output.writeInt32(1, this.version_);
        }
        if (this.sampleRate_ != 0F) {
            output.writeFloat(2, this.sampleRate_);
        }
        if (this.crashType_ != 0L) {
            output.writeInt64(3, this.crashType_);
        }
        if (this.memTotal_ != 0) {
            output.writeInt32(4, this.memTotal_);
        }
        if (this.memFree_ != 0) {
            output.writeInt32(5, this.memFree_);
        }
        if (this.vmRss_ != 0) {
            output.writeInt32(6, this.vmRss_);
        }
        if (this.vmSize_ != 0) {
            output.writeInt32(7, this.vmSize_);
        }
        if (this.dalvikHeap_ != 0) {
            output.writeInt32(8, this.dalvikHeap_);
        }
        if (this.nativeHeap_ != 0) {
            output.writeInt32(9, this.nativeHeap_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ThreadCrashSystemMemory, Builder> implements ThreadCrashSystemMemoryOrBuilder {
        /**
         * Starts on the frozen default instance; copyOnWrite in each setter swaps in a private
         * copy before the first change.
         */
        public Builder() {
            super(ThreadCrashSystemMemory.DEFAULT_INSTANCE);
        }

        @Override
        public int getVersion() {
            // Reads go straight to the message under construction, so they show the values set so
            // far.
            return this.instance.getVersion();
        }

        public Builder setVersion(int value) {
            // Copies the instance if it is still shared, so messages already built from this
            // builder keep their values.
            copyOnWrite();
            this.instance.version_ = value;
            return this;
        }

        @Override
        public float getSampleRate() {
            return this.instance.getSampleRate();
        }

        public Builder setSampleRate(float value) {
            copyOnWrite();
            this.instance.sampleRate_ = value;
            return this;
        }

        @Override
        public long getCrashType() {
            return this.instance.getCrashType();
        }

        public Builder setCrashType(long value) {
            copyOnWrite();
            this.instance.crashType_ = value;
            return this;
        }

        @Override
        public int getMemTotal() {
            return this.instance.getMemTotal();
        }

        public Builder setMemTotal(int value) {
            copyOnWrite();
            this.instance.memTotal_ = value;
            return this;
        }

        @Override
        public int getMemFree() {
            return this.instance.getMemFree();
        }

        public Builder setMemFree(int value) {
            copyOnWrite();
            this.instance.memFree_ = value;
            return this;
        }

        @Override
        public int getVmRss() {
            return this.instance.getVmRss();
        }

        public Builder setVmRss(int value) {
            copyOnWrite();
            this.instance.vmRss_ = value;
            return this;
        }

        @Override
        public int getVmSize() {
            return this.instance.getVmSize();
        }

        public Builder setVmSize(int value) {
            copyOnWrite();
            this.instance.vmSize_ = value;
            return this;
        }

        @Override
        public int getDalvikHeap() {
            return this.instance.getDalvikHeap();
        }

        public Builder setDalvikHeap(int value) {
            copyOnWrite();
            this.instance.dalvikHeap_ = value;
            return this;
        }

        @Override
        public int getNativeHeap() {
            return this.instance.getNativeHeap();
        }

        public Builder setNativeHeap(int value) {
            copyOnWrite();
            this.instance.nativeHeap_ = value;
            return this;
        }
    }
}
