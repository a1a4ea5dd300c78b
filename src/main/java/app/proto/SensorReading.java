/*
 * Defines a protobuf-lite message with twenty scalar fields (two counters, a float scale,
 * statistics doubles, two flags, and per-axis offset and gain doubles), along with a builder, a
 * shared immutable default instance and a lazily built parser. Reading goes through
 * dynamicMethod's tag loop, which fills fields in place from a CodedInputStream. Writing goes
 * through getSerializedSize and writeTo, which walk field numbers 1 to 20 in the same order and
 * skip any field that holds zero or false. The computed size is cached in memoizedSerializedSize,
 * so both methods must agree on exactly which fields are emitted.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SensorReading extends GeneratedMessageLite<SensorReading, SensorReading.Builder> implements ZoneOrBuilder {
    /**
     * Shared prototype returned by both default-instance accessors and used to seed every Builder.
     * The static block makes it immutable before any caller can reach it.
     */
    public static final SensorReading DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully constructed
     * parser to other threads.
     */
    public static volatile Parser<SensorReading> PARSER;
    /**
     * Fields are stored unboxed with no presence bits. A value of zero or false counts as unset
     * and is never written to the wire.
     */
    public double energy_;
    public boolean enabled_;
    public double gainX_;
    public double gainY_;
    public double gainZ_;
    /**
     * Held as a Java int but encoded as uint32, so a negative value is sent as its unsigned form
     * and takes five varint bytes.
     */
    public int index_;
    public double kurtosis_;
    public double maximum_;
    public double mean_;
    public double median_;
    public double minimum_;
    public double offsetX_;
    public double offsetY_;
    public double offsetZ_;
    public int sampleCount_;
    /**
     * The only float field; it is encoded as a fixed 4-byte value rather than 8 bytes.
     */
    public float scale_;
    public double skewness_;
    public double stdDev_;
    public double variance_;
    public boolean valid_;

    public static final class Builder extends GeneratedMessageLite.Builder<SensorReading, Builder> implements ZoneOrBuilder {
        public Builder() {
            // Seeding from the default instance means a new builder starts with every field at
            // zero or false.
            super(SensorReading.defaultInstance());
        }

        /**
         * Gives dynamicMethod a way to create a builder with new Builder(null). The argument is
         * never read.
         */
        public /* synthetic */ Builder(MethodSwitchMap3 ignored) {
            this();
        }
    }

    static {
        DEFAULT_INSTANCE = new SensorReading();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static SensorReading defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SensorReading getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SensorReading> parser() {
        // Goes through the base class's getParserForType; the raw cast narrows the result to this
        // message's parser type.
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The switch reads the ordinal through a lookup table, so each case number is a table
        // value, not the MethodToInvoke ordinal itself.
        switch (MethodSwitchMap3.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SensorReading();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder(null);
            case 5:
                Visitor visitor = (Visitor) arg0;
                SensorReading other = (SensorReading) arg1;
                // Each visit passes a presence flag plus the value for this message and for the
                // other one; presence means nonzero. For example, mean_ 0.0 and other.mean_ 2.5
                // reach the visitor as (false, 0.0, true, 2.5).
                this.sampleCount_ = visitor.visitInt(this.sampleCount_ != 0, this.sampleCount_, other.sampleCount_ != 0, other.sampleCount_);
                this.scale_ = visitor.visitFloat(this.scale_ != 0.0f, this.scale_, other.scale_ != 0.0f, other.scale_);
                this.index_ = visitor.visitInt(this.index_ != 0, this.index_, other.index_ != 0, other.index_);
                this.mean_ = visitor.visitDouble(this.mean_ != 0.0d, this.mean_, other.mean_ != 0.0d, other.mean_);
                this.variance_ = visitor.visitDouble(this.variance_ != 0.0d, this.variance_, other.variance_ != 0.0d, other.variance_);
                this.minimum_ = visitor.visitDouble(this.minimum_ != 0.0d, this.minimum_, other.minimum_ != 0.0d, other.minimum_);
                this.maximum_ = visitor.visitDouble(this.maximum_ != 0.0d, this.maximum_, other.maximum_ != 0.0d, other.maximum_);
                this.median_ = visitor.visitDouble(this.median_ != 0.0d, this.median_, other.median_ != 0.0d, other.median_);
                this.stdDev_ = visitor.visitDouble(this.stdDev_ != 0.0d, this.stdDev_, other.stdDev_ != 0.0d, other.stdDev_);
                this.skewness_ = visitor.visitDouble(this.skewness_ != 0.0d, this.skewness_, other.skewness_ != 0.0d, other.skewness_);
                this.kurtosis_ = visitor.visitDouble(this.kurtosis_ != 0.0d, this.kurtosis_, other.kurtosis_ != 0.0d, other.kurtosis_);
                this.energy_ = visitor.visitDouble(this.energy_ != 0.0d, this.energy_, other.energy_ != 0.0d, other.energy_);
                // A boolean's default is false, so the value itself serves as its presence flag.
                this.valid_ = visitor.visitBoolean(this.valid_, this.valid_, other.valid_, other.valid_);
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
                this.offsetX_ = visitor.visitDouble(this.offsetX_ != 0.0d, this.offsetX_, other.offsetX_ != 0.0d, other.offsetX_);
                this.offsetY_ = visitor.visitDouble(this.offsetY_ != 0.0d, this.offsetY_, other.offsetY_ != 0.0d, other.offsetY_);
                this.offsetZ_ = visitor.visitDouble(this.offsetZ_ != 0.0d, this.offsetZ_, other.offsetZ_ != 0.0d, other.offsetZ_);
                this.gainX_ = visitor.visitDouble(this.gainX_ != 0.0d, this.gainX_, other.gainX_ != 0.0d, other.gainX_);
                this.gainY_ = visitor.visitDouble(this.gainY_ != 0.0d, this.gainY_, other.gainY_ != 0.0d, other.gainY_);
                this.gainZ_ = visitor.visitDouble(this.gainZ_ != 0.0d, this.gainZ_, other.gainZ_ != 0.0d, other.gainZ_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // The loop runs until readTag returns 0 (end of input) or skipField reports a tag
                // that ends the message.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is the field number shifted left three bits, ORed with the
                            // wire type. Here 8 is 1<<3|0: field 1 as a varint.
                            case 8:
                                this.sampleCount_ = input.readUInt32();
                                break;
                            // 21 is 2<<3|5: field 2 as a fixed 32-bit value, matching readFloat.
                            case 21:
                                this.scale_ = input.readFloat();
                                break;
                            case 24:
                                this.index_ = input.readUInt32();
                                break;
                            // 33 is 4<<3|1: field 4 as a fixed 64-bit value. Every double field
                            // uses wire type 1.
                            case 33:
                                this.mean_ = input.readDouble();
                                break;
                            case 41:
                                this.variance_ = input.readDouble();
                                break;
                            case 49:
                                this.minimum_ = input.readDouble();
                                break;
                            case 57:
                                this.maximum_ = input.readDouble();
                                break;
                            case 65:
                                this.median_ = input.readDouble();
                                break;
                            case 73:
                                this.stdDev_ = input.readDouble();
                                break;
                            case 81:
                                this.skewness_ = input.readDouble();
                                break;
                            case 89:
                                this.kurtosis_ = input.readDouble();
                                break;
                            case 97:
                                this.energy_ = input.readDouble();
                                break;
                            // 104 is 13<<3|0: the bools are sent as varints.
                            case 104:
                                this.valid_ = input.readBool();
                                break;
                            case 112:
                                this.enabled_ = input.readBool();
                                break;
                            case 121:
                                this.offsetX_ = input.readDouble();
                                break;
                            // 129 is 16<<3|1. From field 16 onward, the tag no longer fits in one
                            // varint byte.
                            case 129:
                                this.offsetY_ = input.readDouble();
                                break;
                            case 137:
                                this.offsetZ_ = input.readDouble();
                                break;
                            case 145:
                                this.gainX_ = input.readDouble();
                                break;
                            case 153:
                                this.gainY_ = input.readDouble();
                                break;
                            case 161:
                                this.gainZ_ = input.readDouble();
                                break;
                            default:
                                // Unknown tags are skipped and their data is dropped, not kept. A
                                // false result stops the loop without error.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception, so a caller can
                        // inspect whatever fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // A plain IOException is first converted into an
                        // InvalidProtocolBufferException with the same message, so both failure
                        // paths produce the same wrapped type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                // Double-checked locking: the unsynchronized check avoids taking the lock once the
                // parser exists, and the second check inside the lock stops two threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (SensorReading.class) {
                        if (PARSER == null) {
                            // The parser is built around the default instance.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Any other value is the cached
        // result from an earlier call, returned without rescanning the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The local first holds the raw sampleCount_ value and is then replaced by that field's
        // byte count. It becomes 0 when the field is unset.
        size = this.sampleCount_;
        if (size != 0) {
            // For example, a sampleCount_ of 300 costs 1 tag byte plus a 2-byte varint, so 3
            // bytes.
            size = CodedOutputStream.computeUInt32Size(1, size) + 0;
        } else {
            size = 0;
        }
        if (this.scale_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, this.scale_);
        }
        if (this.index_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, this.index_);
        }
        if (this.mean_ != 0.0d) {
            // A set double costs 1 tag byte plus 8 value bytes, so 9 bytes for fields 4 through
            // 12.
            size += CodedOutputStream.computeDoubleSize(4, this.mean_);
        }
        if (this.variance_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(5, this.variance_);
        }
        if (this.minimum_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(6, this.minimum_);
        }
        if (this.maximum_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(7, this.maximum_);
        }
        if (this.median_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(8, this.median_);
        }
        if (this.stdDev_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(9, this.stdDev_);
        }
        if (this.skewness_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(10, this.skewness_);
        }
        if (this.kurtosis_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(11, this.kurtosis_);
        }
        if (this.energy_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(12, this.energy_);
        }
        if (this.valid_) {
            // A true bool costs 1 tag byte plus 1 value byte, so 2 bytes.
            size += CodedOutputStream.computeBoolSize(13, this.valid_);
        }
        if (this.enabled_) {
            size += CodedOutputStream.computeBoolSize(14, this.enabled_);
        }
        if (this.offsetX_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(15, this.offsetX_);
        }
        if (this.offsetY_ != 0.0d) {
            // Field numbers 16 and up need a 2-byte tag, so each of these doubles costs 10 bytes.
            size += CodedOutputStream.computeDoubleSize(16, this.offsetY_);
        }
        if (this.offsetZ_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(17, this.offsetZ_);
        }
        if (this.gainX_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(18, this.gainX_);
        }
        if (this.gainY_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(19, this.gainY_);
        }
        if (this.gainZ_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(20, this.gainZ_);
        }
        // The total is cached here, and later calls return it directly.
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same conditions and ascending field order as getSerializedSize, so the bytes
        // written match the cached size.
        if (this.sampleCount_ != 0) {
            output.writeUInt32(1, this.sampleCount_);
        }
        // Since -0.0f compares equal to 0.0f, a negative zero is skipped like an unset value. NaN
        // compares unequal, so it is written. The double fields below behave the same way.
        if (this.scale_ != 0.0f) {
            output.writeFloat(2, this.scale_);
        }
        if (this.index_ != 0) {
            output.writeUInt32(3, this.index_);
        }
        if (this.mean_ != 0.0d) {
            output.writeDouble(4, this.mean_);
        }
        if (this.variance_ != 0.0d) {
            output.writeDouble(5, this.variance_);
        }
        if (this.minimum_ != 0.0d) {
            output.writeDouble(6, this.minimum_);
        }
        if (this.maximum_ != 0.0d) {
            output.writeDouble(7, this.maximum_);
        }
        if (this.median_ != 0.0d) {
            output.writeDouble(8, this.median_);
        }
        if (this.stdDev_ != 0.0d) {
            output.writeDouble(9, this.stdDev_);
        }
        if (this.skewness_ != 0.0d) {
            output.writeDouble(10, this.skewness_);
        }
        if (this.kurtosis_ != 0.0d) {
            output.writeDouble(11, this.kurtosis_);
        }
        if (this.energy_ != 0.0d) {
            output.writeDouble(12, this.energy_);
        }
        if (this.valid_) {
            output.writeBool(13, this.valid_);
        }
        if (this.enabled_) {
            output.writeBool(14, this.enabled_);
        }
        if (this.offsetX_ != 0.0d) {
            output.writeDouble(15, this.offsetX_);
        }
        if (this.offsetY_ != 0.0d) {
            output.writeDouble(16, this.offsetY_);
        }
        if (this.offsetZ_ != 0.0d) {
            output.writeDouble(17, this.offsetZ_);
        }
        if (this.gainX_ != 0.0d) {
            output.writeDouble(18, this.gainX_);
        }
        if (this.gainY_ != 0.0d) {
            output.writeDouble(19, this.gainY_);
        }
        if (this.gainZ_ != 0.0d) {
            output.writeDouble(20, this.gainZ_);
        }
    }
}
