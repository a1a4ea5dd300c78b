/*
 * Implements a lite protobuf message of two UTF-8 strings, first (field 1) and second (field 2),
 * with the hooks the protobuf runtime uses to parse, merge and encode it. dynamicMethod chooses
 * the work by operation, and the parser and builder both start from the immutable
 * DEFAULT_INSTANCE. Encoding leaves out empty strings, so an empty field and a missing one read
 * back alike.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ItemPair extends GeneratedMessageLite<ItemPair, ItemPair.ItemPairBuilder> implements ProfileOrBuilder2 {

    public static final ItemPair DEFAULT_INSTANCE = new ItemPair();
    /**
     * Lazily set by GET_PARSER; volatile so a parser built by one thread is fully visible to
     * others.
     */
    public static volatile Parser<ItemPair> PARSER;

    static {
        // Frozen at class load so the one default instance can be shared by every caller.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Empty string is the default for both fields, and encoding skips it.
     */
    public String first = "";
    public String second = "";

    public ItemPair() {
    }

    public static ItemPair defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemPair> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSecond() {
        return second;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemPair();
            // A non-null result marks the message initialized; neither field is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ItemPairBuilder();
            case VISIT:
                // The visitor receives both strings and whether each is non-empty; with a merging
                // visitor a non-empty string from other replaces this one, and an empty one leaves
                // it unchanged.
                Visitor visitor = (Visitor) arg0;
                ItemPair other = (ItemPair) arg1;
                first = visitor.visitString(!first.isEmpty(), first, !other.first.isEmpty(), other.first);
                second = visitor.visitString(!second.isEmpty(), second, !other.second.isEmpty(), other.second);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are (field number << 3) | wire type: 10 = field 1 length-delimited
                        // (1<<3|2), 18 = field 2 (2<<3|2); 0 means no more input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Throws on invalid UTF-8; when a field repeats, the last
                                // occurrence wins.
                                first = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                second = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and lost; a false result, on an
                                // end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // the partly filled message rides along.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // fall through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Checked again under the lock so that only one parser is ever stored.
                if (PARSER == null) {
                    synchronized (ItemPair.class) {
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
        // The cached total is returned unless it is still -1, in which case it is computed below
        // and saved.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Empty strings add nothing; e.g. first "x" and second "" give 1 tag byte + 1 length byte
        // + 1 byte = 3.
        if (!first.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getType());
        }
        if (!second.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getSecond());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns first; both size and write read field 1 through it.
     */
    public String getType() {
        return first;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must skip exactly what getSerializedSize skips, so the bytes written match the reported
        // size.
        if (!first.isEmpty()) {
            output.writeString(1, getType());
        }
        if (!second.isEmpty()) {
            output.writeString(2, getSecond());
        }
    }

    /**
     * Builder produced by NEW_BUILDER; it wraps the shared default instance and adds no methods.
     */
    public static final class ItemPairBuilder extends GeneratedMessageLite.Builder<ItemPair, ItemPairBuilder>
            implements ProfileOrBuilder2 {
        public ItemPairBuilder() {
            super(ItemPair.defaultInstance());
        }
    }
}
