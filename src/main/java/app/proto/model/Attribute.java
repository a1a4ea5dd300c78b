/*
 * Defines a protobuf-lite message with two UTF-8 strings, key and value, and a kind kept as an
 * enum number, all held in public fields. Builders start from one immutable shared default
 * instance and change their own copy through copy-on-write setters. The protobuf runtime creates
 * instances, merges and parses by calling dynamicMethod with the operation it needs. writeTo and
 * getSerializedSize both skip fields still at their default, so they must test the same conditions
 * or the computed size will not match the bytes written.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Attribute extends GeneratedMessageLite<Attribute, Attribute.Builder> implements ContactDetailsOrBuilder {
    /**
     * Shared immutable instance built in the static block; builders start from it, the parser is
     * built from it, and several dynamicMethod cases return it.
     */
    public static final Attribute DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER request; volatile so the double-checked lock there hands other
     * threads a fully built parser.
     */
    public static volatile Parser<Attribute> PARSER = null;

    /**
     * Stores the wire number, not a TargetType, so a number read from the stream is kept as read.
     */
    public int kind_;

    public String key_ = "";

    public String value_ = "";

    public Attribute() {
    }

    public final void setKey(String value) {
        // A null key becomes the empty string, which serialization treats as unset and leaves out.
        if (value == null) {
            value = "";
        }
        this.key_ = value;
    }

    public final void setValue(String value) {
        if (value == null) {
            value = "";
        }
        this.value_ = value;
    }

    public final void setKind(TargetType value) {
        // Only the enum's number is kept; unlike the string setters, a null value throws
        // NullPointerException instead of falling back to a default.
        if (value != null) {
            this.kind_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    // Static setters through which the builder writes to its message.
    public static void setKey(Attribute message, String value) {
        message.setKey(value);
    }

    public static void setKind(Attribute message, TargetType value) {
        message.setKind(value);
    }

    public static void setValue(Attribute message, String value) {
        message.setValue(value);
    }

    public static Builder newBuilder() {
        // The builder starts from the default instance, so every field begins empty or zero.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
    }

    static {
        // Must run before any builder or parser is made, since both read DEFAULT_INSTANCE;
        // makeImmutable lets the one instance be shared.
        Attribute defaultInstance = new Attribute();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM leave the switch and reach the final return
        // of DEFAULT_INSTANCE; stream data is merged into this instance, not into the returned
        // one.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Attribute();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                break;
            case MAKE_IMMUTABLE:
                return null;
            case GET_PARSER:
                // The outer test skips the lock once a parser exists; the inner test keeps two
                // threads from each building one.
                if (PARSER == null) {
                    synchronized (Attribute.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Attribute other = (Attribute) arg1;
                // A field counts as present only when non-empty or non-zero, so a field of other
                // still at its default is passed to the visitor as absent.
                this.key_ = visitor.visitString(!this.key_.isEmpty(), this.key_, !other.key_.isEmpty(), other.key_);
                this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, other.kind_ != 0, other.kind_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times eight plus the wire type: 10 is field 1
                        // and 18 is field 2, both length-delimited, and 24 is field 3 as a varint;
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.key_ = input.readStringRequireUtf8();
                            } else if (tag != 18) {
                                if (tag != 24) {
                                    // Unknown fields are skipped; skipField returns false on an
                                    // end-group tag, which also stops reading.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.kind_ = input.readEnum();
                                }
                            } else {
                                this.value_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached so a caller can see what was parsed
                        // before the failure; a plain IOException is first wrapped in an
                        // InvalidProtocolBufferException.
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

    public String getKey() {
        return this.key_;
    }

    public String getValue() {
        return this.value_;
    }

    /**
     * Fields are written in field-number order and only when not at their default; an all-default
     * message writes no bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.key_.isEmpty()) {
            output.writeString(1, getKey());
        }
        if (!this.value_.isEmpty()) {
            output.writeString(2, getValue());
        }
        if (this.kind_ != TargetType.DEFAULT_78.getNumber()) {
            output.writeEnum(3, this.kind_);
        }
    }

    public int getSerializedSize() {
        // A cached value of -1 means the size is not yet computed; any other value is returned
        // without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Example: key "ab" costs one tag byte, one length byte and two data bytes, 4 in all; a
        // kind number that differs from DEFAULT_78's and fits in one varint byte adds 2 more.
        if (!this.key_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getKey());
        }
        if (!this.value_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getValue());
        }
        if (this.kind_ != TargetType.DEFAULT_78.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(3, this.kind_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Attribute, Builder> implements ContactDetailsOrBuilder {
        public Builder() {
            super(Attribute.DEFAULT_INSTANCE);
        }

        /**
         * The argument is ignored, so this builds the same builder as the no-argument form.
         */
        public Builder(ProtoSwitchMap x0) {
            this();
        }

        public Builder setKey(String value) {
            // copyOnWrite gives the builder its own mutable copy before any change, so messages
            // built earlier stay unchanged.
            copyOnWrite();
            Attribute.setKey((Attribute) this.instance, value);
            return this;
        }

        public Builder setValue(String value) {
            copyOnWrite();
            Attribute.setValue((Attribute) this.instance, value);
            return this;
        }

        public Builder setKind(TargetType value) {
            copyOnWrite();
            Attribute.setKind((Attribute) this.instance, value);
            return this;
        }
    }

    /**
     * Returns the same lazily built parser as the GET_PARSER case.
     */
    public static Parser<Attribute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Attribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Attribute defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
