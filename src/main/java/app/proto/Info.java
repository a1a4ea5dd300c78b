/*
 * Defines a protobuf-lite message with an int32 code in field 1 and a UTF-8 text in field 2. The
 * library drives it through dynamicMethod, which makes instances and builders, merges through a
 * visitor, parses from a CodedInputStream and lazily builds one shared parser. getSerializedSize
 * and writeTo produce the wire form and leave out any field still at zero or empty.
 * DEFAULT_INSTANCE is frozen once in the static block and seeds both the builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Info extends GeneratedMessageLite<Info, Info.Builder> implements ProbeOrBuilder {
    public static final Info DEFAULT_INSTANCE = new Info();
    /**
     * Built on the first GET_PARSER request; it is volatile so the double-checked locking below
     * hands other threads a fully built parser.
     */
    public static volatile Parser<Info> PARSER = null;
    public int code_;
    public String text_ = "";

    static {
        // Runs during class initialization, so no caller can get the shared default before it is
        // marked immutable.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Info defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Info getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getText() {
        return this.text_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Cleared only when the other message's code is zero, so the visitor gets the same
        // non-zero presence rule for both sides as hasCode.
        boolean otherHasCode = true;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Info();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Info info = (Info) arg1;
                boolean hasCode = this.code_ != 0;
                int code = this.code_;
                if (info.code_ == 0) {
                    otherHasCode = false;
                }
                // A merge visitor keeps this value unless the other side's flag is set; for
                // example, merging code 7 into code 3 gives 7, while merging 0 into 3 keeps 3.
                this.code_ = visitor.visitInt(hasCode, code, otherHasCode, info.code_);
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !info.text_.isEmpty(), info.text_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number << 3 | wire type, and 0 means end of input: 8 is
                        // field 1 as a varint (1<<3|0) and 18 is field 2 length-delimited
                        // (2<<3|2).
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.code_ = codedInputStream.readInt32();
                        } else if (tag == 18) {
                            this.text_ = codedInputStream.readStringRequireUtf8();
                        } else if (!codedInputStream.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error,
                        // carrying this partly filled message, is wrapped in a RuntimeException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case IS_INITIALIZED:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Info.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and IS_INITIALIZED end here; with no required fields there is nothing
        // to check, and the result is non-null.
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Info, Builder> implements ProbeOrBuilder {
        public Builder() {
            super(Info.defaultInstance());
        }
    }

    public static Parser<Info> parser() {
        return (Parser<Info>) DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; once stored, the cached total assumes the fields no longer
        // change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int totalSize = 0;
        int code = this.code_;
        if (code != 0) {
            // Example: code 5 with text "hi" gives 2 bytes here (tag, one-byte varint) plus 4 for
            // the text (tag, length, two bytes), so 6 in all.
            totalSize = 0 + CodedOutputStream.computeInt32Size(1, code);
        }
        if (!this.text_.isEmpty()) {
            totalSize += CodedOutputStream.computeStringSize(2, getText());
        }
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must test the same conditions as getSerializedSize, since the library sizes the output
        // buffer from that total before calling here.
        int code = this.code_;
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!this.text_.isEmpty()) {
            output.writeString(2, getText());
        }
    }
}
