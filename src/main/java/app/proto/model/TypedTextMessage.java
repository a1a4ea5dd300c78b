/*
 * A protobuf-lite message with one enum-valued int field (number 1) and two string fields (2 and
 * 3), plus a builder whose only setter is for the title. dynamicMethod serves the protobuf
 * runtime: it creates instances and builders, runs a visitor over the fields, parses tags into the
 * fields and lazily creates one shared parser. getSerializedSize and writeTo skip empty strings
 * and skip kind_ when it equals the number of CommentOrder.DEFAULT_39. The builder copies before
 * writing and then calls the static helper, which sets the field through the null-to-empty
 * instance setter.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TypedTextMessage extends GeneratedMessageLite<TypedTextMessage, TypedTextMessage.TypedTextMessageBuilder> implements ExtraOrBuilder2 {
    public static final TypedTextMessage DEFAULT_INSTANCE;
    public static volatile Parser<TypedTextMessage> PARSER;
    /**
     * Holds the enum's numeric value as read by readEnum; a number is stored as it arrives,
     * whether or not it names a known constant.
     */
    public int kind_;
    public String title_ = "";
    public String summary_ = "";

    static {
        TypedTextMessage typedTextMessage = new TypedTextMessage();
        DEFAULT_INSTANCE = typedTextMessage;
        typedTextMessage.makeImmutable();
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null becomes an empty string, so the isEmpty checks never see null and the title is then
     * left off the wire.
     */
    public final void setTitle(String value) {
        if (value == null) {
            value = "";
        }
        this.title_ = value;
    }

    public String getSummary() {
        return this.summary_;
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The case number is the method's ordinal looked up in the ProtoSwitchMap table; branches
        // that break return DEFAULT_INSTANCE.
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new TypedTextMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new TypedTextMessageBuilder(null);
            case 5:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TypedTextMessage other = (TypedTextMessage) arg1;
                // Each field passes whether this and other hold a non-default value together with
                // both values, and keeps what the visitor returns.
                this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, other.kind_ != 0, other.kind_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, true ^ other.title_.isEmpty(), other.title_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, true ^ other.summary_.isEmpty(), other.summary_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 8 is field 1 as a varint (1 * 8 + 0), 18 is field 2 length-delimited
                        // (2 * 8 + 2) and 26 is field 3 (3 * 8 + 2); tag 0 is end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.kind_ = input.readEnum();
                        } else if (tag == 18) {
                            this.title_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.summary_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are rethrown as a RuntimeException whose
                        // InvalidProtocolBufferException carries this partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException with the
                        // same message, so callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking with the volatile PARSER, so only one parser is ever
                // published.
                if (PARSER == null) {
                    synchronized (TypedTextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static TypedTextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // memoizedSerializedSize is -1 until computed; after that the cached value is returned
        // without recomputing.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = this.kind_;
        // kind_ is omitted when it equals DEFAULT_39's number; any other value costs one tag byte
        // plus its varint, and a negative value takes 10 varint bytes.
        if (i != CommentOrder.DEFAULT_39.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, i);
        }
        if (!this.title_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getSummary());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Writes the fields in the same order and with the same skip rules as getSerializedSize, so
     * the output length matches its result.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = this.kind_;
        if (i != CommentOrder.DEFAULT_39.getNumber()) {
            output.writeEnum(1, i);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(2, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(3, getSummary());
        }
    }

    public static TypedTextMessageBuilder newBuilder() {
        // toBuilder on the empty default yields a new builder from dynamicMethod's builder branch.
        return (TypedTextMessageBuilder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.toBuilder());
    }

    public static TypedTextMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TypedTextMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Used by the builder to modify its instance.
    public static void setTitleOf(TypedTextMessage message, String value) {
        // Lets the nested builder write into the message it holds, keeping the null-to-empty rule.
        message.setTitle(value);
    }

    public static final class TypedTextMessageBuilder extends GeneratedMessageLite.Builder<TypedTextMessage, TypedTextMessageBuilder> implements ExtraOrBuilder2 {
        public TypedTextMessageBuilder() {
            // Starts from the immutable default; copyOnWrite makes a mutable copy on the first
            // write.
            super(TypedTextMessage.defaultInstance());
        }

        public TypedTextMessageBuilder(ProtoSwitchMap switchMap) {
            this();
        }

        public TypedTextMessageBuilder setTitle(String value) {
            // Must come before the write so the shared default or a built message is never changed
            // in place.
            copyOnWrite();
            TypedTextMessage.setTitleOf((TypedTextMessage) super.instance, value);
            return this;
        }
    }
}
