/*
 * Holds a protobuf-lite message with a string title, a float score and an int count, and
 * implements its wire encoding by hand. Parsing goes through dynamicMethod: the parser built in
 * GET_PARSER creates mutable instances and fills them via MERGE_FROM_STREAM, while VISIT merges
 * field values from another message. Serialization pairs getSerializedSize, which caches its total
 * in memoizedSerializedSize, with writeTo, and both leave out any field holding its default value
 * (empty string, 0 or 0.0f). The static initializer freezes DEFAULT_INSTANCE, so the Builder,
 * which starts from it, copies before each change.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ChatNotice extends GeneratedMessageLite<ChatNotice, ChatNotice.Builder> implements TagOrBuilder {
    /**
     * Shared instance with every field at its default; it seeds the parser and each new Builder.
     */
    public static final ChatNotice DEFAULT_INSTANCE = new ChatNotice();
    /**
     * Created lazily under a class lock in GET_PARSER; volatile so the unlocked first check sees a
     * fully built parser.
     */
    public static volatile Parser<ChatNotice> PARSER;
    public int count;
    public float score;
    public String title;

    public ChatNotice() {
        // Title starts empty rather than null, so the isEmpty checks in VISIT, getSerializedSize
        // and writeTo do not meet a null on a fresh instance.
        title = "";
    }

    public static ChatNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ChatNotice defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTitle() {
        return title;
    }

    
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatNotice();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                ChatNotice chatNotice = (ChatNotice) obj2;
                // Each visit call gets a non-default flag and a value for this message and for the
                // other one, and returns the value to keep; for a merge, a non-default value from
                // the other message replaces this one.
                this.title = visitor.visitString(!this.title.isEmpty(), this.title,
                        !chatNotice.title.isEmpty(), chatNotice.title);
                float f = this.score;
                boolean z = f != 0.0f;
                float f2 = this.score;
                float f3 = chatNotice.score;
                this.score = visitor.visitFloat(z, f2, f3 != 0.0f, f3);
                int i = this.count;
                boolean z2 = i != 0;
                int i2 = this.count;
                int i3 = chatNotice.count;
                this.count = visitor.visitInt(z2, i2, i3 != 0, i3);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z3 = false;
                while (!z3) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tags are (field number << 3) | wire type: 0 marks end of input, 10 is
                        // field 1 length-delimited, 21 is field 2 fixed32 and 24 is field 3
                        // varint. A repeated singular field simply overwrites the earlier value.
                        if (readTag == 0) {
                            z3 = true;
                        } else if (readTag == 10) {
                            this.title = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 21) {
                            this.score = codedInputStream.readFloat();
                        } else if (readTag == 24) {
                            this.count = codedInputStream.readInt32();
                        } else if (!codedInputStream.skipField(readTag)) {
                            z3 = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown unchecked with this partly filled message
                        // attached, and plain IOExceptions are first turned into
                        // InvalidProtocolBufferException, keeping their message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                e2.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // After a stream merge the switch falls out to return DEFAULT_INSTANCE at the end.
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ChatNotice.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet; once computed, the cached total is returned
        // on each later call.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.title.isEmpty()) {
            // Example: title "hi", score 0 and count 5 give 1 tag + 1 length + 2 bytes = 4, plus 1
            // tag + 1 varint byte = 2, so 6 in all.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        float f = this.score;
        // A score of -0.0f compares equal to 0.0f and is left out, while NaN is not equal and is
        // written.
        if (f != 0.0f) {
            i2 += CodedOutputStream.computeFloatSize(2, f);
        }
        int i3 = this.count;
        if (i3 != 0) {
            i2 += CodedOutputStream.computeInt32Size(3, i3);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.title.isEmpty()) {
            codedOutputStream.writeString(1, getTitle());
        }
        float f = this.score;
        if (f != 0.0f) {
            codedOutputStream.writeFloat(2, f);
        }
        int i = this.count;
        if (i != 0) {
            codedOutputStream.writeInt32(3, i);
        }
    }

    static {
        // Freezing the default instance makes any builder that starts from it copy before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatNotice, ChatNotice.Builder>
            implements TagOrBuilder {
        public Builder() {
            // Starts from the frozen default instance; the base builder copies it on first write.
            super(ChatNotice.defaultInstance());
        }

        /* synthetic */ public Builder(ProtoSwitchMap o) {
            // Ignores its argument and runs the no-argument constructor.
            this();
        }

    }
}
