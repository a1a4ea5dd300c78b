/*
 * Holds three strings of a protobuf-lite message and converts them to and from the protobuf wire
 * format. Builder setters write into the builder's own instance. The library calls dynamicMethod
 * to create instances, merge them, parse a stream and find the parser. getSerializedSize and
 * writeTo both skip empty strings, so the byte count matches the bytes written. A parse reads tags
 * until the input ends, and the last value seen for each field wins.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The channel tab a tracked event is about: 1 channelTabName, 2 channelTabId, 3 url (strings).
 */
public final class ChannelTab extends GeneratedMessageLite<ChannelTab, ChannelTab.Builder> implements ChannelTabOrBuilder {
    /**
     * The shared empty message every builder starts from. The static block makes it immutable, so
     * no setter can change it.
     */
    public static final ChannelTab DEFAULT_INSTANCE = new ChannelTab();
    /**
     * Built lazily in GET_PARSER. It is volatile so that the double-checked lock there hands a
     * fully constructed parser to other threads.
     */
    public static volatile Parser<ChannelTab> PARSER;
    /**
     * An empty string is the unset value for all three strings: it is never written, and in a
     * merge it never replaces a set value.
     */
    public String channelTabName_ = "";
    public String channelTabId_ = "";
    public String url_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ChannelTab getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChannelTab> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // toBuilder on the empty default gives a builder whose instance starts with all three
        // strings empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public String getChannelTabName() {
        return this.channelTabName_;
    }

    @Override
    public String getChannelTabId() {
        return this.channelTabId_;
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChannelTab();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized. No field is required, so
                // every instance passes.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ChannelTab other = (ChannelTab) arg1;
                // Each flag tells the visitor whether that side holds a value, with an empty
                // string counting as unset. In a merge, a non-empty string from other replaces
                // this one, and an empty one leaves this one as it is.
                this.channelTabName_ = visitor.visitString(!this.channelTabName_.isEmpty(), this.channelTabName_, !other.channelTabName_.isEmpty(), other.channelTabName_);
                this.channelTabId_ = visitor.visitString(!this.channelTabId_.isEmpty(), this.channelTabId_, !other.channelTabId_.isEmpty(), other.channelTabId_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 when the input is exhausted, which ends the loop
                        // through case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is field number << 3 | wire type, and type 2 means
                            // length-delimited. So field 1 gives 10, field 2 gives 18 and field 3
                            // gives 26. If a tag repeats, the later string overwrites the earlier
                            // one.
                            case 10:
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, which the catch below
                                // handles.
                                this.channelTabName_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.channelTabId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.url_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, and that also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exception, so parse failures leave as
                        // a RuntimeException that carries the partly filled message.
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
                // The unlocked test avoids taking the lock after the first call. The locked test
                // stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (ChannelTab.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ChannelTab>(DEFAULT_INSTANCE);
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
        // -1 means the size has not been computed yet. Any other value is the cached result and
        // returns without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.channelTabName_.isEmpty()) {
            // A string field costs a one-byte tag, a varint length and its UTF-8 bytes. For
            // example, "abc" in field 1 gives 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(1, this.channelTabName_);
        }
        if (!this.channelTabId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.channelTabId_);
        }
        if (!this.url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.url_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same empty-string tests and field order as getSerializedSize, so the bytes
        // written equal the size reported.
        if (!this.channelTabName_.isEmpty()) {
            output.writeString(1, this.channelTabName_);
        }
        if (!this.channelTabId_.isEmpty()) {
            output.writeString(2, this.channelTabId_);
        }
        if (!this.url_.isEmpty()) {
            output.writeString(3, this.url_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChannelTab, Builder> implements ChannelTabOrBuilder {
        public Builder() {
            super(ChannelTab.DEFAULT_INSTANCE);
        }

        @Override
        public String getChannelTabName() {
            return this.instance.getChannelTabName();
        }

        public Builder setChannelTabName(String value) {
            // Null is rejected before copyOnWrite, so a failed call leaves the builder untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            // If the current instance was already built, copyOnWrite first gives the builder its
            // own copy, so a message handed out earlier never changes.
            copyOnWrite();
            this.instance.channelTabName_ = value;
            return this;
        }

        @Override
        public String getChannelTabId() {
            return this.instance.getChannelTabId();
        }

        public Builder setChannelTabId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.channelTabId_ = value;
            return this;
        }

        @Override
        public String getUrl() {
            return this.instance.getUrl();
        }

        public Builder setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.url_ = value;
            return this;
        }
    }
}
