/*
 * Models an item with a name, price and description as a protobuf-lite message on wire fields 1 to
 * 3. The price is a 64-bit double and the other two are UTF-8 strings. Serialization writes only
 * non-default fields in field-number order and caches the computed size for later calls.
 * dynamicMethod serves the protobuf-lite runtime: it creates instances and builders, merges
 * another record through a visitor, decodes from a CodedInputStream and supplies one lazily
 * created parser. Everything starts from the frozen defaultInstance set up in the static block.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ItemRecord extends GeneratedMessageLite
        <ItemRecord, ItemRecord.ItemRecordBuilder>
        implements StatusOrBuilder {
    // Default instance of an ItemRecord
    public static final ItemRecord
            defaultInstance;

    static {
        // Initialize the default instance and make the instance immutable
        defaultInstance = new ItemRecord();
        // The instance must be frozen before parser() or any builder can hand it out, because both
        // share it.
        defaultInstance.makeImmutable();
    }

    // Parser cache for thread safe operations
    public static volatile Parser<ItemRecord> parserCache;

    /**
     * Each string starts as the empty string rather than null, so the isEmpty checks in
     * serialization and merging never see null on a fresh record.
     */
    public String description = "";
    public String name = "";
    public double price;

    // Returns a parser for the item record
    public static Parser<ItemRecord> parser() {
        // getParserForType goes through the GET_PARSER branch of dynamicMethod, so the parser is
        // built once and then shared.
        return defaultInstance.getParserForType();
    }

    // Returns the default instance of a item record
    public static ItemRecord sharedDefault() {
        return defaultInstance;
    }

    // Returns the name of the corresponding item
    public String getName() {
        return this.name;
    }

    // Handles runtime methods
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on MethodToInvoke. Any case that does not return ends at the final return of
        // defaultInstance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ItemRecord();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ItemRecordBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ItemRecord other = (ItemRecord) arg1;
                this.name = visitor.visitString(!this.name.isEmpty(), this.name,
                        !other.name.isEmpty(), other.name);
                // The int literal 0 is widened to 0.0, so a price counts as present only when it
                // is non-zero. A price of -0.0 is also treated as absent.
                this.price = visitor.visitDouble(this.price != 0, this.price,
                        other.price != 0, other.price);
                this.description = visitor.visitString(!this.description.isEmpty(), this.description,
                        !other.description.isEmpty(), other.description);

                MergeFromVisitor mergeFromVisitor =
                        MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input. Other tags combine field number times
                        // 8 with the wire type: 10 is field 1 length-delimited, 17 is field 2 as a
                        // 64-bit value and 26 is field 3 length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Although this default comes first, Java matches switch cases by
                            // value, so only unlisted tags reach it. skipField returns false on an
                            // end-group tag, which ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: { // Name
                                String s = input.readStringRequireUtf8();
                                this.name = s;
                                break;
                            }
                            case 17: { // Price
                                this.price = input.readDouble();
                                break;
                            }
                            case 26: { // Description
                                this.description = input.readStringRequireUtf8();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown unchecked, with this partly filled record attached
                        // as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O error is wrapped in InvalidProtocolBufferException so it carries
                        // the partial record in the same way as a parse error.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                    }
                }
            }

            // MERGE_FROM_STREAM has no break and falls into this case, so after decoding it also
            // ends at the final return of defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // The unlocked volatile read keeps later calls lock-free. The check inside the
                // lock stops two threads from each building a parser.
                if (parserCache == null) {
                    synchronized (ItemRecord.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser(
                                    defaultInstance);
                        }
                    }
                }
                return parserCache;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    // Returns the description
    public String getDescription() {
        return this.description;
    }

    // Returns the serialized size of an item record
    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Any other value is returned straight from
        // the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!this.name.isEmpty()) { // name
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        // Each present field adds tag plus payload. For example, a price of 9.99 adds 9 bytes (1
        // tag and 8 data), and a name of "pen" adds 5 bytes (1 tag, 1 length and 3 characters).
        if (this.price != 0) { // price
            size += CodedOutputStream
                    .computeDoubleSize(2, this.price);
        }
        if (!this.description.isEmpty()) { // description
            size += CodedOutputStream
                    .computeStringSize(3, getDescription());
        }
        super.memoizedSerializedSize = size;
        return size;
    }

    // Write the output for an item record
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Uses the same non-default checks and field order as getSerializedSize, so the bytes
        // written match the cached size.
        if (!this.name.isEmpty()) {
            output.writeString(1, getName());
        }
        if (this.price != 0) {
            output.writeDouble(2, this.price);
        }
        if (!this.description.isEmpty()) {
            output.writeString(3, getDescription());
        }
    }

    public static final class ItemRecordBuilder
            extends GeneratedMessageLite.Builder<
            ItemRecord, ItemRecordBuilder>
            implements StatusOrBuilder {
        public ItemRecordBuilder() {
            // A new builder starts from the frozen shared default, so every field begins empty or
            // zero.
            super(ItemRecord.sharedDefault());
        }
    }

}
