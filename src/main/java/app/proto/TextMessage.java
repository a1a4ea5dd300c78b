/*
 * Represents a protobuf-lite message of eight UTF-8 string fields, numbered 1 to 6, 100 and 101,
 * and converts it to and from the wire format. The MERGE_FROM_STREAM case of dynamicMethod decodes
 * tags into the public fields. getSerializedSize and writeTo emit only non-empty fields in
 * ascending field order, and the computed size is cached. A single immutable DEFAULT_INSTANCE,
 * built when the class loads, backs getDefaultInstance, defaultInstance, the Builder and the
 * lazily built PARSER.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
    /**
     * Shared, immutable, empty message, assigned once in the static block at the end of the class.
     */
    public static final TextMessage DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request. It is volatile so that the double-checked locking
     * there publishes a fully built parser.
     */
    public static volatile Parser<TextMessage> PARSER = null;
    /**
     * An empty string means absent for every text field here, so it is neither sized nor written.
     */
    public String text1 = "";
    public String text2 = "";
    public String text3 = "";
    public String text4 = "";
    public String text5 = "";
    public String text6 = "";
    /**
     * Field numbers 100 and 101 need two-byte tags on the wire, unlike fields 1 to 6.
     */
    public String text100 = "";
    public String text101 = "";

    public TextMessage() {
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance. The Builder reaches the default instance
     * through this method.
     */
    public static TextMessage defaultInstance() {
        return TextMessage.DEFAULT_INSTANCE;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getText6() {
        return text6;
    }

    public String getText100() {
        return text100;
    }

    public String getText101() {
        return text101;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, Builder> implements TextMessageOrBuilder {
        public Builder() {
            // Starts the builder from the shared empty instance. The call triggers class
            // initialization, so the static block has already run.
            super(TextMessage.defaultInstance());
        }

        public Builder(SettingSwitchMap switchMap) {
            this();
        }
    }

    @Override
    // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single hook the GeneratedMessageLite base uses for creation, merging, parsing and parser
        // lookup, chosen by method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TextMessage other = (TextMessage) arg1;
                // Each call gets a presence flag (non-empty) and a value for both this message and
                // other. The visitor decides which value survives, and the result is stored back
                // into this message.
                text1 = visitor.visitString(!this.text1.isEmpty(), this.text1, !other.text1.isEmpty(), other.text1);
                text2 = visitor.visitString(!this.text2.isEmpty(), this.text2, !other.text2.isEmpty(), other.text2);
                text3 = visitor.visitString(!this.text3.isEmpty(), this.text3, !other.text3.isEmpty(), other.text3);
                text4 = visitor.visitString(!this.text4.isEmpty(), this.text4, !other.text4.isEmpty(), other.text4);
                text5 = visitor.visitString(!this.text5.isEmpty(), this.text5, !other.text5.isEmpty(), other.text5);
                text6 = visitor.visitString(!this.text6.isEmpty(), this.text6, !other.text6.isEmpty(), other.text6);
                text100 = visitor.visitString(!this.text100.isEmpty(), this.text100, !other.text100.isEmpty(), other.text100);
                text101 = visitor.visitString(!this.text101.isEmpty(), this.text101, !other.text101.isEmpty(), other.text101);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads fields until the end of input or a field that cannot be skipped
                while (!done) {
                    try {
                        // A tag of 0 signals the end of input. Otherwise the tag is field number
                        // << 3 | wire type.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags 10 through 50, in steps of 8, are fields 1 to 6 with wire type
                            // 2. For example, 42 = 5 << 3 | 2 selects text5.
                            if (tag == 10) {
                                // Invalid UTF-8 throws InvalidProtocolBufferException. A repeated
                                // tag overwrites the earlier value.
                                this.text1 = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.text2 = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.text3 = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.text4 = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.text5 = input.readStringRequireUtf8();
                            } else if (tag == 50) {
                                this.text6 = input.readStringRequireUtf8();
                            } else if (tag == 802) {
                                // 802 = 100 << 3 | 2. As a varint, this tag takes two bytes.
                                this.text100 = input.readStringRequireUtf8();
                            } else if (tag != 810) {
                                // Unknown tags are skipped. skipField returns false on an
                                // end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                // 810 = 101 << 3 | 2, the field read into text101.
                                this.text101 = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partially parsed message and rethrows unchecked, because
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // I/O errors are converted to InvalidProtocolBufferException first, so
                        // callers handle a single exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // MERGE_FROM_STREAM has no return, so after the loop, control falls through and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked check keeps later calls cheap. The second check under the lock
                // ensures only one parser is ever assigned.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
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
        // -1 marks a size not yet computed. Any other value is returned straight from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.text1.isEmpty()) {
            // Example: text1 = "abc" costs 1 tag byte + 1 length byte + 3 content bytes = 5.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getText1());
        }
        if (!this.text2.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getText2());
        }
        if (!this.text3.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getText3());
        }
        if (!this.text4.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getText4());
        }
        if (!this.text5.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getText5());
        }
        if (!this.text6.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getText6());
        }
        if (!this.text100.isEmpty()) {
            // The two-byte tag makes text100 = "ab" cost 2 + 1 + 2 = 5 bytes.
            size2 += CodedOutputStream.computeStringSize(100, getText100());
        }
        if (!this.text101.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(101, getText101());
        }
        // Caches the total so that later calls return immediately through the check above.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // The conditions and order must mirror getSerializedSize, or the precomputed size would
        // not match the bytes written.
        if (!this.text1.isEmpty()) {
            output.writeString(1, getText1());
        }
        if (!this.text2.isEmpty()) {
            output.writeString(2, getText2());
        }
        if (!this.text3.isEmpty()) {
            output.writeString(3, getText3());
        }
        if (!this.text4.isEmpty()) {
            output.writeString(4, getText4());
        }
        if (!this.text5.isEmpty()) {
            output.writeString(5, getText5());
        }
        if (!this.text6.isEmpty()) {
            output.writeString(6, getText6());
        }
        if (!this.text100.isEmpty()) {
            // Fields 100 and 101 are written last, which keeps the output in ascending
            // field-number order.
            output.writeString(100, getText100());
        }
        if (!this.text101.isEmpty()) {
            output.writeString(101, getText101());
        }
    }

    public static Parser<TextMessage> parser() {
        // Goes through GET_PARSER, returning the shared, lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        TextMessage defaultInstance = new TextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the default instance before anything can obtain it.
        defaultInstance.makeImmutable();
    }
}
