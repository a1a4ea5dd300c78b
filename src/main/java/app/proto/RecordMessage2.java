/*
 * Holds one record message for the protobuf-lite runtime: four strings, fourteen doubles, three
 * int64 times, two optional sub-messages and a repeated list of item pairs. The runtime drives it
 * through dynamicMethod: the parser takes a blank instance and fills it by reading tags in
 * MERGE_FROM_STREAM, and merging and comparison go through the VISIT case. writeTo and
 * getSerializedSize emit and measure the same fields in field-number order, skipping any scalar
 * equal to zero or the empty string and any null sub-message. The shared default instance is
 * frozen when the class loads, and the parser is created lazily, only once.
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
 * All fields are public and mutable, so code that assigns them directly bypasses any builder and
 * must keep the string fields non-null and items_ modifiable before adding.
 */
public final class RecordMessage2 extends GeneratedMessageLite<RecordMessage2, RecordMessage2.Builder> implements MeasurementBaseOrBuilder {
    /**
     * Shared prototype with every field at its default; the static block freezes it, so it must
     * never be mutated, and several dynamicMethod cases return it.
     */
    public static final RecordMessage2 DEFAULT_INSTANCE = new RecordMessage2();
    /**
     * Created on the first GET_PARSER request; volatile so that the double-checked locking there
     * publishes a fully constructed parser to other threads.
     */
    public static volatile Parser<RecordMessage2> PARSER = null;
    public double accuracy_;
    public double altitude_;
    /**
     * Only the merge visitor in VISIT touches this, ORing in the other message's bits; nothing in
     * this class sets bits of its own.
     */
    public int bitField0_;
    public double current_;
    public double distance_;
    public long duration_;
    public long endTime_;
    public double energy_;
    /**
     * Null means absent: writeTo and getSerializedSize skip it, while getFooter substitutes the
     * default instance.
     */
    public Info footer_;
    /**
     * Null means absent, with the same skip and default-instance rules as footer_.
     */
    public DeviceInfo3 header_;
    public double heading_;
    public double humidity_;
    /**
     * Starts as the shared immutable empty list, so it must be copied with mutableCopy before the
     * first add, as the tag 810 case does.
     */
    public Internal.ProtobufList<ItemPair> items_ = emptyProtobufList();
    public double latitude_;
    public double longitude_;
    public double power_;
    public double pressure_;
    public double speed_;
    public long startTime_;
    public double temperature_;
    /**
     * Strings start empty rather than null; writeTo, getSerializedSize and VISIT call isEmpty on
     * them, so assigning null here would throw there.
     */
    public String title_ = "";
    public String subtitle_ = "";
    public String category_ = "";
    public String description_ = "";
    public double voltage_;

    static {
        // Freezing runs the MAKE_IMMUTABLE case, which locks items_ on the shared instance; a
        // parse into a fresh instance later copies the list before adding to it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RecordMessage2, Builder> implements MeasurementBaseOrBuilder {
        /**
         * Every new builder starts from the frozen default instance; NEW_BUILDER returns one of
         * these.
         */
        public Builder() {
            super(RecordMessage2.getDefaultInstance());
        }
    }

    /**
     * Single entry point the protobuf-lite runtime calls for creation, freezing, merging, parsing
     * and parser lookup; cases that break out of the switch, such as MERGE_FROM_STREAM and
     * GET_DEFAULT_INSTANCE, end at the final return of DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Blank instance with all defaults; the parser fills one of these through
                // MERGE_FROM_STREAM.
                return new RecordMessage2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Locks the repeated list, so any later add through this instance fails unless the
                // list is first copied.
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Scalars carry no presence bit, so each counts as present when it differs from
                // its default, and the visitor picks the result: the merge visitor takes other's
                // latitude 12.5 over this 3.0, but keeps 3.0 when other's latitude is 0.0.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RecordMessage2 other = (RecordMessage2) arg1;
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.subtitle_ = visitor.visitString(!this.subtitle_.isEmpty(), this.subtitle_, !other.subtitle_.isEmpty(), other.subtitle_);
                // Numeric comparison treats -0.0 as equal to 0.0, so a negative zero counts as
                // unset here, while NaN, which equals nothing, counts as set.
                boolean hasLatitude = this.latitude_ != 0.0d;
                double latitude = this.latitude_;
                boolean otherHasLatitude = other.latitude_ != 0.0d;
                this.latitude_ = visitor.visitDouble(hasLatitude, latitude, otherHasLatitude, other.latitude_);
                boolean hasLongitude = this.longitude_ != 0.0d;
                double longitude = this.longitude_;
                boolean otherHasLongitude = other.longitude_ != 0.0d;
                this.longitude_ = visitor.visitDouble(hasLongitude, longitude, otherHasLongitude, other.longitude_);
                this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_, !other.category_.isEmpty(), other.category_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                boolean hasSpeed = this.speed_ != 0.0d;
                double speed = this.speed_;
                boolean otherHasSpeed = other.speed_ != 0.0d;
                this.speed_ = visitor.visitDouble(hasSpeed, speed, otherHasSpeed, other.speed_);
                boolean hasHeading = this.heading_ != 0.0d;
                double heading = this.heading_;
                boolean otherHasHeading = other.heading_ != 0.0d;
                this.heading_ = visitor.visitDouble(hasHeading, heading, otherHasHeading, other.heading_);
                boolean hasAltitude = this.altitude_ != 0.0d;
                double altitude = this.altitude_;
                boolean otherHasAltitude = other.altitude_ != 0.0d;
                this.altitude_ = visitor.visitDouble(hasAltitude, altitude, otherHasAltitude, other.altitude_);
                boolean hasAccuracy = this.accuracy_ != 0.0d;
                double accuracy = this.accuracy_;
                boolean otherHasAccuracy = other.accuracy_ != 0.0d;
                this.accuracy_ = visitor.visitDouble(hasAccuracy, accuracy, otherHasAccuracy, other.accuracy_);
                boolean hasPressure = this.pressure_ != 0.0d;
                double pressure = this.pressure_;
                boolean otherHasPressure = other.pressure_ != 0.0d;
                this.pressure_ = visitor.visitDouble(hasPressure, pressure, otherHasPressure, other.pressure_);
                boolean hasTemperature = this.temperature_ != 0.0d;
                double temperature = this.temperature_;
                boolean otherHasTemperature = other.temperature_ != 0.0d;
                this.temperature_ = visitor.visitDouble(hasTemperature, temperature, otherHasTemperature, other.temperature_);
                boolean hasHumidity = this.humidity_ != 0.0d;
                double humidity = this.humidity_;
                boolean otherHasHumidity = other.humidity_ != 0.0d;
                this.humidity_ = visitor.visitDouble(hasHumidity, humidity, otherHasHumidity, other.humidity_);
                boolean hasVoltage = this.voltage_ != 0.0d;
                double voltage = this.voltage_;
                boolean otherHasVoltage = other.voltage_ != 0.0d;
                this.voltage_ = visitor.visitDouble(hasVoltage, voltage, otherHasVoltage, other.voltage_);
                boolean hasCurrent = this.current_ != 0.0d;
                double current = this.current_;
                boolean otherHasCurrent = other.current_ != 0.0d;
                this.current_ = visitor.visitDouble(hasCurrent, current, otherHasCurrent, other.current_);
                boolean hasPower = this.power_ != 0.0d;
                double power = this.power_;
                boolean otherHasPower = other.power_ != 0.0d;
                this.power_ = visitor.visitDouble(hasPower, power, otherHasPower, other.power_);
                boolean hasEnergy = this.energy_ != 0.0d;
                double energy = this.energy_;
                boolean otherHasEnergy = other.energy_ != 0.0d;
                this.energy_ = visitor.visitDouble(hasEnergy, energy, otherHasEnergy, other.energy_);
                boolean hasDistance = this.distance_ != 0.0d;
                double distance = this.distance_;
                boolean otherHasDistance = other.distance_ != 0.0d;
                this.distance_ = visitor.visitDouble(hasDistance, distance, otherHasDistance, other.distance_);
                // Same rule for the int64 fields: a time of exactly 0 cannot be told from unset
                // and never replaces an existing value during a merge.
                boolean hasStartTime = this.startTime_ != 0;
                long startTime = this.startTime_;
                boolean otherHasStartTime = other.startTime_ != 0;
                this.startTime_ = visitor.visitLong(hasStartTime, startTime, otherHasStartTime, other.startTime_);
                boolean hasEndTime = this.endTime_ != 0;
                long endTime = this.endTime_;
                boolean otherHasEndTime = other.endTime_ != 0;
                this.endTime_ = visitor.visitLong(hasEndTime, endTime, otherHasEndTime, other.endTime_);
                boolean hasDuration = this.duration_ != 0;
                long duration = this.duration_;
                boolean otherHasDuration = other.duration_ != 0;
                this.duration_ = visitor.visitLong(hasDuration, duration, otherHasDuration, other.duration_);
                // Sub-messages and the list are handed to the visitor whole rather than guarded by
                // a presence flag; with the merge visitor, other's items are appended after this
                // instance's items.
                this.header_ = (DeviceInfo3) visitor.visitMessage(this.header_, other.header_);
                this.items_ = visitor.visitList(this.items_, other.items_);
                this.footer_ = (Info) visitor.visitMessage(this.footer_, other.footer_);
                // Bits are combined only when merging; every other visitor leaves bitField0_ as it
                // is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until tag 0, which marks the end of input, or until skipField declines a
                // tag; a repeated scalar tag simply overwrites the earlier value, so the last
                // occurrence wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is (field number << 3) | wire type: 10 is field 1 with wire
                            // type 2, a length-delimited string, and readStringRequireUtf8 rejects
                            // bytes that are not valid UTF-8.
                            case 10:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.subtitle_ = input.readStringRequireUtf8();
                                break;
                            // 25 is field 3 with wire type 1, a fixed 64-bit double; each double
                            // case below follows this pattern, for example 145 = (18 << 3) | 1 for
                            // distance.
                            case 25:
                                this.latitude_ = input.readDouble();
                                break;
                            case 33:
                                this.longitude_ = input.readDouble();
                                break;
                            case 42:
                                this.category_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.description_ = input.readStringRequireUtf8();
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
                                this.pressure_ = input.readDouble();
                                break;
                            case 97:
                                this.temperature_ = input.readDouble();
                                break;
                            case 105:
                                this.humidity_ = input.readDouble();
                                break;
                            case 113:
                                this.voltage_ = input.readDouble();
                                break;
                            case 121:
                                this.current_ = input.readDouble();
                                break;
                            case 129:
                                this.power_ = input.readDouble();
                                break;
                            case 137:
                                this.energy_ = input.readDouble();
                                break;
                            case 145:
                                this.distance_ = input.readDouble();
                                break;
                            // 152 = (19 << 3) | 0, a varint-encoded int64, like the end time and
                            // duration cases that follow.
                            case 152:
                                this.startTime_ = input.readInt64();
                                break;
                            case 160:
                                this.endTime_ = input.readInt64();
                                break;
                            case 168:
                                this.duration_ = input.readInt64();
                                break;
                            // 802 = (100 << 3) | 2. If a header was already read, the new one is
                            // merged onto it through a builder, so two occurrences of field 100
                            // combine their fields instead of the second replacing the first.
                            case 802:
                                GeneratedMessageLite.Builder headerBuilder = null;
                                if (this.header_ != null) {
                                    headerBuilder = (DeviceInfo3.Builder) this.header_.toBuilder();
                                }
                                this.header_ = (DeviceInfo3) input.readMessage(DeviceInfo3.parser(), extensionRegistryLite);
                                if (headerBuilder == null) {
                                    break;
                                } else {
                                    headerBuilder.mergeFrom(this.header_);
                                    this.header_ = (DeviceInfo3) headerBuilder.buildPartial();
                                    break;
                                }
                            // 810 = (101 << 3) | 2; each occurrence appends one ItemPair, and the
                            // list is copied first while it is still the frozen shared empty list
                            // or any other immutable one.
                            case 810:
                                if (!this.items_.isModifiable()) {
                                    this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                }
                                this.items_.add((ItemPair) input.readMessage(ItemPair.parser(), extensionRegistryLite));
                                break;
                            // 818 = (102 << 3) | 2, merged onto an earlier footer exactly as the
                            // header is.
                            case 818:
                                GeneratedMessageLite.Builder footerBuilder = null;
                                if (this.footer_ != null) {
                                    footerBuilder = (Info.Builder) this.footer_.toBuilder();
                                }
                                this.footer_ = (Info) input.readMessage(Info.parser(), extensionRegistryLite);
                                if (footerBuilder == null) {
                                    break;
                                } else {
                                    footerBuilder.mergeFrom(this.footer_);
                                    this.footer_ = (Info) footerBuilder.buildPartial();
                                    break;
                                }
                            // Unknown tags are skipped and their bytes discarded, since no
                            // unknown-field storage is kept here; skipField returns false for an
                            // end-group tag, which also stops the loop.
                            default:
                                if (input.skipField(tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in an unchecked exception because dynamicMethod declares no
                        // checked ones; the attached unfinished message exposes whatever fields
                        // were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are converted to the protocol exception type first,
                        // so both catch paths hand callers an InvalidProtocolBufferException as
                        // the cause.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                // Falls out of the switch to the final return of DEFAULT_INSTANCE.
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second check under the lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (RecordMessage2.class) {
                        if (PARSER == null) {
                            // This parser builds each result from a fresh NEW_MUTABLE_INSTANCE and
                            // fills it through MERGE_FROM_STREAM.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public String getTitle() {
        return this.title_;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public String getCategory() {
        return this.category_;
    }

    public String getDescription() {
        return this.description_;
    }

    /**
     * Never returns null: an absent header yields the shared default instance, so this getter
     * cannot tell absent from empty; writeTo tests the field's nullness instead.
     */
    public DeviceInfo3 getHeader() {
        DeviceInfo3 deviceInfo3 = this.header_;
        return deviceInfo3 == null ? DeviceInfo3.getDefaultInstance() : deviceInfo3;
    }

    public Info getFooter() {
        Info info = this.footer_;
        return info == null ? Info.getDefaultInstance() : info;
    }

    /**
     * Writes in ascending field-number order with the same skip rules as getSerializedSize; the
     * two must stay in step, because a length prefix computed from the size has to match the bytes
     * actually written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!this.subtitle_.isEmpty()) {
            output.writeString(2, getSubtitle());
        }
        double latitude = this.latitude_;
        // Zero doubles are omitted and a reader gets 0.0 by default; since -0.0 compares equal to
        // 0.0 it is dropped too, and a parsed copy reads back +0.0.
        if (latitude != 0.0d) {
            output.writeDouble(3, latitude);
        }
        double longitude = this.longitude_;
        if (longitude != 0.0d) {
            output.writeDouble(4, longitude);
        }
        if (!this.category_.isEmpty()) {
            output.writeString(5, getCategory());
        }
        if (!this.description_.isEmpty()) {
            output.writeString(6, getDescription());
        }
        double speed = this.speed_;
        if (speed != 0.0d) {
            output.writeDouble(7, speed);
        }
        double heading = this.heading_;
        if (heading != 0.0d) {
            output.writeDouble(8, heading);
        }
        double altitude = this.altitude_;
        if (altitude != 0.0d) {
            output.writeDouble(9, altitude);
        }
        double accuracy = this.accuracy_;
        if (accuracy != 0.0d) {
            output.writeDouble(10, accuracy);
        }
        double pressure = this.pressure_;
        if (pressure != 0.0d) {
            output.writeDouble(11, pressure);
        }
        double temperature = this.temperature_;
        if (temperature != 0.0d) {
            output.writeDouble(12, temperature);
        }
        double humidity = this.humidity_;
        if (humidity != 0.0d) {
            output.writeDouble(13, humidity);
        }
        double voltage = this.voltage_;
        if (voltage != 0.0d) {
            output.writeDouble(14, voltage);
        }
        double current = this.current_;
        if (current != 0.0d) {
            output.writeDouble(15, current);
        }
        double power = this.power_;
        if (power != 0.0d) {
            output.writeDouble(16, power);
        }
        double energy = this.energy_;
        if (energy != 0.0d) {
            output.writeDouble(17, energy);
        }
        double distance = this.distance_;
        if (distance != 0.0d) {
            output.writeDouble(18, distance);
        }
        long startTime = this.startTime_;
        if (startTime != 0) {
            output.writeInt64(19, startTime);
        }
        long endTime = this.endTime_;
        if (endTime != 0) {
            output.writeInt64(20, endTime);
        }
        long duration = this.duration_;
        if (duration != 0) {
            output.writeInt64(21, duration);
        }
        // A sub-message is written whenever the field is non-null, even if it is itself empty, so
        // an explicitly set empty header still appears as tag 802 with length 0.
        if (this.header_ != null) {
            output.writeMessage(100, getHeader());
        }
        // Each item becomes its own field-101 entry, in list order; an empty list writes nothing.
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(101, this.items_.get(i));
        }
        if (this.footer_ != null) {
            output.writeMessage(102, getFooter());
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; the total is cached in memoizedSerializedSize, so fields
        // assigned directly after the first call do not change later results.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!this.title_.isEmpty()) {
            // Worked sizes: title "abc" costs 1 tag byte + 1 length byte + 3 = 5; each double in
            // fields 3 to 15 costs 1 + 8 = 9 bytes, while fields 16 to 18 cost 10 because their
            // tags need two varint bytes.
            total = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!this.subtitle_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(2, getSubtitle());
        }
        double latitude = this.latitude_;
        if (latitude != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(3, latitude);
        }
        double longitude = this.longitude_;
        if (longitude != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(4, longitude);
        }
        if (!this.category_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(5, getCategory());
        }
        if (!this.description_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(6, getDescription());
        }
        double speed = this.speed_;
        if (speed != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(7, speed);
        }
        double heading = this.heading_;
        if (heading != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(8, heading);
        }
        double altitude = this.altitude_;
        if (altitude != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(9, altitude);
        }
        double accuracy = this.accuracy_;
        if (accuracy != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(10, accuracy);
        }
        double pressure = this.pressure_;
        if (pressure != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(11, pressure);
        }
        double temperature = this.temperature_;
        if (temperature != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(12, temperature);
        }
        double humidity = this.humidity_;
        if (humidity != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(13, humidity);
        }
        double voltage = this.voltage_;
        if (voltage != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(14, voltage);
        }
        double current = this.current_;
        if (current != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(15, current);
        }
        double power = this.power_;
        if (power != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(16, power);
        }
        double energy = this.energy_;
        if (energy != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(17, energy);
        }
        double distance = this.distance_;
        if (distance != 0.0d) {
            total += CodedOutputStream.computeDoubleSize(18, distance);
        }
        long startTime = this.startTime_;
        if (startTime != 0) {
            // An int64 varint takes 1 to 10 bytes: a startTime of 1000 gives 2 tag bytes for tag
            // 152 plus 2 value bytes, 4 in all, and any negative value takes 10.
            total += CodedOutputStream.computeInt64Size(19, startTime);
        }
        long endTime = this.endTime_;
        if (endTime != 0) {
            total += CodedOutputStream.computeInt64Size(20, endTime);
        }
        long duration = this.duration_;
        if (duration != 0) {
            total += CodedOutputStream.computeInt64Size(21, duration);
        }
        if (this.header_ != null) {
            // Counts the nested message's own size plus its length prefix and the two bytes of tag
            // 802.
            total += CodedOutputStream.computeMessageSize(100, getHeader());
        }
        for (int i = 0; i < this.items_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(101, this.items_.get(i));
        }
        if (this.footer_ != null) {
            total += CodedOutputStream.computeMessageSize(102, getFooter());
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    public static RecordMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RecordMessage2> parser() {
        // Goes through the default instance's GET_PARSER case, so the first call creates the
        // shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
