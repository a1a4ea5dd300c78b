/*
 * A protocol buffer lite message with one private string field, built only through its Builder and
 * parsed through the shared parser. The message's own setter is private. The builder reaches it
 * only after copyOnWrite, so the frozen default and any built message are never changed. The
 * runtime drives every other operation through dynamicMethod: new instances and builders, merging,
 * reading from a stream and lazy parser creation. getSerializedSize and writeTo apply the same
 * empty-string rule, keeping the precomputed size equal to the output.
 */
package tracking.proto.model.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Tracking section for the content an event is about (e.g. the scanned link of a QR result page):
 * one string field, number 1. An empty content is the proto3 default and is not written.
 */
public final class ContentInfo extends GeneratedMessageLite<ContentInfo, ContentInfo.Builder> {

    /**
     * Assigned in the static block near the end of the class and then frozen. No earlier static
     * initializer reads it.
     */
    private static final ContentInfo DEFAULT_INSTANCE;
    private static volatile Parser<ContentInfo> PARSER;

    private String content_ = "";

    private ContentInfo() {
    }

    public String getContent() {
        return content_;
    }

    /**
     * Reachable only from the builder, after it has copied the instance. A null value is rejected
     * here, after the copy, leaving the copy unchanged.
     */
    private void setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        content_ = value;
    }

    public static ContentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ContentInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet. Example: content "ab" gives 1 tag byte + 1 length byte + 2 =
        // 4 bytes.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!content_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, content_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!content_.isEmpty()) {
            output.writeString(1, content_);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContentInfo();
            // Any non-null reply means initialized, since no field is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ContentInfo other = (ContentInfo) arg1;
                // When merging, a non-empty content from the other message replaces this one, and
                // an empty one keeps the current value.
                content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            content_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped so it can leave dynamicMethod, carrying
                        // the partially read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates one shared parser, using double-checked locking on the volatile
                // field.
                if (PARSER == null) {
                    synchronized (ContentInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new ContentInfo();
        // Freezing the default forces builders to copy it before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContentInfo, Builder> {
        /**
         * Private, so builders come only from newBuilder or the runtime's NEW_BUILDER request.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getContent() {
            return instance.getContent();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }
    }
}
