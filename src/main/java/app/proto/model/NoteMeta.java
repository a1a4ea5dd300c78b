/*
 * Holds a protobuf-lite message of ten strings, two int32 values and one bool under field numbers
 * 1 to 13, and encodes and decodes it. The lite runtime drives it through dynamicMethod, which
 * hands out new instances, builders and the shared parser. dynamicMethod also fills a mutable
 * instance from a stream and merges one message into another through a visitor. writeTo and
 * getSerializedSize walk the fields in the same order and skip any field at its default, so an
 * empty string, zero or false is never written and reads back as that same default.
 * DEFAULT_INSTANCE is frozen at class load and is where Builder starts.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NoteMeta extends GeneratedMessageLite<NoteMeta, NoteMeta.Builder> implements ExtraOrBuilder {
    /**
     * Shared empty message. The static block below marks it immutable once, at class load.
     */
    public static final NoteMeta DEFAULT_INSTANCE = new NoteMeta();
    /**
     * Built lazily on the first GET_PARSER request. It is volatile so the double-checked locking
     * there hands other threads a fully built parser.
     */
    public static volatile Parser<NoteMeta> PARSER = null;
    /**
     * String fields start as empty strings rather than null, and empty means unset: writeTo and
     * getSerializedSize skip a field whose value is empty.
     */
    public String author_ = "";
    public String content_ = "";
    public String cover_ = "";
    /**
     * Like sortOrder_, zero means unset and is not serialized; a nonzero value goes on the wire as
     * an int32 varint.
     */
    public int duration_;
    public String extra_ = "";
    public String location_ = "";
    public int sortOrder_;
    public String source_ = "";
    public String subtitle_ = "";
    public String tagName_ = "";
    public String title_ = "";
    public String topic_ = "";
    /**
     * False means unset; only true is written, as field 9.
     */
    public boolean visible_;

    public String getTitle() {
        return this.title_;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public String getContent() {
        return this.content_;
    }

    public String getCover() {
        return this.cover_;
    }

    public String getLocation() {
        return this.location_;
    }

    public String getTopic() {
        return this.topic_;
    }

    public String getTagName() {
        return this.tagName_;
    }

    public String getAuthor() {
        return this.author_;
    }

    public String getSource() {
        return this.source_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // In VISIT, z and z2 record whether the other message has a nonzero sortOrder_ or
        // duration_. z2 starts false so that MERGE_FROM_STREAM can reuse it as its loop-done flag.
        boolean z = true;
        boolean z2 = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteMeta();
            case IS_INITIALIZED:
                // The caller treats any non-null answer as initialized; no field is checked here.
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merges obj2 into this message through the visitor obj. Each call passes whether
                // this message and the other one hold a non-default value. With the merge visitor,
                // a field that is empty or zero in noteMeta keeps this message's value.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                NoteMeta noteMeta = (NoteMeta) obj2;
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !noteMeta.title_.isEmpty(), noteMeta.title_);
                this.subtitle_ = visitor.visitString(!this.subtitle_.isEmpty(), this.subtitle_, !noteMeta.subtitle_.isEmpty(), noteMeta.subtitle_);
                this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !noteMeta.content_.isEmpty(), noteMeta.content_);
                this.cover_ = visitor.visitString(!this.cover_.isEmpty(), this.cover_, !noteMeta.cover_.isEmpty(), noteMeta.cover_);
                this.location_ = visitor.visitString(!this.location_.isEmpty(), this.location_, !noteMeta.location_.isEmpty(), noteMeta.location_);
                this.topic_ = visitor.visitString(!this.topic_.isEmpty(), this.topic_, !noteMeta.topic_.isEmpty(), noteMeta.topic_);
                // For ints, presence means nonzero. With sortOrder_ 5 here and 0 in noteMeta, z
                // ends false and the merge keeps 5.
                boolean z3 = this.sortOrder_ != 0;
                int i = this.sortOrder_;
                if (noteMeta.sortOrder_ == 0) {
                    z = false;
                }
                this.sortOrder_ = visitor.visitInt(z3, i, z, noteMeta.sortOrder_);
                boolean z4 = this.duration_ != 0;
                int i2 = this.duration_;
                if (noteMeta.duration_ != 0) {
                    z2 = true;
                }
                this.duration_ = visitor.visitInt(z4, i2, z2, noteMeta.duration_);
                // A bool's presence flag is its own value, so a false in noteMeta never clears a
                // true here.
                this.visible_ = visitor.visitBoolean(this.visible_, this.visible_, noteMeta.visible_, noteMeta.visible_);
                this.tagName_ = visitor.visitString(!this.tagName_.isEmpty(), this.tagName_, !noteMeta.tagName_.isEmpty(), noteMeta.tagName_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_, !noteMeta.author_.isEmpty(), noteMeta.author_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !noteMeta.source_.isEmpty(), noteMeta.source_);
                this.extra_ = visitor.visitString(!this.extra_.isEmpty(), this.extra_, true ^ noteMeta.extra_.isEmpty(), noteMeta.extra_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Reads tagged fields until tag 0 or until skipField returns false. Unknown fields
                // are skipped and not kept.
                while (!z2) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type. 10
                        // is field 1 length-delimited (1*8+2), 56 is field 7 varint (7*8+0), and
                        // 106 is field 13 (13*8+2).
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, which the catch below
                                // wraps.
                                this.title_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.subtitle_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 34) {
                                if (readTag != 42) {
                                    if (readTag != 50) {
                                        // Tags 10, 18, 34, 42 and 50 are tested in the if chain
                                        // above, and this switch covers the rest. A tag added in
                                        // one place must not also appear in the other.
                                        switch (readTag) {
                                            case 26:
                                                this.content_ = codedInputStream.readStringRequireUtf8();
                                                break;
                                            case 56:
                                                this.sortOrder_ = codedInputStream.readInt32();
                                                break;
                                            case 64:
                                                this.duration_ = codedInputStream.readInt32();
                                                break;
                                            case 72:
                                                this.visible_ = codedInputStream.readBool();
                                                break;
                                            case 82:
                                                this.tagName_ = codedInputStream.readStringRequireUtf8();
                                                break;
                                            case 90:
                                                this.author_ = codedInputStream.readStringRequireUtf8();
                                                break;
                                            case 98:
                                                this.source_ = codedInputStream.readStringRequireUtf8();
                                                break;
                                            case 106:
                                                this.extra_ = codedInputStream.readStringRequireUtf8();
                                                break;
                                            default:
                                                // skipField returns false on an end-group tag, which
                                                // ends the loop like tag 0 does.
                                                if (codedInputStream.skipField(readTag)) {
                                                    break;
                                                }
                                                z2 = true;
                                                break;
                                        }
                                    } else {
                                        this.topic_ = codedInputStream.readStringRequireUtf8();
                                    }
                                } else {
                                    this.location_ = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                this.cover_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            // tag 0 marks the end of the input
                            z2 = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Fields read before the error stay set on this instance, which is
                        // attached to the exception. Plain I/O errors are first turned into
                        // InvalidProtocolBufferException, so the RuntimeException always wraps
                        // that one type.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed values live in this instance; control falls through to the final
                // return of DEFAULT_INSTANCE.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The outer check keeps later calls lock-free. The inner check, under the class
                // lock, stops two racing threads from each building a parser.
                if (PARSER == null) {
                    synchronized (NoteMeta.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                // All fields are strings, ints or a bool, so there are no lists or maps to freeze.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned when this
        // block runs.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in number order, 1 to 13, each with the same default check as
        // getSerializedSize. The two methods must stay in step, because that method's total is
        // memoized as this message's length.
        if (!this.title_.isEmpty()) {
            codedOutputStream.writeString(1, getTitle());
        }
        if (!this.subtitle_.isEmpty()) {
            codedOutputStream.writeString(2, getSubtitle());
        }
        if (!this.content_.isEmpty()) {
            codedOutputStream.writeString(3, getContent());
        }
        if (!this.cover_.isEmpty()) {
            codedOutputStream.writeString(4, getCover());
        }
        if (!this.location_.isEmpty()) {
            codedOutputStream.writeString(5, getLocation());
        }
        if (!this.topic_.isEmpty()) {
            codedOutputStream.writeString(6, getTopic());
        }
        int i = this.sortOrder_;
        if (i != 0) {
            codedOutputStream.writeInt32(7, i);
        }
        int i2 = this.duration_;
        if (i2 != 0) {
            codedOutputStream.writeInt32(8, i2);
        }
        boolean z = this.visible_;
        // Only true reaches the stream; false takes no bytes.
        if (z) {
            codedOutputStream.writeBool(9, z);
        }
        if (!this.tagName_.isEmpty()) {
            codedOutputStream.writeString(10, getTagName());
        }
        if (!this.author_.isEmpty()) {
            codedOutputStream.writeString(11, getAuthor());
        }
        if (!this.source_.isEmpty()) {
            codedOutputStream.writeString(12, getSource());
        }
        if (!this.extra_.isEmpty()) {
            // extra_ is read through getExtraValue, its only getter.
            codedOutputStream.writeString(13, getExtraValue());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation. Later calls return the
        // cached total without walking the fields again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.title_.isEmpty()) {
            // Example: a title of "ab" costs 4 bytes: one tag byte for field 1, one length byte
            // and two UTF-8 bytes.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!this.subtitle_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getSubtitle());
        }
        if (!this.content_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getContent());
        }
        if (!this.cover_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(4, getCover());
        }
        if (!this.location_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, getLocation());
        }
        if (!this.topic_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(6, getTopic());
        }
        int i3 = this.sortOrder_;
        if (i3 != 0) {
            // A negative int32 is sign-extended to a ten-byte varint. So a sortOrder_ of -1 costs
            // 11 bytes with its tag, while 5 costs 2.
            i2 += CodedOutputStream.computeInt32Size(7, i3);
        }
        int i4 = this.duration_;
        if (i4 != 0) {
            i2 += CodedOutputStream.computeInt32Size(8, i4);
        }
        boolean z2 = this.visible_;
        if (z2) {
            // A true value costs 2 bytes: the tag and one value byte.
            i2 += CodedOutputStream.computeBoolSize(9, z2);
        }
        if (!this.tagName_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(10, getTagName());
        }
        if (!this.author_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(11, getAuthor());
        }
        if (!this.source_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(12, getSource());
        }
        if (!this.extra_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(13, getExtraValue());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static NoteMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared frozen instance as getDefaultInstance; Builder's constructor uses
     * this one.
     */
    public static NoteMeta defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType is answered through the GET_PARSER case of dynamicMethod, so every caller
     * shares the one lazily built parser.
     */
    public static Parser<NoteMeta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Declares no setters of its own, so it offers only what GeneratedMessageLite.Builder
     * provides, starting from the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NoteMeta, Builder> implements ExtraOrBuilder {
        public Builder() {
            super(NoteMeta.defaultInstance());
        }
    }

    /**
     * Named unlike the other getters. Both writeTo and getSerializedSize read field 13 through it.
     */
    public String getExtraValue() {
        return this.extra_;
    }
}
