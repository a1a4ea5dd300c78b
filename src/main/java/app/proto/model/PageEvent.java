/*
 * Holds the page details of a tracked event as a protobuf lite message of seven fields, filled
 * through the nested Builder and read or written by the runtime via dynamicMethod,
 * getSerializedSize and writeTo. Builders and parses start from the shared frozen
 * DEFAULT_INSTANCE. Parsing stores the known tags and skips the others, so unknown fields are
 * dropped rather than kept. A field equal to zero or the empty string is neither counted nor
 * written, and size and output follow the same checks.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf lite message of the page a tracked event happens on, with two fields: 1 pageInstance
 * (PageInstance enum number) and 2 pageInstanceId (string). The trackers fill it through the Builder.
 * Also 3 url, 4 position, 5 noteId, 6 duration and 7 count, which some trackers add to the page.
 */
public final class PageEvent extends GeneratedMessageLite<PageEvent, PageEvent.Builder> implements PageEventOrBuilder {
    /**
     * Created before the static block below freezes it; every builder and parse starts from this
     * empty message.
     */
    public static final PageEvent DEFAULT_INSTANCE = new PageEvent();
    public static volatile Parser<PageEvent> PARSER;
    /**
     * Stored as the raw enum number, so numbers from the wire with no matching constant are kept.
     */
    public int pageInstance_;
    /**
     * String fields start as the empty string, never null, which the isEmpty checks in merge, size
     * and write rely on; the setters reject null to keep it so.
     */
    public String pageInstanceId_ = "";
    public String url_ = "";
    public int position_;
    public String noteId_ = "";
    public int duration_;
    public int count_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PageEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Starts from DEFAULT_INSTANCE; the builder's copyOnWrite copies it before the first set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public PageInstance getPageInstance() {
        // Never returns null: a stored number with no constant, e.g. 30 read from the wire, gives
        // UNRECOGNIZED while pageInstance_ keeps 30.
        PageInstance result = PageInstance.forNumber(this.pageInstance_);
        return result == null ? PageInstance.UNRECOGNIZED : result;
    }

    public String getPageInstanceId() {
        return this.pageInstanceId_;
    }

    public String getUrl() {
        return this.url_;
    }

    public int getPosition() {
        return this.position_;
    }

    public String getNoteId() {
        return this.noteId_;
    }

    public int getDuration() {
        return this.duration_;
    }

    public int getCount() {
        return this.count_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // The case is picked from the method's ordinal through the ProtoSwitchMap table, so each
        // number here must match the step that table assigns; case 7 breaks and returns
        // DEFAULT_INSTANCE at the end.
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new PageEvent();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder();
            case 5:
                // Each visit call is told whether this and other have the field set, where set
                // means nonzero or non-empty; with a merging visitor, other's value wins only when
                // other has it, e.g. position_ 5 merged with 0 stays 5, and merged with 3 becomes
                // 3.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                PageEvent other = (PageEvent) arg2;
                this.pageInstance_ = visitor.visitInt(this.pageInstance_ != 0, this.pageInstance_, other.pageInstance_ != 0, other.pageInstance_);
                this.pageInstanceId_ = visitor.visitString(!this.pageInstanceId_.isEmpty(), this.pageInstanceId_, !other.pageInstanceId_.isEmpty(), other.pageInstanceId_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.position_ = visitor.visitInt(this.position_ != 0, this.position_, other.position_ != 0, other.position_);
                this.noteId_ = visitor.visitString(!this.noteId_.isEmpty(), this.noteId_, !other.noteId_.isEmpty(), other.noteId_);
                this.duration_ = visitor.visitInt(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                return this;
            case 6:
                // Fields may arrive in any order until tag 0; a field seen twice keeps its last
                // value, since each read overwrites.
                CodedInputStream input = (CodedInputStream) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 varint and 18 is field 2 length-delimited. 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.pageInstance_ = input.readEnum();
                        } else if (tag == 18) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, which ends parsing through the catch
                            // below.
                            this.pageInstanceId_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.url_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            this.position_ = input.readInt32();
                        } else if (tag == 42) {
                            this.noteId_ = input.readStringRequireUtf8();
                        } else if (tag == 48) {
                            this.duration_ = input.readInt32();
                        } else if (tag == 56) {
                            this.count_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exception;
                        // setUnfinishedMessage attaches the partly read message to the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same text, carrying the same partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Reads the volatile field once into a local, so the common path after creation is
                // a single read; the lock is taken only while no parser exists.
                Parser<PageEvent> ps = PARSER;
                if (ps == null) {
                    synchronized (PageEvent.class) {
                        ps = PARSER;
                        if (ps == null) {
                            ps = new GeneratedMessageLite.DefaultInstanceBasedParser<PageEvent>(DEFAULT_INSTANCE);
                            PARSER = ps;
                        }
                    }
                }
                return ps;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // Cached after the first count; the -1 check skips recounting on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Each field adds its tag byte plus its value; e.g. pageInstance_ 3 adds 2 bytes and
        // pageInstanceId_ "abc" adds 1 + 1 length + 3 = 5, for a total of 7.
        size = 0;
        if (this.pageInstance_ != PageInstance.DEFAULT_2.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.pageInstance_);
        }
        if (!this.pageInstanceId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.pageInstanceId_);
        }
        if (!this.url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.url_);
        }
        if (this.position_ != 0) {
            // A negative int32 is sign-extended to 10 varint bytes, so position_ -1 adds 1 + 10 =
            // 11.
            size += CodedOutputStream.computeInt32Size(4, this.position_);
        }
        if (!this.noteId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.noteId_);
        }
        if (this.duration_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.duration_);
        }
        if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.count_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Same conditions and order as getSerializedSize, so the bytes written match the counted
        // size; fields go out in field-number order, 1 to 7.
        if (this.pageInstance_ != PageInstance.DEFAULT_2.getNumber()) {
            output.writeEnum(1, this.pageInstance_);
        }
        if (!this.pageInstanceId_.isEmpty()) {
            output.writeString(2, this.pageInstanceId_);
        }
        if (!this.url_.isEmpty()) {
            output.writeString(3, this.url_);
        }
        if (this.position_ != 0) {
            output.writeInt32(4, this.position_);
        }
        if (!this.noteId_.isEmpty()) {
            output.writeString(5, this.noteId_);
        }
        if (this.duration_ != 0) {
            output.writeInt32(6, this.duration_);
        }
        if (this.count_ != 0) {
            output.writeInt32(7, this.count_);
        }
    }

    /**
     * Each setter calls copyOnWrite before changing instance, so a message already returned by
     * build() keeps its values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PageEvent, Builder> implements PageEventOrBuilder {
        public Builder() {
            super(PageEvent.DEFAULT_INSTANCE);
        }

        public Builder setPageInstance(PageInstance value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.pageInstance_ = value.getNumber();
            return this;
        }

        public Builder setPageInstanceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.pageInstanceId_ = value;
            return this;
        }

        /**
         * The names some trackers use for the two page fields above.
         */
        public Builder setPage(PageInstance value) {
            return setPageInstance(value);
        }

        public Builder setInstanceId(String value) {
            return setPageInstanceId(value);
        }

        public Builder setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.url_ = value;
            return this;
        }

        public Builder setPosition(int value) {
            copyOnWrite();
            this.instance.position_ = value;
            return this;
        }

        public Builder setNoteId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            this.instance.noteId_ = value;
            return this;
        }

        public Builder setDuration(int value) {
            copyOnWrite();
            this.instance.duration_ = value;
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            this.instance.count_ = value;
            return this;
        }
    }
}
