/*
 * Holds one measurement as a protobuf-lite message. It has an optional nested RecordMessage, two
 * strings, two unsigned 64-bit times, and four doubles for position and speed. dynamicMethod is
 * the single dispatch point the GeneratedMessageLite base calls to create instances and builders,
 * merge two records through a visitor, parse fields from a CodedInputStream and hand out the
 * shared parser. getSerializedSize and writeTo encode the same fields in field-number order and
 * skip every field that holds its default, so a record with all fields at default encodes to zero
 * bytes. The frozen DEFAULT_INSTANCE and the lazily built parserCache are the only static state.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MeasurementRecord2 extends GeneratedMessageLite<MeasurementRecord2, MeasurementRecord2.MeasurementRecordBuilder> implements MeasurementRecordOrBuilder {
    public double altitude;
    /**
     * Shared empty record returned by getDefaultInstance, defaultInstance and several
     * dynamicMethod cases. Static initializers run in textual order, so this must stay above the
     * static block that calls makeImmutable on it; moved below, that block would dereference null.
     */
    public static final MeasurementRecord2 DEFAULT_INSTANCE = new MeasurementRecord2();
    public long endTime;
    public String label;
    public double latitude;
    public double longitude;
    /**
     * Presence of the nested message is tracked by null, with null meaning unset. The size and
     * write code test this field directly rather than the getter, because the getter substitutes a
     * default.
     */
    public RecordMessage metadata;
    public String name;
    /**
     * Created on the first GET_PARSER request. It is volatile so that a thread reading it without
     * the lock sees a fully published parser.
     */
    public static volatile Parser<MeasurementRecord2> parserCache;
    public double speed;
    public long startTime;

    /**
     * Builder whose starting state is the frozen default record; dynamicMethod creates it for the
     * NEW_BUILDER request.
     */
    public static final class MeasurementRecordBuilder extends GeneratedMessageLite.Builder<MeasurementRecord2, MeasurementRecordBuilder> implements MeasurementRecordOrBuilder {
        public MeasurementRecordBuilder() {
            super(MeasurementRecord2.defaultInstance());
        }
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Never returns null. An unset metadata field reads as RecordMessage's default instance, so
     * callers can chain getters without a null check.
     */
    public RecordMessage getMetadata() {
        RecordMessage metadata = this.metadata;
        if(metadata == null) {
            metadata = RecordMessage.getDefaultInstance();
        }

        return metadata;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MeasurementRecord2 getDefaultInstance() {
        return MeasurementRecord2.DEFAULT_INSTANCE;
    }

    public static Parser<MeasurementRecord2> parser() {
        return MeasurementRecord2.DEFAULT_INSTANCE.getParserForType();
    }

    public String getName() {
        return this.name;
    }

    /**
     * Cases that break out of the switch (the stream merge and GET_DEFAULT_INSTANCE) reach the
     * final return of DEFAULT_INSTANCE; any request not listed throws
     * UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MeasurementRecord2();
            }
            case IS_INITIALIZED: {
                // Answers with a non-null value, the default instance, rather than null.
                return MeasurementRecord2.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The record has no list or map fields, so there is no per-field freezing to do.
                return null;
            }
            case NEW_BUILDER: {
                return new MeasurementRecordBuilder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                MeasurementRecord2 other = (MeasurementRecord2)arg1;
                this.metadata = (RecordMessage)visitor.visitMessage(this.metadata, other.metadata);
                // An empty string counts as unset on both sides. With the merge visitor, other's
                // name replaces this one only when other's is non-empty.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                // Each scalar passes a has-value flag of "non-zero". For example, merging
                // other.startTime 0 into 5 keeps 5, while other's 7 would replace it.
                boolean hasValue = this.startTime != 0;
                long startTime = this.startTime;
                boolean otherHasValue = other.startTime != 0;
                this.startTime = visitor.visitLong(hasValue, startTime, otherHasValue, other.startTime);
                hasValue = this.endTime != 0;
                long endTime = this.endTime;
                otherHasValue = other.endTime != 0;
                this.endTime = visitor.visitLong(hasValue, endTime, otherHasValue, other.endTime);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                // Doubles use != 0, so -0.0 counts as unset just like 0.0 (they compare equal),
                // while NaN counts as set.
                hasValue = this.latitude != 0;
                double latitude = this.latitude;
                otherHasValue = other.latitude != 0;
                this.latitude = visitor.visitDouble(hasValue, latitude, otherHasValue, other.latitude);
                hasValue = this.longitude != 0;
                double longitude = this.longitude;
                otherHasValue = other.longitude != 0;
                this.longitude = visitor.visitDouble(hasValue, longitude, otherHasValue, other.longitude);
                hasValue = this.altitude != 0;
                double altitude = this.altitude;
                otherHasValue = other.altitude != 0;
                this.altitude = visitor.visitDouble(hasValue, altitude, otherHasValue, other.altitude);
                hasValue = this.speed != 0;
                double speed = this.speed;
                otherHasValue = other.speed != 0;
                this.speed = visitor.visitDouble(hasValue, speed, otherHasValue, other.speed);
                if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // nothing else to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                // Reads tag by tag until readTag returns 0 at end of input, or until skipField
                // reports an end-group tag.
                while(!done) {
                    try {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tags are field << 3 | wire type. Tag 10 is field 1, length-delimited
                            // (1 << 3 | 2); 24 and 32 are varints for fields 3 and 4; 49 to 73 are
                            // fixed 64-bit values for fields 6 to 9.
                            case 10: {
                                RecordMessage.Builder builder = null;
                                // The builder is taken before the read below overwrites the field,
                                // so a second occurrence of field 1 in the stream merges into the
                                // first instead of replacing it.
                                if(this.metadata != null) {
                                    builder = (RecordMessage.Builder)this.metadata.toBuilder();
                                }

                                this.metadata = (RecordMessage)input.readMessage(RecordMessage.parser(), extensionRegistry);
                                if(builder != null) {
                                    builder.mergeFrom(this.metadata);
                                    this.metadata = (RecordMessage)builder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                this.name = input.readStringRequireUtf8();
                                break;
                            }
                            case 24: {
                                // Read as unsigned. A value above Long.MAX_VALUE lands as a
                                // negative long, but it still passes the != 0 presence checks and
                                // is written back with the same bits.
                                this.startTime = input.readUInt64();
                                break;
                            }
                            case 32: {
                                this.endTime = input.readUInt64();
                                break;
                            }
                            case 42: {
                                this.label = input.readStringRequireUtf8();
                                break;
                            }
                            case 49: {
                                this.latitude = input.readDouble();
                                break;
                            }
                            case 57: {
                                this.longitude = input.readDouble();
                                break;
                            }
                            case 65: {
                                this.altitude = input.readDouble();
                                break;
                            }
                            case 73: {
                                this.speed = input.readDouble();
                                break;
                            }
                            // Unknown tags are skipped and not kept. skipField returns false for
                            // an end-group tag, which also ends the loop.
                            default: {
                                if(!input.skipField(tag)) {
                                    done = true;
                                }
                            }
                        }
                    } catch(InvalidProtocolBufferException e) {
                        // The partly filled record is attached to the exception, which is then
                        // wrapped unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch(IOException e) {
                        // Plain I/O failures are converted the same way, keeping only the message
                        // text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }

                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // The unlocked check keeps the common path lock-free; the second check inside the
                // lock stops two threads from each creating a parser.
                if(MeasurementRecord2.parserCache == null) {
                    synchronized(MeasurementRecord2.class) {
                        if(MeasurementRecord2.parserCache == null) {
                            MeasurementRecord2.parserCache = new GeneratedMessageLite.DefaultInstanceBasedParser<MeasurementRecord2>(MeasurementRecord2.DEFAULT_INSTANCE);
                        }
                    }
                }

                return MeasurementRecord2.parserCache;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }

        return MeasurementRecord2.DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call and holds the cached result
        // afterwards. That cached result stays correct only while no field changes after that
        // call.
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }

        size = 0;
        // Each condition here must match the one in writeTo, or an enclosing message's length
        // prefix would disagree with the bytes written.
        if(this.metadata != null) {
            size = CodedOutputStream.computeMessageSize(1, this.getMetadata()) + 0;
        }

        if(!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getName());
        }

        if(this.startTime != 0) {
            // For example, startTime 1 costs 2 bytes (one tag byte and one varint byte). A
            // negative long costs 11 bytes: one tag byte and a 10-byte varint.
            size += CodedOutputStream.computeUInt64Size(3, this.startTime);
        }

        if(this.endTime != 0) {
            size += CodedOutputStream.computeUInt64Size(4, this.endTime);
        }

        if(!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.getLabel());
        }

        if(this.latitude != 0) {
            // Each non-zero double costs 9 bytes: a one-byte tag plus a fixed 8-byte value.
            size += CodedOutputStream.computeDoubleSize(6, this.latitude);
        }

        if(this.longitude != 0) {
            size += CodedOutputStream.computeDoubleSize(7, this.longitude);
        }

        if(this.altitude != 0) {
            size += CodedOutputStream.computeDoubleSize(8, this.altitude);
        }

        if(this.speed != 0) {
            size += CodedOutputStream.computeDoubleSize(9, this.speed);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order, each only when it differs from its
        // default, mirroring getSerializedSize.
        if(this.metadata != null) {
            output.writeMessage(1, this.getMetadata());
        }

        if(!this.name.isEmpty()) {
            output.writeString(2, this.getName());
        }

        if(this.startTime != 0) {
            output.writeUInt64(3, this.startTime);
        }

        if(this.endTime != 0) {
            output.writeUInt64(4, this.endTime);
        }

        if(!this.label.isEmpty()) {
            output.writeString(5, this.getLabel());
        }

        if(this.latitude != 0) {
            output.writeDouble(6, this.latitude);
        }

        if(this.longitude != 0) {
            output.writeDouble(7, this.longitude);
        }

        if(this.altitude != 0) {
            output.writeDouble(8, this.altitude);
        }

        if(this.speed != 0) {
            output.writeDouble(9, this.speed);
        }
    }

    /**
     * Returns the same object as getDefaultInstance; the builder constructor obtains its starting
     * record through this method.
     */
    public static MeasurementRecord2 defaultInstance() {
        return MeasurementRecord2.DEFAULT_INSTANCE;
    }

    public MeasurementRecord2() {
        // Strings start empty rather than null because the isEmpty presence checks in the size,
        // write and merge code dereference them.
        this.name = "";
        this.label = "";
    }
}
