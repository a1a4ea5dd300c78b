/*
 * Holds a one-string protobuf lite message whose text sits in field number 2 and is sent only when
 * non-empty. getSerializedSize and writeTo share that skip test, dynamicMethod serves protobuf
 * lite's parse, merge, builder and parser requests, and DEFAULT_INSTANCE, made immutable in the
 * static block, backs the parser and new builders. Builder declares no setters of its own.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends
        GeneratedMessageLite<TextMessage, TextMessage.Builder> implements
        TextMessageOrBuilder {
    /**
     * Empty, not null, so the isEmpty tests in sizing, writing and visiting can run on a fresh
     * instance.
     */
    public TextMessage() {
        text_ = "";
    }

    /**
     * Field number 2; there is no field 1 in this message, and its wire tag is 18 (2 << 3 | 2).
     */
    public String text_;



    public String getText() {
        return text_;
    }


    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; later calls return the cached total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // E.g. "hi" costs 1 tag byte + 1 length byte + 2 = 4 bytes; empty text adds nothing,
        // giving a size of 0.
        if (!text_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getText());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Same condition as getSerializedSize, so an empty text writes zero bytes, matching the
        // size of 0 reported.
        if (!text_.isEmpty()) {
            output.writeString(2, getText());
        }
    }


    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<TextMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // No lists or maps exist, so nothing needs freezing.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TextMessage other = (TextMessage) arg1;
                // Presence means non-empty text; the visitor picks the result from both values and
                // flags, and it is stored back into text_.
                text_ = visitor.visitString(!text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                // Nothing else to merge for the merge visitor.
                GeneratedMessageLite.MergeFromVisitor mergeVisitor =
                        GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 0 marks end of input; 18 is the only field read, and any other tag
                        // is skipped.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 18:
                                text_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // skipField returns false on an end-group tag, which stops the
                                // loop as well.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrown unchecked with the partly parsed message attached, since
                    // dynamicMethod throws no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Volatile PARSER is read outside and again inside the class lock, so concurrent
                // first calls create and publish a single parser.
                com.google.protobuf.Parser<TextMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TextMessage>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TextMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Adds no setters; what it offers comes from GeneratedMessageLite.Builder, starting from
     * DEFAULT_INSTANCE.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TextMessage, TextMessage.Builder> implements
            TextMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }



    /**
     * Built before the static block runs, as static initializers go in textual order;
     * makeImmutable then marks it immutable once.
     */
    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    public static volatile Parser<TextMessage> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

}
