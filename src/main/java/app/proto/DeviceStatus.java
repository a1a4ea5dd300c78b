/*
 * Holds a measurement-style status record of eight number and string fields and converts it to and
 * from the protocol buffer wire format through the lite runtime. The runtime calls dynamicMethod
 * to create instances and builders, to merge two messages field by field, to fill one from a
 * stream and to get the shared parser. getSerializedSize and writeTo encode the same fields in the
 * same order. A field left at zero or empty counts as absent: it is not written, adds nothing to
 * the size, and a merge sees it as unset. One default instance, made immutable when the class
 * loads, seeds builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DeviceStatus extends GeneratedMessageLite<DeviceStatus, DeviceStatus.Builder> implements DeviceStatusOrBuilder {
    /**
     * Shared empty message returned by both static getters, handed to each new Builder and used as
     * the parser's prototype; the static block at the end of the class makes it immutable.
     */
    public static final DeviceStatus defaultInstance = new DeviceStatus();
    /**
     * Built lazily on the first GET_PARSER request; volatile so that a thread which reads it as
     * non-null also sees a fully built parser under the double-checked lock below.
     */
    public static volatile Parser<DeviceStatus> PARSER;
    /**
     * Wire field numbers are sequence 1, ratio 2, label 3, priority 4, retryCount 5, timestamp 6,
     * region 7 and host 8; the strings start as "" so the isEmpty checks below work on a fresh
     * instance.
     */
    public String host = "";
    public String label = "";
    public int priority;
    public float ratio;
    public String region = "";
    public int retryCount;
    public int sequence;
    public long timestamp;

    public static DeviceStatus getDefault() {
        return defaultInstance;
    }

    public static DeviceStatus getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceStatus, Builder> implements DeviceStatusOrBuilder {
        public Builder() {
            // Each builder is seeded with the shared default instance rather than a new empty
            // message.
            super(DeviceStatus.getDefault());
        }
    }

    public String getHost() {
        return this.host;
    }

    public String getLabel() {
        return this.label;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Single entry point the lite runtime uses for per-type operations; arg0 and arg1 mean
     * different things in each case, and cases that break out of the switch return the default
     * instance at the end.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceStatus();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // The visitor combines this message with other one field at a time. For each field
                // it gets both values and whether each side is non-default, so a sequence of 0
                // here and 7 there is passed as (false, 0, true, 7). The visitor picks the result,
                // which overwrites this message's field.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceStatus other = (DeviceStatus) arg1;
                int sequence = this.sequence;
                boolean hasSequence = sequence != 0;
                boolean otherHasSequence = other.sequence != 0;
                int otherSequence = other.sequence;
                this.sequence = visitor.visitInt(hasSequence, sequence, otherHasSequence, otherSequence);
                float ratio = this.ratio;
                boolean hasRatio = ratio != 0.0f;
                boolean otherHasRatio = other.ratio != 0.0f;
                float otherRatio = other.ratio;
                this.ratio = visitor.visitFloat(hasRatio, ratio, otherHasRatio, otherRatio);
                // A string counts as present only when non-empty, the same rule writeTo uses to
                // decide whether to encode it.
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                int priority = this.priority;
                boolean hasPriority = priority != 0;
                boolean otherHasPriority = other.priority != 0;
                int otherPriority = other.priority;
                this.priority = visitor.visitInt(hasPriority, priority, otherHasPriority, otherPriority);
                int retryCount = this.retryCount;
                boolean hasRetryCount = retryCount != 0;
                boolean otherHasRetryCount = other.retryCount != 0;
                int otherRetryCount = other.retryCount;
                this.retryCount = visitor.visitInt(hasRetryCount, retryCount, otherHasRetryCount, otherRetryCount);
                long timestamp = this.timestamp;
                boolean hasTimestamp = timestamp != 0;
                boolean otherHasTimestamp = false;
                if (other.timestamp != 0) {
                    otherHasTimestamp = true;
                }
                long otherTimestamp = other.timestamp;
                this.timestamp = visitor.visitLong(hasTimestamp, timestamp, otherHasTimestamp, otherTimestamp);
                this.region = visitor.visitString(!this.region.isEmpty(), this.region, !other.region.isEmpty(), other.region);
                this.host = visitor.visitString(!this.host.isEmpty(), this.host, !other.host.isEmpty(), other.host);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input stream and arg1 the extension registry; a later occurrence of
                // a field overwrites an earlier one, so a field repeated in the input keeps its
                // last value.
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads fields until the end of input (tag 0) or a field that cannot be skipped.
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 as a varint, 21 is field 2 as a fixed 32-bit value, 26 is
                        // field 3 as a length-delimited string, and 58 and 66 are fields 7 and 8
                        // as strings.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                // The unsigned value is held in a Java int, so a value above
                                // Integer.MAX_VALUE reads back as negative.
                                this.sequence = codedInputStream.readUInt32();
                            } else if (readTag == 21) {
                                this.ratio = codedInputStream.readFloat();
                            } else if (readTag == 26) {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, which the handler below wraps.
                                this.label = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 32) {
                                this.priority = codedInputStream.readInt32();
                            } else if (readTag == 40) {
                                this.retryCount = codedInputStream.readInt32();
                            } else if (readTag == 48) {
                                this.timestamp = codedInputStream.readInt64();
                            } else if (readTag == 58) {
                                this.region = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 66) {
                                this.host = codedInputStream.readStringRequireUtf8();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions with this partly filled
                        // message attached, so fields read before the error stay reachable from
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioException) {
                        // A plain I/O failure is first turned into InvalidProtocolBufferException,
                        // so both kinds of failure surface in the same form.
                        throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized test keeps later calls lock-free, and
                // the second test inside the lock stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (DeviceStatus.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, which both break out of the
        // switch.
        return defaultInstance;
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other cached value is returned without reading the
        // fields again.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        int sequence = this.sequence;
        if (sequence != 0) {
            // Each term is tag bytes plus payload: sequence 300 in field 1 costs one tag byte and
            // two varint bytes, 3 in all, while a non-zero ratio always costs 1 + 4 = 5.
            size = 0 + CodedOutputStream.computeUInt32Size(1, sequence);
        }
        float ratio = this.ratio;
        if (ratio != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, ratio);
        }
        if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getLabel());
        }
        int priority = this.priority;
        if (priority != 0) {
            // A negative int32 is sign-extended to a ten-byte varint, so priority -1 costs 1 + 10
            // = 11 bytes.
            size += CodedOutputStream.computeInt32Size(4, priority);
        }
        int retryCount = this.retryCount;
        if (retryCount != 0) {
            size += CodedOutputStream.computeInt32Size(5, retryCount);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            size += CodedOutputStream.computeInt64Size(6, timestamp);
        }
        if (!this.region.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getRegion());
        }
        if (!this.host.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getHost());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Must keep the same field order and the same zero and empty tests as getSerializedSize,
     * because the computed size has to match the bytes written here.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int sequence = this.sequence;
        if (sequence != 0) {
            codedOutputStream.writeUInt32(1, sequence);
        }
        float ratio = this.ratio;
        if (ratio != 0.0f) {
            codedOutputStream.writeFloat(2, ratio);
        }
        if (!this.label.isEmpty()) {
            codedOutputStream.writeString(3, getLabel());
        }
        int priority = this.priority;
        if (priority != 0) {
            codedOutputStream.writeInt32(4, priority);
        }
        int retryCount = this.retryCount;
        if (retryCount != 0) {
            codedOutputStream.writeInt32(5, retryCount);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputStream.writeInt64(6, timestamp);
        }
        if (!this.region.isEmpty()) {
            codedOutputStream.writeString(7, getRegion());
        }
        if (!this.host.isEmpty()) {
            codedOutputStream.writeString(8, getHost());
        }
    }

    public static Parser<DeviceStatus> parser() {
        // Returns the parser built on demand in the GET_PARSER case.
        return defaultInstance.getParserForType();
    }

    static {
        // Runs once at class load, after defaultInstance is constructed, so the shared instance is
        // frozen before any builder or parser uses it.
        defaultInstance.makeImmutable();
    }
}
