/*
 * A protocol buffer lite message that holds one UTF-8 string, field 1, and writes it only when it
 * is non-empty. The runtime does all protocol work through dynamicMethod: creating instances and
 * builders, merging, parsing from a stream and handing out one shared parser. A builder copies the
 * immutable default on its first write, so neither a built message nor DEFAULT_INSTANCE changes
 * later. getSerializedSize and writeTo must skip the empty string in the same way, or the size
 * computed for the write buffer would not match the bytes actually written.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The page a tracked event was started from: 1 pageName (string).
 */
public final class PageSource extends GeneratedMessageLite<PageSource, PageSource.Builder> implements PageSourceOrBuilder {
    public static final PageSource DEFAULT_INSTANCE = new PageSource();
    public static volatile Parser<PageSource> PARSER;
    /**
     * The empty string means unset, because proto3 strings have no separate presence flag. An
     * empty value is therefore never written and never counts as set in a merge.
     */
    public String pageName_ = "";

    static {
        // Locks the shared default, so a builder must copy it before its first write and cannot
        // alter the default itself.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PageSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PageSource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getPageName() {
        return this.pageName_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PageSource();
            case IS_INITIALIZED:
                // Any non-null answer tells the runtime the message is initialized. There are no
                // required fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PageSource other = (PageSource) arg1;
                // Presence is judged by a non-empty string. In a merge, the other message's
                // non-empty pageName replaces this one, and an empty one leaves this value
                // unchanged.
                this.pageName_ = visitor.visitString(!this.pageName_.isEmpty(), this.pageName_, !other.pageName_.isEmpty(), other.pageName_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop below.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is (1 << 3) | 2, meaning field 1 with the length-delimited
                            // wire type. The read throws if the bytes are not valid UTF-8.
                            case 10:
                                this.pageName_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors leave
                        // wrapped in a RuntimeException that carries the partly merged message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: merging from a stream returns the default instance.
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field builds the parser lazily, and only
                // once even when threads race.
                if (PARSER == null) {
                    synchronized (PageSource.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PageSource>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Caching is sound because a built message
        // never changes. Example: pageName "home" costs 1 tag byte + 1 length byte + 4 bytes = 6.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.pageName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.pageName_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.pageName_.isEmpty()) {
            output.writeString(1, this.pageName_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageSource, Builder> implements PageSourceOrBuilder {
        public Builder() {
            super(PageSource.DEFAULT_INSTANCE);
        }

        @Override
        public String getPageName() {
            return this.instance.getPageName();
        }

        public Builder setPageName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the instance first if a built message or the default still shares it, so
            // those stay unchanged.
            copyOnWrite();
            this.instance.pageName_ = value;
            return this;
        }
    }
}
