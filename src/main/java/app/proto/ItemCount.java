/*
 * Holds a lite protobuf message with an unsigned 32-bit count (field 1), a float ratio (field 2)
 * and a UTF-8 string (field 3), and runs its parsing, merging and encoding. The protobuf runtime
 * reaches all of this through dynamicMethod, which picks the work by the requested operation,
 * while the parser and builder are built around the one immutable DEFAULT_INSTANCE.
 * getSerializedSize and writeTo apply the same rule to every field: a value equal to its default
 * (zero or empty) is neither counted nor written, so it reads back as the default.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ItemCount extends GeneratedMessageLite<ItemCount, ItemCount.ItemCountBuilder> implements ItemCountOrBuilder {

    public static final ItemCount DEFAULT_INSTANCE = new ItemCount();
    /**
     * Created lazily by GET_PARSER; volatile so the double-checked locking there hands other
     * threads a fully built parser.
     */
    public static volatile Parser<ItemCount> PARSER;
    static {
        // Frozen once at class load, so the instance returned by both default-instance accessors
        // can be shared.
        DEFAULT_INSTANCE.makeImmutable();
    }
    /**
     * Public and mutable; 0, 0.0f and the empty string are the defaults that encoding leaves out.
     */
    public int count;
    public float ratio;
    public String name = "";

    public ItemCount() {
    }

    public static ItemCount defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemCount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemCount();
            // Returns a non-null value; the message has no required fields to check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Every field is a primitive or a string, so there is nothing more to freeze.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ItemCountBuilder();
            case VISIT:
                // Each visit call gets both values and whether each differs from its default, and
                // the visitor picks the result; with a merging visitor a non-default value in
                // other overwrites this one, while a default leaves it unchanged.
                Visitor visitor = (Visitor) arg0;
                ItemCount other = (ItemCount) arg1;
                count = visitor.visitInt(count != 0, count, other.count != 0, other.count);
                ratio = visitor.visitFloat(ratio != 0, ratio, other.ratio != 0, other.ratio);
                name = visitor.visitString(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs (field number << 3) | wire type: 8 is field 1 varint
                        // (1<<3|0), 21 is field 2 fixed 32-bit (2<<3|5), 26 is field 3
                        // length-delimited (3<<3|2); 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // Read as unsigned but kept in a signed int, so values above
                                // 2147483647 show up negative.
                                count = input.readUInt32();
                                break;
                            }
                            case 21: {
                                ratio = input.readFloat();
                                break;
                            }
                            case 26: {
                                // Invalid UTF-8 makes this throw InvalidProtocolBufferException.
                                name = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the failure is wrapped
                        // in a RuntimeException and carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are first turned into a protocol exception, so callers
                        // see one failure type either way.
                        throw new RuntimeException(
                                (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // fall through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Only a caller that still finds PARSER null after taking the lock builds it;
                // later calls skip the lock entirely.
                if (PARSER == null) {
                    synchronized (ItemCount.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // Any cached value other than -1 is returned at once; otherwise the size is computed here
        // and stored.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Default-valued fields add no bytes, as in writeTo; e.g. count 0, ratio 0 and name "ab"
        // give 1 tag byte + 1 length byte + 2 bytes = 4.
        if (count != 0) {
            size += CodedOutputStream.computeUInt32Size(1, count);
        }
        // In Java -0.0f != 0 is false, so a negative-zero ratio counts as default and is left out.
        if (ratio != 0) {
            size += CodedOutputStream.computeFloatSize(2, ratio);
        }
        if (!name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getType());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public String getType() {
        return name;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, and each condition here must match
        // getSerializedSize, because the bytes written have to equal the computed size.
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        if (ratio != 0) {
            output.writeFloat(2, ratio);
        }
        if (!name.isEmpty()) {
            output.writeString(3, getType());
        }
    }

    /**
     * Builder returned by NEW_BUILDER; it starts from the shared default instance and adds no
     * methods of its own.
     */
    public static final class ItemCountBuilder extends GeneratedMessageLite.Builder<ItemCount, ItemCountBuilder>
            implements ItemCountOrBuilder {
        public ItemCountBuilder() {
            super(ItemCount.defaultInstance());
        }
    }
}
