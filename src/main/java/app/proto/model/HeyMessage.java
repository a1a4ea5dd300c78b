/*
 * Holds a message of nineteen fields (sixteen strings and three enum numbers) and converts it to
 * and from the protobuf binary wire format through the lite runtime. Parsing runs through the
 * MERGE_FROM_STREAM loop in dynamicMethod, which maps each wire tag to a field. Writing runs
 * through writeTo, while getSerializedSize counts the same fields in the same order and caches the
 * byte count. Builder wraps a mutable instance and forwards each setter to the message's own
 * setter after copyOnWrite. DEFAULT_INSTANCE is frozen at class load and is the template for
 * builders and for the lazily created PARSER.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class HeyMessage extends GeneratedMessageLite<HeyMessage, HeyMessage.Builder> implements ConfigOrBuilder4 {
    /**
     * Shared template with every string empty and every number zero; it is frozen in the static
     * block and is returned for GET_DEFAULT_INSTANCE and by getDefaultInstance.
     */
    public static final HeyMessage DEFAULT_INSTANCE = new HeyMessage();
    /**
     * Created on the first GET_PARSER request under a lock on the class; volatile, so a thread
     * that skips the lock still sees a fully built parser.
     */
    public static volatile Parser<HeyMessage> PARSER;
    /**
     * Strings start empty, which the wire format treats as unset; each field's number comes from
     * the tag switch and writeTo, not from the order of declaration.
     */
    public String author = "";
    public String body = "";
    public String caption = "";
    public String comment = "";
    public String extra = "";
    public String footer = "";
    public String hint = "";
    public String label = "";
    /**
     * Holds the raw wire number of an AdsSubType rather than the constant, so readEnum can keep
     * numbers the enum does not define; setLevel is the typed way to set it.
     */
    public int level;
    public String link = "";
    /**
     * Raw enum number written as field 8 and compared with Mode.DEFAULT_44 when serializing; no
     * setter is declared for it here, so it changes through parsing, merging or direct field
     * access.
     */
    public int mode;
    public String note = "";
    public String reference = "";
    public String source = "";
    public String subtitle = "";
    public String summary = "";
    public String tag = "";
    public String title = "";
    /**
     * Raw AdsType number, field 3 on the wire, set by parsing or by setKind.
     */
    public int kind;

    static {
        // Freezing the template runs the MAKE_IMMUTABLE case, which returns null and changes
        // nothing because every field is an immutable String or an int.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public HeyMessage() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HeyMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Visits this and other field by field; a string counts as present when non-empty and
            // an int when non-zero, so with a merging visitor a present value in other replaces
            // this one, e.g. title "" merged with "x" becomes "x".
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                HeyMessage other = (HeyMessage) arg1;
                this.title = visitor.visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
                this.body = visitor.visitString(!this.body.isEmpty(), this.body, !other.body.isEmpty(), other.body);
                this.kind = visitor.visitInt(this.kind != 0, this.kind, other.kind != 0, other.kind);
                this.caption = visitor.visitString(!this.caption.isEmpty(), this.caption, !other.caption.isEmpty(), other.caption);
                this.author = visitor.visitString(!this.author.isEmpty(), this.author, !other.author.isEmpty(), other.author);
                this.source = visitor.visitString(!this.source.isEmpty(), this.source, !other.source.isEmpty(), other.source);
                this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);
                this.mode = visitor.visitInt(this.mode != 0, this.mode, other.mode != 0, other.mode);
                this.tag = visitor.visitString(!this.tag.isEmpty(), this.tag, !other.tag.isEmpty(), other.tag);
                this.summary = visitor.visitString(!this.summary.isEmpty(), this.summary, !other.summary.isEmpty(), other.summary);
                this.note = visitor.visitString(!this.note.isEmpty(), this.note, !other.note.isEmpty(), other.note);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.extra = visitor.visitString(!this.extra.isEmpty(), this.extra, !other.extra.isEmpty(), other.extra);
                this.footer = visitor.visitString(!this.footer.isEmpty(), this.footer, !other.footer.isEmpty(), other.footer);
                this.subtitle = visitor.visitString(!this.subtitle.isEmpty(), this.subtitle, !other.subtitle.isEmpty(), other.subtitle);
                this.link = visitor.visitString(!this.link.isEmpty(), this.link, !other.link.isEmpty(), other.link);
                this.reference = visitor.visitString(!this.reference.isEmpty(), this.reference, !other.reference.isEmpty(), other.reference);
                this.hint = visitor.visitString(!this.hint.isEmpty(), this.hint, !other.hint.isEmpty(), other.hint);
                this.comment = visitor.visitString(!this.comment.isEmpty(), this.comment, !other.comment.isEmpty(), other.comment);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                done = false;
                // Reads one tag after another until the input ends or skipField stops; each tag
                // packs field number and wire type as number*8+type, so 10 is field 1
                // length-delimited and 24 is field 3 varint.
                while (!done) {
                    try {
                        int readTag = input.readTag();
                        switch (readTag) {
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // normally.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, which the catch below
                                // wraps.
                                this.title = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.body = input.readStringRequireUtf8();
                                break;
                            case 24:
                                // Stored without checking against AdsType, so an unknown number
                                // survives a parse and writeTo writes it back unchanged.
                                this.kind = input.readEnum();
                                break;
                            case 34:
                                this.caption = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.author = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.source = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.level = input.readEnum();
                                break;
                            case 64:
                                this.mode = input.readEnum();
                                break;
                            case 74:
                                this.tag = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.summary = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.note = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.label = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.extra = input.readStringRequireUtf8();
                                break;
                            case 114:
                                this.footer = input.readStringRequireUtf8();
                                break;
                            case 122:
                                this.subtitle = input.readStringRequireUtf8();
                                break;
                            // From field 16 on the tag no longer fits in one byte: 16*8+2 = 130.
                            case 130:
                                this.link = input.readStringRequireUtf8();
                                break;
                            case 138:
                                this.reference = input.readStringRequireUtf8();
                                break;
                            case 146:
                                this.hint = input.readStringRequireUtf8();
                                break;
                            case 154:
                                this.comment = input.readStringRequireUtf8();
                                break;
                            // Unknown fields are skipped without being kept; skipField returns
                            // false for an end-group tag, which ends this message.
                            default:
                                if (!input.skipField(readTag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly filled message is attached so the caller can see
                        // what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException first, so the
                        // wrapper always carries that one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check keeps later calls free of locking, and the locked check keeps
                // two racing threads from each building a parser.
                if (PARSER == null) {
                    synchronized (HeyMessage.class) {
                        if (PARSER == null) {
                            // The parser uses DEFAULT_INSTANCE as the template for the fresh
                            // instances it parses into.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static HeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable front for building a message; it declares setters for thirteen of the nineteen
     * fields, and author, tag, note, extra, comment and mode have none.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<HeyMessage, Builder> implements ConfigOrBuilder4 {
        public Builder() {
            // Starts from the default template, so any field left unset stays empty or zero.
            super(HeyMessage.DEFAULT_INSTANCE);
        }

        public Builder setTitle(String value) {
            // copyOnWrite, from the library base builder, gives this builder its own instance
            // before a field changes, so a message already produced by build() keeps its values.
            copyOnWrite();
            ((HeyMessage) this.instance).setTitle(value);
            return this;
        }

        public Builder setBody(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setBody(value);
            return this;
        }

        public Builder setCaption(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setCaption(value);
            return this;
        }

        public Builder setSource(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setSource(value);
            return this;
        }

        public Builder setSummary(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setSummary(value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setLabel(value);
            return this;
        }

        public Builder setFooter(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setFooter(value);
            return this;
        }

        public Builder setSubtitle(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setSubtitle(value);
            return this;
        }

        public Builder setLink(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setLink(value);
            return this;
        }

        public Builder setReference(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setReference(value);
            return this;
        }

        public Builder setHint(String value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setHint(value);
            return this;
        }

        /**
         * Takes the enum constant but the message stores only its number; a null value throws
         * NullPointerException from the message's setKind.
         */
        public Builder setKind(AdsType value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setKind(value);
            return this;
        }

        public Builder setLevel(AdsSubType value) {
            copyOnWrite();
            ((HeyMessage) this.instance).setLevel(value);
            return this;
        }
    }

    /**
     * toBuilder on the template runs NEW_BUILDER, giving a builder whose fields are all at their
     * defaults.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * getParserForType reaches the GET_PARSER case, so every caller shares the one lazily created
     * parser.
     */
    public static Parser<HeyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Null becomes the empty string, which the wire format treats as unset, so setTitle(null)
     * clears the title and writeTo then writes nothing for field 1; the other string setters
     * follow the same rule.
     */
    public final void setTitle(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.title = str;
    }

    public String getBody() {
        return this.body;
    }

    public final void setBody(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.body = str;
    }

    public String getCaption() {
        return this.caption;
    }

    public final void setCaption(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.caption = str;
    }

    public String getSource() {
        return this.source;
    }

    public final void setSource(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.source = str;
    }

    public String getSummary() {
        return this.summary;
    }

    public final void setSummary(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.summary = str;
    }

    public String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.label = str;
    }

    public String getFooter() {
        return this.footer;
    }

    public final void setFooter(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.footer = str;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.subtitle = str;
    }

    public String getLink() {
        return this.link;
    }

    public final void setLink(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.link = str;
    }

    public String getReference() {
        return this.reference;
    }

    public final void setReference(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.reference = str;
    }

    public String getHint() {
        return this.hint;
    }

    public final void setHint(String value) {
        String str = value;
        if (value == null) {
            str = "";
        }
        this.hint = str;
    }

    public String getComment() {
        return this.comment;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getTag() {
        return this.tag;
    }

    public String getNote() {
        return this.note;
    }

    public String getExtra() {
        return this.extra;
    }

    /**
     * Writes only fields that differ from their defaults, in field-number order 1 to 19, so empty
     * strings and default enum numbers take no bytes. Its checks must match getSerializedSize, or
     * the size reported to callers will not match the bytes written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.title.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!this.body.isEmpty()) {
            output.writeString(2, getBody());
        }
        // Compared with the AdsType.DEFAULT_33 number rather than a constant, because kind may
        // hold a number the enum lacks.
        if (this.kind != AdsType.DEFAULT_33.getNumber()) {
            output.writeEnum(3, this.kind);
        }
        if (!this.caption.isEmpty()) {
            output.writeString(4, getCaption());
        }
        if (!this.author.isEmpty()) {
            output.writeString(5, getAuthor());
        }
        if (!this.source.isEmpty()) {
            output.writeString(6, getSource());
        }
        if (this.level != AdsSubType.DEFAULT_41.getNumber()) {
            output.writeEnum(7, this.level);
        }
        if (this.mode != Mode.DEFAULT_44.getNumber()) {
            output.writeEnum(8, this.mode);
        }
        if (!this.tag.isEmpty()) {
            output.writeString(9, getTag());
        }
        if (!this.summary.isEmpty()) {
            output.writeString(10, getSummary());
        }
        if (!this.note.isEmpty()) {
            output.writeString(11, getNote());
        }
        if (!this.label.isEmpty()) {
            output.writeString(12, getLabel());
        }
        if (!this.extra.isEmpty()) {
            output.writeString(13, getExtra());
        }
        if (!this.footer.isEmpty()) {
            output.writeString(14, getFooter());
        }
        if (!this.subtitle.isEmpty()) {
            output.writeString(15, getSubtitle());
        }
        if (!this.link.isEmpty()) {
            output.writeString(16, getLink());
        }
        if (!this.reference.isEmpty()) {
            output.writeString(17, getReference());
        }
        if (!this.hint.isEmpty()) {
            output.writeString(18, getHint());
        }
        if (!this.comment.isEmpty()) {
            output.writeString(19, getComment());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call; after that the stored total is
        // returned without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!this.title.isEmpty()) {
            // Each term counts tag, length prefix and UTF-8 bytes, e.g. title "ab" gives 1 tag
            // byte + 1 length byte + 2 = 4.
            total = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!this.body.isEmpty()) {
            total += CodedOutputStream.computeStringSize(2, getBody());
        }
        if (this.kind != AdsType.DEFAULT_33.getNumber()) {
            // An enum costs its tag plus the varint of its number, e.g. kind 5 takes 2 bytes,
            // while a negative number takes 1 + 10 = 11.
            total += CodedOutputStream.computeEnumSize(3, this.kind);
        }
        if (!this.caption.isEmpty()) {
            total += CodedOutputStream.computeStringSize(4, getCaption());
        }
        if (!this.author.isEmpty()) {
            total += CodedOutputStream.computeStringSize(5, getAuthor());
        }
        if (!this.source.isEmpty()) {
            total += CodedOutputStream.computeStringSize(6, getSource());
        }
        if (this.level != AdsSubType.DEFAULT_41.getNumber()) {
            total += CodedOutputStream.computeEnumSize(7, this.level);
        }
        if (this.mode != Mode.DEFAULT_44.getNumber()) {
            total += CodedOutputStream.computeEnumSize(8, this.mode);
        }
        if (!this.tag.isEmpty()) {
            total += CodedOutputStream.computeStringSize(9, getTag());
        }
        if (!this.summary.isEmpty()) {
            total += CodedOutputStream.computeStringSize(10, getSummary());
        }
        if (!this.note.isEmpty()) {
            total += CodedOutputStream.computeStringSize(11, getNote());
        }
        if (!this.label.isEmpty()) {
            total += CodedOutputStream.computeStringSize(12, getLabel());
        }
        if (!this.extra.isEmpty()) {
            total += CodedOutputStream.computeStringSize(13, getExtra());
        }
        if (!this.footer.isEmpty()) {
            total += CodedOutputStream.computeStringSize(14, getFooter());
        }
        if (!this.subtitle.isEmpty()) {
            total += CodedOutputStream.computeStringSize(15, getSubtitle());
        }
        if (!this.link.isEmpty()) {
            total += CodedOutputStream.computeStringSize(16, getLink());
        }
        if (!this.reference.isEmpty()) {
            // Field 17's tag is 17*8+2 = 138, which needs two bytes, so the term is one byte
            // larger than for fields 1 to 15.
            total += CodedOutputStream.computeStringSize(17, getReference());
        }
        if (!this.hint.isEmpty()) {
            total += CodedOutputStream.computeStringSize(18, getHint());
        }
        if (!this.comment.isEmpty()) {
            total += CodedOutputStream.computeStringSize(19, getComment());
        }
        // The stored total is what later calls return through the check at the top.
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Stores the enum's number; null is rejected with NullPointerException, unlike the string
     * setters, which map null to "".
     */
    public final void setKind(AdsType value) {
        if (value != null) {
            this.kind = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Same rule as setKind: the number of the constant is stored, and null throws.
     */
    public final void setLevel(AdsSubType value) {
        if (value != null) {
            this.level = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }
}
