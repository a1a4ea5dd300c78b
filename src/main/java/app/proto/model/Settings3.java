/*
 * Holds a flat settings record of twenty-two fields (fifteen strings, one int, one boolean and
 * five enums kept as their wire numbers) as a protobuf-lite message, and converts it to and from
 * the protobuf wire format. Values enter through the instance setters, either directly, through
 * the static apply helpers, or through the nested builder, which copies the message before
 * changing it. The library routes creation, merging, stream parsing and parser lookup through
 * dynamicMethod. getSerializedSize and writeTo walk the same fields in the same order under the
 * same default checks, so the size they agree on matches the bytes written. One shared immutable
 * default instance seeds every builder and the lazily created parser.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Settings3 extends GeneratedMessageLite<Settings3, Settings3.SettingsBuilder> implements SettingsFieldsOrBuilder {
    /**
     * Shared empty message built and frozen in the static block. newBuilder, parser() and the
     * builder constructor all start from it, and the parser uses it as the prototype for every
     * message it creates.
     */
    public static final Settings3 DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER request under a class lock. It is volatile so that a thread
     * passing the unlocked null check sees a fully constructed parser.
     */
    public static volatile Parser<Settings3> PARSER = null;
    /**
     * String fields start as "" rather than null, and every string setter maps null to "".
     * Serialization, size and VISIT call isEmpty() on them directly and rely on this.
     */
    public String author_ = "";
    public int count_;
    public boolean enabled_;
    /**
     * Enum-typed fields such as this one, kind_, level_, mode_ and scope_ hold the enum's int wire
     * number, not the enum object. readEnum stores whatever number arrives, so these may hold
     * numbers that match no constant.
     */
    public int format_;
    public String hint_ = "";
    public String host_ = "";
    public int kind_;
    public String label_ = "";
    public int level_;
    public int mode_;
    public String name_ = "";
    public String note_ = "";
    public String owner_ = "";
    public String path_ = "";
    public String region_ = "";
    public int scope_;
    public String tag_ = "";
    public String token_ = "";
    public String version_ = "";

    /**
     * Each static apply helper forwards one value to the matching instance setter on the given
     * message. The nested builder uses these to change its wrapped instance, so null handling is
     * the instance setter's.
     */
    public static void applyAuthor(Settings3 obj, String paramString) {
        obj.setAuthor(paramString);
    }

    public static void applyCount(Settings3 obj, int paramInt) {
        obj.setCount(paramInt);
    }

    public static void applyDescription(Settings3 obj, String paramString) {
        obj.setDescription(paramString);
    }

    public static void applyEnabled(Settings3 obj, boolean paramBoolean) {
        obj.setEnabled(paramBoolean);
    }

    public static void applyFormat(Settings3 obj, Environment2 paramEnvironment2) {
        obj.setFormat(paramEnvironment2);
    }

    public static void applyKind(Settings3 obj, AppOsMode paramAppOsMode) {
        obj.setKind(paramAppOsMode);
    }

    public static void applyLabel(Settings3 obj, String paramString) {
        obj.setLabel(paramString);
    }

    public static void applyLevel(Settings3 obj, PageLevel paramPageLevel) {
        obj.setLevel(paramPageLevel);
    }

    public static void applyMode(Settings3 obj, Platform2 paramPlatform2) {
        obj.setMode(paramPlatform2);
    }

    public static void applyName(Settings3 obj, String paramString) {
        obj.setName(paramString);
    }

    public static void applyNote(Settings3 obj, String paramString) {
        obj.setNote(paramString);
    }

    public static void applyOwner(Settings3 obj, String paramString) {
        obj.setOwner(paramString);
    }

    public static void applyPath(Settings3 obj, String paramString) {
        obj.setPath(paramString);
    }

    public static void applyRegion(Settings3 obj, String paramString) {
        obj.setRegion(paramString);
    }

    public static void applyScope(Settings3 obj, PageScope paramPageScope) {
        obj.setScope(paramPageScope);
    }

    public static void applyTag(Settings3 obj, String paramString) {
        obj.setTag(paramString);
    }

    public static void applyTitle(Settings3 obj, String paramString) {
        obj.setTitle(paramString);
    }

    public static void applyVersion(Settings3 obj, String paramString) {
        obj.setVersion(paramString);
    }

    /**
     * Returns the same frozen instance as defaultInstance(). Callers must not expect a fresh,
     * mutable object.
     */
    public static Settings3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Settings3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts as a copy-on-write view of the default instance, so every field begins at
     * "", 0, false or the stored enum number 0.
     */
    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Goes through getParserForType, which reaches the GET_PARSER branch of dynamicMethod and may
     * create the parser on first use.
     */
    public static Parser<Settings3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A null author is stored as "". Since empty strings are not written, passing null has the
     * same wire effect as never setting the field.
     */
    public final void setAuthor(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        author_ = paramString;
    }

    public final void setCount(int paramInt) {
        count_ = paramInt;
    }

    public final void setDescription(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        description_ = paramString;
    }

    public final void setEnabled(boolean paramBoolean) {
        enabled_ = paramBoolean;
    }

    /**
     * Unlike the string setters, a null enum is rejected with NullPointerException instead of
     * reset, and format_ keeps its previous number.
     */
    public final void setFormat(Environment2 paramEnvironment2) {
        if (paramEnvironment2 != null) {
            format_ = paramEnvironment2.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setKind(AppOsMode paramAppOsMode) {
        if (paramAppOsMode != null) {
            kind_ = paramAppOsMode.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setLabel(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        label_ = paramString;
    }

    public final void setLevel(PageLevel paramPageLevel) {
        if (paramPageLevel != null) {
            level_ = paramPageLevel.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setMode(Platform2 paramPlatform2) {
        if (paramPlatform2 != null) {
            mode_ = paramPlatform2.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setName(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        name_ = paramString;
    }

    public final void setNote(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        note_ = paramString;
    }

    public final void setOwner(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        owner_ = paramString;
    }

    public final void setPath(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        path_ = paramString;
    }

    public final void setRegion(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        region_ = paramString;
    }

    public final void setScope(PageScope paramPageScope) {
        if (paramPageScope != null) {
            scope_ = paramPageScope.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public final void setTag(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        tag_ = paramString;
    }

    public final void setTitle(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        title_ = paramString;
    }

    public final void setVersion(String paramString) {
        if (paramString == null) {
            paramString = "";
        }
        version_ = paramString;
    }

    /**
     * The library calls this single dispatcher for each lifecycle step. obj and obj2 mean
     * different things per case: the visitor and the other message for VISIT, and the input stream
     * and extension registry for MERGE_FROM_STREAM.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object obj, Object obj2) {
        switch (paramMethodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Settings3();
            case NEW_BUILDER:
                return new SettingsBuilder();
            case VISIT:
                // For each field, visitor gets presence flags (non-empty string or non-zero
                // number) for both messages plus their values, and its return replaces this
                // message's value. For example, a merge visitor given name_ "" and other.name_ "x"
                // would take "x".
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                Settings3 paramSettings3 = (Settings3) obj2;
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, paramSettings3.level_ != 0, paramSettings3.level_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !paramSettings3.name_.isEmpty(), paramSettings3.name_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !paramSettings3.title_.isEmpty(), paramSettings3.title_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !paramSettings3.description_.isEmpty(), paramSettings3.description_);
                this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !paramSettings3.path_.isEmpty(), paramSettings3.path_);
                this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, paramSettings3.mode_ != 0, paramSettings3.mode_);
                this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !paramSettings3.host_.isEmpty(), paramSettings3.host_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !paramSettings3.url_.isEmpty(), paramSettings3.url_);
                this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, paramSettings3.kind_ != 0, paramSettings3.kind_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !paramSettings3.label_.isEmpty(), paramSettings3.label_);
                this.hint_ = visitor.visitString(!this.hint_.isEmpty(), this.hint_, !paramSettings3.hint_.isEmpty(), paramSettings3.hint_);
                this.scope_ = visitor.visitInt(this.scope_ != 0, this.scope_, paramSettings3.scope_ != 0, paramSettings3.scope_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !paramSettings3.region_.isEmpty(), paramSettings3.region_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, paramSettings3.count_ != 0, paramSettings3.count_);
                // A boolean has no separate default test, so the value itself is passed as its
                // presence flag; false is treated as absent.
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, paramSettings3.enabled_, paramSettings3.enabled_);
                this.note_ = visitor.visitString(!this.note_.isEmpty(), this.note_, !paramSettings3.note_.isEmpty(), paramSettings3.note_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_, !paramSettings3.author_.isEmpty(), paramSettings3.author_);
                this.owner_ = visitor.visitString(!this.owner_.isEmpty(), this.owner_, !paramSettings3.owner_.isEmpty(), paramSettings3.owner_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !paramSettings3.token_.isEmpty(), paramSettings3.token_);
                this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !paramSettings3.version_.isEmpty(), paramSettings3.version_);
                this.tag_ = visitor.visitString(!this.tag_.isEmpty(), this.tag_, !paramSettings3.tag_.isEmpty(), paramSettings3.tag_);
                this.format_ = visitor.visitInt(this.format_ != 0, this.format_, paramSettings3.format_ != 0, paramSettings3.format_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                // Set true when input ends or an end-group tag is met, which ends the read loop;
                // later fields simply overwrite earlier ones for the same tag.
                boolean bool = false;
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                while (!bool) {
                    try {
                        // Each tag packs (field number << 3) | wire type; readTag returns 0 at end
                        // of input. For example, field 2 as a length-delimited string gives 2 << 3
                        // | 2 = 18.
                        int i = codedInputStream.readTag();
                        switch (i) {
                            case 0:
                                bool = true;
                                break;
                            // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                            case 8:
                                this.level_ = codedInputStream.readEnum();
                                break;
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, which the catch below turns into a
                            // RuntimeException.
                            case 18:
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.title_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.description_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 42:
                                this.path_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 48:
                                this.mode_ = codedInputStream.readEnum();
                                break;
                            case 58:
                                this.host_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 66:
                                this.url_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 72:
                                this.kind_ = codedInputStream.readEnum();
                                break;
                            case 82:
                                this.label_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 90:
                                this.hint_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 96:
                                this.scope_ = codedInputStream.readEnum();
                                break;
                            case 106:
                                this.region_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 112:
                                this.count_ = codedInputStream.readInt32();
                                break;
                            case 120:
                                this.enabled_ = codedInputStream.readBool();
                                break;
                            // 130 = 16 << 3 | 2. It is the first tag here above 127, so its varint
                            // takes two bytes on the wire.
                            case 130:
                                this.note_ = codedInputStream.readStringRequireUtf8();
                                break;
                            // Field numbers jump from 16 to 1001; 8010 = 1001 << 3 | 2, a
                            // length-delimited string.
                            case 8010:
                                this.author_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 8018:
                                this.owner_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 8026:
                                this.token_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 8034:
                                this.version_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 8042:
                                this.tag_ = codedInputStream.readStringRequireUtf8();
                                break;
                            // 8048 = 1006 << 3 | 0, a varint-encoded enum number.
                            case 8048:
                                this.format_ = codedInputStream.readEnum();
                                break;
                            // Unknown tags are skipped, so data carrying fields this class does
                            // not read still parses. skipField returns false for an end-group tag,
                            // which stops the loop.
                            default:
                                if (!codedInputStream.skipField(i)) {
                                    bool = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches this partly filled message to the exception so a caller can
                        // inspect what was read before the failure.
                        throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                    } catch (IOException iOException) {
                        // Any other I/O failure is wrapped as an InvalidProtocolBufferException
                        // carrying the partial message, then thrown unchecked like the case above.
                        throw new RuntimeException(new InvalidProtocolBufferException(iOException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the first check avoids the lock once the parser exists,
                // and the second stops two threads that both saw null from each building one.
                if (PARSER == null) {
                    synchronized (Settings3.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public String getAuthor() {
        return author_;
    }

    public int getCount() {
        return count_;
    }

    public String getDescription() {
        return description_;
    }

    public String getHint() {
        return hint_;
    }

    public String getHost() {
        return host_;
    }

    public String getLabel() {
        return label_;
    }

    public String getName() {
        return name_;
    }

    public String getNote() {
        return note_;
    }

    public String getOwner() {
        return owner_;
    }

    public String getPath() {
        return path_;
    }

    public String getRegion() {
        return region_;
    }

    /**
     * The computed size is cached in memoizedSerializedSize, which holds -1 until the first
     * computation. After that, the cached value is returned without rescanning the fields.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Fields equal to their default are left out of both size and output. For enums, that
        // default is the number of the enum's DEFAULT constant.
        if (this.level_ != PageLevel.DEFAULT.getNumber()) {
            i2 = 0 + CodedOutputStream.computeEnumSize(1, this.level_);
        }
        if (!this.name_.isEmpty()) {
            // computeStringSize counts tag, length prefix and UTF-8 bytes; for name "abc" under
            // field 2 that is 1 + 1 + 3 = 5 bytes.
            i2 += CodedOutputStream.computeStringSize(2, getName());
        }
        if (!this.title_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!this.description_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(4, getDescription());
        }
        if (!this.path_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, getPath());
        }
        if (this.mode_ != Platform2.DEFAULT.getNumber()) {
            i2 += CodedOutputStream.computeEnumSize(6, this.mode_);
        }
        if (!this.host_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(7, getHost());
        }
        if (!this.url_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(8, getUrl());
        }
        if (this.kind_ != AppOsMode.DEFAULT.getNumber()) {
            i2 += CodedOutputStream.computeEnumSize(9, this.kind_);
        }
        if (!this.label_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(10, getLabel());
        }
        if (!this.hint_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(11, getHint());
        }
        if (this.scope_ != PageScope.DEFAULT.getNumber()) {
            i2 += CodedOutputStream.computeEnumSize(12, this.scope_);
        }
        if (!this.region_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(13, getRegion());
        }
        // Zero counts are omitted. A negative count is still written, and as an int32 varint it
        // takes ten bytes.
        if (this.count_ != 0) {
            i2 += CodedOutputStream.computeInt32Size(14, this.count_);
        }
        // Only true is written, since false equals the default; a true value costs one tag byte
        // plus one value byte.
        if (this.enabled_) {
            i2 += CodedOutputStream.computeBoolSize(15, this.enabled_);
        }
        if (!this.note_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(16, getNote());
        }
        if (!this.author_.isEmpty()) {
            // Field 1001's tag is 8010, which needs a two-byte varint, so author "abc" costs 2 + 1
            // + 3 = 6 bytes.
            i2 += CodedOutputStream.computeStringSize(1001, getAuthor());
        }
        if (!this.owner_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(1002, getOwner());
        }
        if (!this.token_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(1003, getToken());
        }
        if (!this.version_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(1004, getVersion());
        }
        if (!this.tag_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(1005, getTag());
        }
        if (this.format_ != Environment2.DEFAULT.getNumber()) {
            i2 += CodedOutputStream.computeEnumSize(1006, this.format_);
        }
        // The total is stored before returning so that the next call takes the early return above.
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public String getTag() {
        return tag_;
    }

    public String getTitle() {
        return title_;
    }

    public String getToken() {
        return token_;
    }

    public String getUrl() {
        return url_;
    }

    public String getVersion() {
        return version_;
    }

    /**
     * Writes present fields in ascending field-number order under exactly the same conditions as
     * getSerializedSize. Any change to one method's checks or order must be mirrored in the other,
     * or the reported size will not match the bytes written.
     */
    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
        if (this.level_ != PageLevel.DEFAULT.getNumber()) {
            paramCodedOutputStream.writeEnum(1, this.level_);
        }
        if (!this.name_.isEmpty()) {
            paramCodedOutputStream.writeString(2, getName());
        }
        if (!this.title_.isEmpty()) {
            paramCodedOutputStream.writeString(3, getTitle());
        }
        if (!this.description_.isEmpty()) {
            paramCodedOutputStream.writeString(4, getDescription());
        }
        if (!this.path_.isEmpty()) {
            paramCodedOutputStream.writeString(5, getPath());
        }
        if (this.mode_ != Platform2.DEFAULT.getNumber()) {
            paramCodedOutputStream.writeEnum(6, this.mode_);
        }
        if (!this.host_.isEmpty()) {
            paramCodedOutputStream.writeString(7, getHost());
        }
        if (!this.url_.isEmpty()) {
            paramCodedOutputStream.writeString(8, getUrl());
        }
        if (this.kind_ != AppOsMode.DEFAULT.getNumber()) {
            paramCodedOutputStream.writeEnum(9, this.kind_);
        }
        if (!this.label_.isEmpty()) {
            paramCodedOutputStream.writeString(10, getLabel());
        }
        if (!this.hint_.isEmpty()) {
            paramCodedOutputStream.writeString(11, getHint());
        }
        if (this.scope_ != PageScope.DEFAULT.getNumber()) {
            paramCodedOutputStream.writeEnum(12, this.scope_);
        }
        if (!this.region_.isEmpty()) {
            paramCodedOutputStream.writeString(13, getRegion());
        }
        if (this.count_ != 0) {
            paramCodedOutputStream.writeInt32(14, this.count_);
        }
        if (this.enabled_) {
            paramCodedOutputStream.writeBool(15, this.enabled_);
        }
        if (!this.note_.isEmpty()) {
            paramCodedOutputStream.writeString(16, getNote());
        }
        if (!this.author_.isEmpty()) {
            paramCodedOutputStream.writeString(1001, getAuthor());
        }
        if (!this.owner_.isEmpty()) {
            paramCodedOutputStream.writeString(1002, getOwner());
        }
        if (!this.token_.isEmpty()) {
            paramCodedOutputStream.writeString(1003, getToken());
        }
        if (!this.version_.isEmpty()) {
            paramCodedOutputStream.writeString(1004, getVersion());
        }
        if (!this.tag_.isEmpty()) {
            paramCodedOutputStream.writeString(1005, getTag());
        }
        if (this.format_ != Environment2.DEFAULT.getNumber()) {
            paramCodedOutputStream.writeEnum(1006, this.format_);
        }
    }

    /**
     * Mutable front end for building a message. Each setter first calls copyOnWrite so that an
     * instance already handed out is never changed, and then delegates to the static apply
     * helpers.
     */
    public static final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings3, SettingsBuilder> implements SettingsFieldsOrBuilder {

        /**
         * The wrapped instance starts as the shared default, and the first copyOnWrite replaces it
         * with a private copy before any change.
         */
        public SettingsBuilder() {
            super(Settings3.defaultInstance());
        }

        /**
         * Reads straight from the current wrapped instance, so it reflects every setter called so
         * far.
         */
        public String getName() {
            return ((Settings3) instance).getName();
        }

        public SettingsBuilder setCount(int paramInt) {
            // Must precede the change: without it, the setter could modify the shared default
            // instance or a message already built.
            copyOnWrite();
            Settings3.applyCount((Settings3) instance, paramInt);
            return this;
        }

        public SettingsBuilder setPath(String value) {
            copyOnWrite();
            Settings3.applyPath((Settings3) instance, value);
            return this;
        }

        /**
         * A null platform reaches setMode and throws NullPointerException after copyOnWrite has
         * already run, so the builder then holds a copy whose mode is unchanged.
         */
        public SettingsBuilder setMode(Platform2 paramPlatform2) {
            copyOnWrite();
            Settings3.applyMode((Settings3) instance, paramPlatform2);
            return this;
        }

        public SettingsBuilder setKind(AppOsMode paramAppOsMode) {
            copyOnWrite();
            Settings3.applyKind((Settings3) instance, paramAppOsMode);
            return this;
        }

        public SettingsBuilder setLevel(PageLevel paramPageLevel) {
            copyOnWrite();
            Settings3.applyLevel((Settings3) instance, paramPageLevel);
            return this;
        }

        public SettingsBuilder setScope(PageScope paramPageScope) {
            copyOnWrite();
            Settings3.applyScope((Settings3) instance, paramPageScope);
            return this;
        }

        public SettingsBuilder setFormat(Environment2 paramEnvironment2) {
            copyOnWrite();
            Settings3.applyFormat((Settings3) instance, paramEnvironment2);
            return this;
        }

        public SettingsBuilder setEnabled(boolean value) {
            copyOnWrite();
            Settings3.applyEnabled((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setName(String value) {
            copyOnWrite();
            Settings3.applyName((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setAuthor(String value) {
            copyOnWrite();
            Settings3.applyAuthor((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setRegion(String value) {
            copyOnWrite();
            Settings3.applyRegion((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setLabel(String value) {
            copyOnWrite();
            Settings3.applyLabel((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setOwner(String value) {
            copyOnWrite();
            Settings3.applyOwner((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setVersion(String value) {
            copyOnWrite();
            Settings3.applyVersion((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setTag(String value) {
            copyOnWrite();
            Settings3.applyTag((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setDescription(String value) {
            copyOnWrite();
            Settings3.applyDescription((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setNote(String value) {
            copyOnWrite();
            Settings3.applyNote((Settings3) instance, value);
            return this;
        }

        public SettingsBuilder setTitle(String value) {
            copyOnWrite();
            Settings3.applyTitle((Settings3) instance, value);
            return this;
        }

    }


    static {
        // Building and freezing the shared instance at class load means every builder, parser and
        // default lookup sees the same unchangeable empty message.
        DEFAULT_INSTANCE = new Settings3();
        DEFAULT_INSTANCE.makeImmutable();
    }
    /**
     * Although these three fields are declared after the static block, instance initializers run
     * on each construction, including the one in the static block, so they are "" in the default
     * instance as well.
     */
    public String description_ = "";
    public String title_ = "";
    public String url_ = "";

}
