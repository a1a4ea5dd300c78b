/*
 * Stores one int and four strings of a protobuf-lite message and converts them between objects and
 * wire bytes. The Builder writes each value into its own instance through copyOnWrite. The library
 * reaches creation, merging, stream parsing and the shared parser through dynamicMethod.
 * getSerializedSize and writeTo apply the same skip-if-unset tests in field order 1 to 5, so a
 * message whose int is 0 and whose strings are all empty writes nothing. Parsing reads tags until
 * the input ends, and a later copy of a field replaces an earlier one.
 */
package tracker.data.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The message a tracked event is about: 1 type (int), 2 coverId, 3 tabName, 4 id, 5 extra (a JSON payload).
 * String fields start empty; an empty string counts as unset and is not written.
 */
public final class MessageEvent extends GeneratedMessageLite<MessageEvent, MessageEvent.Builder> implements MessageEventOrBuilder {
    /**
     * The immutable empty event: type 0 and all strings "". newBuilder copies it, and
     * getDefaultInstance shares it.
     */
    public static final MessageEvent DEFAULT_INSTANCE = new MessageEvent();
    /**
     * Lazily set in GET_PARSER. volatile lets the double-checked lock publish a complete parser to
     * every thread.
     */
    public static volatile Parser<MessageEvent> PARSER;
    /**
     * Zero means unset for this int, so it is not written and loses to a non-zero value in a
     * merge.
     */
    public int type_;
    public String coverId_ = "";
    public String tabName_ = "";
    public String id_ = "";
    public String extra_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MessageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // Every builder begins from the default, with type 0 and four empty strings.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getType() {
        return this.type_;
    }

    @Override
    public String getCoverId() {
        return this.coverId_;
    }

    @Override
    public String getTabName() {
        return this.tabName_;
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public String getExtra() {
        return this.extra_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageEvent();
            case IS_INITIALIZED:
                // The library treats a non-null answer as initialized. No field is required, so
                // this always succeeds.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MessageEvent other = (MessageEvent) arg1;
                // The boolean before each value says whether that side is set: non-zero for the
                // int, non-empty for the strings. A merge therefore copies only other's set fields
                // and keeps this message's values where other is unset.
                this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.coverId_ = visitor.visitString(!this.coverId_.isEmpty(), this.coverId_, !other.coverId_.isEmpty(), other.coverId_);
                this.tabName_ = visitor.visitString(!this.tabName_.isEmpty(), this.tabName_, !other.tabName_.isEmpty(), other.tabName_);
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.extra_ = visitor.visitString(!this.extra_.isEmpty(), this.extra_, !other.extra_.isEmpty(), other.extra_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag gives 0 at the end of input, which case 0 turns into the end of
                        // the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is field number << 3 | wire type. Field 1, a varint, gives
                            // 8. Fields 2 to 5, which are length-delimited strings, give 18, 26,
                            // 34 and 42.
                            case 8:
                                this.type_ = input.readInt32();
                                break;
                            case 18:
                                // Strings must be valid UTF-8. Otherwise readStringRequireUtf8
                                // throws InvalidProtocolBufferException, which the catch below
                                // handles.
                                this.coverId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.tabName_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.id_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.extra_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // An unrecognized field is skipped and not stored. skipField
                                // returns false for an end-group tag, and that ends the parse.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Because dynamicMethod cannot throw checked exceptions, parse errors
                        // leave as RuntimeException with the half-filled event attached.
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
                // The unlocked test keeps later calls lock-free. The locked test ensures two
                // racing threads store only one parser.
                if (PARSER == null) {
                    synchronized (MessageEvent.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<MessageEvent>(DEFAULT_INSTANCE);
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
        // -1 marks a size not computed yet. Otherwise the cached count is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.type_ != 0) {
            // Adds a tag byte plus a varint for each set field, plus a length and UTF-8 bytes for
            // strings. For example, type 3 and id "ab" give (1 + 1) + (1 + 1 + 2) = 6 bytes, while
            // the three empty strings add 0.
            size += CodedOutputStream.computeInt32Size(1, this.type_);
        }
        if (!this.coverId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.coverId_);
        }
        if (!this.tabName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.tabName_);
        }
        if (!this.id_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.id_);
        }
        if (!this.extra_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.extra_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Applies the same tests in the same order as getSerializedSize, so the output length
        // matches the reported size.
        if (this.type_ != 0) {
            output.writeInt32(1, this.type_);
        }
        if (!this.coverId_.isEmpty()) {
            output.writeString(2, this.coverId_);
        }
        if (!this.tabName_.isEmpty()) {
            output.writeString(3, this.tabName_);
        }
        if (!this.id_.isEmpty()) {
            output.writeString(4, this.id_);
        }
        if (!this.extra_.isEmpty()) {
            output.writeString(5, this.extra_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MessageEvent, Builder> implements MessageEventOrBuilder {
        public Builder() {
            super(MessageEvent.DEFAULT_INSTANCE);
        }

        @Override
        public int getType() {
            return this.instance.getType();
        }

        /**
         * Takes any int without checks. A value of 0 is indistinguishable from unset after
         * serialization.
         */
        public Builder setType(int value) {
            // If the instance was already built, copyOnWrite first makes a fresh copy, so a
            // message returned earlier keeps its values.
            copyOnWrite();
            this.instance.type_ = value;
            return this;
        }

        @Override
        public String getCoverId() {
            return this.instance.getCoverId();
        }

        public Builder setCoverId(String value) {
            // Null is refused before any copy is made, so the builder is unchanged after the
            // exception.
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.coverId_ = value;
            return this;
        }

        @Override
        public String getTabName() {
            return this.instance.getTabName();
        }

        public Builder setTabName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.tabName_ = value;
            return this;
        }

        @Override
        public String getId() {
            return this.instance.getId();
        }

        public Builder setId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.id_ = value;
            return this;
        }

        @Override
        public String getExtra() {
            return this.instance.getExtra();
        }

        public Builder setExtra(String value) {
            // Same null rule as the other string setters. An empty string is allowed, but it means
            // unset and is not written.
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.extra_ = value;
            return this;
        }
    }
}
