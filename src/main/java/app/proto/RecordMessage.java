/*
 * Holds one flat record of thirty-one protobuf fields and moves it to and from the protobuf wire
 * format on the lite runtime. The fields are strings, a double, four booleans, three unsigned
 * 64-bit counters and eight nested messages. writeTo and getSerializedSize walk the fields in
 * ascending field-number order under the same skip-if-default tests, so the size one reports
 * matches the bytes the other writes. Reading happens in the MERGE_FROM_STREAM branch of
 * dynamicMethod, which dispatches on each wire tag and assigns into the current instance. A shared
 * frozen DEFAULT_INSTANCE is handed out by getDefaultInstance, backs the lazily built PARSER, and
 * is the starting point of every Builder.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code RecordMessage}
 */
public final class RecordMessage extends
        GeneratedMessageLite<RecordMessage, RecordMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:RecordMessage)
        RecordMessageOrBuilder {
    /**
     * Every string field starts as the empty string rather than null, because writeTo,
     * getSerializedSize and the VISIT branch call isEmpty on these fields directly. Nested message
     * fields are left null to mean absent, and numeric and boolean fields keep their Java defaults
     * of zero and false.
     */
    public RecordMessage() {
        title_ = "";
        author_ = "";
        summary_ = "";
        tag_ = "";
        source_ = "";
        origin_ = "";
        region_ = "";
        locale_ = "";
        category_ = "";
        label_ = "";
        caption_ = "";
        notes_ = "";
        path_ = "";
        url_ = "";
        key_ = "";
    }
    public java.lang.String title_;
    /**
     * <code>string title = 1;</code>
     */
    public java.lang.String getTitle() {
        return title_;
    }

    /**
     * Field 2 is a double with no getter. writeTo skips it when it equals 0.0, and since -0.0 ==
     * 0.0 is true in Java, a negative zero is not written either.
     */
    public double score_;

    // @@protoc_insertion_point(class_scope:RecordMessage)
    public static final RecordMessage DEFAULT_INSTANCE;
    static {
        // Built once at class load and frozen with makeImmutable. getDefaultInstance, the parser,
        // the Builder constructor and the GET_DEFAULT_INSTANCE branch all return this same object,
        // so callers must not assign its public fields.
        DEFAULT_INSTANCE = new RecordMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Left null until the GET_PARSER branch creates it under a lock on the class. It is volatile
     * so that a thread which reads it as non-null also sees the fully constructed parser.
     */
    public static volatile com.google.protobuf.Parser<RecordMessage> PARSER;

    public static com.google.protobuf.Parser<RecordMessage> parser() {
        // getParserForType goes through dynamicMethod with GET_PARSER, so the first call to
        // parser() is what creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Default instance handed to new builders.
     */
    public static RecordMessage getBuilderDefaultInstance() {
        // The Builder constructor calls this, so every builder starts from the shared default
        // record.
        return DEFAULT_INSTANCE;
    }

    public java.lang.String author_;
    /**
     * <code>string author = 3;</code>
     */
    public java.lang.String getAuthor() {
        return author_;
    }

    public java.lang.String summary_;
    /**
     * <code>string summary = 4;</code>
     */
    public java.lang.String getSummary() {
        return summary_;
    }

    /**
     * A null here means field 5 is absent. writeTo and getSerializedSize test this raw field, not
     * the getter, to decide whether to emit it.
     */
    public app.proto.Item header_;
    /**
     * <code>.Item header = 5;</code>
     */
    public app.proto.Item getHeader() {
        // Substitutes Item's default instance for null, so callers never get null. As a result
        // they cannot tell an absent header from a present but empty one through this getter.
        return header_ == null ? app.proto.Item.getDefaultInstance() : header_;
    }

    public app.proto.UserProfile body_;
    /**
     * <code>.UserProfile body = 6;</code>
     */
    public app.proto.UserProfile getBody() {
        return body_ == null ? app.proto.UserProfile.getDefaultInstance() : body_;
    }

    public app.proto.FooterMessage footer_;
    /**
     * <code>.FooterMessage footer = 7;</code>
     */
    public app.proto.FooterMessage getFooter() {
        return footer_ == null ? app.proto.FooterMessage.getDefaultInstance() : footer_;
    }

    public app.proto.TypedEvent meta_;
    /**
     * <code>.TypedEvent meta = 8;</code>
     */
    public app.proto.TypedEvent getMeta() {
        return meta_ == null ? app.proto.TypedEvent.getDefaultInstance() : meta_;
    }

    public app.proto.ConfigMessage config_;
    /**
     * <code>.ConfigMessage config = 9;</code>
     */
    public app.proto.ConfigMessage getConfig() {
        return config_ == null ? app.proto.ConfigMessage.getDefaultInstance() : config_;
    }

    public app.proto.InfoMessage info_;
    /**
     * <code>.InfoMessage info = 10;</code>
     */
    public app.proto.InfoMessage getInfo() {
        return info_ == null ? app.proto.InfoMessage.getDefaultInstance() : info_;
    }

    public app.proto.ContactInfo extra_;
    /**
     * <code>.ContactInfo extra = 11;</code>
     */
    public app.proto.ContactInfo getExtra() {
        return extra_ == null ? app.proto.ContactInfo.getDefaultInstance() : extra_;
    }

    public app.proto.PerfMetrics detail_;
    /**
     * <code>.PerfMetrics detail = 12;</code>
     */
    public app.proto.PerfMetrics getDetail() {
        return detail_ == null ? app.proto.PerfMetrics.getDefaultInstance() : detail_;
    }

    public java.lang.String tag_;
    /**
     * <code>string tag = 13;</code>
     */
    public java.lang.String getTag() {
        return tag_;
    }

    public java.lang.String source_;
    /**
     * <code>string source = 14;</code>
     */
    public java.lang.String getSource() {
        return source_;
    }

    public java.lang.String origin_;
    /**
     * <code>string origin = 15;</code>
     */
    public java.lang.String getOrigin() {
        return origin_;
    }

    public java.lang.String region_;
    /**
     * <code>string region = 16;</code>
     */
    public java.lang.String getRegion() {
        return region_;
    }

    public java.lang.String locale_;
    /**
     * <code>string locale = 17;</code>
     */
    public java.lang.String getLocale() {
        return locale_;
    }

    public java.lang.String category_;
    /**
     * <code>string category = 18;</code>
     */
    public java.lang.String getCategory() {
        return category_;
    }

    /**
     * Fields 19 to 22 are booleans with no getters. false is both their default and their not-set
     * state, so only true is ever written.
     */
    public boolean enabled_;

    public boolean visible_;

    public boolean locked_;

    public boolean archived_;

    public java.lang.String label_;
    /**
     * <code>string label = 23;</code>
     */
    public java.lang.String getLabel() {
        return label_;
    }

    public java.lang.String caption_;
    /**
     * <code>string caption = 24;</code>
     */
    public java.lang.String getCaption() {
        return caption_;
    }

    public java.lang.String notes_;
    /**
     * <code>string notes = 25;</code>
     */
    public java.lang.String getNotes() {
        return notes_;
    }

    public java.lang.String path_;
    /**
     * <code>string path = 26;</code>
     */
    public java.lang.String getPath() {
        return path_;
    }

    public java.lang.String url_;
    /**
     * <code>string url = 27;</code>
     */
    public java.lang.String getUrl() {
        return url_;
    }

    public java.lang.String key_;
    /**
     * <code>string key = 28;</code>
     */
    public java.lang.String getKey() {
        return key_;
    }

    /**
     * Fields 29 to 31 are unsigned 64-bit on the wire but held in a signed long. A value above
     * Long.MAX_VALUE appears negative here, and being non-zero it is still written, as a ten-byte
     * varint.
     */
    public long createdAt_;

    public long updatedAt_;

    public long sizeBytes_;

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when it differs from its default: the empty string, 0.0,
        // false, zero, or a null message. A freshly constructed record therefore serialises to
        // zero bytes. The order follows field numbers 1 to 31.
        if (!title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (score_ != 0.0) {
            output.writeDouble(2, score_);
        }
        if (!author_.isEmpty()) {
            output.writeString(3, getAuthor());
        }
        if (!summary_.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (header_ != null) {
            // writeMessage prefixes the nested bytes with their length, which comes from the
            // nested message's own getSerializedSize.
            output.writeMessage(5, getHeader());
        }
        if (body_ != null) {
            output.writeMessage(6, getBody());
        }
        if (footer_ != null) {
            output.writeMessage(7, getFooter());
        }
        if (meta_ != null) {
            output.writeMessage(8, getMeta());
        }
        if (config_ != null) {
            output.writeMessage(9, getConfig());
        }
        if (info_ != null) {
            output.writeMessage(10, getInfo());
        }
        if (extra_ != null) {
            output.writeMessage(11, getExtra());
        }
        if (detail_ != null) {
            output.writeMessage(12, getDetail());
        }
        if (!tag_.isEmpty()) {
            output.writeString(13, getTag());
        }
        if (!source_.isEmpty()) {
            output.writeString(14, getSource());
        }
        if (!origin_.isEmpty()) {
            output.writeString(15, getOrigin());
        }
        if (!region_.isEmpty()) {
            output.writeString(16, getRegion());
        }
        if (!locale_.isEmpty()) {
            output.writeString(17, getLocale());
        }
        if (!category_.isEmpty()) {
            output.writeString(18, getCategory());
        }
        // writeBool is only reached with true, so each boolean written is the single byte 1 after
        // its tag.
        if (enabled_) {
            output.writeBool(19, enabled_);
        }
        if (visible_) {
            output.writeBool(20, visible_);
        }
        if (locked_) {
            output.writeBool(21, locked_);
        }
        if (archived_) {
            output.writeBool(22, archived_);
        }
        if (!label_.isEmpty()) {
            output.writeString(23, getLabel());
        }
        if (!caption_.isEmpty()) {
            output.writeString(24, getCaption());
        }
        if (!notes_.isEmpty()) {
            output.writeString(25, getNotes());
        }
        if (!path_.isEmpty()) {
            output.writeString(26, getPath());
        }
        if (!url_.isEmpty()) {
            output.writeString(27, getUrl());
        }
        if (!key_.isEmpty()) {
            output.writeString(28, getKey());
        }
        // writeUInt64 emits the long as a base-128 varint, seven bits per byte. For example, 300
        // takes two bytes after the two-byte tag for field 29.
        if (createdAt_ != 0L) {
            output.writeUInt64(29, createdAt_);
        }
        if (updatedAt_ != 0L) {
            output.writeUInt64(30, updatedAt_);
        }
        if (sizeBytes_ != 0L) {
            output.writeUInt64(31, sizeBytes_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first full computation. After that, the stored
        // total is returned without reading the fields again, so it reflects the field values as
        // they were at that first computation.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Every condition below mirrors the matching one in writeTo. If the two drift apart,
        // length prefixes written for this record as a nested message would not match its bytes.
        if (!title_.isEmpty()) {
            // For a title of "abc", the size is one tag byte (10) plus one length byte plus three
            // data bytes, 5 in all.
            size += CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (score_ != 0.0) {
            // A non-zero double always costs 9 bytes: the one-byte tag 17 plus eight fixed bytes.
            size += CodedOutputStream.computeDoubleSize(2, score_);
        }
        if (!author_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getAuthor());
        }
        if (!summary_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getSummary());
        }
        if (header_ != null) {
            // A nested message costs its tag byte, a varint holding its length, and the nested
            // message's own serialized size.
            size += CodedOutputStream.computeMessageSize(5, getHeader());
        }
        if (body_ != null) {
            size += CodedOutputStream.computeMessageSize(6, getBody());
        }
        if (footer_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getFooter());
        }
        if (meta_ != null) {
            size += CodedOutputStream.computeMessageSize(8, getMeta());
        }
        if (config_ != null) {
            size += CodedOutputStream.computeMessageSize(9, getConfig());
        }
        if (info_ != null) {
            size += CodedOutputStream.computeMessageSize(10, getInfo());
        }
        if (extra_ != null) {
            size += CodedOutputStream.computeMessageSize(11, getExtra());
        }
        if (detail_ != null) {
            size += CodedOutputStream.computeMessageSize(12, getDetail());
        }
        if (!tag_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(13, getTag());
        }
        if (!source_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(14, getSource());
        }
        if (!origin_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(15, getOrigin());
        }
        if (!region_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(16, getRegion());
        }
        if (!locale_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(17, getLocale());
        }
        if (!category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(18, getCategory());
        }
        if (enabled_) {
            // Field 19's tag is 152, which needs two varint bytes, so a true flag costs 3 bytes.
            size += CodedOutputStream.computeBoolSize(19, enabled_);
        }
        if (visible_) {
            size += CodedOutputStream.computeBoolSize(20, visible_);
        }
        if (locked_) {
            size += CodedOutputStream.computeBoolSize(21, locked_);
        }
        if (archived_) {
            size += CodedOutputStream.computeBoolSize(22, archived_);
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(23, getLabel());
        }
        if (!caption_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(24, getCaption());
        }
        if (!notes_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(25, getNotes());
        }
        if (!path_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(26, getPath());
        }
        if (!url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(27, getUrl());
        }
        if (!key_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(28, getKey());
        }
        if (createdAt_ != 0L) {
            // For createdAt_ = 1, the two-byte tag 232 plus a one-byte varint gives 3 bytes. A
            // negative value costs 2 + 10 = 12 bytes.
            size += CodedOutputStream.computeUInt64Size(29, createdAt_);
        }
        if (updatedAt_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(30, updatedAt_);
        }
        if (sizeBytes_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(31, sizeBytes_);
        }
        // The total is stored before returning, so later calls take the early return above.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Single dispatch point through which the lite runtime asks for new instances, builders,
     * merging, parsing, the default instance and the parser. Each MethodToInvoke constant selects
     * one branch, and arg0 and arg1 mean different things per branch.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecordMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The record holds no repeated or map fields, so there is nothing to freeze beyond
                // what the base class does.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Here arg0 is the visitor and arg1 the other record. Each field of this record is
                // replaced by whatever the visitor returns given both sides' presence flags and
                // values, so one block serves any visitor, including MergeFromVisitor.
                Visitor visitor = (Visitor) arg0;
                RecordMessage other = (RecordMessage) arg1;
                // For strings and numbers, presence means holding a non-default value. Under
                // MergeFromVisitor, a title of "" merged with another record's "x" becomes "x",
                // while a non-empty title meeting "" is kept.
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                score_ = visitor.visitDouble(score_ != 0.0, score_,
                        other.score_ != 0.0, other.score_);
                author_ = visitor.visitString(!author_.isEmpty(), author_,
                        !other.author_.isEmpty(), other.author_);
                summary_ = visitor.visitString(!summary_.isEmpty(), summary_,
                        !other.summary_.isEmpty(), other.summary_);
                // Nested messages are passed as raw fields, so null stands for absent and the
                // visitor decides how two present messages combine.
                header_ = visitor.visitMessage(header_, other.header_);
                body_ = visitor.visitMessage(body_, other.body_);
                footer_ = visitor.visitMessage(footer_, other.footer_);
                meta_ = visitor.visitMessage(meta_, other.meta_);
                config_ = visitor.visitMessage(config_, other.config_);
                info_ = visitor.visitMessage(info_, other.info_);
                extra_ = visitor.visitMessage(extra_, other.extra_);
                detail_ = visitor.visitMessage(detail_, other.detail_);
                tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                source_ = visitor.visitString(!source_.isEmpty(), source_,
                        !other.source_.isEmpty(), other.source_);
                origin_ = visitor.visitString(!origin_.isEmpty(), origin_,
                        !other.origin_.isEmpty(), other.origin_);
                region_ = visitor.visitString(!region_.isEmpty(), region_,
                        !other.region_.isEmpty(), other.region_);
                locale_ = visitor.visitString(!locale_.isEmpty(), locale_,
                        !other.locale_.isEmpty(), other.locale_);
                category_ = visitor.visitString(!category_.isEmpty(), category_,
                        !other.category_.isEmpty(), other.category_);
                // Each boolean passes its own value as its presence flag, because false is both
                // the default and the not-set state.
                enabled_ = visitor.visitBoolean(enabled_, enabled_,
                        other.enabled_, other.enabled_);
                visible_ = visitor.visitBoolean(visible_, visible_,
                        other.visible_, other.visible_);
                locked_ = visitor.visitBoolean(locked_, locked_,
                        other.locked_, other.locked_);
                archived_ = visitor.visitBoolean(archived_, archived_,
                        other.archived_, other.archived_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                caption_ = visitor.visitString(!caption_.isEmpty(), caption_,
                        !other.caption_.isEmpty(), other.caption_);
                notes_ = visitor.visitString(!notes_.isEmpty(), notes_,
                        !other.notes_.isEmpty(), other.notes_);
                path_ = visitor.visitString(!path_.isEmpty(), path_,
                        !other.path_.isEmpty(), other.path_);
                url_ = visitor.visitString(!url_.isEmpty(), url_,
                        !other.url_.isEmpty(), other.url_);
                key_ = visitor.visitString(!key_.isEmpty(), key_,
                        !other.key_.isEmpty(), other.key_);
                createdAt_ = visitor.visitLong(createdAt_ != 0L, createdAt_,
                        other.createdAt_ != 0L, other.createdAt_);
                updatedAt_ = visitor.visitLong(updatedAt_ != 0L, updatedAt_,
                        other.updatedAt_ != 0L, other.updatedAt_);
                sizeBytes_ = visitor.visitLong(sizeBytes_ != 0L, sizeBytes_,
                        other.sizeBytes_ != 0L, other.sizeBytes_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no repeated or oneof fields need extra merging
                }
                // Returns this record, now holding the visited values.
                return this;
            }
            case MERGE_FROM_STREAM: {
                // arg0 is the input stream and arg1 the extension registry passed down to nested
                // parsers. Values read are assigned into this instance, so a field present in the
                // stream overwrites the current value and a field the stream omits keeps its
                // current value.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag packs the field number and wire type as (number << 3) | type.
                        // readTag returns 0 at the end of input, which is what ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Tag 10 = (1 << 3) | 2, field 1 with the length-delimited wire
                                // type. readStringRequireUtf8 rejects bytes that are not valid
                                // UTF-8 by throwing InvalidProtocolBufferException.
                                title_ = input.readStringRequireUtf8();
                                break;
                            case 17:
                                // Tag 17 = (2 << 3) | 1, the fixed 64-bit wire type used for a
                                // double.
                                score_ = input.readDouble();
                                break;
                            case 26:
                                author_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                summary_ = input.readStringRequireUtf8();
                                break;
                            case 42: {
                                // When a header is already held, the incoming one is merged into a
                                // builder of the old value. Fields set only in the earlier
                                // occurrence survive, and fields set in the later one win. When
                                // none is held, the parsed message is used as is.
                                app.proto.Item.Builder subBuilder = null;
                                if (header_ != null) {
                                    subBuilder = header_.toBuilder();
                                }
                                header_ = input.readMessage(app.proto.Item.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(header_);
                                    header_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 50: {
                                app.proto.UserProfile.UserProfileBuilder subBuilder = null;
                                if (body_ != null) {
                                    subBuilder = body_.toBuilder();
                                }
                                body_ = input.readMessage(app.proto.UserProfile.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(body_);
                                    body_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 58: {
                                app.proto.FooterMessage.Builder subBuilder = null;
                                if (footer_ != null) {
                                    subBuilder = footer_.toBuilder();
                                }
                                footer_ = input.readMessage(app.proto.FooterMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(footer_);
                                    footer_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 66: {
                                app.proto.TypedEvent.Builder subBuilder = null;
                                if (meta_ != null) {
                                    subBuilder = meta_.toBuilder();
                                }
                                meta_ = input.readMessage(app.proto.TypedEvent.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(meta_);
                                    meta_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 74: {
                                app.proto.ConfigMessage.Builder subBuilder = null;
                                if (config_ != null) {
                                    subBuilder = config_.toBuilder();
                                }
                                config_ = input.readMessage(app.proto.ConfigMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(config_);
                                    config_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 82: {
                                app.proto.InfoMessage.Builder subBuilder = null;
                                if (info_ != null) {
                                    subBuilder = info_.toBuilder();
                                }
                                info_ = input.readMessage(app.proto.InfoMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(info_);
                                    info_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 90: {
                                app.proto.ContactInfo.Builder subBuilder = null;
                                if (extra_ != null) {
                                    subBuilder = extra_.toBuilder();
                                }
                                extra_ = input.readMessage(app.proto.ContactInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(extra_);
                                    extra_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 98: {
                                app.proto.PerfMetrics.Builder subBuilder = null;
                                if (detail_ != null) {
                                    subBuilder = detail_.toBuilder();
                                }
                                detail_ = input.readMessage(app.proto.PerfMetrics.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(detail_);
                                    detail_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 106:
                                // Tag 106 = (13 << 3) | 2. From field 16 onward the tag values
                                // exceed 127 and take two bytes on the wire, though readTag still
                                // returns them as a plain int.
                                tag_ = input.readStringRequireUtf8();
                                break;
                            case 114:
                                source_ = input.readStringRequireUtf8();
                                break;
                            case 122:
                                origin_ = input.readStringRequireUtf8();
                                break;
                            case 130:
                                region_ = input.readStringRequireUtf8();
                                break;
                            case 138:
                                locale_ = input.readStringRequireUtf8();
                                break;
                            case 146:
                                category_ = input.readStringRequireUtf8();
                                break;
                            case 152:
                                // Tag 152 = (19 << 3) | 0, the varint wire type used for booleans.
                                // Any non-zero varint reads as true.
                                enabled_ = input.readBool();
                                break;
                            case 160:
                                visible_ = input.readBool();
                                break;
                            case 168:
                                locked_ = input.readBool();
                                break;
                            case 176:
                                archived_ = input.readBool();
                                break;
                            case 186:
                                label_ = input.readStringRequireUtf8();
                                break;
                            case 194:
                                caption_ = input.readStringRequireUtf8();
                                break;
                            case 202:
                                notes_ = input.readStringRequireUtf8();
                                break;
                            case 210:
                                path_ = input.readStringRequireUtf8();
                                break;
                            case 218:
                                url_ = input.readStringRequireUtf8();
                                break;
                            case 226:
                                key_ = input.readStringRequireUtf8();
                                break;
                            case 232:
                                // Tag 232 = (29 << 3) | 0. readUInt64 returns the raw 64 bits in a
                                // signed long.
                                createdAt_ = input.readUInt64();
                                break;
                            case 240:
                                updatedAt_ = input.readUInt64();
                                break;
                            case 248:
                                sizeBytes_ = input.readUInt64();
                                break;
                            default:
                                // An unknown tag is skipped and its data is not kept. skipField
                                // returns false for an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled instance is attached to the exception, which is then
                    // wrapped in an unchecked RuntimeException because dynamicMethod declares no
                    // checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are first turned into InvalidProtocolBufferException, so
                    // the wrapper always carries that one exception type with the partial record
                    // attached.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After a successful read, MERGE_FROM_STREAM falls through into this branch and
                // returns DEFAULT_INSTANCE. The parsed values live in this instance, not in the
                // returned object.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field is read once without the lock, then
                // read again under the lock, so only one parser is created even when several
                // threads arrive together.
                com.google.protobuf.Parser<RecordMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // DefaultInstanceBasedParser takes DEFAULT_INSTANCE as the template
                            // for the records it parses. The assignment both publishes the parser
                            // and sets the local that is returned.
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<RecordMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any MethodToInvoke constant that has no case above.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code RecordMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecordMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:RecordMessage)
            RecordMessageOrBuilder {
        /**
         * Passes the shared DEFAULT_INSTANCE, obtained through getBuilderDefaultInstance, to the
         * base builder as its starting record.
         */
        public Builder() {
            super(RecordMessage.getBuilderDefaultInstance());
        }


        // @@protoc_insertion_point(builder_scope:RecordMessage)
    }

}
