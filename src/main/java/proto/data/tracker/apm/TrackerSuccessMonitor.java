/*
 * Encodes the tracker's success counts and crash flag as a protobuf lite message and decodes them
 * back. Instances are made through newBuilder() and the Builder setters, which copy the frozen
 * DEFAULT_INSTANCE on the first write, and are read back through parser(). The base class reaches
 * creation, merging, parsing and the parser only through dynamicMethod. getSerializedSize and
 * writeTo leave out every field that is zero or false, so such values and absent fields read back
 * the same.
 */
package proto.data.tracker.apm;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * APM payload of the tracker success monitor: 1 version (int), 2 sampleRate (float), 3 sentryCrashed (bool),
 * 4 buildCount and 5 emitterCount (the events built and emitted, ints).
 */
public final class TrackerSuccessMonitor extends GeneratedMessageLite<TrackerSuccessMonitor, TrackerSuccessMonitor.Builder> implements TrackerSuccessMonitorOrBuilder {
    /**
     * Empty message that builders start from and that the shared parser is built on.
     */
    public static final TrackerSuccessMonitor DEFAULT_INSTANCE = new TrackerSuccessMonitor();
    /**
     * Built once, on first use, in GET_PARSER; volatile so other threads see it only fully
     * constructed.
     */
    public static volatile Parser<TrackerSuccessMonitor> PARSER;
    /**
     * Fields written by the Builder, the visit merge and the stream merge; zero or false is never
     * written to the wire.
     */
    public int version_;
    public float sampleRate_;
    public boolean sentryCrashed_;
    public int buildCount_;
    public int emitterCount_;

    static {
        // Frozen here, so builders must copy it before any field is set.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TrackerSuccessMonitor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TrackerSuccessMonitor> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The first setter call on the returned builder copies the default instance instead of
        // changing it.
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
    public boolean getSentryCrashed() {
        return this.sentryCrashed_;
    }

    @Override
    public int getBuildCount() {
        return this.buildCount_;
    }

    @Override
    public int getEmitterCount() {
        return this.emitterCount_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf base class calls this for every lifecycle step; an operation with no case
        // throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackerSuccessMonitor();
            case IS_INITIALIZED:
                // Returning non-null marks the message initialized, which always holds because it
                // has no required fields.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TrackerSuccessMonitor other = (TrackerSuccessMonitor) arg1;
                // Presence flags are "differs from zero" on each side, so a merge takes the other
                // message's value only where that value is non-zero.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.sampleRate_ = visitor.visitFloat(this.sampleRate_ != 0F, this.sampleRate_, other.sampleRate_ != 0F, other.sampleRate_);
                // The boolean passes its own value as the presence flag because false is the unset
                // value; merging an other holding true into this holding false gives true.
                this.sentryCrashed_ = visitor.visitBoolean(this.sentryCrashed_, this.sentryCrashed_, other.sentryCrashed_, other.sentryCrashed_);
                this.buildCount_ = visitor.visitInt(this.buildCount_ != 0, this.buildCount_, other.buildCount_ != 0, other.buildCount_);
                this.emitterCount_ = visitor.visitInt(this.emitterCount_ != 0, this.emitterCount_, other.emitterCount_ != 0, other.emitterCount_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags 8, 24, 32 and 40 are fields 1, 3, 4 and 5 as varints (field << 3),
                        // and 21 is field 2 as a 4-byte float (2*8+5). Tag 0 means end of input,
                        // and a repeated field keeps its last value.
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
                                this.sentryCrashed_ = input.readBool();
                                break;
                            case 32:
                                this.buildCount_ = input.readInt32();
                                break;
                            case 40:
                                this.emitterCount_ = input.readInt32();
                                break;
                            default:
                                // Skips fields this message does not know; a false return marks an
                                // end-group tag and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the fields parsed before the failure on the exception, wrapped
                        // unchecked since dynamicMethod throws no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are first turned into InvalidProtocolBufferException so
                        // callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: merging from a stream returns the default instance.
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: the inner null test inside the lock keeps two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (TrackerSuccessMonitor.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TrackerSuccessMonitor>(DEFAULT_INSTANCE);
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
        // Returns the cached size when it is not -1. For example, version 2, sentryCrashed true,
        // and buildCount and emitterCount both 300 give 2 + 2 + 3 + 3 = 10 bytes, because 300
        // needs a two-byte varint.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.version_);
        }
        if (this.sampleRate_ != 0F) {
            size += CodedOutputStream.computeFloatSize(2, this.sampleRate_);
        }
        // False is the default, so only true is counted and written.
        if (this.sentryCrashed_) {
            size += CodedOutputStream.computeBoolSize(3, this.sentryCrashed_);
        }
        if (this.buildCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.buildCount_);
        }
        if (this.emitterCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.emitterCount_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must skip the same fields as getSerializedSize, so the size and the bytes agree.
        if (this.version_ != 0) {
            output.writeInt32(1, this.version_);
        }
        if (this.sampleRate_ != 0F) {
            output.writeFloat(2, this.sampleRate_);
        }
        if (this.sentryCrashed_) {
            output.writeBool(3, this.sentryCrashed_);
        }
        if (this.buildCount_ != 0) {
            output.writeInt32(4, this.buildCount_);
        }
        if (this.emitterCount_ != 0) {
            output.writeInt32(5, this.emitterCount_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TrackerSuccessMonitor, Builder> implements TrackerSuccessMonitorOrBuilder {
        /**
         * Begins on the shared frozen default; each setter's copyOnWrite gives the builder its own
         * copy first.
         */
        public Builder() {
            super(TrackerSuccessMonitor.DEFAULT_INSTANCE);
        }

        @Override
        public int getVersion() {
            // Reads the message under construction, so the result reflects earlier setter calls.
            return this.instance.getVersion();
        }

        public Builder setVersion(int value) {
            // Copies a still-shared instance before writing, so messages built earlier are left
            // unchanged.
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
        public boolean getSentryCrashed() {
            return this.instance.getSentryCrashed();
        }

        public Builder setSentryCrashed(boolean value) {
            copyOnWrite();
            this.instance.sentryCrashed_ = value;
            return this;
        }

        @Override
        public int getBuildCount() {
            return this.instance.getBuildCount();
        }

        public Builder setBuildCount(int value) {
            copyOnWrite();
            this.instance.buildCount_ = value;
            return this;
        }

        @Override
        public int getEmitterCount() {
            return this.instance.getEmitterCount();
        }

        public Builder setEmitterCount(int value) {
            copyOnWrite();
            this.instance.emitterCount_ = value;
            return this;
        }
    }
}
