/*
 * Defines a lite protobuf message holding a count (field 1, unsigned 32-bit), a float ratio (field
 * 2) and four UTF-8 strings (fields 3 to 6), plus the hooks the protobuf runtime calls to parse,
 * merge and encode it. dynamicMethod chooses the work by the requested operation: reading tagged
 * input into fields, merging through a visitor, or handing out the parser, builder and shared
 * DEFAULT_INSTANCE. getSerializedSize and writeTo apply the same skip-if-default test to each
 * field, so zeros and empty strings never reach the wire.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ItemDetail extends GeneratedMessageLite<ItemDetail, ItemDetail.ItemDetailBuilder> implements ItemDetailOrBuilder {

    public static final ItemDetail DEFAULT_INSTANCE = new ItemDetail();
    /**
     * Built on first use inside GET_PARSER; volatile makes the double-checked locking publish it
     * safely.
     */
    public static volatile Parser<ItemDetail> PARSER;

    static {
        // Made immutable at class load so the single default can be handed to any caller.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Public, mutable fields; their initial values (0, 0.0f, empty strings) are the defaults
     * skipped on encoding.
     */
    public int count;
    public float ratio;
    public String name = "";
    public String title = "";
    public String label = "";
    public String summary = "";

    public ItemDetail() {
    }

    public static ItemDetail defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Accessors that return the stored strings as they are; encoding reads fields 3 to 6 through
     * them.
     */
    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemDetail();
            // Any non-null result here means initialized; no field of this message is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // All fields are primitives or strings, so no extra freezing is needed.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ItemDetailBuilder();
            case VISIT:
                // Every field goes through the visitor with both values and a non-default flag for
                // each; a merging visitor lets a non-default value from other replace this one,
                // and a default value in other changes nothing.
                Visitor visitor = (Visitor) arg0;
                ItemDetail other = (ItemDetail) arg1;
                count = visitor.visitInt(count != 0, count, other.count != 0, other.count);
                ratio = visitor.visitFloat(ratio != 0, ratio, other.ratio != 0, other.ratio);
                name = visitor.visitString(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                title = visitor.visitString(!title.isEmpty(), title, !other.title.isEmpty(), other.title);
                label = visitor.visitString(!label.isEmpty(), label, !other.label.isEmpty(), other.label);
                summary = visitor.visitString(!summary.isEmpty(), summary, !other.summary.isEmpty(), other.summary);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are (field number << 3) | wire type: 8 = field 1 varint, 21 = field
                        // 2 fixed32 (2<<3|5), and 26, 34, 42, 50 = fields 3 to 6 length-delimited
                        // (e.g. 6<<3|2 = 50); 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // Unsigned on the wire but stored as int, so values over
                                // 2147483647 read back negative.
                                count = input.readUInt32();
                                break;
                            }
                            case 21: {
                                ratio = input.readFloat();
                                break;
                            }
                            case 26: {
                                // A field that appears twice keeps the last value read; invalid
                                // UTF-8 throws instead.
                                name = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                title = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: {
                                label = input.readStringRequireUtf8();
                                break;
                            }
                            case 50: {
                                summary = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown tags are skipped and their data dropped; a false result
                                // on an end-group tag ends parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                        // unchecked with the partly parsed message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors become protocol exceptions first, so both paths surface
                        // the same way.
                        throw new RuntimeException(
                                (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // fall through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null check under the lock stops two racing threads from each creating
                // a parser.
                if (PARSER == null) {
                    synchronized (ItemDetail.class) {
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
        // Reuses the cached total unless it still holds -1.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each non-default field adds tag, length and payload; e.g. only title "abc" set gives 1 +
        // 1 + 3 = 5 bytes.
        if (count != 0) {
            size += CodedOutputStream.computeUInt32Size(1, count);
        }
        // Since -0.0f == 0 in Java, a negative-zero ratio is treated as default and left out.
        if (ratio != 0) {
            size += CodedOutputStream.computeFloatSize(2, ratio);
        }
        if (!name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getName());
        }
        if (!title.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getTitle());
        }
        if (!label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getLabel());
        }
        if (!summary.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getSummary());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must test exactly the same conditions as getSerializedSize, in ascending field order, so
        // the bytes written equal the size reported.
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        if (ratio != 0) {
            output.writeFloat(2, ratio);
        }
        if (!name.isEmpty()) {
            output.writeString(3, getName());
        }
        if (!title.isEmpty()) {
            output.writeString(4, getTitle());
        }
        if (!label.isEmpty()) {
            output.writeString(5, getLabel());
        }
        if (!summary.isEmpty()) {
            output.writeString(6, getSummary());
        }
    }

    /**
     * Builder handed out by NEW_BUILDER, seeded with the shared default instance and relying
     * solely on inherited methods.
     */
    public static final class ItemDetailBuilder extends GeneratedMessageLite.Builder<ItemDetail, ItemDetailBuilder>
            implements ItemDetailOrBuilder {
        public ItemDetailBuilder() {
            super(ItemDetail.defaultInstance());
        }
    }
}
