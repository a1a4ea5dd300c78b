/*
 * Holds a protobuf-lite message of four fields: an enum number (field 1), an address string (2), a
 * boolean (3) and a note string (4). Fields that hold their default value are left off the wire.
 * Instances change only through Builder, which copies the shared immutable DEFAULT_INSTANCE before
 * each set. dynamicMethod is the entry point the protobuf runtime calls to create, merge and parse
 * instances and to fetch the parser. writeTo and getSerializedSize must skip exactly the same
 * fields, or the reported size would not match the bytes written.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PackageInfo2 extends
        GeneratedMessageLite<PackageInfo2, PackageInfo2.Builder> implements
        PackageInfoOrBuilder {
    /**
     * Strings start empty rather than null, which the isEmpty checks in writeTo, getSerializedSize
     * and VISIT rely on.
     */
    private PackageInfo2() {
        address_ = "";
        note_ = "";
    }

    /**
     * Stores the NetworkType number rather than the constant, so parsing can keep numbers that
     * have no constant.
     */
    private int status_;

    private void setStatus(NetworkType value) {
        // Null is rejected with a NullPointerException, unlike setAddress, which maps null to
        // empty.
        if (value == null) {
            throw new NullPointerException();
        }
        this.status_ = value.getNumber();
    }

    private String address_;

    public String getAddress() {
        return this.address_;
    }

    // A null value clears the field.
    private void setAddress(String value) {
        // Because writeTo skips empty strings, null and "" both leave field 2 out of the output.
        if (value == null) {
            value = "";
        }

        address_ = value;
    }

    /**
     * Within this class only parsing (tag 24) and the VISIT merge assign this field; false is
     * omitted on write.
     */
    private boolean urgent_;

    private String note_;

    public String getNote() {
        return this.note_;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written only when it differs from its default, so a message with all
        // defaults serializes to zero bytes.
        if (this.status_ != NetworkType.DEFAULT_7.getNumber()) {
            output.writeEnum(1, this.status_);
        }
        if (!this.address_.isEmpty()) {
            output.writeString(2, getAddress());
        }
        if (this.urgent_ != false) {
            output.writeBool(3, this.urgent_);
        }
        if (!this.note_.isEmpty()) {
            output.writeString(4, getNote());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call; after that the cached total is
        // returned without recomputing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if(this.status_ != NetworkType.DEFAULT_7.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.status_);
        }
        if (!this.address_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getAddress());
        }
        if (this.urgent_ != false) {
            size += CodedOutputStream.computeBoolSize(3, this.urgent_);
        }
        if (!this.note_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getNote());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PackageInfo2, Builder> implements
            PackageInfoOrBuilder {
        // Construct using app.proto.model.PackageInfo2.newBuilder()
        private Builder() {
            // A fresh builder starts from DEFAULT_INSTANCE and so holds all defaults. copyOnWrite
            // in each setter copies it before the first change, leaving the shared default
            // untouched.
            super(DEFAULT_INSTANCE);
        }


        public Builder setStatus(NetworkType value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }


        public Builder setAddress(
                String value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PackageInfo2();
            }
            case IS_INITIALIZED: {
                // Returns the default instance whatever the fields hold; no field here is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: every field is a primitive or a String.
                return null;
            }
            case NEW_BUILDER: {
                return new PackageInfo2.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PackageInfo2 other = (PackageInfo2) arg1;
                // For each field the visitor receives both values and whether each is non-default,
                // and its result is written back into this instance.
                this.status_ = visitor.visitInt(this.status_ != 0,
                                                this.status_,
                                                other.status_ != 0,
                                                other.status_);
                this.address_ = visitor.visitString(
                        !this.address_.isEmpty(),
                        this.address_, !other.address_.isEmpty(),
                        other.address_);
                this.urgent_ = visitor.visitBoolean(
                        this.urgent_ != false,
                        this.urgent_,
                        other.urgent_ != false, other.urgent_);
                this.note_ = visitor.visitString(
                        !this.note_.isEmpty(),
                        this.note_, !other.note_.isEmpty(),
                        other.note_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is field << 3 | wire type: field 1 as a varint gives 8, field 2
                        // length-delimited gives 18, field 3 gives 24 and field 4 gives 34.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                // The raw number is kept even if NetworkType has no constant for
                                // it.
                                this.status_ = input.readEnum();
                                break;
                            }
                            case 18: {
                                // readStringRequireUtf8 fails on invalid UTF-8, and the catch
                                // below turns that failure into a RuntimeException.
                                String s = input.readStringRequireUtf8();

                                this.address_ = s;
                                break;
                            }
                            case 24: {

                                this.urgent_ = input.readBool();
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                this.note_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception so the fields read
                    // before the failure can still be inspected.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached directly, and also after a successful parse by falling through from
                // MERGE_FROM_STREAM.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PackageInfo2> parser = PARSER;
                // Double-checked locking on the volatile PARSER ensures that only one parser is
                // stored even when threads race.
                if (parser == null) {
                    synchronized (PackageInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<PackageInfo2>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final PackageInfo2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PackageInfo2();
        // Frozen before any use, since newBuilder and every Builder constructor share this
        // instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PackageInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    private static volatile com.google.protobuf.Parser<PackageInfo2> PARSER;

    public static com.google.protobuf.Parser<PackageInfo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
