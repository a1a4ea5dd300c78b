/*
 * Holds a protobuf-lite message with an unsigned revision, a float weight and two UTF-8 strings,
 * title and body, and converts it to and from the wire format. dynamicMethod serves the library's
 * create, merge, parse and parser-lookup requests, while getSerializedSize and writeTo produce the
 * output and must skip the same fields. A zero, 0.0f or empty field counts as absent: it is never
 * written and is reported to merges as unset. A single frozen default instance backs the builder,
 * the parser and several dynamicMethod cases.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextEntry extends GeneratedMessageLite<TextEntry, TextEntry.TextEntryBuilder> implements ReservedTwoOrBuilder {
    public static final TextEntry defaultInstance;
    /**
     * Filled lazily under the class lock in dynamicMethod; volatile publishes the finished parser
     * to other threads.
     */
    public static volatile Parser<TextEntry> parserCache;
    public String body_;
    public int revision_;
    public String title_;
    public float weight_;

    public static final class TextEntryBuilder extends Builder<TextEntry, TextEntryBuilder> implements ReservedTwoOrBuilder {
        public TextEntryBuilder() {
            super(TextEntry.sharedDefault());
        }
    }

    static {
        defaultInstance = new TextEntry();
        defaultInstance.makeImmutable();
    }

    public TextEntry() {
        // Both strings start empty rather than null because the size, write and merge code calls
        // isEmpty on them directly.
        this.title_ = "";
        this.body_ = "";
    }

    public static TextEntry sharedDefault() {
        return defaultInstance;
    }

    public static TextEntry getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<TextEntry> parser() {
        return defaultInstance.getParserForType();
    }

    public String getBody() {
        return this.body_;
    }

    public String getTitle() {
        return this.title_;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Case numbers are looked up in ProtoSwitchMap's table for the library's operation enum,
        // not taken from the enum order here.
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new TextEntry();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new TextEntryBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                TextEntry other = (TextEntry) arg1;
                // Presence flags are computed from the values, so a zero revision or empty title
                // in other is offered as unset, just like a missing field.
                this.revision_ = visitor.visitInt(this.revision_ != 0, this.revision_, other.revision_ != 0, other.revision_);
                this.weight_ = visitor.visitFloat(this.weight_ != 0.0f, this.weight_, other.weight_ != 0.0f, other.weight_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.body_ = visitor.visitString(!this.body_.isEmpty(), this.body_, !other.body_.isEmpty(), other.body_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. Here 8 is field 1 varint, 21
                        // is field 2 fixed32 (16 + 5), and 26 and 34 are fields 3 and 4
                        // length-delimited (24 + 2, 32 + 2). A repeated field replaces the earlier
                        // value.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.revision_ = input.readUInt32();
                        } else if (tag == 21) {
                            this.weight_ = input.readFloat();
                        } else if (tag == 26) {
                            this.title_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.body_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message travels with the exception, rethrown unchecked
                        // since dynamicMethod declares none.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the outer test avoids the lock after first use, and the
                // inner test prevents two parsers from being created.
                if (parserCache == null) {
                    synchronized (TextEntry.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parserCache;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; a stored size is reused, which assumes the fields have
        // not changed since.
        if (size != -1) {
            return size;
        }
        size = 0;
        int revision = this.revision_;
        if (revision != 0) {
            // Example: revision 5 costs 2 bytes (tag plus one varint byte), a nonzero weight 5,
            // and title "abc" 5 (tag, length byte, 3 data bytes).
            size = 0 + CodedOutputStream.computeUInt32Size(1, revision);
        }
        float weight = this.weight_;
        if (weight != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, weight);
        }
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!this.body_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getBody());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Written in the same field order and with the same skip tests as getSerializedSize, so
        // the byte count matches the size reported earlier.
        int revision = this.revision_;
        if (revision != 0) {
            output.writeUInt32(1, revision);
        }
        float weight = this.weight_;
        if (weight != 0.0f) {
            output.writeFloat(2, weight);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (!this.body_.isEmpty()) {
            output.writeString(4, getBody());
        }
    }
}
