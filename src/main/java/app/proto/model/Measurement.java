/*
 * Defines a protobuf-lite message with a priority and a mode, both kept as enum numbers, a UTF-8
 * label and a float weight. Builders copy the shared immutable default instance on first write and
 * then set weight, label or mode through the message's static setters. Parsing, merging and
 * instance creation go through dynamicMethod, which the protobuf runtime calls with the operation
 * it needs. Serialization leaves out every field still at its default; writeTo and
 * getSerializedSize use the same tests, so a change to one must be made in the other.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Measurement extends GeneratedMessageLite<Measurement, Measurement.Builder> implements MeasurementOrBuilder {
    /**
     * Built once in the static block and never changed; builders, the parser and several
     * dynamicMethod cases depend on it.
     */
    public static final Measurement DEFAULT_INSTANCE;
    public static volatile Parser<Measurement> PARSER = null;
    public String label_ = "";
    public int priority_;
    /**
     * Zero counts as unset, and so does negative zero, because -0.0f == 0.0f in Java; NaN is
     * unequal to zero, so it is written.
     */
    public float weight_;
    public int mode_;

    public Measurement() {
    }

    public final void setWeight(float value) {
        // Any float is stored as given, with no range or NaN check.
        this.weight_ = value;
    }

    public final void setLabel(String value) {
        // A null label is stored as the empty string, which serialization leaves out.
        if (value == null) {
            value = "";
        }
        this.label_ = value;
    }

    public final void setMode(StockStatus value) {
        // Keeps only the enum's number; null throws NullPointerException instead of being replaced
        // by a default.
        if (value != null) {
            this.mode_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    // Static setters through which the builder writes to its message.
    public static void setWeight(Measurement message, float value) {
        message.setWeight(value);
    }

    public static void setLabel(Measurement message, String value) {
        message.setLabel(value);
    }

    public static void setMode(Measurement message, StockStatus value) {
        message.setMode(value);
    }

    public static Builder newBuilder() {
        // The builder starts from the default instance, so all fields begin empty or zero until
        // set.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
    }

    static {
        // DEFAULT_INSTANCE must exist before the first builder or parser; makeImmutable lets it be
        // shared.
        Measurement defaultInstance = new Measurement();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM break out of the switch and return
        // DEFAULT_INSTANCE at the end; parsed data goes into this instance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Measurement();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                // Double-checked locking: once the parser exists the lock is skipped, and the
                // check inside the lock keeps a second parser from being built.
                if (PARSER == null) {
                    synchronized (Measurement.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Measurement other = (Measurement) arg1;
                // A field counts as present only when non-zero or non-empty, so a default in other
                // is passed to the visitor as absent for all four fields.
                this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_, other.priority_ != 0, other.priority_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.weight_ = visitor.visitFloat(this.weight_ != 0.0f, this.weight_, other.weight_ != 0.0f, other.weight_);
                this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, other.mode_ != 0, other.mode_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times eight plus the wire type: 8 is field 1
                        // as a varint, 18 field 2 length-delimited, 29 field 3 as fixed 32-bit, 32
                        // field 4 as a varint; a tag of 0 marks end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 18) {
                                    if (tag != 29) {
                                        if (tag != 32) {
                                            // Unknown fields are skipped; skipField returns false
                                            // on an end-group tag, which also ends the loop.
                                            if (!input.skipField(tag)) {
                                                done = true;
                                            }
                                        } else {
                                            this.mode_ = input.readEnum();
                                        }
                                    } else {
                                        // Wire type 5 carries the float as four fixed
                                        // little-endian bytes.
                                        this.weight_ = input.readFloat();
                                    }
                                } else {
                                    this.label_ = input.readStringRequireUtf8();
                                }
                            } else {
                                this.priority_ = input.readEnum();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached for the caller; a bare IOException
                        // is first wrapped in an InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public String getLabel() {
        return this.label_;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Priority is written only when it differs from Priority.DEFAULT_16's number, and mode
        // only when it differs from StockStatus.DEFAULT_8's number.
        if (this.priority_ != Priority.DEFAULT_16.getNumber()) {
            output.writeEnum(1, this.priority_);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(2, getLabel());
        }
        float f = this.weight_;
        if (f != 0.0f) {
            output.writeFloat(3, f);
        }
        if (this.mode_ != StockStatus.DEFAULT_8.getNumber()) {
            output.writeEnum(4, this.mode_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; a stored size is returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.priority_ != Priority.DEFAULT_16.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.priority_);
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getLabel());
        }
        float f = this.weight_;
        // Example: a weight of 1.5f costs one tag byte plus four data bytes, 5 in all; with label
        // "abc", which costs 1 + 1 + 3 = 5, the total is 10.
        if (f != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(3, f);
        }
        if (this.mode_ != StockStatus.DEFAULT_8.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(4, this.mode_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Measurement, Builder> implements MeasurementOrBuilder {
        public Builder() {
            super(Measurement.DEFAULT_INSTANCE);
        }

        /**
         * The argument is unused; this makes the same builder as the no-argument constructor.
         */
        public Builder(ProtoSwitchMap x0) {
            this();
        }

        public Builder setWeight(float value) {
            // copyOnWrite gives the builder its own mutable copy before the change, so messages
            // already built from it keep their values.
            copyOnWrite();
            Measurement.setWeight((Measurement) this.instance, value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            Measurement.setLabel((Measurement) this.instance, value);
            return this;
        }

        public Builder setMode(StockStatus value) {
            copyOnWrite();
            Measurement.setMode((Measurement) this.instance, value);
            return this;
        }
    }

    /**
     * Same shared parser that dynamicMethod creates for GET_PARSER.
     */
    public static Parser<Measurement> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Measurement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Measurement defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
