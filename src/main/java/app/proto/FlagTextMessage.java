/*
 * Holds a protobuf-lite message with two UTF-8 string fields (numbers 1 and 3) and one boolean
 * field (number 2), and converts it to and from the wire format. Parsing runs through the
 * MERGE_FROM_STREAM case of dynamicMethod, which fills the public fields of a fresh instance.
 * getSerializedSize and writeTo emit only fields that differ from their defaults, in ascending
 * field order. One immutable DEFAULT_INSTANCE, built when the class loads, is shared by
 * getDefaultInstance, the Builder and the lazily created PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class FlagTextMessage extends GeneratedMessageLite<FlagTextMessage, FlagTextMessage.Builder> implements FlagTextMessageOrBuilder {
    /**
     * Shared, immutable, empty message, assigned once in the static block at the end of the class.
     */
    public static final FlagTextMessage DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request. It is volatile so that the double-checked locking
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<FlagTextMessage> PARSER = null;
    public boolean flag2;
    /**
     * An empty string counts as absent, so the field is skipped when sizing and writing.
     */
    public String text1 = "";
    public String text3 = "";

    public FlagTextMessage() {
    }

    public static FlagTextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getText1() {
        return text1;
    }

    public String getText3() {
        return text3;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FlagTextMessage, Builder> implements FlagTextMessageOrBuilder {
        public Builder() {
            // Seeds the builder from the shared default instance. The call itself triggers class
            // initialization, so the static block has already run.
            super(FlagTextMessage.getDefaultInstance());
        }

        public Builder(ItemSwitchMap switchMap) {
            this();
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point that the GeneratedMessageLite base calls for creation, merging,
        // parsing and parser lookup, selected by method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FlagTextMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FlagTextMessage other = (FlagTextMessage) arg1;
                // Each visitString call passes whether this message and other hold a non-empty
                // value, along with the values, so the visitor can choose per field. The result is
                // stored back into this message.
                text1 = visitor.visitString(!this.text1.isEmpty(), this.text1, !other.text1.isEmpty(), other.text1);
                // For the boolean, the value itself serves as its presence flag, so false counts
                // as unset.
                flag2 = visitor.visitBoolean(this.flag2, this.flag2, other.flag2, other.flag2);
                text3 = visitor.visitString(!this.text3.isEmpty(), this.text3, !other.text3.isEmpty(), other.text3);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads fields until the end of input or a field that cannot be skipped
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input. Otherwise the tag is the field
                        // number shifted left three bits plus the wire type.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 10 = 1 << 3 | 2, the length-delimited field 1.
                            if (tag == 10) {
                                // Bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException. A repeated tag overwrites the
                                // earlier value.
                                this.text1 = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                // 16 = 2 << 3 | 0, a varint, so field 2 is read as a bool.
                                this.flag2 = input.readBool();
                            } else if (tag != 26) {
                                // Any tag other than 10, 16 or 26 is skipped. skipField returns
                                // false on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                // 26 = 3 << 3 | 2, the length-delimited field 3.
                                this.text3 = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partially filled message and rethrows unchecked, because
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // MERGE_FROM_STREAM has no return, so once the loop ends, control falls through here
            // and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unsynchronized read avoids locking after the first call. The second check
                // inside the lock stops two threads from both creating a parser.
                if (PARSER == null) {
                    synchronized (FlagTextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Any other value is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.text1.isEmpty()) {
            // Example: text1 = "abc" costs 1 tag byte + 1 length byte + 3 content bytes = 5.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getText1());
        }
        boolean flag = this.flag2;
        if (flag) {
            // A true flag costs 2 bytes, one for the tag and one for the varint. False is omitted.
            size2 += CodedOutputStream.computeBoolSize(2, flag);
        }
        if (!this.text3.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getText3());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // The conditions and order here must match getSerializedSize, or the cached size would
        // differ from the bytes written.
        if (!this.text1.isEmpty()) {
            output.writeString(1, getText1());
        }
        boolean flag = this.flag2;
        if (flag) {
            output.writeBool(2, flag);
        }
        if (!this.text3.isEmpty()) {
            output.writeString(3, getText3());
        }
    }

    public static Parser<FlagTextMessage> parser() {
        // Goes through GET_PARSER, so this returns the shared, lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        FlagTextMessage defaultInstance = new FlagTextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the default instance before any caller can obtain it.
        defaultInstance.makeImmutable();
    }
}
