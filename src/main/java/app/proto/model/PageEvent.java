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
 */
public final class PageEvent extends GeneratedMessageLite<PageEvent, PageEvent.Builder> implements PageEventOrBuilder {
    public static final PageEvent DEFAULT_INSTANCE = new PageEvent();
    public static volatile Parser<PageEvent> PARSER;
    /**
     * Stored as the raw enum number, so numbers from the wire with no matching constant are kept.
     */
    public int pageInstance_;
    public String pageInstanceId_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PageEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public PageInstance getPageInstance() {
        PageInstance result = PageInstance.forNumber(this.pageInstance_);
        return result == null ? PageInstance.UNRECOGNIZED : result;
    }

    public String getPageInstanceId() {
        return this.pageInstanceId_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                PageEvent other = (PageEvent) arg2;
                this.pageInstance_ = visitor.visitInt(this.pageInstance_ != 0, this.pageInstance_, other.pageInstance_ != 0, other.pageInstance_);
                this.pageInstanceId_ = visitor.visitString(!this.pageInstanceId_.isEmpty(), this.pageInstanceId_, !other.pageInstanceId_.isEmpty(), other.pageInstanceId_);
                return this;
            case 6:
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
                            this.pageInstanceId_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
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
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.pageInstance_ != PageInstance.DEFAULT_2.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.pageInstance_);
        }
        if (!this.pageInstanceId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.pageInstanceId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.pageInstance_ != PageInstance.DEFAULT_2.getNumber()) {
            output.writeEnum(1, this.pageInstance_);
        }
        if (!this.pageInstanceId_.isEmpty()) {
            output.writeString(2, this.pageInstanceId_);
        }
    }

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
    }
}
