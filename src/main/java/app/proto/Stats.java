/*
 * Defines a protobuf-lite message with ten scalar fields, numbered 1 to 10 on the wire. Builder
 * setters pass through static helpers to instance setters on the builder's own copy of the
 * message. The lite runtime calls dynamicMethod to create instances, merge two messages through a
 * visitor, parse from a stream and supply the shared parser. getSerializedSize and writeTo walk
 * the fields in the same order and skip any field at zero or empty, so only non-default values are
 * encoded.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Stats extends GeneratedMessageLite<Stats, Stats.Builder> implements ValueOrBuilder {
    /**
     * For every field, zero (or the empty string for label_) counts as "not set" when sizing,
     * writing and visiting.
     */
    public float ratio_;
    public int level_;
    public long startNanos_;
    public long minNanos_;
    public long maxNanos_;
    public long sumNanos_;
    public long countTotal_;
    public long bytes_;
    /**
     * label_ starts as "" rather than null because VISIT, getSerializedSize and writeTo call
     * isEmpty on it directly.
     */
    public String label_ = "";
    public int code_;
    /**
     * Shared template instance that the static block freezes; newBuilder and the parser both start
     * from it.
     */
    public static final Stats DEFAULT_INSTANCE = new Stats();
    /**
     * volatile so the double-checked lazy setup in GET_PARSER shows a fully built parser to every
     * thread that reads it.
     */
    public static volatile Parser<Stats> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<Stats, Builder> implements ValueOrBuilder {
        public Builder() {
            super(Stats.defaultInstance());
        }

        public Builder setLevel(int value) {
            // copyOnWrite gives the builder its own instance before the change, so the frozen
            // default instance is never the one modified.
            copyOnWrite();
            Stats.setLevel((Stats) this.instance, value);
            return this;
        }

        public Builder setRatio(float value) {
            copyOnWrite();
            Stats.setRatio((Stats) this.instance, value);
            return this;
        }

        public Builder setStartNanos(long value) {
            copyOnWrite();
            Stats.setStartNanos((Stats) this.instance, value);
            return this;
        }

        public Builder setMinNanos(long value) {
            copyOnWrite();
            Stats.setMinNanos((Stats) this.instance, value);
            return this;
        }

        public Builder setMaxNanos(long value) {
            copyOnWrite();
            Stats.setMaxNanos((Stats) this.instance, value);
            return this;
        }

        public Builder setSumNanos(long value) {
            copyOnWrite();
            Stats.setSumNanos((Stats) this.instance, value);
            return this;
        }

        public Builder setCountTotal(long value) {
            copyOnWrite();
            Stats.setCountTotal((Stats) this.instance, value);
            return this;
        }

        public Builder setBytes(long value) {
            copyOnWrite();
            Stats.setBytes((Stats) this.instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        // The returned builder wraps the frozen default and copies it on its first setter call.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Stats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Stats defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Stats> parser() {
        // The parser is created lazily by the GET_PARSER case of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static setters used by the Builder on its instance.
    public static void setRatio(Stats stats, float value) {
        stats.setRatio(value);
    }

    public static void setLevel(Stats stats, int value) {
        stats.setLevel(value);
    }

    public static void setStartNanos(Stats stats, long value) {
        stats.setStartNanos(value);
    }

    public static void setMinNanos(Stats stats, long value) {
        stats.setMinNanos(value);
    }

    public static void setMaxNanos(Stats stats, long value) {
        stats.setMaxNanos(value);
    }

    public static void setSumNanos(Stats stats, long value) {
        stats.setSumNanos(value);
    }

    public static void setCountTotal(Stats stats, long value) {
        stats.setCountTotal(value);
    }

    public static void setBytes(Stats stats, long value) {
        stats.setBytes(value);
    }

    /**
     * These setters write the field and leave memoizedSerializedSize as it is, so set values
     * before the size is first computed.
     */
    public final void setRatio(float value) {
        this.ratio_ = value;
    }

    public final void setLevel(int value) {
        this.level_ = value;
    }

    public final void setStartNanos(long value) {
        this.startNanos_ = value;
    }

    public final void setMinNanos(long value) {
        this.minNanos_ = value;
    }

    public final void setMaxNanos(long value) {
        this.maxNanos_ = value;
    }

    public final void setSumNanos(long value) {
        this.sumNanos_ = value;
    }

    public final void setCountTotal(long value) {
        this.countTotal_ = value;
    }

    public final void setBytes(long value) {
        this.bytes_ = value;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh, empty instance that builders and parsing fill in.
                return new Stats();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Stats other = (Stats) arg1;
                // Each visit call passes whether this and other hold a non-default value, so the
                // visitor can choose per field; a merge can, for example, take other's value only
                // when it is nonzero.
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0f, this.ratio_, other.ratio_ != 0.0f, other.ratio_);
                this.startNanos_ = visitor.visitLong(this.startNanos_ != 0, this.startNanos_, other.startNanos_ != 0, other.startNanos_);
                this.minNanos_ = visitor.visitLong(this.minNanos_ != 0, this.minNanos_, other.minNanos_ != 0, other.minNanos_);
                this.maxNanos_ = visitor.visitLong(this.maxNanos_ != 0, this.maxNanos_, other.maxNanos_ != 0, other.maxNanos_);
                this.sumNanos_ = visitor.visitLong(this.sumNanos_ != 0, this.sumNanos_, other.sumNanos_ != 0, other.sumNanos_);
                this.countTotal_ = visitor.visitLong(this.countTotal_ != 0, this.countTotal_, other.countTotal_ != 0, other.countTotal_);
                this.bytes_ = visitor.visitLong(this.bytes_ != 0, this.bytes_, other.bytes_ != 0, other.bytes_);
                // For the string field, "present" means non-empty; true ^ isEmpty() is the same as
                // !isEmpty().
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, true ^ other.label_.isEmpty(), other.label_);
                this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input. Each tag is the field number
                        // shifted left three bits, OR'd with the wire type. For example, 8 =
                        // 1<<3|0 is field 1 as a varint, 21 = 2<<3|5 is field 2 as a fixed 32-bit
                        // float, and 74 = 9<<3|2 is field 9 as a length-delimited string.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.level_ = input.readUInt32();
                        } else if (tag == 21) {
                            this.ratio_ = input.readFloat();
                        } else if (tag == 24) {
                            this.startNanos_ = input.readInt64();
                        } else if (tag == 32) {
                            this.minNanos_ = input.readInt64();
                        } else if (tag == 40) {
                            this.maxNanos_ = input.readInt64();
                        } else if (tag == 48) {
                            this.sumNanos_ = input.readInt64();
                        } else if (tag == 56) {
                            this.countTotal_ = input.readInt64();
                        } else if (tag == 64) {
                            this.bytes_ = input.readInt64();
                        } else if (tag == 74) {
                            // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException,
                            // which the catch below handles.
                            this.label_ = input.readStringRequireUtf8();
                        } else if (tag == 80) {
                            this.code_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            // Unknown tags are skipped so that newer senders stay readable.
                            // skipField returns false on an end-group tag, and that also ends the
                            // loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with this partly filled instance attached as the
                        // unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are wrapped into the same protobuf exception type, so
                        // callers see a single error form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values live in this instance; the value returned here is the default
                // instance.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer check skips the lock once PARSER exists, and
                // the inner check stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Stats.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the shared default once the class loads, before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public int getSerializedSize() {
        // -1 marks "not yet computed"; after the first call, the cached total is returned without
        // walking the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = this.level_;
        if (i != 0) {
            // Worked example: level_ = 1 costs one tag byte plus one varint byte, 2 bytes in all.
            // A nonzero ratio_ always costs 5 bytes (one tag byte plus four bytes).
            size = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, f);
        }
        long j = this.startNanos_;
        if (j != 0) {
            // int64 values use plain varints, so a negative value takes 10 bytes. For example,
            // startNanos_ = -1 adds 11 bytes including the tag.
            size += CodedOutputStream.computeInt64Size(3, j);
        }
        j = this.minNanos_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(4, j);
        }
        j = this.maxNanos_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(5, j);
        }
        j = this.sumNanos_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(6, j);
        }
        j = this.countTotal_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(7, j);
        }
        j = this.bytes_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(8, j);
        }
        if (!this.label_.isEmpty()) {
            // The cost is the tag, a length varint and the UTF-8 bytes, so "ab" costs 1 + 1 + 2 =
            // 4 bytes.
            size += CodedOutputStream.computeStringSize(9, getLabel());
        }
        i = this.code_;
        if (i != 0) {
            size += CodedOutputStream.computeInt32Size(10, i);
        }
        // Cached for later calls; a field changed after this point is not reflected in the stored
        // size.
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // This method skips exactly the zero fields that getSerializedSize skips, and in the same
        // order, so the bytes written match the computed size.
        int i = this.level_;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            output.writeFloat(2, f);
        }
        long j = this.startNanos_;
        if (j != 0) {
            output.writeInt64(3, j);
        }
        j = this.minNanos_;
        if (j != 0) {
            output.writeInt64(4, j);
        }
        j = this.maxNanos_;
        if (j != 0) {
            output.writeInt64(5, j);
        }
        j = this.sumNanos_;
        if (j != 0) {
            output.writeInt64(6, j);
        }
        j = this.countTotal_;
        if (j != 0) {
            output.writeInt64(7, j);
        }
        j = this.bytes_;
        if (j != 0) {
            output.writeInt64(8, j);
        }
        if (!this.label_.isEmpty()) {
            // Written through getLabel, the same call getSerializedSize used to measure the
            // string.
            output.writeString(9, getLabel());
        }
        i = this.code_;
        if (i != 0) {
            output.writeInt32(10, i);
        }
    }

    /**
     * Never null, because label_ starts as "" and the shown code sets it only from
     * readStringRequireUtf8 or a visitor.
     */
    public String getLabel() {
        return this.label_;
    }
}
