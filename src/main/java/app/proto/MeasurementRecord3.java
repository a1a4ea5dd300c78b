/*
 * Holds a record of six fields (sequence, ratio, label, timestamp, source, level) and moves it to
 * and from the protocol buffer wire format through the lite runtime. dynamicMethod answers the
 * runtime's requests to build instances and builders, to merge two records, to read one from a
 * stream and to supply the shared parser. getSerializedSize and writeTo walk the fields in the
 * same order, and a zero or empty field is left off the wire entirely. The immutable default
 * instance seeds builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MeasurementRecord3 extends GeneratedMessageLite<MeasurementRecord3, MeasurementRecord3.Builder> implements MeasurementRecord3OrBuilder {
    /**
     * Returned by both static getters, used to start each Builder and as the parser's prototype;
     * frozen by the static block at the end.
     */
    public static final MeasurementRecord3 defaultInstance = new MeasurementRecord3();
    /**
     * Filled in on first request under a lock on the class; volatile so readers never see a partly
     * built parser.
     */
    public static volatile Parser<MeasurementRecord3> PARSER;
    /**
     * Wire field numbers are sequence 1, ratio 2, label 3, timestamp 4, source 5 and level 6;
     * these differ from DeviceStatus, where field 4 is an int32.
     */
    public int level;
    public String label = "";
    public float ratio;
    public int sequence;
    public String source = "";
    public long timestamp;

    public static MeasurementRecord3 getDefault() {
        return defaultInstance;
    }

    public static MeasurementRecord3 getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MeasurementRecord3, Builder> implements MeasurementRecord3OrBuilder {
        public Builder() {
            // New builders start from the shared default instance.
            super(MeasurementRecord3.getDefault());
        }
    }

    public String getLabel() {
        return this.label;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Dispatch point for the lite runtime; the meaning of arg0 and arg1 depends on the case, and
     * cases that break return the default instance at the bottom.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MeasurementRecord3();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merges other into this field by field; each visitor call receives both values
                // with a flag for being non-default, for example a level of 0 here and 3 there
                // arrives as (false, 0, true, 3), and the returned value replaces this record's
                // field.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MeasurementRecord3 other = (MeasurementRecord3) arg1;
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
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                long timestamp = this.timestamp;
                boolean hasTimestamp = timestamp != 0;
                boolean otherHasTimestamp = other.timestamp != 0;
                long otherTimestamp = other.timestamp;
                this.timestamp = visitor.visitLong(hasTimestamp, timestamp, otherHasTimestamp, otherTimestamp);
                this.source = visitor.visitString(!this.source.isEmpty(), this.source, !other.source.isEmpty(), other.source);
                int level = this.level;
                boolean hasLevel = level != 0;
                boolean otherHasLevel = false;
                if (other.level != 0) {
                    otherHasLevel = true;
                }
                int otherLevel = other.level;
                this.level = visitor.visitInt(hasLevel, level, otherHasLevel, otherLevel);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                // arg0 supplies the encoded bytes and arg1 the extension registry; a field seen
                // twice keeps the value read last.
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads fields until the end of input (tag 0) or a field that cannot be skipped.
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field number times 8 plus wire type: 32 is field 4 as a varint
                        // (timestamp here), 42 is field 5 as a length-delimited string, and 48 is
                        // field 6 as a varint.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                // Read as unsigned but kept in a Java int, so values past
                                // Integer.MAX_VALUE show up negative.
                                this.sequence = codedInputStream.readUInt32();
                            } else if (readTag == 21) {
                                this.ratio = codedInputStream.readFloat();
                            } else if (readTag == 26) {
                                this.label = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 32) {
                                this.timestamp = codedInputStream.readInt64();
                            } else if (readTag == 42) {
                                this.source = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 48) {
                                this.level = codedInputStream.readInt32();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error unchecked with this partly read record attached,
                        // keeping fields read before the failure reachable.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioException) {
                        // Converts a plain I/O failure to InvalidProtocolBufferException first, so
                        // callers see one exception type inside the wrapper.
                        throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Checked twice, before and inside the lock, so only one parser is ever built and
                // later calls avoid locking.
                if (PARSER == null) {
                    synchronized (MeasurementRecord3.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out of the switch.
        return defaultInstance;
    }

    public int getSerializedSize() {
        // A cached value other than -1 is returned as is; -1 means the size still has to be worked
        // out.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        int sequence = this.sequence;
        if (sequence != 0) {
            // Size is tag plus payload per present field: sequence 5 is 1 + 1 = 2 bytes, a
            // non-zero ratio is always 1 + 4 = 5.
            size = 0 + CodedOutputStream.computeUInt32Size(1, sequence);
        }
        float ratio = this.ratio;
        if (ratio != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, ratio);
        }
        if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getLabel());
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            // A negative timestamp encodes as a full ten-byte varint, so -1 costs 1 + 10 = 11
            // bytes.
            size += CodedOutputStream.computeInt64Size(4, timestamp);
        }
        if (!this.source.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getSource());
        }
        int level = this.level;
        if (level != 0) {
            size += CodedOutputStream.computeInt32Size(6, level);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Order and skip tests here must match getSerializedSize exactly, or the size the runtime
     * allots will differ from the bytes written.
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
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputStream.writeInt64(4, timestamp);
        }
        if (!this.source.isEmpty()) {
            codedOutputStream.writeString(5, getSource());
        }
        int level = this.level;
        if (level != 0) {
            codedOutputStream.writeInt32(6, level);
        }
    }

    public static Parser<MeasurementRecord3> parser() {
        // Returns the lazily built parser from the GET_PARSER case.
        return defaultInstance.getParserForType();
    }

    static {
        // Executes once at class load, after the default instance exists, freezing it before any
        // use.
        defaultInstance.makeImmutable();
    }
}
