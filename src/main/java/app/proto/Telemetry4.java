/*
 * Holds one protobuf-lite message pairing an optional embedded RecordMessage with two strings, two
 * 64-bit counters and four doubles, and implements the runtime's hooks for it. dynamicMethod
 * serves instance, builder and parser creation, visitor-based merging and decoding from a
 * CodedInputStream; getSerializedSize and writeTo encode fields 1 to 9 in the same order with the
 * same presence tests. Unlike the other fields, location_ is present when non-null, and a repeated
 * occurrence on the wire is merged into the existing value instead of replacing it. The frozen
 * DEFAULT_INSTANCE from the static block backs builders and the lazily built parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Telemetry4 extends GeneratedMessageLite<Telemetry4, Telemetry4.TelemetryBuilder> implements ItemStatusOrBuilder {
    public static final Telemetry4 DEFAULT_INSTANCE;
    public static volatile Parser<Telemetry4> PARSER;
    /**
     * Numbers and strings follow proto3 defaults: 0, 0.0 and empty count as absent and are skipped
     * when writing; location_ uses null for absent.
     */
    public double altitude_;
    public long count_;
    public double latitude_;
    public RecordMessage location_;
    public double longitude_;
    public String note_ = "";
    public double speed_;
    public long timestamp_;
    public String type_ = "";

    public String getNote() {
        return this.note_;
    }

    public RecordMessage getLocation() {
        // Falls back to RecordMessage's default instance so callers never get null; code that
        // needs presence tests location_ directly, as writeTo does.
        if (this.location_ == null) {
            return RecordMessage.getDefaultInstance();
        }
        return this.location_;
    }

    public String getType() {
        return this.type_;
    }

    public static final class TelemetryBuilder extends GeneratedMessageLite.Builder<Telemetry4, TelemetryBuilder> implements ItemStatusOrBuilder {
        public TelemetryBuilder() {
            super(Telemetry4.defaultInstance());
        }

        /**
         * The argument is ignored; case 4 calls this with null and gets a builder based on the
         * default instance.
         */
        public TelemetryBuilder(MethodSwitchMap2 switchMap) {
            this();
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The case number is taken from MethodSwitchMap2's array at the requested method's
        // ordinal.
        switch (MethodSwitchMap2.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Telemetry4();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new TelemetryBuilder((MethodSwitchMap2) null);
            case 5:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Telemetry4 other = (Telemetry4) arg1;
                // The embedded message goes to visitMessage without presence flags; null on either
                // side stands for absent.
                this.location_ = (RecordMessage) visitor.visitMessage(this.location_, other.location_);
                this.type_ = visitor.visitString(!this.type_.isEmpty(), this.type_, !other.type_.isEmpty(), other.type_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                this.count_ = visitor.visitLong(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.note_ = visitor.visitString(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                // Doubles count as present when != 0.0d, so -0.0 is treated as absent and NaN as
                // present.
                this.latitude_ = visitor.visitDouble(this.latitude_ != 0.0d, this.latitude_, other.latitude_ != 0.0d, other.latitude_);
                this.longitude_ = visitor.visitDouble(this.longitude_ != 0.0d, this.longitude_, other.longitude_ != 0.0d, other.longitude_);
                this.altitude_ = visitor.visitDouble(this.altitude_ != 0.0d, this.altitude_, other.altitude_ != 0.0d, other.altitude_);
                this.speed_ = visitor.visitDouble(this.speed_ != 0.0d, this.speed_, other.speed_ != 0.0d, other.speed_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Ends when readTag returns 0 at end of input or skipField returns false for an
                // end-group tag; numbers and strings seen twice keep their last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // For field 1 (tag 10 = (1 << 3) | 2, length-delimited), an
                                // existing location_ becomes a builder before the read overwrites
                                // the field, and the new message is merged into it, so two
                                // location entries combine field by field.
                                RecordMessage.Builder subBuilder = null;
                                if (this.location_ != null) {
                                    subBuilder = (RecordMessage.Builder) this.location_.toBuilder();
                                }
                                this.location_ = (RecordMessage) input.readMessage(RecordMessage.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.location_);
                                    this.location_ = (RecordMessage) subBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                this.type_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                // readUInt64 returns a signed long, so values above Long.MAX_VALUE
                                // appear negative here; writeUInt64 writes the same bits back
                                // unchanged.
                                this.timestamp_ = input.readUInt64();
                            } else if (tag == 32) {
                                this.count_ = input.readUInt64();
                            } else if (tag == 42) {
                                this.note_ = input.readStringRequireUtf8();
                            } else if (tag == 49) {
                                // Tags 49, 57, 65 and 73 are fields 6 to 9 with wire type 1, each
                                // an 8-byte little-endian double.
                                this.latitude_ = input.readDouble();
                            } else if (tag == 57) {
                                this.longitude_ = input.readDouble();
                            } else if (tag == 65) {
                                this.altitude_ = input.readDouble();
                            } else if (tag == 73) {
                                this.speed_ = input.readDouble();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // setUnfinishedMessage attaches the partly decoded message before the
                        // error is wrapped and rethrown.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                // returns the default instance below
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Telemetry4.class) {
                        if (PARSER == null) {
                            // Double-checked under the class lock with a volatile field, so the
                            // parser is built at most once and seen fully formed.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a parse or case 7; decoded fields live in this, and the return value is
        // the shared default.
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 marks an uncomputed size; after the first full pass the sum stays cached in
        // memoizedSerializedSize.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if (this.location_ != null) {
            // A present location costs tag, length varint and the nested message's own size, even
            // when that message is empty: 1 + 1 + 0 = 2 bytes.
            i = 0 + CodedOutputStream.computeMessageSize(1, getLocation());
        }
        if (!this.type_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, getType());
        }
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            // Example: timestamp_ = 300 costs 1 tag byte plus a 2-byte varint, 3 bytes; a negative
            // long needs the full 10-byte varint, 11 in all.
            i += CodedOutputStream.computeUInt64Size(3, timestamp);
        }
        long count = this.count_;
        if (count != 0) {
            i += CodedOutputStream.computeUInt64Size(4, count);
        }
        if (!this.note_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(5, getNote());
        }
        double latitude = this.latitude_;
        if (latitude != 0.0d) {
            // Each non-zero double adds a fixed 9 bytes, 1 for the tag and 8 for the value,
            // whatever its magnitude.
            i += CodedOutputStream.computeDoubleSize(6, latitude);
        }
        double longitude = this.longitude_;
        if (longitude != 0.0d) {
            i += CodedOutputStream.computeDoubleSize(7, longitude);
        }
        double altitude = this.altitude_;
        if (altitude != 0.0d) {
            i += CodedOutputStream.computeDoubleSize(8, altitude);
        }
        double speed = this.speed_;
        if (speed != 0.0d) {
            i += CodedOutputStream.computeDoubleSize(9, speed);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    static {
        // Frozen with makeImmutable before it is published through DEFAULT_INSTANCE.
        Telemetry4 telemetry4 = new Telemetry4();
        DEFAULT_INSTANCE = telemetry4;
        telemetry4.makeImmutable();
    }

    /**
     * Writes in field-number order with the same tests as getSerializedSize; keep them in step,
     * since the written bytes must match the computed size.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.location_ != null) {
            output.writeMessage(1, getLocation());
        }
        if (!this.type_.isEmpty()) {
            output.writeString(2, getType());
        }
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            output.writeUInt64(3, timestamp);
        }
        long count = this.count_;
        if (count != 0) {
            output.writeUInt64(4, count);
        }
        if (!this.note_.isEmpty()) {
            output.writeString(5, getNote());
        }
        double latitude = this.latitude_;
        if (latitude != 0.0d) {
            output.writeDouble(6, latitude);
        }
        double longitude = this.longitude_;
        if (longitude != 0.0d) {
            output.writeDouble(7, longitude);
        }
        double altitude = this.altitude_;
        if (altitude != 0.0d) {
            output.writeDouble(8, altitude);
        }
        double speed = this.speed_;
        if (speed != 0.0d) {
            output.writeDouble(9, speed);
        }
    }

    public static Telemetry4 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Telemetry4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Telemetry4> parser() {
        // Goes through getParserForType instead of the PARSER field, which stays null until first
        // requested.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
