/*
 * Represents a four-field protocol buffer lite message and encodes it by hand. getSerializedSize
 * and writeTo emit, in field-number order, only fields holding a non-zero number or a non-empty
 * string, and the stream case of dynamicMethod reads them back by wire tag. One immutable
 * DEFAULT_INSTANCE, built in the static block, backs the Builder, the parser and both
 * default-instance accessors. Builder setters call copyOnWrite and then the matching instance
 * setter, so changes land in the builder's own copy rather than in the shared default.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Attribute extends
        GeneratedMessageLite<Attribute, Attribute.Builder> implements
        ReservedOneOrBuilder {
    /**
     * Built once in the static block with every field at its zero or empty value, then made
     * immutable; the Builder, GET_PARSER and the accessors all start from it.
     */
    public static final Attribute DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER and marked volatile so the double-checked locking there hands
     * other threads a fully built parser.
     */
    public static volatile Parser<Attribute> PARSER;

    /**
     * Field numbers 1 to 4 follow declaration order; a zero number or an empty string counts as
     * unset, so such a value is neither sized nor written.
     */
    public int code_;
    public float weight_;
    /**
     * Starts as the empty string, never null, because the size, write and visit code call isEmpty
     * on it without a null check; setType keeps this by mapping null to empty.
     */
    public String type_ = "";
    public int count_;

    public Attribute() {
    }

    public static Attribute defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Attribute, Builder> implements
            ReservedOneOrBuilder {

        /**
         * Wraps the shared default; the first setter's copyOnWrite swaps in a private mutable copy
         * before any field is touched.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * <code>uint32 code = 1;</code>
         */
        public Builder setCode(int value) {
            // Must come before the instance call: without it the setter would write into the
            // instance the builder was created from, which can be the shared default.
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        /**
         * <code>string type = 3;</code>
         */
        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>int32 count = 4;</code>
         */
        public Builder setCount(int value) {
            copyOnWrite();
            instance.setCount(value);
            return this;
        }

    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches the generic operations the lite base class requests; a method value with no
        // case here ends at the UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Attribute();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor)arg0;
                Attribute other = (Attribute)arg1;
                // Each visit call gets, for both sides, a presence flag (non-zero or non-empty)
                // and the value, and the field takes whatever the visitor returns.
                code_ = visitor.visitInt(code_ != 0, code_,
                        other.code_ != 0, other.code_);
                // A float of -0.0F compares equal to 0F, so negative zero is reported as absent
                // here and is also skipped by getSerializedSize and writeTo.
                weight_ = visitor.visitFloat(weight_ != 0F, weight_,
                        other.weight_ != 0F, other.weight_);
                type_ = visitor.visitString(!type_.isEmpty(), type_,
                        !other.type_.isEmpty(), other.type_);
                count_ = visitor.visitInt(count_ != 0, count_,
                        other.count_ != 0, other.count_);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor merge =
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream)arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite)arg1;
                boolean done = false;
                try {
                    // Reads one tag per pass until readTag returns 0 at end of input, or until
                    // skipField returns false, which it does for an end-group tag.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:{}
                                done = true;
                                break;
                            // A tag is the field number shifted left three bits, OR'd with the
                            // wire type: 8 is 1 << 3 | 0, field 1 as a varint.
                            case 8: {
                                code_ = input.readUInt32();
                                break;
                            }
                            // 21 is 2 << 3 | 5, field 2 as a 4-byte fixed32 float.
                            case 21: {
                                weight_ = input.readFloat();
                                break;
                            }
                            // 26 is 3 << 3 | 2, field 3 length-delimited; invalid UTF-8 raises
                            // InvalidProtocolBufferException, which is handled below.
                            case 26: {
                                type_ = input.readStringRequireUtf8();
                                break;
                            }
                            // 32 is 4 << 3 | 0, field 4 as a varint; a later occurrence of any
                            // field overwrites the earlier value.
                            case 32: {
                                count_ = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown tags are skipped and their data discarded rather than
                                // kept on the message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message to the exception before wrapping it, so
                    // the fields read before the failure stay reachable.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures become an InvalidProtocolBufferException that carries the
                    // same text and the same partial result.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
                // Falls through to return the default instance.
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unlocked test skips the lock once a parser exists, and the second test
                // inside the lock stops two racing threads from each building one.
                if (PARSER == null) {
                    synchronized (Attribute.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Attribute>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed; once it is stored below, later calls
        // return it without reading the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each term counts the tag and the payload: code_ = 300 adds one tag byte plus a two-byte
        // varint, 3 bytes in all.
        if (code_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, code_);
        }
        if (weight_ != 0F) {
            size += CodedOutputStream.computeFloatSize(2, weight_);
        }
        if (!type_.isEmpty()) {
            // A string costs its tag, a length varint and its UTF-8 bytes, so "ab" gives 1 + 1 + 2
            // = 4.
            size += CodedOutputStream.computeStringSize(3, getType());
        }
        if (count_ != 0) {
            // A negative int32 is sign-extended to a 10-byte varint, so count_ = -1 adds 1 + 10 =
            // 11 bytes.
            size += CodedOutputStream.computeInt32Size(4, count_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same conditions and field order as getSerializedSize, so the bytes written
        // match the computed size.
        if (code_ != 0) {
            output.writeUInt32(1, code_);
        }
        if (weight_ != 0F) {
            output.writeFloat(2, weight_);
        }
        if (!type_.isEmpty()) {
            output.writeString(3, getType());
        }
        if (count_ != 0) {
            output.writeInt32(4, count_);
        }
    }

    /**
     * <code>uint32 code = 1;</code>
     */
    public final void setCode(int value) {

        // The uint32 field is held in a Java int, so values above Integer.MAX_VALUE appear
        // negative here but are written as unsigned.
        code_ = value;
    }

    /**
     * <code>string type = 3;</code>
     */
    public final void setType(String value) {
        // A null value clears the field.
        if (value == null) {
            value = "";
        }

        type_ = value;
    }

    /**
     * <code>int32 count = 4;</code>
     */
    public final void setCount(int value) {

        count_ = value;
    }

    public static Attribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Attribute> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so shares the
        // lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getType() {
        return type_;
    }

    public static Builder newBuilder() {
        // Calling toBuilder on the default gives a Builder with no fields set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    static {
        // Runs at class initialisation, before any Builder constructor or GET_PARSER call can read
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new Attribute();
        DEFAULT_INSTANCE.makeImmutable();
    }

}
