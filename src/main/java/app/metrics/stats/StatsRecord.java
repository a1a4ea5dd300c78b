/*
 * Holds one metrics record as a lite protocol buffer message with eighteen fields: a nested header
 * config, a repeated list of config items, and scalar counters, timestamps, byte totals, switches
 * and status codes. The protobuf runtime drives the record through dynamicMethod, which creates
 * instances and builders, supplies the parser, merges two records field by field with a visitor,
 * and reads tagged fields from a stream into the public fields. writeTo and getSerializedSize walk
 * the same fields in field-number order, and both skip zero, false and null values, so defaults
 * never reach the wire. The computed size is cached, so fields should not change once a record has
 * been measured or written.
 */
package app.metrics.stats;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StatsRecord extends GeneratedMessageLite<StatsRecord, StatsRecord.Builder> implements StatsRecordOrBuilder {
    /**
     * Shared empty record used as the prototype for parsing and builders; it is frozen in the
     * static block, so it must never be mutated.
     */
    public static final StatsRecord DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; volatile so that a thread skipping the lock still sees a fully
     * constructed parser.
     */
    public static volatile Parser<StatsRecord> PARSER;
    /**
     * Presence bits; the only shown code that changes them ORs in another record's bits during a
     * merge.
     */
    public int bitField0;
    /**
     * Field 1; null means unset, in which case getHeader substitutes the AppConfig default and
     * writeTo omits the field.
     */
    public AppConfig header;
    public int count;
    public long startTime;
    public long endTime;
    public long sentBytes;
    public long receivedBytes;
    public int retries;
    public boolean enabled;
    public int priority;
    public int sampleRate;
    public boolean closed;
    public boolean active;
    public long elapsedMillis;
    public int errorCode;
    public int statusCode;
    public int port;
    /**
     * Field 17; starts as the shared empty list, which cannot be modified, so parsing replaces it
     * with a mutable copy before the first add.
     */
    public Internal.ProtobufList<AppConfig> items = GeneratedMessageLite.emptyProtobufList();
    public int flags;

    /**
     * Returned for NEW_BUILDER; every builder starts from the frozen default instance.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<StatsRecord, Builder> implements StatsRecordOrBuilder {
        public Builder() {
            super(StatsRecord.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new StatsRecord();
        // Freezing runs MAKE_IMMUTABLE below, which locks the items list so the shared instance
        // cannot be changed through it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static StatsRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Uses DEFAULT_INSTANCE as the prototype for the new record and throws
     * InvalidProtocolBufferException when the bytes are malformed.
     */
    public static StatsRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StatsRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Single entry point the lite runtime calls for every generic operation; arg0 and arg1 mean
     * different things per case, and any unlisted operation throws.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        StatsRecord other;
        Visitor visitor;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatsRecord();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; the other fields are primitives or a message
                // reference.
                this.items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (Visitor) arg0;
                other = (StatsRecord) arg1;
                this.header = (AppConfig) visitor.visitMessage(this.header, other.header);
                // Each scalar counts as present when non-zero or true; with the merge visitor a
                // present value in other replaces this one, so merging 3 with 0 keeps 3 and
                // merging 0 with 5 gives 5.
                this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                this.startTime = visitor.visitLong(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);
                this.endTime = visitor.visitLong(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);
                this.sentBytes = visitor.visitLong(this.sentBytes != 0, this.sentBytes, other.sentBytes != 0, other.sentBytes);
                this.receivedBytes = visitor.visitLong(this.receivedBytes != 0, this.receivedBytes, other.receivedBytes != 0, other.receivedBytes);
                this.retries = visitor.visitInt(this.retries != 0, this.retries, other.retries != 0, other.retries);
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
                this.priority = visitor.visitInt(this.priority != 0, this.priority, other.priority != 0, other.priority);
                this.sampleRate = visitor.visitInt(this.sampleRate != 0, this.sampleRate, other.sampleRate != 0, other.sampleRate);
                this.closed = visitor.visitBoolean(this.closed, this.closed, other.closed, other.closed);
                this.active = visitor.visitBoolean(this.active, this.active, other.active, other.active);
                this.elapsedMillis = visitor.visitLong(this.elapsedMillis != 0, this.elapsedMillis, other.elapsedMillis != 0, other.elapsedMillis);
                this.errorCode = visitor.visitInt(this.errorCode != 0, this.errorCode, other.errorCode != 0, other.errorCode);
                this.statusCode = visitor.visitInt(this.statusCode != 0, this.statusCode, other.statusCode != 0, other.statusCode);
                this.port = visitor.visitInt(this.port != 0, this.port, other.port != 0, other.port);
                this.items = visitor.visitList(this.items, other.items);
                this.flags = visitor.visitInt(this.flags != 0, this.flags, other.flags != 0, other.flags);
                // Presence bits are combined only for a real merge, not for other visitors that
                // walk the fields.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Runs until tag 0, which readTag returns at end of input, or until skipField
                // reports an end-group tag.
                while (!done) {
                    int tag;
                    try {
                        // A tag is field number times 8 plus wire type: 10 is field 1
                        // length-delimited (the header), 16 is field 2 varint, and 144 is field 18
                        // varint.
                        tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                AppConfig.Builder headerBuilder = null;
                                // When a header was already read, the new one is merged into a
                                // builder of the old one, so repeated header fields combine
                                // instead of overwriting.
                                if (this.header != null) {
                                    headerBuilder = (AppConfig.Builder) this.header.toBuilder();
                                }
                                this.header = (AppConfig) input.readMessage(AppConfig.parser(), extensionRegistryLite);
                                if (headerBuilder != null) {
                                    headerBuilder.mergeFrom(this.header);
                                    this.header = (AppConfig) headerBuilder.buildPartial();
                                }
                            } else if (tag == 16) {
                                this.count = input.readInt32();
                            } else if (tag == 24) {
                                // The unsigned 64-bit value is stored in a signed long, so values
                                // above Long.MAX_VALUE read back as negative.
                                this.startTime = input.readUInt64();
                            } else if (tag == 32) {
                                this.endTime = input.readUInt64();
                            } else if (tag == 40) {
                                this.sentBytes = input.readUInt64();
                            } else if (tag == 48) {
                                this.receivedBytes = input.readUInt64();
                            } else if (tag == 56) {
                                this.retries = input.readInt32();
                            } else if (tag == 64) {
                                this.enabled = input.readBool();
                            } else if (tag == 72) {
                                this.priority = input.readInt32();
                            } else if (tag == 80) {
                                this.sampleRate = input.readInt32();
                            } else if (tag == 88) {
                                this.closed = input.readBool();
                            } else if (tag == 96) {
                                this.active = input.readBool();
                            } else if (tag == 104) {
                                this.elapsedMillis = input.readUInt64();
                            } else if (tag == 112) {
                                this.errorCode = input.readInt32();
                            } else if (tag == 120) {
                                this.statusCode = input.readInt32();
                            } else if (tag == 128) {
                                this.port = input.readInt32();
                            } else if (tag == 138) {
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                this.items.add(input.readMessage(AppConfig.parser(), extensionRegistryLite));
                            } else if (tag == 144) {
                                this.flags = input.readUInt32();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // The partly filled record is attached to the exception so callers can
                        // inspect what was read before the failure.
                        throw new RuntimeException(e2.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Parsed values live in this instance; control falls through to the final return.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking keeps the common path lock-free once the parser exists.
                if (PARSER == null) {
                    synchronized (StatsRecord.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<StatsRecord>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM.
        return DEFAULT_INSTANCE;
    }

    public AppConfig getHeader() {
        // Never returns null, so callers can read header fields without a null check.
        if (this.header == null) {
            return AppConfig.getDefaultInstance();
        }
        return this.header;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getSentBytes() {
        return this.sentBytes;
    }

    public long getReceivedBytes() {
        return this.receivedBytes;
    }

    public int getRetries() {
        return this.retries;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public boolean getActive() {
        return this.active;
    }

    public long getElapsedMillis() {
        return this.elapsedMillis;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getFlags() {
        return this.flags;
    }

    /**
     * Writes fields in ascending number order and only non-default values; it must stay in step
     * with getSerializedSize, whose cached total sizes the output.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, getHeader());
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        if (this.startTime != 0) {
            output.writeUInt64(3, this.startTime);
        }
        if (this.endTime != 0) {
            output.writeUInt64(4, this.endTime);
        }
        if (this.sentBytes != 0) {
            output.writeUInt64(5, this.sentBytes);
        }
        if (this.receivedBytes != 0) {
            output.writeUInt64(6, this.receivedBytes);
        }
        if (this.retries != 0) {
            output.writeInt32(7, this.retries);
        }
        if (this.enabled) {
            output.writeBool(8, this.enabled);
        }
        if (this.priority != 0) {
            output.writeInt32(9, this.priority);
        }
        if (this.sampleRate != 0) {
            output.writeInt32(10, this.sampleRate);
        }
        if (this.closed) {
            output.writeBool(11, this.closed);
        }
        if (this.active) {
            output.writeBool(12, this.active);
        }
        if (this.elapsedMillis != 0) {
            output.writeUInt64(13, this.elapsedMillis);
        }
        if (this.errorCode != 0) {
            output.writeInt32(14, this.errorCode);
        }
        if (this.statusCode != 0) {
            output.writeInt32(15, this.statusCode);
        }
        if (this.port != 0) {
            output.writeInt32(16, this.port);
        }
        // Each item is written as a separate field 17 entry; an empty list writes nothing.
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(17, this.items.get(i));
        }
        if (this.flags != 0) {
            output.writeUInt32(18, this.flags);
        }
    }

    public int getSerializedSize() {
        // A cached value of -1 means the size has not been computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.header != null) {
            // The header comes first, so its size starts the running total.
            size = 0 + CodedOutputStream.computeMessageSize(1, getHeader());
        }
        if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.count);
        }
        if (this.startTime != 0) {
            size += CodedOutputStream.computeUInt64Size(3, this.startTime);
        }
        if (this.endTime != 0) {
            size += CodedOutputStream.computeUInt64Size(4, this.endTime);
        }
        if (this.sentBytes != 0) {
            size += CodedOutputStream.computeUInt64Size(5, this.sentBytes);
        }
        if (this.receivedBytes != 0) {
            size += CodedOutputStream.computeUInt64Size(6, this.receivedBytes);
        }
        if (this.retries != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.retries);
        }
        if (this.enabled) {
            size += CodedOutputStream.computeBoolSize(8, this.enabled);
        }
        if (this.priority != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.priority);
        }
        if (this.sampleRate != 0) {
            size += CodedOutputStream.computeInt32Size(10, this.sampleRate);
        }
        if (this.closed) {
            size += CodedOutputStream.computeBoolSize(11, this.closed);
        }
        if (this.active) {
            size += CodedOutputStream.computeBoolSize(12, this.active);
        }
        if (this.elapsedMillis != 0) {
            size += CodedOutputStream.computeUInt64Size(13, this.elapsedMillis);
        }
        if (this.errorCode != 0) {
            size += CodedOutputStream.computeInt32Size(14, this.errorCode);
        }
        if (this.statusCode != 0) {
            size += CodedOutputStream.computeInt32Size(15, this.statusCode);
        }
        if (this.port != 0) {
            size += CodedOutputStream.computeInt32Size(16, this.port);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(17, this.items.get(i));
        }
        if (this.flags != 0) {
            size += CodedOutputStream.computeUInt32Size(18, this.flags);
        }
        // Later changes to the public fields do not update this cached size.
        this.memoizedSerializedSize = size;
        return size;
    }
}
