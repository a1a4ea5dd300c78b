/*
 * Holds a protobuf-lite message of 31 scalar fields (21 strings, seven enum values kept as raw
 * numbers, a boolean, a double and an int32) and converts it to and from the protobuf wire format.
 * Values come in through null-checking setters, usually reached from the Builder, whose
 * copy-on-write step keeps the shared immutable DEFAULT_INSTANCE unchanged. getSerializedSize and
 * writeTo walk the fields in the same order and skip the same default values, so the computed size
 * matches the bytes written. dynamicMethod is the single entry point the protobuf runtime uses to
 * create instances and builders, merge, parse tag by tag, and hand out the lazily built PARSER.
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
 * Each field is stored directly in a public instance field and keyed on the wire by its own field
 * number, from 1 to 34 with gaps at 7, 8 and 11; instances that escape DEFAULT_INSTANCE or a
 * finished build should be treated as read-only and changed through a Builder.
 */
public final class ServerConfig extends GeneratedMessageLite<ServerConfig, ServerConfig.Builder> implements CommonOrBuilder {
    /**
     * Shared empty message built once in the static block and made immutable; it is the starting
     * point for every Builder and for the parser.
     */
    public static final ServerConfig DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    public static volatile Parser<ServerConfig> PARSER;
    /**
     * The seven enum-backed fields (category_, kind_, level_, mode_, priority_, scope_, status_)
     * hold the enum's getNumber() value, not the enum object, so numbers read from the wire that
     * match no constant are still kept.
     */
    public int category_;
    public boolean enabled_;
    public int kind_;
    public int level_;
    public int mode_;
    public int priority_;
    public int scope_;
    public int status_;
    /**
     * A value of 0.0 counts as unset and is neither sized nor written.
     */
    public double weight_;
    /**
     * String fields start as "" rather than null because the size and write code calls isEmpty()
     * on them directly.
     */
    public String displayName_ = "";
    public String alias_ = "";
    public String path_ = "";
    public String summary_ = "";
    public String note_ = "";
    public String host_ = "";
    public String endpoint_ = "";
    public String region_ = "";
    public String domain_ = "";
    public String source_ = "";
    public String target_ = "";
    public String owner_ = "";
    public String title_ = "";
    public String suffix_ = "";
    public String token_ = "";
    public String comment_ = "";
    public String locale_ = "";
    public String version_ = "";
    public String address_ = "";
    public String label_ = "";
    public String description_ = "";
    /**
     * Serialized as a plain int32 under field 34; a value of 0 is left off the wire.
     */
    public int count_;

    /**
     * Used by dynamicMethod when the runtime asks for a fresh mutable instance, and by the static
     * block for the default instance.
     */
    public ServerConfig() {
    }

    /**
     * The static apply helpers are what the Builder calls on its private copy after copyOnWrite;
     * each one forwards to the instance setter, so a Builder gets the same null handling as a
     * direct call.
     */
    public static void applyTitle(ServerConfig value, String str) {
        value.setTitle(str);
    }

    /**
     * The enum apply helpers pass the enum object through unchanged; setScope and its siblings
     * turn it into a number and reject null.
     */
    public static void applyScope(ServerConfig value, EntrySource source) {
        value.setScope(source);
    }

    public static void applyCategory(ServerConfig value, HeyMediaSource source) {
        value.setCategory(source);
    }

    public static void applyLevel(ServerConfig value, Level source) {
        value.setLevel(source);
    }

    public static void applyMode(ServerConfig value, HeyType source) {
        value.setMode(source);
    }

    public static void applyKind(ServerConfig value, HeyUserType source) {
        value.setKind(source);
    }

    public static void applyEnabled(ServerConfig value, boolean z) {
        value.setEnabled(z);
    }

    public static void applyPath(ServerConfig value, String str) {
        value.setPath(str);
    }

    public static void applyNote(ServerConfig value, String str) {
        value.setNote(str);
    }

    public static void applyHost(ServerConfig value, String str) {
        value.setHost(str);
    }

    public static void applyEndpoint(ServerConfig value, String str) {
        value.setEndpoint(str);
    }

    public static void applyRegion(ServerConfig value, String str) {
        value.setRegion(str);
    }

    public static void applySource(ServerConfig value, String str) {
        value.setSource(str);
    }

    public static void applyTarget(ServerConfig value, String str) {
        value.setTarget(str);
    }

    public static void applyDisplayName(ServerConfig value, String str) {
        value.setDisplayName(str);
    }

    public static void applySuffix(ServerConfig value, String str) {
        value.setSuffix(str);
    }

    public static void applyToken(ServerConfig value, String str) {
        value.setToken(str);
    }

    public static void applyLocale(ServerConfig value, String str) {
        value.setLocale(str);
    }

    public static void applyVersion(ServerConfig value, String str) {
        value.setVersion(str);
    }

    public static void applyAddress(ServerConfig value, String str) {
        value.setAddress(str);
    }

    public static void applyLabel(ServerConfig value, String str) {
        value.setLabel(str);
    }

    /**
     * Returns the same immutable object on every call; it is the object the runtime compares
     * against and copies from.
     */
    public static ServerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * A null title is stored as "", so the string stays non-null and an empty title is left out of
     * serialization.
     */
    public final void setTitle(String value) {
        if (value == null) {
            value = "";
        }
        this.title_ = value;
    }

    /**
     * Stores only the enum's number; a null argument throws NullPointerException before anything
     * changes, so the field keeps its old value.
     */
    public final void setScope(EntrySource value) {
        if (value != null) {
            this.scope_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setCategory(HeyMediaSource value) {
        if (value != null) {
            this.category_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setLevel(Level value) {
        if (value != null) {
            this.level_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setMode(HeyType value) {
        if (value != null) {
            this.mode_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setKind(HeyUserType value) {
        if (value != null) {
            this.kind_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * false is the default and is never written, so an explicit false and an unset flag look the
     * same once serialized.
     */
    public final void setEnabled(boolean value) {
        this.enabled_ = value;
    }

    public String getPath() {
        return this.path_;
    }

    /**
     * As with every string setter here, null becomes "", which serialization treats as unset.
     */
    public final void setPath(String value) {
        if (value == null) {
            value = "";
        }
        this.path_ = value;
    }

    /**
     * Returns the stored value as is; no setter in this class writes summary_, so it changes only
     * through parsing, merging or a direct write to the public field.
     */
    public String getSummary() {
        return this.summary_;
    }

    /**
     * Same null-to-empty rule as setTitle; an empty address is left out of field 31 on the wire.
     */
    public final void setAddress(String value) {
        if (value == null) {
            value = "";
        }
        this.address_ = value;
    }

    public String getAddress() {
        return this.address_;
    }

    public final void setSource(String value) {
        if (value == null) {
            value = "";
        }
        this.source_ = value;
    }

    public String getSource() {
        return this.source_;
    }

    public final void setEndpoint(String value) {
        if (value == null) {
            value = "";
        }
        this.endpoint_ = value;
    }

    public String getEndpoint() {
        return this.endpoint_;
    }

    /**
     * Field 1 is the first one written, so a non-empty display name always comes first in the
     * encoded bytes.
     */
    public final void setDisplayName(String value) {
        if (value == null) {
            value = "";
        }
        this.displayName_ = value;
    }

    public String getDisplayName() {
        return this.displayName_;
    }

    public final void setTarget(String value) {
        if (value == null) {
            value = "";
        }
        this.target_ = value;
    }

    public String getTarget() {
        return this.target_;
    }

    public final void setRegion(String value) {
        if (value == null) {
            value = "";
        }
        this.region_ = value;
    }

    public String getRegion() {
        return this.region_;
    }

    public final void setHost(String value) {
        if (value == null) {
            value = "";
        }
        this.host_ = value;
    }

    public String getHost() {
        return this.host_;
    }

    /**
     * Same null-to-empty rule as the other string setters; the version travels as field 29.
     */
    public final void setVersion(String value) {
        if (value == null) {
            value = "";
        }
        this.version_ = value;
    }

    public String getVersion() {
        return this.version_;
    }

    public final void setToken(String value) {
        if (value == null) {
            value = "";
        }
        this.token_ = value;
    }

    public String getToken() {
        return this.token_;
    }

    public final void setSuffix(String value) {
        if (value == null) {
            value = "";
        }
        this.suffix_ = value;
    }

    public String getSuffix() {
        return this.suffix_;
    }

    public final void setLocale(String value) {
        if (value == null) {
            value = "";
        }
        this.locale_ = value;
    }

    public String getLocale() {
        return this.locale_;
    }

    public final void setLabel(String value) {
        if (value == null) {
            value = "";
        }
        this.label_ = value;
    }

    public String getLabel() {
        return this.label_;
    }

    public final void setNote(String value) {
        if (value == null) {
            value = "";
        }
        this.note_ = value;
    }

    public String getNote() {
        return this.note_;
    }

    /**
     * comment_, description_, owner_, domain_ and alias_ have getters but no setters in this
     * class, so they are filled only by parsing, merging or direct field access.
     */
    public String getComment() {
        return this.comment_;
    }

    public String getDescription() {
        return this.description_;
    }

    public String getOwner() {
        return this.owner_;
    }

    public String getDomain() {
        return this.domain_;
    }

    public String getAlias() {
        return this.alias_;
    }

    /**
     * Adds up the encoded length of every field that differs from its default and caches the total
     * in memoizedSerializedSize; the runtime uses the value to size output buffers before writeTo
     * runs.
     */
    public int getSerializedSize() {
        // -1 is the runtime's "not yet computed" marker; any other value is returned at once
        // without looking at the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The size of a string field is tag bytes + length varint + UTF-8 bytes; for example
        // displayName_ = "abc" under field 1 costs 1 + 1 + 3 = 5 bytes, and an empty string adds
        // 0.
        int size2 = !this.displayName_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getDisplayName()) : 0;
        // Enum fields are compared with their type's DEFAULT constant rather than with 0, and the
        // field is counted only when it differs; this test must stay the same as the one in
        // writeTo.
        if (this.mode_ != HeyType.DEFAULT_35.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(2, this.mode_);
        }
        if (!this.alias_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getAlias());
        }
        if (!this.path_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getPath());
        }
        // Field numbers 7, 8 and 11 are skipped here and in writeTo, so the size sums only the
        // numbers that are actually written.
        if (this.priority_ != PageInstance.DEFAULT_2.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(5, this.priority_);
        }
        if (this.status_ != AlbumTag.DEFAULT_36.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(6, this.status_);
        }
        if (this.category_ != HeyMediaSource.DEFAULT_48.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(9, this.category_);
        }
        if (!this.summary_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(10, getSummary());
        }
        if (this.level_ != Level.DEFAULT_50.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(12, this.level_);
        }
        if (this.kind_ != HeyUserType.DEFAULT_51.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(13, this.kind_);
        }
        if (this.scope_ != EntrySource.DEFAULT_52.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(14, this.scope_);
        }
        if (!this.note_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(15, getNote());
        }
        // From field 16 on the tag is (16 << 3) | 2 = 130 or more, which needs two varint bytes,
        // so the overhead of each string grows by one byte compared with fields 1 to 15.
        if (!this.host_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(16, getHost());
        }
        if (!this.endpoint_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(17, getEndpoint());
        }
        if (!this.region_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(18, getRegion());
        }
        if (!this.domain_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(19, getDomain());
        }
        if (!this.source_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(20, getSource());
        }
        if (!this.target_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(21, getTarget());
        }
        if (!this.owner_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(22, getOwner());
        }
        if (!this.title_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(23, getTitle());
        }
        if (!this.suffix_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(24, getSuffix());
        }
        if (!this.token_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(25, getToken());
        }
        // A true boolean under field 26 costs 2 tag bytes + 1 value byte = 3; false adds nothing.
        boolean z = this.enabled_;
        if (z) {
            size2 += CodedOutputStream.computeBoolSize(26, z);
        }
        if (!this.comment_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(27, getComment());
        }
        if (!this.locale_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(28, getLocale());
        }
        if (!this.version_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(29, getVersion());
        }
        // A double is always a fixed 8 bytes, so a non-zero weight adds 2 tag bytes + 8 = 10.
        // Because -0.0 == 0.0 in Java, a negative zero is also left out.
        double d = this.weight_;
        if (d != 0.0d) {
            size2 += CodedOutputStream.computeDoubleSize(30, d);
        }
        if (!this.address_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(31, getAddress());
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(32, getLabel());
        }
        if (!this.description_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(33, getDescription());
        }
        // int32 is encoded as a varint, so for example count_ = 5 costs 2 + 1 = 3 bytes, while any
        // negative value is sign-extended to 10 bytes, for 12 in all.
        int i = this.count_;
        if (i != 0) {
            size2 += CodedOutputStream.computeInt32Size(34, i);
        }
        // The cached total is returned on later calls as long as memoizedSerializedSize is not -1.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Writes exactly the fields that getSerializedSize counted, in ascending field-number order
     * and under the same default tests; changing a condition in one method but not the other makes
     * the size and the bytes disagree.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Default values (empty strings, default enum numbers, false, 0.0, 0) are omitted, so an
        // all-default message encodes to zero bytes.
        if (!this.displayName_.isEmpty()) {
            output.writeString(1, getDisplayName());
        }
        if (this.mode_ != HeyType.DEFAULT_35.getNumber()) {
            output.writeEnum(2, this.mode_);
        }
        if (!this.alias_.isEmpty()) {
            output.writeString(3, getAlias());
        }
        if (!this.path_.isEmpty()) {
            output.writeString(4, getPath());
        }
        if (this.priority_ != PageInstance.DEFAULT_2.getNumber()) {
            output.writeEnum(5, this.priority_);
        }
        if (this.status_ != AlbumTag.DEFAULT_36.getNumber()) {
            output.writeEnum(6, this.status_);
        }
        if (this.category_ != HeyMediaSource.DEFAULT_48.getNumber()) {
            output.writeEnum(9, this.category_);
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(10, getSummary());
        }
        if (this.level_ != Level.DEFAULT_50.getNumber()) {
            output.writeEnum(12, this.level_);
        }
        if (this.kind_ != HeyUserType.DEFAULT_51.getNumber()) {
            output.writeEnum(13, this.kind_);
        }
        if (this.scope_ != EntrySource.DEFAULT_52.getNumber()) {
            output.writeEnum(14, this.scope_);
        }
        if (!this.note_.isEmpty()) {
            output.writeString(15, getNote());
        }
        if (!this.host_.isEmpty()) {
            output.writeString(16, getHost());
        }
        if (!this.endpoint_.isEmpty()) {
            output.writeString(17, getEndpoint());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(18, getRegion());
        }
        if (!this.domain_.isEmpty()) {
            output.writeString(19, getDomain());
        }
        if (!this.source_.isEmpty()) {
            output.writeString(20, getSource());
        }
        if (!this.target_.isEmpty()) {
            output.writeString(21, getTarget());
        }
        if (!this.owner_.isEmpty()) {
            output.writeString(22, getOwner());
        }
        if (!this.title_.isEmpty()) {
            output.writeString(23, getTitle());
        }
        if (!this.suffix_.isEmpty()) {
            output.writeString(24, getSuffix());
        }
        if (!this.token_.isEmpty()) {
            output.writeString(25, getToken());
        }
        // Only true is written, matching the bool size counted under field 26.
        boolean z = this.enabled_;
        if (z) {
            output.writeBool(26, z);
        }
        if (!this.comment_.isEmpty()) {
            output.writeString(27, getComment());
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(28, getLocale());
        }
        if (!this.version_.isEmpty()) {
            output.writeString(29, getVersion());
        }
        // Written as a fixed 64-bit value with wire type 1, the form that case 241 in the parser
        // reads back.
        double d = this.weight_;
        if (d != 0.0d) {
            output.writeDouble(30, d);
        }
        if (!this.address_.isEmpty()) {
            output.writeString(31, getAddress());
        }
        if (!this.label_.isEmpty()) {
            output.writeString(32, getLabel());
        }
        if (!this.description_.isEmpty()) {
            output.writeString(33, getDescription());
        }
        // Last field on the wire; written as a varint int32 with wire type 0, read back under tag
        // 272.
        int i = this.count_;
        if (i != 0) {
            output.writeInt32(34, i);
        }
    }

    /**
     * The runtime's dispatcher: it maps the requested operation through
     * ProtoSwitchMap.methodToInvokeIndex to a case number and returns an instance, a builder, the
     * merged or parsed message, or the parser.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The index table turns the enum ordinal into the case numbers below; an index that
        // matches no case falls to default and throws UnsupportedOperationException.
        switch (ProtoSwitchMap.methodToInvokeIndex[method.ordinal()]) {
            case 1:
                // A fresh mutable instance with every field at its initial value.
                return new ServerConfig();
            case 2:
                // Hands out the shared immutable default.
                return DEFAULT_INSTANCE;
            case 3:
                // Returns null for this request; no extra per-instance data is returned.
                return null;
            case 4:
                // The ProtoSwitchMap argument is only a constructor marker;
                // Builder(ProtoSwitchMap) ignores it and delegates to the no-arg constructor.
                return new Builder((ProtoSwitchMap) null);
            case 5:
                // arg0 is the visitor that decides each field's result and arg1 is the message
                // whose values are combined into this one.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ServerConfig other = (ServerConfig) arg1;
                // Each visitString call passes "is set" flags based on non-emptiness, so the
                // visitor can tell an empty string from a real value on either side.
                this.displayName_ = visitor.visitString(!this.displayName_.isEmpty(), this.displayName_, !other.displayName_.isEmpty(), other.displayName_);
                int i = this.mode_;
                // For int-backed fields a value counts as set when it is non-zero; this is done
                // for mode_, priority_, status_, category_, level_, kind_, scope_ and count_.
                boolean z = i != 0;
                int i2 = other.mode_;
                this.mode_ = visitor.visitInt(z, i, i2 != 0, i2);
                this.alias_ = visitor.visitString(!this.alias_.isEmpty(), this.alias_, !other.alias_.isEmpty(), other.alias_);
                this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                int i3 = this.priority_;
                boolean z2 = i3 != 0;
                int i4 = other.priority_;
                this.priority_ = visitor.visitInt(z2, i3, i4 != 0, i4);
                int i5 = this.status_;
                boolean z3 = i5 != 0;
                int i6 = other.status_;
                this.status_ = visitor.visitInt(z3, i5, i6 != 0, i6);
                int i7 = this.category_;
                boolean z4 = i7 != 0;
                int i8 = other.category_;
                this.category_ = visitor.visitInt(z4, i7, i8 != 0, i8);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                int i9 = this.level_;
                boolean z5 = i9 != 0;
                int i10 = other.level_;
                this.level_ = visitor.visitInt(z5, i9, i10 != 0, i10);
                int i11 = this.kind_;
                boolean z6 = i11 != 0;
                int i12 = other.kind_;
                this.kind_ = visitor.visitInt(z6, i11, i12 != 0, i12);
                int i13 = this.scope_;
                boolean z7 = i13 != 0;
                int i14 = other.scope_;
                this.scope_ = visitor.visitInt(z7, i13, i14 != 0, i14);
                this.note_ = visitor.visitString(!this.note_.isEmpty(), this.note_, !other.note_.isEmpty(), other.note_);
                this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
                this.endpoint_ = visitor.visitString(!this.endpoint_.isEmpty(), this.endpoint_, !other.endpoint_.isEmpty(), other.endpoint_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.domain_ = visitor.visitString(!this.domain_.isEmpty(), this.domain_, !other.domain_.isEmpty(), other.domain_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.target_ = visitor.visitString(!this.target_.isEmpty(), this.target_, !other.target_.isEmpty(), other.target_);
                this.owner_ = visitor.visitString(!this.owner_.isEmpty(), this.owner_, !other.owner_.isEmpty(), other.owner_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.suffix_ = visitor.visitString(!this.suffix_.isEmpty(), this.suffix_, !other.suffix_.isEmpty(), other.suffix_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                // The boolean's own value is used as its "is set" flag, so false on either side
                // counts as not set.
                boolean z8 = this.enabled_;
                boolean z9 = other.enabled_;
                this.enabled_ = visitor.visitBoolean(z8, z8, z9, z9);
                this.comment_ = visitor.visitString(!this.comment_.isEmpty(), this.comment_, !other.comment_.isEmpty(), other.comment_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
                // Same pattern for the double: 0.0 is treated as unset when it is passed to
                // visitDouble.
                double d = this.weight_;
                boolean z10 = d != 0.0d;
                double d2 = other.weight_;
                this.weight_ = visitor.visitDouble(z10, d, d2 != 0.0d, d2);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                int i15 = this.count_;
                boolean z11 = i15 != 0;
                int i16 = other.count_;
                this.count_ = visitor.visitInt(z11, i15, i16 != 0, i16);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this message after every field has been combined in place.
                return this;
            case 6:
                // arg0 is the byte source and arg1 the extension registry; the registry goes
                // unused because no extensions are read here.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads tag after tag until the input ends, an end-group tag is met, or an
                // exception ends the loop.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | wire type; readTag returns 0 once the
                        // input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of input, so parsing stops with whatever fields
                            // have been read so far.
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2: field 1, length-delimited. readStringRequireUtf8
                            // throws InvalidProtocolBufferException on bytes that are not valid
                            // UTF-8.
                            case 10:
                                this.displayName_ = input.readStringRequireUtf8();
                                break;
                            // 16 = (2 << 3) | 0: field 2 as a varint; readEnum returns the raw
                            // number, which is stored even if it matches no constant.
                            case 16:
                                this.mode_ = input.readEnum();
                                break;
                            case 26:
                                this.alias_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.path_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.priority_ = input.readEnum();
                                break;
                            case 48:
                                this.status_ = input.readEnum();
                                break;
                            // 72 = (9 << 3) | 0, the field after the gap at 7 and 8; a field that
                            // occurs twice keeps the later value because each read overwrites.
                            case 72:
                                this.category_ = input.readEnum();
                                break;
                            case 82:
                                this.summary_ = input.readStringRequireUtf8();
                                break;
                            case 96:
                                this.level_ = input.readEnum();
                                break;
                            case 104:
                                this.kind_ = input.readEnum();
                                break;
                            case 112:
                                this.scope_ = input.readEnum();
                                break;
                            case 122:
                                this.note_ = input.readStringRequireUtf8();
                                break;
                            // 130 = (16 << 3) | 2; readTag has already joined the two varint bytes
                            // into this single int.
                            case 130:
                                this.host_ = input.readStringRequireUtf8();
                                break;
                            case 138:
                                this.endpoint_ = input.readStringRequireUtf8();
                                break;
                            case 146:
                                this.region_ = input.readStringRequireUtf8();
                                break;
                            case 154:
                                this.domain_ = input.readStringRequireUtf8();
                                break;
                            case 162:
                                this.source_ = input.readStringRequireUtf8();
                                break;
                            case 170:
                                this.target_ = input.readStringRequireUtf8();
                                break;
                            case 178:
                                this.owner_ = input.readStringRequireUtf8();
                                break;
                            case 186:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 194:
                                this.suffix_ = input.readStringRequireUtf8();
                                break;
                            case 202:
                                this.token_ = input.readStringRequireUtf8();
                                break;
                            // 208 = (26 << 3) | 0: the boolean arrives as a varint, and readBool
                            // treats any non-zero value as true.
                            case 208:
                                this.enabled_ = input.readBool();
                                break;
                            case 218:
                                this.comment_ = input.readStringRequireUtf8();
                                break;
                            case 226:
                                this.locale_ = input.readStringRequireUtf8();
                                break;
                            case 234:
                                this.version_ = input.readStringRequireUtf8();
                                break;
                            // 241 = (30 << 3) | 1: wire type 1 is a fixed 64-bit value, read as a
                            // double.
                            case 241:
                                this.weight_ = input.readDouble();
                                break;
                            case 250:
                                this.address_ = input.readStringRequireUtf8();
                                break;
                            case 258:
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            case 266:
                                this.description_ = input.readStringRequireUtf8();
                                break;
                            // 272 = (34 << 3) | 0: the int32 varint that writeTo puts last.
                            case 272:
                                this.count_ = input.readInt32();
                                break;
                            // Tags not listed above, including known field numbers sent with a
                            // different wire type, are skipped rather than rejected, so input from
                            // a sender with extra fields still parses.
                            default:
                                // skipField returns true after stepping over the value, and the
                                // loop goes on to the next tag.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                                // skipField returns false for an end-group tag, which ends this
                                // message.
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception and wrapped in a
                        // RuntimeException, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException with the same message, so callers see one
                        // exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values are in this instance; the value returned from this case is the
                // shared default.
                return DEFAULT_INSTANCE;
            case 7:
                // Falls out of the switch to the final return below, which yields
                // DEFAULT_INSTANCE.
                break;
            case 8:
                // Double-checked locking: the unlocked test avoids synchronizing once the parser
                // exists, and the second test inside the lock stops two threads from both creating
                // one.
                if (PARSER == null) {
                    synchronized (ServerConfig.class) {
                        if (PARSER == null) {
                            // The parser builds new messages from DEFAULT_INSTANCE, so it is
                            // created lazily and only after the static block has run.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any operation index without a case here is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from case 7.
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the default instance, so every field begins at its default until a setter
     * changes it.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    static {
        // Runs once when the class is loaded; DEFAULT_INSTANCE has to exist before any Builder or
        // parser is made, since both start from it.
        ServerConfig defaultInstance = new ServerConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // Marks the default as immutable, so builders copy it before writing instead of changing
        // the shared object.
        defaultInstance.makeImmutable();
    }

    /**
     * Fluent writer for ServerConfig; every setter calls copyOnWrite and then the matching static
     * apply helper on the builder's instance, and returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ServerConfig, Builder> implements CommonOrBuilder {
        public Builder() {
            // Starts the builder on the shared immutable default; the first setter call copies it
            // before anything is written.
            super(ServerConfig.defaultInstance());
        }

        /**
         * Only the construction request in dynamicMethod uses this overload; its argument is
         * ignored.
         */
        public Builder(ProtoSwitchMap x0) {
            this();
        }

        public Builder setTitle(String value) {
            // copyOnWrite has to run before the apply call, otherwise the write could land on
            // DEFAULT_INSTANCE or on a message already returned by build.
            copyOnWrite();
            ServerConfig.applyTitle((ServerConfig) this.instance, value);
            return this;
        }

        /**
         * A null enum makes the instance setter throw NullPointerException after copyOnWrite has
         * run, so the builder's values stay as they were.
         */
        public Builder setScope(EntrySource value) {
            copyOnWrite();
            ServerConfig.applyScope((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setCategory(HeyMediaSource value) {
            copyOnWrite();
            ServerConfig.applyCategory((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setLevel(Level value) {
            copyOnWrite();
            ServerConfig.applyLevel((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setMode(HeyType value) {
            copyOnWrite();
            ServerConfig.applyMode((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setKind(HeyUserType value) {
            copyOnWrite();
            ServerConfig.applyKind((ServerConfig) this.instance, value);
            return this;
        }

        /**
         * Both true and false are stored, but only true is written when the message is serialized.
         */
        public Builder setEnabled(boolean value) {
            copyOnWrite();
            ServerConfig.applyEnabled((ServerConfig) this.instance, value);
            return this;
        }

        /**
         * Passing null sets path to "", the same as clearing it.
         */
        public Builder setPath(String value) {
            copyOnWrite();
            ServerConfig.applyPath((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            ServerConfig.applyLabel((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setSource(String value) {
            copyOnWrite();
            ServerConfig.applySource((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setEndpoint(String value) {
            copyOnWrite();
            ServerConfig.applyEndpoint((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setDisplayName(String value) {
            copyOnWrite();
            ServerConfig.applyDisplayName((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setTarget(String value) {
            copyOnWrite();
            ServerConfig.applyTarget((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setRegion(String value) {
            copyOnWrite();
            ServerConfig.applyRegion((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setHost(String value) {
            copyOnWrite();
            ServerConfig.applyHost((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setVersion(String value) {
            copyOnWrite();
            ServerConfig.applyVersion((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ServerConfig.applyToken((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setSuffix(String value) {
            copyOnWrite();
            ServerConfig.applySuffix((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            ServerConfig.applyLocale((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setNote(String value) {
            copyOnWrite();
            ServerConfig.applyNote((ServerConfig) this.instance, value);
            return this;
        }

        public Builder setAddress(String value) {
            copyOnWrite();
            ServerConfig.applyAddress((ServerConfig) this.instance, value);
            return this;
        }
    }

    /**
     * Asks the runtime for this type's parser, which it obtains through dynamicMethod from the
     * default instance.
     */
    public static Parser<ServerConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Same object as getDefaultInstance; the Builder constructor uses this accessor for its
     * starting instance.
     */
    public static ServerConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
