/*
 * Holds a protobuf-lite message with one string field, number 1, and serializes, sizes and parses
 * it, leaving the field off the wire when it is empty. Builder is the only way to set the name,
 * and it copies the shared immutable DEFAULT_INSTANCE before changing it. The protobuf runtime
 * drives creation, merging and parsing through dynamicMethod. writeTo and getSerializedSize must
 * agree on when the field is skipped.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PackageName extends
        GeneratedMessageLite<PackageName, PackageName.Builder> implements
        ItemInfoOrBuilder {
    /**
     * name_ starts empty so the isEmpty checks in writeTo, getSerializedSize and VISIT see a
     * non-null value.
     */
    private PackageName() {
        name_ = "";
    }

    private String name_;

    public String getName() {
        return this.name_;
    }

    // A null value clears the field.
    private void setName(String value) {
        // Since writeTo skips empty names, null and "" both leave field 1 out of the output.
        if (value == null) {
            value = "";
        }

        name_ = value;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty name produces no bytes at all, so the default message serializes to zero bytes.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; later calls return the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PackageName, Builder> implements
            ItemInfoOrBuilder {
        // Construct using app.proto.model.PackageName.newBuilder()
        private Builder() {
            // copyOnWrite in setName copies this shared default before the first change, so the
            // default is never altered.
            super(DEFAULT_INSTANCE);
        }


        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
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
                return new PackageName();
            }
            case IS_INITIALIZED: {
                // The default instance is returned whatever the content, as no field is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no nested messages or lists, so there is nothing to make immutable.
                return null;
            }
            case NEW_BUILDER: {
                return new PackageName.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PackageName other = (PackageName) arg1;
                // The visitor chooses between this and the other name using their emptiness flags,
                // and the result replaces name_.
                this.name_ = visitor.visitString(
                        !this.name_.isEmpty(),
                        this.name_, !other.name_.isEmpty(),
                        other.name_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tag 0 means the input
                        // is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; a false return, as on an
                                // end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                this.name_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message travels with the exception so its fields can still
                    // be inspected.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Also reached after a successful parse, by falling through from
                // MERGE_FROM_STREAM.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PackageName> parser = PARSER;
                // Double-checked locking on the volatile PARSER keeps a single parser even under
                // concurrent first calls.
                if (parser == null) {
                    synchronized (PackageName.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<PackageName>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final PackageName DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PackageName();
        // Frozen at class load because every builder and newBuilder start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PackageName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    private static volatile com.google.protobuf.Parser<PackageName> PARSER;

    public static com.google.protobuf.Parser<PackageName> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
