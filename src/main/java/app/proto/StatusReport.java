/*
 * Holds a flat record of strings, doubles and longs plus a repeated list of ItemRecord messages,
 * and moves it to and from the protobuf wire format using the lite runtime. Parsing, merging,
 * freezing, and builder and parser creation are handled in the single dynamicMethod switch, which
 * the GeneratedMessageLite base class calls with an operation code. MERGE_FROM_STREAM fills fields
 * from tags read off the stream. getSerializedSize and writeTo emit the same fields in the same
 * order, skipping any field that holds zero or the empty string. The static block must run before
 * parser() or Builder is used, because both start from DEFAULT_INSTANCE.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Scalar fields follow proto3 presence rules: a value of zero or "" counts as unset, both when
 * writing and when merging.
 */
public final class StatusReport extends GeneratedMessageLite<StatusReport, StatusReport.Builder> implements ConfigOrBuilder4 {
    /**
     * Shared frozen prototype, built once in the static block; builders start from it and the
     * parser is created from it.
     */
    public static final StatusReport DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case; it is volatile so the double-checked lock there
     * publishes a fully built parser to other threads.
     */
    public static volatile Parser<StatusReport> PARSER = null;
    public static StatusReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every string starts as "" and the list starts as an empty protobuf list, so the isEmpty and
     * size checks elsewhere never meet null.
     */
    public StatusReport() {
        this.name_ = "";
        this.title_ = "";
        this.address_ = "";
        this.city_ = "";
        this.note_ = "";
        this.items_ = emptyProtobufList();
    }

    /**
     * Only the merge visitor touches this, by ORing in the other message's bits; no shown code
     * sets or reads individual bits.
     */
    public int bitField0_;

    public String name_;
    
    public String getName() {
        return this.name_;
    }

    public String title_;
    
    public String getTitle() {
        return this.title_;
    }

    public double latitude_;

    public double longitude_;

    public String address_;
    
    public String getAddress() {
        return this.address_;
    }

    public String city_;
    
    public String getCity() {
        return this.city_;
    }

    public double speed_;

    public double heading_;

    public double altitude_;

    public double accuracy_;

    public double pitch_;

    public double roll_;

    public double yaw_;

    public double temperature_;

    public double humidity_;

    public double pressure_;

    public double voltage_;

    public double current_;

    /**
     * Fields 19 to 21 are signed 64-bit varints, so a negative value always takes ten bytes on the
     * wire.
     */
    public long startTime_;

    public long endTime_;

    public long durationMillis_;

    public String note_;
    
    public String getNote() {
        return this.note_;
    }

    /**
     * Repeated field 22 may be frozen by MAKE_IMMUTABLE, so any writer must check isModifiable and
     * copy first, as the tag 178 parse case does.
     */
    public Internal.ProtobufList<ItemRecord> items_;

    /**
     * The lite runtime calls this single dispatch point with an operation code, and arg0 and arg1
     * mean different things in each case. Cases that break instead of returning fall through to
     * the final return of DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusReport();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the item list so a shared instance, such as DEFAULT_INSTANCE after the
                // static block, cannot have items added to it.
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // For a merge, arg0 is the visitor and arg1 is the message whose values are copied
                // into this one.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                StatusReport other = (StatusReport)arg1;
                // The boolean flags tell the visitor which side counts as set; an empty string
                // counts as unset, so merging in a message whose name is "" keeps this message's
                // name.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                // A double counts as set when it is not 0.0. Because -0.0 == 0.0, a negative zero
                // is treated as unset, while NaN compares unequal to 0.0 and counts as set.
                this.latitude_ = visitor.visitDouble((this.latitude_ != 0.0D), this.latitude_, (other.latitude_ != 0.0D), other.latitude_);
                this.longitude_ = visitor.visitDouble((this.longitude_ != 0.0D), this.longitude_, (other.longitude_ != 0.0D), other.longitude_);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                this.city_ = visitor.visitString(!this.city_.isEmpty(), this.city_, !other.city_.isEmpty(), other.city_);
                this.speed_ = visitor.visitDouble((this.speed_ != 0.0D), this.speed_, (other.speed_ != 0.0D), other.speed_);
                this.heading_ = visitor.visitDouble((this.heading_ != 0.0D), this.heading_, (other.heading_ != 0.0D), other.heading_);
                this.altitude_ = visitor.visitDouble((this.altitude_ != 0.0D), this.altitude_, (other.altitude_ != 0.0D), other.altitude_);
                this.accuracy_ = visitor.visitDouble((this.accuracy_ != 0.0D), this.accuracy_, (other.accuracy_ != 0.0D), other.accuracy_);
                this.pitch_ = visitor.visitDouble((this.pitch_ != 0.0D), this.pitch_, (other.pitch_ != 0.0D), other.pitch_);
                this.roll_ = visitor.visitDouble((this.roll_ != 0.0D), this.roll_, (other.roll_ != 0.0D), other.roll_);
                this.yaw_ = visitor.visitDouble((this.yaw_ != 0.0D), this.yaw_, (other.yaw_ != 0.0D), other.yaw_);
                this.temperature_ = visitor.visitDouble((this.temperature_ != 0.0D), this.temperature_, (other.temperature_ != 0.0D), other.temperature_);
                this.humidity_ = visitor.visitDouble((this.humidity_ != 0.0D), this.humidity_, (other.humidity_ != 0.0D), other.humidity_);
                this.pressure_ = visitor.visitDouble((this.pressure_ != 0.0D), this.pressure_, (other.pressure_ != 0.0D), other.pressure_);
                this.voltage_ = visitor.visitDouble((this.voltage_ != 0.0D), this.voltage_, (other.voltage_ != 0.0D), other.voltage_);
                this.current_ = visitor.visitDouble((this.current_ != 0.0D), this.current_, (other.current_ != 0.0D), other.current_);
                this.startTime_ = visitor.visitLong((this.startTime_ != 0L), this.startTime_, (other.startTime_ != 0L), other.startTime_);
                this.endTime_ = visitor.visitLong((this.endTime_ != 0L), this.endTime_, (other.endTime_ != 0L), other.endTime_);
                this.durationMillis_ = visitor.visitLong((this.durationMillis_ != 0L), this.durationMillis_, (other.durationMillis_ != 0L), other.durationMillis_);
                this.note_ = visitor.visitString(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                // Lists are combined by visitList itself rather than through set flags, so an
                // empty list on either side is handled there.
                this.items_ = visitor.visitList(this.items_, other.items_);
                // Bit flags are combined only for a true merge; any other visitor leaves
                // bitField0_ unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input stream and arg1 is the registry that is passed on to the
                // nested ItemRecord parsing.
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite)arg1;
                boolean done = false;
                // Reads tags until end of input (tag 0) or until skipField reports an end-group
                // tag. A later occurrence of a scalar field overwrites an earlier one.
                while (!done) {
                    try {
                        // Each tag is the field number shifted left three bits and ORed with the
                        // wire type, so every case label encodes both.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a
                            // length-delimited string that must be valid UTF-8 or parsing throws.
                            case 10:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            // Tag 25 is field 3 with wire type 1 (3 << 3 | 1 = 25), a fixed 8-byte
                            // double.
                            case 25:
                                this.latitude_ = input.readDouble();
                                break;
                            case 33:
                                this.longitude_ = input.readDouble();
                                break;
                            case 42:
                                this.address_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.city_ = input.readStringRequireUtf8();
                                break;
                            case 57:
                                this.speed_ = input.readDouble();
                                break;
                            case 65:
                                this.heading_ = input.readDouble();
                                break;
                            case 73:
                                this.altitude_ = input.readDouble();
                                break;
                            case 81:
                                this.accuracy_ = input.readDouble();
                                break;
                            case 89:
                                this.pitch_ = input.readDouble();
                                break;
                            case 97:
                                this.roll_ = input.readDouble();
                                break;
                            case 105:
                                this.yaw_ = input.readDouble();
                                break;
                            case 113:
                                this.temperature_ = input.readDouble();
                                break;
                            case 121:
                                this.humidity_ = input.readDouble();
                                break;
                            case 129:
                                this.pressure_ = input.readDouble();
                                break;
                            case 137:
                                this.voltage_ = input.readDouble();
                                break;
                            case 145:
                                this.current_ = input.readDouble();
                                break;
                            // Tag 152 is field 19 with wire type 0 (19 << 3 = 152), a varint read
                            // as a signed 64-bit value.
                            case 152:
                                this.startTime_ = input.readInt64();
                                break;
                            case 160:
                                this.endTime_ = input.readInt64();
                                break;
                            case 168:
                                this.durationMillis_ = input.readInt64();
                                break;
                            // Tag 178 is field 22 with wire type 2 (22 << 3 | 2 = 178); each
                            // occurrence appends one ItemRecord, so the list grows in stream
                            // order.
                            case 178:
                                // The list may be frozen, for example after MAKE_IMMUTABLE, so it
                                // is copied into a mutable list before anything is added.
                                if (!this.items_.isModifiable())
                                    this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                this.items_.add(input.readMessage(ItemRecord.parser(), extensionRegistryLite));
                                break;
                            // Tag 810 is field 101 with wire type 2 (101 << 3 | 2 = 810), and
                            // because it exceeds 127 it takes a two-byte varint tag.
                            case 810:
                                this.note_ = input.readStringRequireUtf8();
                                break;
                            // Unknown fields are skipped and not kept anywhere; skipField
                            // returning false ends the loop.
                            default:
                                if (!input.skipField(tag))
                                    done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception, then wraps it in an
                        // unchecked exception so it can leave this method, which declares no
                        // checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into the protobuf parse exception, so
                        // callers find one exception type inside the wrapper.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // After parsing, control falls to the final return of DEFAULT_INSTANCE; the parsed
                // values stay in this instance.
                break;
            // Handled by the shared return at the end of the method.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized check keeps the usual path free of
                // the lock, and the second check inside the lock stops two threads from each
                // creating a parser.
                if (PARSER == null)
                    synchronized (StatusReport.class) {
                        if (PARSER == null)
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    static {
        // Built and frozen when the class loads, before any parser or builder can reach it.
        DEFAULT_INSTANCE = new StatusReport();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the parser that the GET_PARSER case caches on the default instance.
     */
    public static Parser<StatusReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Counts fields with the same zero and empty checks that writeTo uses, so the cached size
     * matches the bytes actually written.
     */
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; any other value is returned
        // without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (!this.name_.isEmpty())
            size += CodedOutputStream.computeStringSize(1, getName());
        if (!this.title_.isEmpty())
            size += CodedOutputStream.computeStringSize(2, getTitle());
        // A set double adds its tag plus 8 bytes. Latitude's tag 25 fits in one byte, so it adds
        // 9; pressure's tag 129 needs two bytes, so it adds 10.
        if (this.latitude_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(3, this.latitude_);
        if (this.longitude_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(4, this.longitude_);
        if (!this.address_.isEmpty())
            size += CodedOutputStream.computeStringSize(5, getAddress());
        if (!this.city_.isEmpty())
            size += CodedOutputStream.computeStringSize(6, getCity());
        if (this.speed_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(7, this.speed_);
        if (this.heading_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(8, this.heading_);
        if (this.altitude_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(9, this.altitude_);
        if (this.accuracy_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(10, this.accuracy_);
        if (this.pitch_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(11, this.pitch_);
        if (this.roll_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(12, this.roll_);
        if (this.yaw_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(13, this.yaw_);
        if (this.temperature_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(14, this.temperature_);
        if (this.humidity_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(15, this.humidity_);
        if (this.pressure_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(16, this.pressure_);
        if (this.voltage_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(17, this.voltage_);
        if (this.current_ != 0.0D)
            size += CodedOutputStream.computeDoubleSize(18, this.current_);
        if (this.startTime_ != 0L)
            size += CodedOutputStream.computeInt64Size(19, this.startTime_);
        if (this.endTime_ != 0L)
            size += CodedOutputStream.computeInt64Size(20, this.endTime_);
        if (this.durationMillis_ != 0L)
            size += CodedOutputStream.computeInt64Size(21, this.durationMillis_);
        // Each item adds its tag, a length prefix and the item's own serialized size; an empty
        // list adds nothing.
        for (int i = 0; i < this.items_.size(); i++)
            size += CodedOutputStream.computeMessageSize(22, this.items_.get(i));
        // Field 101 sorts after field 22, so note is counted, and written, after the items.
        if (!this.note_.isEmpty())
            size += CodedOutputStream.computeStringSize(101, getNote());
        // Finish setting fields before the first call, because later calls return this cached
        // value without recounting.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes fields in ascending field number, skipping zero and empty values exactly as
     * getSerializedSize does, so the two methods must change together.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty())
            output.writeString(1, getName());
        if (!this.title_.isEmpty())
            output.writeString(2, getTitle());
        if (this.latitude_ != 0.0D)
            output.writeDouble(3, this.latitude_);
        if (this.longitude_ != 0.0D)
            output.writeDouble(4, this.longitude_);
        if (!this.address_.isEmpty())
            output.writeString(5, getAddress());
        if (!this.city_.isEmpty())
            output.writeString(6, getCity());
        if (this.speed_ != 0.0D)
            output.writeDouble(7, this.speed_);
        if (this.heading_ != 0.0D)
            output.writeDouble(8, this.heading_);
        if (this.altitude_ != 0.0D)
            output.writeDouble(9, this.altitude_);
        if (this.accuracy_ != 0.0D)
            output.writeDouble(10, this.accuracy_);
        if (this.pitch_ != 0.0D)
            output.writeDouble(11, this.pitch_);
        if (this.roll_ != 0.0D)
            output.writeDouble(12, this.roll_);
        if (this.yaw_ != 0.0D)
            output.writeDouble(13, this.yaw_);
        if (this.temperature_ != 0.0D)
            output.writeDouble(14, this.temperature_);
        if (this.humidity_ != 0.0D)
            output.writeDouble(15, this.humidity_);
        if (this.pressure_ != 0.0D)
            output.writeDouble(16, this.pressure_);
        if (this.voltage_ != 0.0D)
            output.writeDouble(17, this.voltage_);
        if (this.current_ != 0.0D)
            output.writeDouble(18, this.current_);
        if (this.startTime_ != 0L)
            output.writeInt64(19, this.startTime_);
        if (this.endTime_ != 0L)
            output.writeInt64(20, this.endTime_);
        if (this.durationMillis_ != 0L)
            output.writeInt64(21, this.durationMillis_);
        // Writes each item as a length-delimited submessage under field 22, one entry per element.
        for (int i = 0; i < this.items_.size(); i++)
            output.writeMessage(22, this.items_.get(i));
        if (!this.note_.isEmpty())
            output.writeString(101, getNote());
    }

    /**
     * Starts from DEFAULT_INSTANCE through the base builder. This class adds no setters, so values
     * arrive only through base-class methods such as mergeFrom.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<StatusReport, Builder> implements ConfigOrBuilder4 {
        public Builder() {
            super(StatusReport.getDefaultInstance());
        }
    }
}
