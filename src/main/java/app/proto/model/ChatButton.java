/*
 * Holds a chat button message with three string fields and one float score, and converts it to and
 * from the protocol buffer wire format on top of GeneratedMessageLite. Callers build instances
 * through Builder, whose setters copy the shared, frozen DEFAULT_INSTANCE on the first write and
 * then go through the static and instance setters. The library reaches dynamicMethod to create
 * instances and builders, merge, parse a stream and get the lazily created parser. writeTo and
 * getSerializedSize both skip any field left at its default (empty string or 0.0f), so the two
 * must stay in step.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ChatButton extends GeneratedMessageLite<ChatButton, ChatButton.Builder> implements MetricsOrBuilder {
    /**
     * Set and frozen by the static block below; Builder, parser() and newBuilder() all start from
     * it.
     */
    public static final ChatButton DEFAULT_INSTANCE;
    /**
     * Created once, on first request, in the GET_PARSER case; volatile so a thread that sees it
     * non-null also sees a fully built parser.
     */
    public static volatile Parser<ChatButton> PARSER;
    /**
     * Each string field starts as the empty string, and the setters turn null into it, so the
     * isEmpty checks in writeTo, getSerializedSize and VISIT always have a string to test.
     */
    public String label = "";
    public String url = "";
    public String text = "";
    /**
     * A value of 0.0f counts as unset and is neither written nor sized; -0.0f compares equal to
     * 0.0f and is dropped the same way, while NaN is not equal and is written.
     */
    public float score;

    /**
     * Each setter calls copyOnWrite before changing the held message, so DEFAULT_INSTANCE and
     * messages built earlier stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChatButton, Builder> implements MetricsOrBuilder {
        public Builder() {
            super(ChatButton.DEFAULT_INSTANCE);
        }

        /**
         * The argument is not used; NEW_BUILDER passes null here.
         */
        public Builder(ProtoSwitchMap switchMap) {
            this();
        }

        /**
         * Returns this so calls chain, e.g. newBuilder().setLabel("a").setScore(1.5f).
         */
        public Builder setScore(float value) {
            copyOnWrite();
            ChatButton.setScore((ChatButton) this.instance, value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            ChatButton.setLabel((ChatButton) this.instance, value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ChatButton.setUrl((ChatButton) this.instance, value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            ChatButton.setText((ChatButton) this.instance, value);
            return this;
        }
    }

    public ChatButton() {
    }

    // Static accessors used by the Builder
    public static void setScore(ChatButton message, float value) {
        message.setScore(value);
    }

    public static void setLabel(ChatButton message, String value) {
        message.setLabel(value);
    }

    public static void setUrl(ChatButton message, String value) {
        message.setUrl(value);
    }

    public static void setText(ChatButton message, String value) {
        message.setText(value);
    }

    public static ChatButton defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A null value is stored as the empty string, which writeTo then omits, so setting null writes
     * the same bytes as leaving the field unset.
     */
    public final void setLabel(String value) {
        if (value == null) {
            value = "";
        }
        this.label = value;
    }

    public final void setUrl(String value) {
        if (value == null) {
            value = "";
        }
        this.url = value;
    }

    public final void setText(String value) {
        if (value == null) {
            value = "";
        }
        this.text = value;
    }

    public final void setScore(float value) {
        this.score = value;
    }

    public String getText() {
        return this.text;
    }

    public String getLabel() {
        return this.label;
    }

    public String getUrl() {
        return this.url;
    }

    public static ChatButton getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatButton> parser() {
        // Goes through the GET_PARSER case of dynamicMethod, which builds the shared parser on
        // first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Single dispatch point the protobuf runtime calls with a MethodToInvoke; arg0 and arg1 mean
     * different things per case, and unknown cases throw UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean otherHasScore = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatButton();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((ProtoSwitchMap) null);
            // For each field the visitor gets whether this and other hold a non-default value,
            // plus both values, and its result replaces this field.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ChatButton other = (ChatButton) arg1;
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                // Presence of score follows the same rule as writeTo: any value not equal to 0.0f
                // counts as set.
                boolean thisHasScore = this.score != 0.0f;
                float thisScore = this.score;
                if (other.score != 0.0f) {
                    otherHasScore = true;
                }
                this.score = visitor.visitFloat(thisHasScore, thisScore, otherHasScore, other.score);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until the end of input (tag 0) or until skipField returns false on an
                // end-group tag. A tag is the field number shifted left three bits plus the wire
                // type, so 10, 18 and 26 are fields 1 to 3 as length-delimited strings and 37 is
                // field 4 as a 32-bit float.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // in the stream wins.
                            this.label = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.url = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.text = input.readStringRequireUtf8();
                        } else if (tag == 37) {
                            this.score = input.readFloat();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions carrying this partly filled
                        // message, so whoever unwraps them can see the fields read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into the same protobuf exception type
                        // before wrapping, so callers handle a single kind.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the second null test inside the lock stops two threads
                // from each building a parser.
                if (PARSER == null) {
                    synchronized (ChatButton.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The instance is made immutable before any Builder can copy it.
        ChatButton defaultInstance = new ChatButton();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Writes fields in field-number order and leaves out each one still at its default; with only
     * text = "hi" set, the output is tag 26, a length byte 2, then the two bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.label.isEmpty()) {
            output.writeString(1, getLabel());
        }
        if (!this.url.isEmpty()) {
            output.writeString(2, getUrl());
        }
        if (!this.text.isEmpty()) {
            output.writeString(3, getText());
        }
        float score = this.score;
        if (score != 0.0f) {
            output.writeFloat(4, score);
        }
    }

    public int getSerializedSize() {
        // The value -1 means the size has not been worked out yet; any other value is returned as
        // is.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if (!this.label.isEmpty()) {
            // Here size is still 0, so assigning is the same as adding; for label "ok" this gives
            // 1 tag byte + 1 length byte + 2 = 4.
            size = 0 + CodedOutputStream.computeStringSize(1, getLabel());
        }
        if (!this.url.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUrl());
        }
        if (!this.text.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getText());
        }
        float score = this.score;
        if (score != 0.0f) {
            // For field 4 this adds 5: one tag byte plus four bytes of float.
            size += CodedOutputStream.computeFloatSize(4, score);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
