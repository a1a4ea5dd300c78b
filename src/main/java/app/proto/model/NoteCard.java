/*
 * Protobuf-lite message with five fields: an enum source (field 1), a title (2), an enabled flag
 * (3), an image URL (4) and a link URL (5). The runtime calls dynamicMethod to create instances,
 * builders and the parser, and to merge or parse from a stream. writeTo and getSerializedSize
 * encode the fields and skip any field left at its default. One frozen DEFAULT_INSTANCE is shared.
 * Builder copies it on the first write, then changes the copy through the static apply helpers,
 * which call the instance setters.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NoteCard extends GeneratedMessageLite<NoteCard, NoteCard.Builder> implements NoteCardOrBuilder {
    /**
     * Shared template, frozen by the static block below. Both Builder constructors and the parser
     * start from it.
     */
    public static final NoteCard DEFAULT_INSTANCE = new NoteCard();
    /**
     * Created lazily in dynamicMethod. It is volatile so that the double-checked lock publishes a
     * fully built parser to other threads.
     */
    public static volatile Parser<NoteCard> PARSER = null;
    public boolean enabled_;
    /**
     * Holds the enum's wire number rather than the enum, so a number that MessageType does not
     * know still survives parsing and re-encoding.
     */
    public int source_;
    public String title_ = "";
    public String imageUrl_ = "";
    public String linkUrl_ = "";

    public NoteCard() {
    }

    /**
     * Builder uses these helpers to change the instance it owns; each one forwards to the matching
     * instance setter.
     */
    public static void applyTitle(NoteCard noteCard, String str) {
        noteCard.setTitle(str);
    }

    public static void applySource(NoteCard noteCard, MessageType messageType) {
        noteCard.setSource(messageType);
    }

    public static void applyEnabled(NoteCard noteCard, boolean z) {
        noteCard.setEnabled(z);
    }

    public static void applyLinkUrl(NoteCard noteCard, String str) {
        noteCard.setLinkUrl(str);
    }

    public String getTitle() {
        return this.title_;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public String getLinkUrl() {
        return this.linkUrl_;
    }

    // A null value is stored as an empty string.
    public final void setTitle(String str) {
        if (str == null) {
            str = "";
        }
        this.title_ = str;
    }

    /**
     * Rejects null with NullPointerException instead of storing a default, unlike the string
     * setters.
     */
    public final void setSource(MessageType messageType) {
        if (messageType == null) {
            throw new NullPointerException();
        }
        this.source_ = messageType.getNumber();
    }

    public final void setEnabled(boolean z) {
        this.enabled_ = z;
    }

    /**
     * Null becomes the empty string, which writeTo treats as unset, so setLinkUrl(null) removes
     * field 5 from the encoding.
     */
    public final void setLinkUrl(String str) {
        if (str == null) {
            str = "";
        }
        this.linkUrl_ = str;
    }

    public static NoteCard defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        GeneratedMessageLite.Visitor visitor;
        CodedInputStream codedInputStream;
        ExtensionRegistryLite extensionRegistryLite;
        // Dispatches on the runtime's request through SwitchMaps. Cases 1, 2 and 4 build a fresh
        // message, return the shared default or build a Builder, and case 8 returns the parser.
        // Any ordinal that is not listed throws UnsupportedOperationException.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new NoteCard();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder(null);
            case 5:
                visitor = (GeneratedMessageLite.Visitor) obj;
                NoteCard noteCard = (NoteCard) obj2;
                // Merge: for each field the visitor receives a presence flag and a value for both
                // messages, and its result replaces this field. A field counts as present when it
                // is non-zero or non-empty.
                this.source_ = visitor.visitInt(this.source_ != 0, this.source_, noteCard.source_ != 0, noteCard.source_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !noteCard.title_.isEmpty(), noteCard.title_);
                // The boolean is passed as its own presence flag, so false is treated as unset.
                boolean z = this.enabled_;
                boolean z2 = noteCard.enabled_;
                this.enabled_ = visitor.visitBoolean(z, z, z2, z2);
                this.imageUrl_ = visitor.visitString(!this.imageUrl_.isEmpty(), this.imageUrl_, !noteCard.imageUrl_.isEmpty(), noteCard.imageUrl_);
                this.linkUrl_ = visitor.visitString(!this.linkUrl_.isEmpty(), this.linkUrl_, !noteCard.linkUrl_.isEmpty(), noteCard.linkUrl_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                codedInputStream = (CodedInputStream) obj;
                extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z3 = false;
                // Reads tags until tag 0 marks the end of input. A tag is the field number shifted
                // left three bits, OR'd with the wire type. For example, 18 = (2 << 3) | 2 is the
                // length-delimited title and 24 = (3 << 3) | 0 is the varint flag.
                while (!z3) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.source_ = codedInputStream.readEnum();
                            } else if (readTag == 18) {
                                this.title_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.enabled_ = codedInputStream.readBool();
                            } else if (readTag == 34) {
                                this.imageUrl_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 42) {
                                if (!codedInputStream.skipField(readTag)) {
                                    z3 = true;
                                }
                            } else {
                                this.linkUrl_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            z3 = true;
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
                // The second null check, made under the class lock, ensures that only one parser
                // is ever created when threads race here.
                if (PARSER == null) {
                    synchronized (NoteCard.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 fall through to here and return the shared default, not this
        // instance.
        return DEFAULT_INSTANCE;
    }

    static {
        // Because the shared default is frozen, a builder must copy it before any change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Each field is written only when it differs from its default. The same tests are repeated
        // in getSerializedSize and must stay in step with these.
        if (this.source_ != MessageType.DEFAULT_30.getNumber()) {
            codedOutputStream.writeEnum(1, this.source_);
        }
        if (!this.title_.isEmpty()) {
            codedOutputStream.writeString(2, getTitle());
        }
        boolean z = this.enabled_;
        if (z) {
            codedOutputStream.writeBool(3, z);
        }
        if (!this.imageUrl_.isEmpty()) {
            codedOutputStream.writeString(4, getImageUrl());
        }
        if (!this.linkUrl_.isEmpty()) {
            codedOutputStream.writeString(5, getLinkUrl());
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the result stays cached in
        // memoizedSerializedSize.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: a title of "Hi" adds 1 tag byte + 1 length byte + 2 bytes = 4, and enabled true
        // adds 1 tag byte + 1 value byte = 2. That gives 6 when the other fields are at their
        // defaults.
        int computeEnumSize = this.source_ != MessageType.DEFAULT_30.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.source_) : 0;
        if (!this.title_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(2, getTitle());
        }
        boolean z = this.enabled_;
        if (z) {
            computeEnumSize += CodedOutputStream.computeBoolSize(3, z);
        }
        if (!this.imageUrl_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(4, getImageUrl());
        }
        if (!this.linkUrl_.isEmpty()) {
            computeEnumSize += CodedOutputStream.computeStringSize(5, getLinkUrl());
        }
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    public static NoteCard getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<NoteCard> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoteCard, Builder> implements NoteCardOrBuilder {
        /**
         * The argument is ignored; it only lets dynamicMethod build a Builder with new
         * Builder(null).
         */
        public Builder(SwitchMaps switchMaps) {
            this();
        }

        public Builder() {
            super(NoteCard.defaultInstance());
        }

        public Builder setLinkUrl(String str) {
            // copyOnWrite gives this builder its own mutable instance before the first change, so
            // the shared default is left untouched.
            copyOnWrite();
            NoteCard.applyLinkUrl((NoteCard) this.instance, str);
            return this;
        }

        public Builder setSource(MessageType messageType) {
            copyOnWrite();
            NoteCard.applySource((NoteCard) this.instance, messageType);
            return this;
        }

        public Builder setEnabled(boolean z) {
            copyOnWrite();
            NoteCard.applyEnabled((NoteCard) this.instance, z);
            return this;
        }

        public Builder setTitle(String str) {
            copyOnWrite();
            NoteCard.applyTitle((NoteCard) this.instance, str);
            return this;
        }
    }
}
