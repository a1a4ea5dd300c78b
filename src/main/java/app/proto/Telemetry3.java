/*
 * Holds one telemetry record of thirty-two scalar fields, numbered 1 to 32 on the wire: a uint32
 * level, a float ratio, six UTF-8 strings, nineteen doubles and five int32 counts. The lite
 * runtime drives the message through dynamicMethod, which creates instances and builders, merges
 * two messages field by field, parses a CodedInputStream and hands out a lazily built parser.
 * getSerializedSize and writeTo walk the same fields in the same order and skip every field that
 * holds zero or an empty string, so a default-valued field costs no bytes. One immutable default
 * instance, built in the static block, backs the parser, the builders and the stream-merge path.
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

/**
 * Protobuf-lite message with numeric readings, counters and text fields.
 */
public final class Telemetry3 extends
        GeneratedMessageLite<Telemetry3, Telemetry3.Builder> implements
        PageStyleOrBuilder {

    /**
     * Shared immutable prototype: built once in the static block, returned by both
     * default-instance accessors and by the stream-merge path, and used as the template for the
     * parser and for every Builder.
     */
    public static final Telemetry3 DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request and kept afterwards; volatile, so a thread that
     * reads it as non-null also sees the fully built parser that was published under the class
     * lock.
     */
    public static volatile Parser<Telemetry3> PARSER;
    /**
     * Field 27 on the wire even though it is declared first here; declaration order has no effect
     * on encoding, which follows the field numbers used in writeTo and the tags in the parse loop.
     */
    public double roll_;
    public int count1_;
    public int count2_;
    public int count3_;
    public int count4_;
    public int count5_;
    public int level_;
    public float ratio_;
    /**
     * Strings start as "" rather than null, so the isEmpty checks in merging, sizing and writing
     * never meet a null on a fresh or default instance.
     */
    public String title_ = "";
    public String summary_ = "";
    public String source_ = "";
    public String owner_ = "";
    public String region_ = "";
    public String notes_ = "";
    public double pressure_;
    public double temperature_;
    public double humidity_;
    public double altitude_;
    public double speedX_;
    public double speedY_;
    public double speedZ_;
    public double accelX_;
    public double accelY_;
    public double accelZ_;
    public double gyroX_;
    public double gyroY_;
    public double gyroZ_;
    public double magX_;
    public double magY_;
    public double magZ_;
    public double heading_;
    public double pitch_;

    static {
        // Must run before anything touches parser() or a Builder, since both read
        // DEFAULT_INSTANCE; Java class initialization guarantees this order.
        DEFAULT_INSTANCE = new Telemetry3();
        // Marks the prototype immutable before parsers and builders share it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same object as getDefaultInstance; the Builder constructor reaches the prototype
     * through this name.
     */
    public static Telemetry3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Telemetry3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to getParserForType on the prototype, which ends in the GET_PARSER branch of
     * dynamicMethod, so every call after the first returns the same cached parser.
     */
    public static Parser<Telemetry3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The string getters return the field itself; sizing and writing call them for fields 3 to 8,
     * so they must keep returning the raw field value for the computed size and the written bytes
     * to agree.
     */
    public String getNotes() {
        return notes_;
    }

    public String getOwner() {
        return owner_;
    }

    public String getRegion() {
        return region_;
    }

    public String getSource() {
        return source_;
    }

    public String getSummary() {
        return summary_;
    }

    public String getTitle() {
        return title_;
    }

    /**
     * Single dispatch point the lite runtime calls for instance creation, builders, merging,
     * parsing and parser lookup; arg0 and arg1 are read only by the VISIT and MERGE_FROM_STREAM
     * branches.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // A fresh mutable instance with every field at its zero or empty default, ready to be
            // filled by parsing or merging.
            case NEW_MUTABLE_INSTANCE: {
                return new Telemetry3();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            // The MethodSwitchMap3 argument is never read by that constructor, so passing null
            // here is accepted.
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case VISIT: {
                // arg0 is the visitor chosen by the caller and arg1 the message whose values are
                // combined into this one; either cast throws ClassCastException if given another
                // type.
                Visitor visitor = (Visitor) arg0;
                Telemetry3 other = (Telemetry3) arg1;
                // Each field passes a presence flag for both sides, computed as nonzero for
                // numbers and nonempty for strings, and the visitor's result replaces the field; a
                // field holding 0, 0.0 or "" is reported as absent, so the visitor cannot tell it
                // from a field that was never set.
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                // ratio_ != 0F is false for both 0.0f and -0.0f, so a negative zero is reported as
                // absent just like zero; NaN compares unequal to zero and is reported as present.
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0F, this.ratio_, other.ratio_ != 0F, other.ratio_);
                // Strings are judged only by emptiness; a whitespace-only value such as " " is
                // nonempty and is reported as present.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.owner_ = visitor.visitString(!this.owner_.isEmpty(), this.owner_, !other.owner_.isEmpty(), other.owner_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.notes_ = visitor.visitString(!this.notes_.isEmpty(), this.notes_, !other.notes_.isEmpty(), other.notes_);
                this.pressure_ = visitor.visitDouble(this.pressure_ != 0D, this.pressure_, other.pressure_ != 0D, other.pressure_);
                this.temperature_ = visitor.visitDouble(this.temperature_ != 0D, this.temperature_, other.temperature_ != 0D, other.temperature_);
                this.humidity_ = visitor.visitDouble(this.humidity_ != 0D, this.humidity_, other.humidity_ != 0D, other.humidity_);
                this.altitude_ = visitor.visitDouble(this.altitude_ != 0D, this.altitude_, other.altitude_ != 0D, other.altitude_);
                this.speedX_ = visitor.visitDouble(this.speedX_ != 0D, this.speedX_, other.speedX_ != 0D, other.speedX_);
                this.speedY_ = visitor.visitDouble(this.speedY_ != 0D, this.speedY_, other.speedY_ != 0D, other.speedY_);
                this.speedZ_ = visitor.visitDouble(this.speedZ_ != 0D, this.speedZ_, other.speedZ_ != 0D, other.speedZ_);
                this.accelX_ = visitor.visitDouble(this.accelX_ != 0D, this.accelX_, other.accelX_ != 0D, other.accelX_);
                this.accelY_ = visitor.visitDouble(this.accelY_ != 0D, this.accelY_, other.accelY_ != 0D, other.accelY_);
                this.accelZ_ = visitor.visitDouble(this.accelZ_ != 0D, this.accelZ_, other.accelZ_ != 0D, other.accelZ_);
                this.gyroX_ = visitor.visitDouble(this.gyroX_ != 0D, this.gyroX_, other.gyroX_ != 0D, other.gyroX_);
                this.gyroY_ = visitor.visitDouble(this.gyroY_ != 0D, this.gyroY_, other.gyroY_ != 0D, other.gyroY_);
                this.gyroZ_ = visitor.visitDouble(this.gyroZ_ != 0D, this.gyroZ_, other.gyroZ_ != 0D, other.gyroZ_);
                this.magX_ = visitor.visitDouble(this.magX_ != 0D, this.magX_, other.magX_ != 0D, other.magX_);
                this.magY_ = visitor.visitDouble(this.magY_ != 0D, this.magY_, other.magY_ != 0D, other.magY_);
                this.magZ_ = visitor.visitDouble(this.magZ_ != 0D, this.magZ_, other.magZ_ != 0D, other.magZ_);
                this.heading_ = visitor.visitDouble(this.heading_ != 0D, this.heading_, other.heading_ != 0D, other.heading_);
                this.pitch_ = visitor.visitDouble(this.pitch_ != 0D, this.pitch_, other.pitch_ != 0D, other.pitch_);
                this.roll_ = visitor.visitDouble(this.roll_ != 0D, this.roll_, other.roll_ != 0D, other.roll_);
                // The five counts are visited last, after roll_, in the order of their field
                // numbers 28 to 32.
                this.count1_ = visitor.visitInt(this.count1_ != 0, this.count1_, other.count1_ != 0, other.count1_);
                this.count2_ = visitor.visitInt(this.count2_ != 0, this.count2_, other.count2_ != 0, other.count2_);
                this.count3_ = visitor.visitInt(this.count3_ != 0, this.count3_, other.count3_ != 0, other.count3_);
                this.count4_ = visitor.visitInt(this.count4_ != 0, this.count4_, other.count4_ != 0, other.count4_);
                this.count5_ = visitor.visitInt(this.count5_ != 0, this.count5_, other.count5_ != 0, other.count5_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // arg0 is the stream to read and arg1 the extension registry, which no case of the
                // loop below consults.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input and otherwise the field number
                        // shifted left three bits plus the wire type; for example tag 73 is (9 <<
                        // 3) | 1, field 9 as a fixed 64-bit value.
                        int tag = input.readTag();
                        switch (tag) {
                            // End of input stops the loop, leaving in place whatever fields have
                            // been read so far.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognized tags are skipped and their contents are not kept;
                                // skipField returns false on an end-group tag, which also stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is (1 << 3) | 0, a varint; if the same field appears twice,
                            // the later value overwrites the earlier one, and the same holds for
                            // every case below.
                            case 8: {
                                this.level_ = input.readUInt32();
                                break;
                            }
                            // Tag 21 is (2 << 3) | 5, a fixed 32-bit float; field 2 arriving with
                            // any other wire type gives a different tag, lands in the default
                            // branch and is skipped.
                            case 21: {
                                this.ratio_ = input.readFloat();
                                break;
                            }
                            // Tag 26 is (3 << 3) | 2, length-delimited; readStringRequireUtf8
                            // throws InvalidProtocolBufferException on bytes that are not valid
                            // UTF-8, which the first catch below wraps.
                            case 26: {
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                this.summary_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: {
                                this.source_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 50: {
                                this.owner_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 58: {
                                this.region_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 66: {
                                this.notes_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Tags 73 to 217 step by 8, one per double field from 9 (pressure_) to
                            // 27 (roll_), each with wire type 1.
                            case 73: {
                                this.pressure_ = input.readDouble();
                                break;
                            }
                            case 81: {
                                this.temperature_ = input.readDouble();
                                break;
                            }
                            case 89: {
                                this.humidity_ = input.readDouble();
                                break;
                            }
                            case 97: {
                                this.altitude_ = input.readDouble();
                                break;
                            }
                            case 105: {
                                this.speedX_ = input.readDouble();
                                break;
                            }
                            case 113: {
                                this.speedY_ = input.readDouble();
                                break;
                            }
                            case 121: {
                                this.speedZ_ = input.readDouble();
                                break;
                            }
                            // From field 16 on, the tag no longer fits in seven bits, so on the
                            // wire it takes a two-byte varint; the switch value itself is
                            // unaffected.
                            case 129: {
                                this.accelX_ = input.readDouble();
                                break;
                            }
                            case 137: {
                                this.accelY_ = input.readDouble();
                                break;
                            }
                            case 145: {
                                this.accelZ_ = input.readDouble();
                                break;
                            }
                            case 153: {
                                this.gyroX_ = input.readDouble();
                                break;
                            }
                            case 161: {
                                this.gyroY_ = input.readDouble();
                                break;
                            }
                            case 169: {
                                this.gyroZ_ = input.readDouble();
                                break;
                            }
                            case 177: {
                                this.magX_ = input.readDouble();
                                break;
                            }
                            case 185: {
                                this.magY_ = input.readDouble();
                                break;
                            }
                            case 193: {
                                this.magZ_ = input.readDouble();
                                break;
                            }
                            case 201: {
                                this.heading_ = input.readDouble();
                                break;
                            }
                            case 209: {
                                this.pitch_ = input.readDouble();
                                break;
                            }
                            case 217: {
                                this.roll_ = input.readDouble();
                                break;
                            }
                            // Tag 224 is (28 << 3) | 0; readInt32 keeps the low 32 bits of the
                            // varint, so a negative count sent as its ten-byte encoding comes back
                            // as the same negative int.
                            case 224: {
                                this.count1_ = input.readInt32();
                                break;
                            }
                            case 232: {
                                this.count2_ = input.readInt32();
                                break;
                            }
                            case 240: {
                                this.count3_ = input.readInt32();
                                break;
                            }
                            case 248: {
                                this.count4_ = input.readInt32();
                                break;
                            }
                            // Tag 256 is (32 << 3) | 0, the highest field number this loop
                            // recognizes.
                            case 256: {
                                this.count5_ = input.readInt32();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception before wrapping, so a
                    // caller that unwraps it can inspect the fields parsed before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures become an InvalidProtocolBufferException with the same
                    // message, so both catch paths hand callers one exception type inside the
                    // RuntimeException.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // after parsing, falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked read serves the common case, and the second
                // check under the class lock keeps two racing threads from each storing their own
                // parser.
                if (PARSER == null) {
                    synchronized (Telemetry3.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for MethodToInvoke values with no case above, since every case returns.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed; any other value is returned as cached.
        int size = super.memoizedSerializedSize;
        if (size != -1) return size;

        // Fields at their default add nothing, so a message with every field zero or empty has
        // size 0; level_ = 300, for example, adds computeUInt32Size(1, 300) = 1 tag byte + 2
        // varint bytes = 3.
        size = 0;
        // level_ is sized as unsigned, so level_ = -1 takes 1 tag byte plus 5 varint bytes = 6.
        if (this.level_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.level_);
        }
        // A set float costs a 1-byte tag plus 4 fixed bytes = 5.
        if (this.ratio_ != 0F) {
            size += CodedOutputStream.computeFloatSize(2, this.ratio_);
        }
        // Size is tag + length prefix + UTF-8 bytes; title_ "abc" gives 1 + 1 + 3 = 5, and
        // non-ASCII characters count once per encoded byte.
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getSummary());
        }
        if (!this.source_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getSource());
        }
        if (!this.owner_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getOwner());
        }
        if (!this.region_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getRegion());
        }
        if (!this.notes_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getNotes());
        }
        // Each nonzero double among fields 9 to 15 costs 1 tag byte + 8 fixed bytes = 9.
        if (this.pressure_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(9, this.pressure_);
        }
        if (this.temperature_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(10, this.temperature_);
        }
        if (this.humidity_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(11, this.humidity_);
        }
        if (this.altitude_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(12, this.altitude_);
        }
        if (this.speedX_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(13, this.speedX_);
        }
        if (this.speedY_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(14, this.speedY_);
        }
        if (this.speedZ_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(15, this.speedZ_);
        }
        // From field 16 the tag takes two bytes, so each set double among fields 16 to 27 costs
        // 10.
        if (this.accelX_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(16, this.accelX_);
        }
        if (this.accelY_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(17, this.accelY_);
        }
        if (this.accelZ_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(18, this.accelZ_);
        }
        if (this.gyroX_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(19, this.gyroX_);
        }
        if (this.gyroY_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(20, this.gyroY_);
        }
        if (this.gyroZ_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(21, this.gyroZ_);
        }
        if (this.magX_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(22, this.magX_);
        }
        if (this.magY_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(23, this.magY_);
        }
        if (this.magZ_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(24, this.magZ_);
        }
        if (this.heading_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(25, this.heading_);
        }
        if (this.pitch_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(26, this.pitch_);
        }
        if (this.roll_ != 0D) {
            size += CodedOutputStream.computeDoubleSize(27, this.roll_);
        }
        // The counts are int32, so a negative value is sign-extended to a ten-byte varint: count1_
        // = -1 costs 2 tag bytes + 10 = 12, while count1_ = 1 costs 3.
        if (this.count1_ != 0) {
            size += CodedOutputStream.computeInt32Size(28, this.count1_);
        }
        if (this.count2_ != 0) {
            size += CodedOutputStream.computeInt32Size(29, this.count2_);
        }
        if (this.count3_ != 0) {
            size += CodedOutputStream.computeInt32Size(30, this.count3_);
        }
        if (this.count4_ != 0) {
            size += CodedOutputStream.computeInt32Size(31, this.count4_);
        }
        if (this.count5_ != 0) {
            size += CodedOutputStream.computeInt32Size(32, this.count5_);
        }
        // Stored in the superclass field so later calls return at once without walking the fields
        // again.
        super.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes in ascending field order with the same skip tests as getSerializedSize; the two
        // methods must stay in step, because a caller that sizes a buffer from getSerializedSize
        // expects exactly that many bytes.
        if (this.level_ != 0) {
            output.writeUInt32(1, this.level_);
        }
        if (this.ratio_ != 0F) {
            output.writeFloat(2, this.ratio_);
        }
        // writeString emits the tag, the UTF-8 length and the bytes, matching what
        // computeStringSize counted for the same field.
        if (!this.title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (!this.source_.isEmpty()) {
            output.writeString(5, getSource());
        }
        if (!this.owner_.isEmpty()) {
            output.writeString(6, getOwner());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(7, getRegion());
        }
        if (!this.notes_.isEmpty()) {
            output.writeString(8, getNotes());
        }
        if (this.pressure_ != 0D) {
            output.writeDouble(9, this.pressure_);
        }
        if (this.temperature_ != 0D) {
            output.writeDouble(10, this.temperature_);
        }
        if (this.humidity_ != 0D) {
            output.writeDouble(11, this.humidity_);
        }
        if (this.altitude_ != 0D) {
            output.writeDouble(12, this.altitude_);
        }
        if (this.speedX_ != 0D) {
            output.writeDouble(13, this.speedX_);
        }
        if (this.speedY_ != 0D) {
            output.writeDouble(14, this.speedY_);
        }
        if (this.speedZ_ != 0D) {
            output.writeDouble(15, this.speedZ_);
        }
        if (this.accelX_ != 0D) {
            output.writeDouble(16, this.accelX_);
        }
        if (this.accelY_ != 0D) {
            output.writeDouble(17, this.accelY_);
        }
        if (this.accelZ_ != 0D) {
            output.writeDouble(18, this.accelZ_);
        }
        if (this.gyroX_ != 0D) {
            output.writeDouble(19, this.gyroX_);
        }
        if (this.gyroY_ != 0D) {
            output.writeDouble(20, this.gyroY_);
        }
        if (this.gyroZ_ != 0D) {
            output.writeDouble(21, this.gyroZ_);
        }
        if (this.magX_ != 0D) {
            output.writeDouble(22, this.magX_);
        }
        if (this.magY_ != 0D) {
            output.writeDouble(23, this.magY_);
        }
        if (this.magZ_ != 0D) {
            output.writeDouble(24, this.magZ_);
        }
        if (this.heading_ != 0D) {
            output.writeDouble(25, this.heading_);
        }
        if (this.pitch_ != 0D) {
            output.writeDouble(26, this.pitch_);
        }
        if (this.roll_ != 0D) {
            output.writeDouble(27, this.roll_);
        }
        // The counts are written with writeInt32 and read back with readInt32, so negative values
        // come back unchanged.
        if (this.count1_ != 0) {
            output.writeInt32(28, this.count1_);
        }
        if (this.count2_ != 0) {
            output.writeInt32(29, this.count2_);
        }
        if (this.count3_ != 0) {
            output.writeInt32(30, this.count3_);
        }
        if (this.count4_ != 0) {
            output.writeInt32(31, this.count4_);
        }
        if (this.count5_ != 0) {
            output.writeInt32(32, this.count5_);
        }
    }

    /**
     * Builder for {@link Telemetry3}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Telemetry3, Builder> implements
            PageStyleOrBuilder {
        /**
         * Seeds the builder with the shared prototype, which the library's builder uses as its
         * starting point.
         */
        public Builder() {
            super(Telemetry3.defaultInstance());
        }

        /**
         * The argument is never read; this constructor only delegates to the no-argument one, and
         * the NEW_BUILDER branch of dynamicMethod calls it with null.
         */
        public Builder(MethodSwitchMap3 methodSwitchMap) {
            this();
        }
    }
}
