/*
 * A lite protocol-buffer message with nine scalar fields: one unsigned 32-bit field, one float and
 * seven int64 fields, numbered 1 to 9 on the wire. Builder setters first call copyOnWrite and then
 * the message's own setters, so a shared instance is never changed in place. The runtime calls
 * dynamicMethod to create instances and builders, merge through a visitor, parse from a stream and
 * hand out the parser. getSerializedSize and writeTo walk the fields in the same order and skip
 * zero values, so an all-zero message encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Stats2 extends GeneratedMessageLite<Stats2, Stats2.Builder> implements AlertOrBuilder {
    /**
     * Made immutable in the static block before any caller can see it; newBuilder starts from it
     * and parser() gets its parser through it.
     */
    public static final Stats2 DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case; volatile so a parser published by one thread is fully
     * visible to others that skip the lock.
     */
    public static volatile Parser<Stats2> PARSER;
    /**
     * Field numbers on the wire: sequence_ 1, ratio_ 2, startTime_ 3, endTime_ 4, duration_ 5,
     * bytesIn_ 6, bytesOut_ 7, packets_ 8, errors_ 9. A value of zero counts as unset and is not
     * written.
     */
    public long bytesIn_;
    public long bytesOut_;
    public long duration_;
    public long endTime_;
    public long errors_;
    public long packets_;
    /**
     * The zero test is ratio != 0.0f, and -0.0f compares equal to 0.0f, so negative zero is not
     * written and reads back as 0.0f.
     */
    public float ratio_;
    /**
     * Encoded as uint32, so a negative int keeps its exact bits on a round trip but takes five
     * bytes of varint.
     */
    public int sequence_;
    public long startTime_;

    static {
        DEFAULT_INSTANCE = new Stats2();
        // Must come before any builder or parser uses the instance, because they share it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Stats2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Stats2, Builder> implements AlertOrBuilder {
        public Builder() {
            super(Stats2.defaultInstance());
        }

        public Builder setRatio(float value) {
            // Gives the builder its own mutable copy before the first change, so the default
            // instance or an already built message stays as it was.
            copyOnWrite();
            ((Stats2) this.instance).setRatio(value);
            return this;
        }

        public Builder setSequence(int value) {
            copyOnWrite();
            ((Stats2) this.instance).setSequence(value);
            return this;
        }

        public Builder setStartTime(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setStartTime(value);
            return this;
        }

        public Builder setPackets(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setPackets(value);
            return this;
        }

        public Builder setDuration(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setDuration(value);
            return this;
        }

        public Builder setEndTime(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setEndTime(value);
            return this;
        }

        public Builder setErrors(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setErrors(value);
            return this;
        }

        public Builder setBytesIn(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setBytesIn(value);
            return this;
        }

        public Builder setBytesOut(long value) {
            copyOnWrite();
            ((Stats2) this.instance).setBytesOut(value);
            return this;
        }
    }

    /**
     * These setters change the message directly, and Builder reaches them only after copyOnWrite.
     * A later call does not clear a serialized size that has already been cached.
     */
    public final void setRatio(float value) {
        this.ratio_ = value;
    }

    public final void setSequence(int value) {
        this.sequence_ = value;
    }

    public final void setStartTime(long value) {
        this.startTime_ = value;
    }

    public final void setPackets(long value) {
        this.packets_ = value;
    }

    public final void setDuration(long value) {
        this.duration_ = value;
    }

    public final void setEndTime(long value) {
        this.endTime_ = value;
    }

    public final void setErrors(long value) {
        this.errors_ = value;
    }

    public final void setBytesIn(long value) {
        this.bytesIn_ = value;
    }

    public final void setBytesOut(long value) {
        this.bytesOut_ = value;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance leads to the NEW_BUILDER case, which returns a Builder
        // wrapping DEFAULT_INSTANCE.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Stats2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Stats2> parser() {
        // getParserForType goes through the GET_PARSER case, which shares a single parser for all
        // calls.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Stats2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Stats2 other = (Stats2) arg1;
                // Each visit call gets a has-value flag (value non-zero) and the value for both
                // this message and other, and the visitor picks the result. For a merging visitor,
                // a non-zero value in other replaces this one, while a zero in other leaves this
                // one as it is.
                this.sequence_ = visitor.visitInt(this.sequence_ != 0, this.sequence_, other.sequence_ != 0, other.sequence_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0f, this.ratio_, other.ratio_ != 0.0f, other.ratio_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.duration_ = visitor.visitLong(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.bytesIn_ = visitor.visitLong(this.bytesIn_ != 0, this.bytesIn_, other.bytesIn_ != 0, other.bytesIn_);
                this.bytesOut_ = visitor.visitLong(this.bytesOut_ != 0, this.bytesOut_, other.bytesOut_ != 0, other.bytesOut_);
                this.packets_ = visitor.visitLong(this.packets_ != 0, this.packets_, other.packets_ != 0, other.packets_);
                this.errors_ = visitor.visitLong(this.errors_ != 0, this.errors_, other.errors_ != 0, other.errors_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop normally. A
                        // tag is the field number shifted left three bits, ORed with the wire
                        // type.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 = (1 << 3) | 0, which is field 1 as a varint. Tags 24 to 72 go
                            // up in steps of 8 for fields 3 to 9, also varints.
                            this.sequence_ = input.readUInt32();
                        } else if (tag == 21) {
                            // Tag 21 = (2 << 3) | 5, which is field 2 as a fixed 32-bit float,
                            // always four bytes.
                            this.ratio_ = input.readFloat();
                        } else if (tag == 24) {
                            this.startTime_ = input.readInt64();
                        } else if (tag == 32) {
                            this.endTime_ = input.readInt64();
                        } else if (tag == 40) {
                            this.duration_ = input.readInt64();
                        } else if (tag == 48) {
                            this.bytesIn_ = input.readInt64();
                        } else if (tag == 56) {
                            this.bytesOut_ = input.readInt64();
                        } else if (tag == 64) {
                            this.packets_ = input.readInt64();
                        } else if (tag == 72) {
                            this.errors_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // skipField drops an unknown field and returns false only on an
                            // end-group tag, which also ends the loop. Unknown fields are not
                            // kept.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is wrapped unchecked because dynamicMethod declares none.
                        // The half-filled message goes with it so a caller can see what was read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other I/O failure becomes an InvalidProtocolBufferException with the
                        // same message, also carrying the partly read message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After the loop the switch is left and control reaches the final return.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Stats2.class) {
                        // Checked a second time inside the lock so that two threads racing past
                        // the first check create only one parser.
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any method kind that no case above handles.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 means the size has not been worked out yet. Once computed, the total is cached in
        // memoizedSerializedSize and returned on later calls without checking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        int sequence = this.sequence_;
        if (sequence != 0) {
            // Plain assignment is enough because total is still 0 here. For sequence = 1 the size
            // is 1 tag byte plus 1 varint byte = 2.
            total = 0 + CodedOutputStream.computeUInt32Size(1, sequence);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0f) {
            // A set float always costs 1 tag byte plus 4 data bytes = 5.
            total += CodedOutputStream.computeFloatSize(2, ratio);
        }
        long startTime = this.startTime_;
        if (startTime != 0) {
            // Varint length depends on the value: 300 takes 2 bytes plus 1 tag byte = 3, while any
            // negative value takes 10 bytes plus the tag = 11.
            total += CodedOutputStream.computeInt64Size(3, startTime);
        }
        long endTime = this.endTime_;
        if (endTime != 0) {
            total += CodedOutputStream.computeInt64Size(4, endTime);
        }
        long duration = this.duration_;
        if (duration != 0) {
            total += CodedOutputStream.computeInt64Size(5, duration);
        }
        long bytesIn = this.bytesIn_;
        if (bytesIn != 0) {
            total += CodedOutputStream.computeInt64Size(6, bytesIn);
        }
        long bytesOut = this.bytesOut_;
        if (bytesOut != 0) {
            total += CodedOutputStream.computeInt64Size(7, bytesOut);
        }
        long packets = this.packets_;
        if (packets != 0) {
            total += CodedOutputStream.computeInt64Size(8, packets);
        }
        long errors = this.errors_;
        if (errors != 0) {
            total += CodedOutputStream.computeInt64Size(9, errors);
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Must write exactly the fields, in exactly the order, that getSerializedSize counts, so that
     * the bytes written match the size reported. A change to one needs the same change in the
     * other.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int sequence = this.sequence_;
        if (sequence != 0) {
            // Written as unsigned, to match readUInt32 on the reading side and computeUInt32Size
            // in the size count.
            output.writeUInt32(1, sequence);
        }
        float ratio = this.ratio_;
        if (ratio != 0.0f) {
            output.writeFloat(2, ratio);
        }
        long startTime = this.startTime_;
        if (startTime != 0) {
            output.writeInt64(3, startTime);
        }
        long endTime = this.endTime_;
        if (endTime != 0) {
            output.writeInt64(4, endTime);
        }
        long duration = this.duration_;
        if (duration != 0) {
            output.writeInt64(5, duration);
        }
        long bytesIn = this.bytesIn_;
        if (bytesIn != 0) {
            output.writeInt64(6, bytesIn);
        }
        long bytesOut = this.bytesOut_;
        if (bytesOut != 0) {
            output.writeInt64(7, bytesOut);
        }
        long packets = this.packets_;
        if (packets != 0) {
            output.writeInt64(8, packets);
        }
        long errors = this.errors_;
        if (errors != 0) {
            output.writeInt64(9, errors);
        }
    }
}
