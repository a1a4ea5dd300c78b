/*
 * Holds a flat protobuf-lite message and converts it to and from the protobuf wire format. Its
 * fields are strings, 32-bit ints, floats, booleans and enums, with each enum kept as its raw
 * number. Values are built through Builder, which calls copyOnWrite before each change, or parsed
 * through the parser from parser(). Creation, merging, stream parsing and parser lookup all run
 * through dynamicMethod. writeTo and getSerializedSize walk the fields in the same order under the
 * same skip-if-default tests, and the size is cached once computed. DEFAULT_INSTANCE is the
 * frozen, shared template behind newBuilder, the Builder constructor and the parser.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Each field has its own fixed field number, used identically in writeTo, getSerializedSize and
 * the tag cases of MERGE_FROM_STREAM.
 */
public final class DisplayConfig extends GeneratedMessageLite<DisplayConfig, DisplayConfig.Builder> implements SharedRecordOrBuilder {
    /**
     * Shared empty message, frozen in the static block below; builders and the parser start from
     * it, so its fields must not be changed after class initialization.
     */
    public static final DisplayConfig DEFAULT_INSTANCE = new DisplayConfig();
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    public static volatile Parser<DisplayConfig> PARSER;
    /**
     * Enum-typed fields such as this one hold the raw wire number rather than an enum constant, so
     * a number the enum has no constant for survives a parse and a later write unchanged.
     */
    public int align_;
    /**
     * String fields start as empty strings in the constructor, and the string setters turn null
     * into an empty string; writeTo, getSerializedSize and the VISIT branch call isEmpty on them
     * with no null check.
     */
    public String altText_;
    public String bodyText_;
    public int category_;
    public int count_;
    public String description_;
    public int density_;
    public String footer_;
    public String hint_;
    public String iconUrl_;
    public String imageUrl_;
    public int index_;
    public String label_;
    public int limit_;
    public String linkUrl_;
    public String name_;
    public int priority_;
    public int rank_;
    public String tag_;
    public int theme_;
    public String tooltip_;
    public int tone_;
    public String url_;
    /**
     * Booleans are written only when true, so a false value and an absent field read back the
     * same.
     */
    public boolean enabled_;
    /**
     * Floats count as unset when they compare equal to 0.0f, and because -0.0f == 0.0f in Java, a
     * negative zero is also dropped on write and reads back as 0.0f.
     */
    public float scaleX_;
    public float scaleY_;
    public float scaleZ_;
    public int mode_;
    /**
     * Int32 fields are varint-encoded; a negative value costs ten bytes plus the tag, as traced in
     * getSerializedSize.
     */
    public int widthPx_;
    public int heightPx_;
    public int paddingPx_;
    public int marginPx_;
    public int offsetPx_;
    public int radiusPx_;
    public int shape_;
    public String caption_;
    public boolean visible_;
    public int timeout_;
    public int retries_;
    public int status_;
    public boolean selected_;
    public int duration_;
    public int sequence_;
    public int scope_;

    static {
        // Runs the library's freeze step on the shared default as soon as it is assigned, since
        // static initializers run in source order; the MAKE_IMMUTABLE branch has no per-field work
        // because the message holds only scalar and string fields.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Numeric, float and boolean fields keep Java's zero defaults, which are the values writeTo
     * skips for those kinds; only the strings need explicit empty values to avoid null.
     */
    public DisplayConfig() {
        this.name_ = "";
        this.description_ = "";
        this.url_ = "";
        this.imageUrl_ = "";
        this.iconUrl_ = "";
        this.caption_ = "";
        this.linkUrl_ = "";
        this.bodyText_ = "";
        this.altText_ = "";
        this.hint_ = "";
        this.label_ = "";
        this.tooltip_ = "";
        this.tag_ = "";
        this.footer_ = "";
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Null becomes an empty string rather than an exception, unlike the enum setters, which throw;
     * since writeTo omits an empty name, setting null or "" clears the field on the wire.
     */
    public final void setName(String value) {
        if (value == null) {
            value = "";
        }
        this.name_ = value;
    }

    /**
     * Maps the stored number back through NoteType.forNumber; a number with no matching constant,
     * which readEnum can store, yields UNRECOGNIZED instead of null, while category_ still keeps
     * the exact number for re-serialization.
     */
    public NoteType getCategory() {
        NoteType result = NoteType.forNumber(this.category_);
        if (result == null) {
            return NoteType.UNRECOGNIZED;
        }
        return result;
    }

    /**
     * Throws on null instead of defaulting, and stores the constant's wire number rather than the
     * constant itself.
     */
    public final void setCategory(NoteType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.category_ = value.getNumber();
    }

    public String getDescription() {
        return this.description_;
    }

    public final void setDescription(String value) {
        if (value == null) {
            value = "";
        }
        this.description_ = value;
    }

    public String getUrl() {
        return this.url_;
    }

    /**
     * Same null-to-empty rule as setName, so an empty or null URL is left out of the output.
     */
    public final void setUrl(String value) {
        if (value == null) {
            value = "";
        }
        this.url_ = value;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    /**
     * Any float is stored as given, including NaN, which compares unequal to 0.0f and is therefore
     * written; only an exact zero of either sign is dropped by writeTo.
     */
    public final void setScaleX(float value) {
        this.scaleX_ = value;
    }

    public final void setScaleY(float value) {
        this.scaleY_ = value;
    }

    public final void setScaleZ(float value) {
        this.scaleZ_ = value;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    /**
     * Null becomes "", which keeps the isEmpty checks in writeTo and the VISIT branch from
     * failing.
     */
    public final void setIconUrl(String value) {
        if (value == null) {
            value = "";
        }
        this.iconUrl_ = value;
    }

    public String getCaption() {
        return this.caption_;
    }

    public final void setCaption(String value) {
        if (value == null) {
            value = "";
        }
        this.caption_ = value;
    }

    public String getTooltip() {
        return this.tooltip_;
    }

    public String getLabel() {
        return this.label_;
    }

    public final void setLabel(String value) {
        if (value == null) {
            value = "";
        }
        this.label_ = value;
    }

    public String getFooter() {
        return this.footer_;
    }

    public final void setFooter(String value) {
        if (value == null) {
            value = "";
        }
        this.footer_ = value;
    }

    public String getTag() {
        return this.tag_;
    }

    /**
     * Same null-to-empty rule as the other string setters; an empty tag is not serialized.
     */
    public final void setTag(String value) {
        if (value == null) {
            value = "";
        }
        this.tag_ = value;
    }

    public String getBodyText() {
        return this.bodyText_;
    }

    public final void setBodyText(String value) {
        if (value == null) {
            value = "";
        }
        this.bodyText_ = value;
    }

    public String getAltText() {
        return this.altText_;
    }

    public final void setAltText(String value) {
        if (value == null) {
            value = "";
        }
        this.altText_ = value;
    }

    public String getHint() {
        return this.hint_;
    }

    public String getLinkUrl() {
        return this.linkUrl_;
    }

    public final void setLinkUrl(String value) {
        if (value == null) {
            value = "";
        }
        this.linkUrl_ = value;
    }

    /**
     * Plain int setters accept any value, negatives included; zero is the unset state and is not
     * written.
     */
    public final void setRank(int value) {
        this.rank_ = value;
    }

    public final void setPriority(int value) {
        this.priority_ = value;
    }

    public final void setIndex(int value) {
        this.index_ = value;
    }

    /**
     * No range check is done; a negative width is stored and serialized as a ten-byte varint.
     */
    public final void setWidthPx(int value) {
        this.widthPx_ = value;
    }

    public final void setHeightPx(int value) {
        this.heightPx_ = value;
    }

    public final void setPaddingPx(int value) {
        this.paddingPx_ = value;
    }

    public final void setMarginPx(int value) {
        this.marginPx_ = value;
    }

    public final void setOffsetPx(int value) {
        this.offsetPx_ = value;
    }

    public final void setRadiusPx(int value) {
        this.radiusPx_ = value;
    }

    public final void setLimit(int value) {
        this.limit_ = value;
    }

    /**
     * Zero here means the field is omitted on write, so a caller cannot tell a stored zero from an
     * absent field after a round trip.
     */
    public final void setTimeout(int value) {
        this.timeout_ = value;
    }

    public final void setRetries(int value) {
        this.retries_ = value;
    }

    public final void setSequence(int value) {
        this.sequence_ = value;
    }

    public final void setDuration(int value) {
        this.duration_ = value;
    }

    /**
     * Single dispatch point the protobuf-lite base class calls for creation, builders, merging,
     * parsing and parser lookup; the meaning of arg0 and arg1 depends on the operation, for
     * example an input stream and an extension registry for MERGE_FROM_STREAM.
     */
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        Object obj = arg0;
        Object obj2 = arg1;
        switch (methodToInvoke) {
            // Supplies a fresh mutable message with default field values, which the library uses
            // when it needs a writable copy.
            case NEW_MUTABLE_INSTANCE:
                return new DisplayConfig();
            // A non-null result here reports the message as initialized; the message declares no
            // required fields to check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There are no repeated, map or nested message fields, so nothing needs freezing.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merges otherValue into this message field by field through the visitor; each call
            // passes whether each side is set, where a string counts as set when non-empty, a
            // number when non-zero and a boolean by its own value. With the library's merge
            // visitor, a set field in otherValue replaces this one and an unset one leaves it
            // alone: merging name "b" into "a" gives "b", but merging "" into "a" keeps "a".
            case VISIT:
                Visitor visitor = (Visitor) obj;
                DisplayConfig otherValue = (DisplayConfig) obj2;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, true ^ otherValue.name_.isEmpty(), otherValue.name_);
                this.category_ = visitor.visitInt(this.category_ != 0, this.category_, otherValue.category_ != 0, otherValue.category_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, true ^ otherValue.description_.isEmpty(), otherValue.description_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, true ^ otherValue.url_.isEmpty(), otherValue.url_);
                // For booleans the value doubles as its presence flag, so merging a false from
                // otherValue cannot clear a true already here.
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, otherValue.enabled_, otherValue.enabled_);
                this.imageUrl_ = visitor.visitString(!this.imageUrl_.isEmpty(), this.imageUrl_, true ^ otherValue.imageUrl_.isEmpty(), otherValue.imageUrl_);
                // A 0.0f in otherValue counts as unset, so merging scale 0.0f over 1.5f keeps
                // 1.5f.
                this.scaleX_ = visitor.visitFloat(this.scaleX_ != 0.0f, this.scaleX_, otherValue.scaleX_ != 0.0f, otherValue.scaleX_);
                this.scaleY_ = visitor.visitFloat(this.scaleY_ != 0.0f, this.scaleY_, otherValue.scaleY_ != 0.0f, otherValue.scaleY_);
                this.scaleZ_ = visitor.visitFloat(this.scaleZ_ != 0.0f, this.scaleZ_, otherValue.scaleZ_ != 0.0f, otherValue.scaleZ_);
                this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, otherValue.mode_ != 0, otherValue.mode_);
                this.iconUrl_ = visitor.visitString(!this.iconUrl_.isEmpty(), this.iconUrl_, true ^ otherValue.iconUrl_.isEmpty(), otherValue.iconUrl_);
                this.widthPx_ = visitor.visitInt(this.widthPx_ != 0, this.widthPx_, otherValue.widthPx_ != 0, otherValue.widthPx_);
                this.heightPx_ = visitor.visitInt(this.heightPx_ != 0, this.heightPx_, otherValue.heightPx_ != 0, otherValue.heightPx_);
                this.paddingPx_ = visitor.visitInt(this.paddingPx_ != 0, this.paddingPx_, otherValue.paddingPx_ != 0, otherValue.paddingPx_);
                this.marginPx_ = visitor.visitInt(this.marginPx_ != 0, this.marginPx_, otherValue.marginPx_ != 0, otherValue.marginPx_);
                this.offsetPx_ = visitor.visitInt(this.offsetPx_ != 0, this.offsetPx_, otherValue.offsetPx_ != 0, otherValue.offsetPx_);
                this.radiusPx_ = visitor.visitInt(this.radiusPx_ != 0, this.radiusPx_, otherValue.radiusPx_ != 0, otherValue.radiusPx_);
                this.shape_ = visitor.visitInt(this.shape_ != 0, this.shape_, otherValue.shape_ != 0, otherValue.shape_);
                this.caption_ = visitor.visitString(!this.caption_.isEmpty(), this.caption_, true ^ otherValue.caption_.isEmpty(), otherValue.caption_);
                this.visible_ = visitor.visitBoolean(this.visible_, this.visible_, otherValue.visible_, otherValue.visible_);
                this.linkUrl_ = visitor.visitString(!this.linkUrl_.isEmpty(), this.linkUrl_, true ^ otherValue.linkUrl_.isEmpty(), otherValue.linkUrl_);
                this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_, otherValue.priority_ != 0, otherValue.priority_);
                this.rank_ = visitor.visitInt(this.rank_ != 0, this.rank_, otherValue.rank_ != 0, otherValue.rank_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, otherValue.count_ != 0, otherValue.count_);
                this.limit_ = visitor.visitInt(this.limit_ != 0, this.limit_, otherValue.limit_ != 0, otherValue.limit_);
                this.timeout_ = visitor.visitInt(this.timeout_ != 0, this.timeout_, otherValue.timeout_ != 0, otherValue.timeout_);
                this.retries_ = visitor.visitInt(this.retries_ != 0, this.retries_, otherValue.retries_ != 0, otherValue.retries_);
                this.bodyText_ = visitor.visitString(!this.bodyText_.isEmpty(), this.bodyText_, true ^ otherValue.bodyText_.isEmpty(), otherValue.bodyText_);
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, otherValue.status_ != 0, otherValue.status_);
                this.altText_ = visitor.visitString(!this.altText_.isEmpty(), this.altText_, true ^ otherValue.altText_.isEmpty(), otherValue.altText_);
                this.hint_ = visitor.visitString(!this.hint_.isEmpty(), this.hint_, true ^ otherValue.hint_.isEmpty(), otherValue.hint_);
                this.selected_ = visitor.visitBoolean(this.selected_, this.selected_, otherValue.selected_, otherValue.selected_);
                this.duration_ = visitor.visitInt(this.duration_ != 0, this.duration_, otherValue.duration_ != 0, otherValue.duration_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, true ^ otherValue.label_.isEmpty(), otherValue.label_);
                this.tooltip_ = visitor.visitString(!this.tooltip_.isEmpty(), this.tooltip_, true ^ otherValue.tooltip_.isEmpty(), otherValue.tooltip_);
                this.sequence_ = visitor.visitInt(this.sequence_ != 0, this.sequence_, otherValue.sequence_ != 0, otherValue.sequence_);
                this.tag_ = visitor.visitString(!this.tag_.isEmpty(), this.tag_, true ^ otherValue.tag_.isEmpty(), otherValue.tag_);
                this.footer_ = visitor.visitString(!this.footer_.isEmpty(), this.footer_, true ^ otherValue.footer_.isEmpty(), otherValue.footer_);
                this.align_ = visitor.visitInt(this.align_ != 0, this.align_, otherValue.align_ != 0, otherValue.align_);
                this.index_ = visitor.visitInt(this.index_ != 0, this.index_, otherValue.index_ != 0, otherValue.index_);
                this.theme_ = visitor.visitInt(this.theme_ != 0, this.theme_, otherValue.theme_ != 0, otherValue.theme_);
                this.density_ = visitor.visitInt(this.density_ != 0, this.density_, otherValue.density_ != 0, otherValue.density_);
                this.tone_ = visitor.visitInt(this.tone_ != 0, this.tone_, otherValue.tone_ != 0, otherValue.tone_);
                this.scope_ = visitor.visitInt(this.scope_ != 0, this.scope_, otherValue.scope_ != 0, otherValue.scope_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            // Reads tag after tag and assigns the matching field, so a field repeated in the
            // stream ends with its last value. Each tag packs the field number and wire type as
            // (number << 3) | type: case 10 is field 1 with type 2 (length-delimited string), case
            // 16 is field 2 with type 0 (varint), and case 85 is field 10 with type 5 (fixed
            // 32-bit float).
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                // The loop ends on tag 0, which readTag returns at end of input, or when skipField
                // reports an end-group tag.
                while (!z) {
                    try {
                        int tag2 = input.readTag();
                        switch (tag2) {
                            case 0:
                                z = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, which the catch below
                                // wraps.
                                this.name_ = input.readStringRequireUtf8();
                                continue;
                            case 16:
                                // The raw number is kept even when NoteType has no constant for
                                // it; getCategory then reports UNRECOGNIZED.
                                this.category_ = input.readEnum();
                                continue;
                            case 26:
                                this.description_ = input.readStringRequireUtf8();
                                continue;
                            case 34:
                                this.url_ = input.readStringRequireUtf8();
                                continue;
                            case 40:
                                this.enabled_ = input.readBool();
                                continue;
                            case 50:
                                this.imageUrl_ = input.readStringRequireUtf8();
                                continue;
                            case 85:
                                this.scaleX_ = input.readFloat();
                                continue;
                            case 93:
                                this.scaleY_ = input.readFloat();
                                continue;
                            case 101:
                                this.scaleZ_ = input.readFloat();
                                continue;
                            case 104:
                                this.mode_ = input.readEnum();
                                continue;
                            case 114:
                                this.iconUrl_ = input.readStringRequireUtf8();
                                continue;
                            case 120:
                                this.widthPx_ = input.readInt32();
                                continue;
                            // Field 16 is the first whose tag no longer fits one varint byte: (16
                            // << 3) | 0 = 128.
                            case 128:
                                this.heightPx_ = input.readInt32();
                                continue;
                            case 160:
                                this.paddingPx_ = input.readInt32();
                                continue;
                            case 168:
                                this.marginPx_ = input.readInt32();
                                continue;
                            case 176:
                                this.offsetPx_ = input.readInt32();
                                continue;
                            case 184:
                                this.radiusPx_ = input.readInt32();
                                continue;
                            case 192:
                                this.shape_ = input.readEnum();
                                continue;
                            case 202:
                                this.caption_ = input.readStringRequireUtf8();
                                continue;
                            case 208:
                                this.visible_ = input.readBool();
                                continue;
                            // Tag 242 is field 30, type 2: (30 << 3) | 2.
                            case 242:
                                this.linkUrl_ = input.readStringRequireUtf8();
                                continue;
                            case 248:
                                this.priority_ = input.readInt32();
                                continue;
                            case 256:
                                this.rank_ = input.readInt32();
                                continue;
                            case 264:
                                this.count_ = input.readInt32();
                                continue;
                            case 272:
                                this.limit_ = input.readInt32();
                                continue;
                            case 280:
                                this.timeout_ = input.readInt32();
                                continue;
                            case 288:
                                this.retries_ = input.readInt32();
                                continue;
                            case 298:
                                this.bodyText_ = input.readStringRequireUtf8();
                                continue;
                            case 320:
                                this.status_ = input.readEnum();
                                continue;
                            case 330:
                                this.altText_ = input.readStringRequireUtf8();
                                continue;
                            case 346:
                                this.hint_ = input.readStringRequireUtf8();
                                continue;
                            case 352:
                                this.selected_ = input.readBool();
                                continue;
                            case 360:
                                this.duration_ = input.readInt32();
                                continue;
                            case 370:
                                this.label_ = input.readStringRequireUtf8();
                                continue;
                            case 378:
                                this.tooltip_ = input.readStringRequireUtf8();
                                continue;
                            case 384:
                                this.sequence_ = input.readInt32();
                                continue;
                            case 394:
                                this.tag_ = input.readStringRequireUtf8();
                                continue;
                            case 402:
                                this.footer_ = input.readStringRequireUtf8();
                                continue;
                            // Cases 408 to 448 are the enum fields 51 to 56, each with wire type
                            // 0, so the tag is the field number times 8.
                            case 408:
                                this.align_ = input.readEnum();
                                continue;
                            case 416:
                                this.index_ = input.readInt32();
                                continue;
                            case 424:
                                this.theme_ = input.readEnum();
                                continue;
                            case 432:
                                this.density_ = input.readEnum();
                                continue;
                            case 440:
                                this.tone_ = input.readEnum();
                                continue;
                            case 448:
                                this.scope_ = input.readEnum();
                                continue;
                            // Unknown field numbers, and known numbers arriving with an unexpected
                            // wire type (field 1 as a varint, tag 8, for example), land here and
                            // are skipped; their data is discarded, not stored on the message.
                            default:
                                if (!input.skipField(tag2)) {
                                    z = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in an unchecked exception because dynamicMethod declares no
                        // checked exceptions; setUnfinishedMessage attaches this partly filled
                        // message so the caller can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures are first turned into the protobuf parse exception,
                        // so callers find one exception type inside the wrapper.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE; the parsed values were
                // written into this instance, not into the returned object.
                break;
            case GET_DEFAULT_INSTANCE:
                // Shares the final return statement with the stream branch.
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips the monitor once the parser
                // exists, and the second check inside the lock stops two racing threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (DisplayConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation without a branch here is refused.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes fields in ascending field-number order and skips each field at its default: an empty
     * string, a zero int, a zero float of either sign, a false boolean, or for enum fields the
     * number of the listed enum's DEFAULT constant. Field numbers have gaps at 7 to 9, 17 to 19,
     * 27 to 29, 38 to 39 and 42; renumbering a field means changing this method, getSerializedSize
     * and the parse cases together.
     */
    public void writeTo(CodedOutputStream out) throws IOException {
        if (!this.name_.isEmpty()) {
            out.writeString(1, getName());
        }
        // Presence for enum fields is judged against a named enum constant's number, not a literal
        // 0.
        if (this.category_ != NoteType.DEFAULT_6.getNumber()) {
            out.writeEnum(2, this.category_);
        }
        if (!this.description_.isEmpty()) {
            out.writeString(3, getDescription());
        }
        if (!this.url_.isEmpty()) {
            out.writeString(4, getUrl());
        }
        if (this.enabled_) {
            out.writeBool(5, this.enabled_);
        }
        if (!this.imageUrl_.isEmpty()) {
            out.writeString(6, getImageUrl());
        }
        // Float fields 10 to 12 go out as a one-byte tag and a four-byte fixed value, five bytes
        // each.
        if (this.scaleX_ != 0.0f) {
            out.writeFloat(10, this.scaleX_);
        }
        if (this.scaleY_ != 0.0f) {
            out.writeFloat(11, this.scaleY_);
        }
        if (this.scaleZ_ != 0.0f) {
            out.writeFloat(12, this.scaleZ_);
        }
        if (this.mode_ != PageInstance.DEFAULT_2.getNumber()) {
            out.writeEnum(13, this.mode_);
        }
        if (!this.iconUrl_.isEmpty()) {
            out.writeString(14, getIconUrl());
        }
        if (this.widthPx_ != 0) {
            out.writeInt32(15, this.widthPx_);
        }
        if (this.heightPx_ != 0) {
            out.writeInt32(16, this.heightPx_);
        }
        if (this.paddingPx_ != 0) {
            out.writeInt32(20, this.paddingPx_);
        }
        if (this.marginPx_ != 0) {
            out.writeInt32(21, this.marginPx_);
        }
        if (this.offsetPx_ != 0) {
            out.writeInt32(22, this.offsetPx_);
        }
        if (this.radiusPx_ != 0) {
            out.writeInt32(23, this.radiusPx_);
        }
        // Each enum field is compared with the DEFAULT constant of its own enum type, matching the
        // type its setter accepts.
        if (this.shape_ != NoteHideReason.DEFAULT_43.getNumber()) {
            out.writeEnum(24, this.shape_);
        }
        if (!this.caption_.isEmpty()) {
            out.writeString(25, getCaption());
        }
        if (this.visible_) {
            out.writeBool(26, this.visible_);
        }
        if (!this.linkUrl_.isEmpty()) {
            out.writeString(30, getLinkUrl());
        }
        if (this.priority_ != 0) {
            out.writeInt32(31, this.priority_);
        }
        if (this.rank_ != 0) {
            out.writeInt32(32, this.rank_);
        }
        if (this.count_ != 0) {
            out.writeInt32(33, this.count_);
        }
        if (this.limit_ != 0) {
            out.writeInt32(34, this.limit_);
        }
        if (this.timeout_ != 0) {
            out.writeInt32(35, this.timeout_);
        }
        if (this.retries_ != 0) {
            out.writeInt32(36, this.retries_);
        }
        if (!this.bodyText_.isEmpty()) {
            out.writeString(37, getBodyText());
        }
        if (this.status_ != NoteEditSource.DEFAULT_40.getNumber()) {
            out.writeEnum(40, this.status_);
        }
        if (!this.altText_.isEmpty()) {
            out.writeString(41, getAltText());
        }
        if (!this.hint_.isEmpty()) {
            out.writeString(43, getHint());
        }
        if (this.selected_) {
            out.writeBool(44, this.selected_);
        }
        if (this.duration_ != 0) {
            out.writeInt32(45, this.duration_);
        }
        if (!this.label_.isEmpty()) {
            out.writeString(46, getLabel());
        }
        if (!this.tooltip_.isEmpty()) {
            out.writeString(47, getTooltip());
        }
        if (this.sequence_ != 0) {
            out.writeInt32(48, this.sequence_);
        }
        if (!this.tag_.isEmpty()) {
            out.writeString(49, getTag());
        }
        if (!this.footer_.isEmpty()) {
            out.writeString(50, getFooter());
        }
        // Fields from 16 up need a two-byte tag; for example field 51 gives tag 408.
        if (this.align_ != DraftSource.DEFAULT_67.getNumber()) {
            out.writeEnum(51, this.align_);
        }
        if (this.index_ != 0) {
            out.writeInt32(52, this.index_);
        }
        if (this.theme_ != ReportReason.DEFAULT_77.getNumber()) {
            out.writeEnum(53, this.theme_);
        }
        if (this.density_ != StatusCode.DEFAULT_74.getNumber()) {
            out.writeEnum(54, this.density_);
        }
        if (this.tone_ != ToneType.DEFAULT_75.getNumber()) {
            out.writeEnum(55, this.tone_);
        }
        if (this.scope_ != FeedScope.DEFAULT_76.getNumber()) {
            out.writeEnum(56, this.scope_);
        }
    }

    /**
     * Returns the cached byte count when memoizedSerializedSize is not -1; otherwise sums the
     * encoded size of each field writeTo would write and caches the sum. Each test here must match
     * the one in writeTo, or the length the library reserves for this message would disagree with
     * the bytes actually written.
     */
    public int getSerializedSize() {
        int size = super.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.name_.isEmpty()) {
            // Example: name "ab" adds 4 bytes, namely one tag byte for field 1, one length byte
            // and two UTF-8 bytes; computeStringSize counts UTF-8 bytes, not chars.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (this.category_ != NoteType.DEFAULT_6.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(2, this.category_);
        }
        if (!this.description_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getDescription());
        }
        if (!this.url_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getUrl());
        }
        // A true boolean adds 2 bytes for fields up to 15 (tag plus one varint byte) and 3 for
        // fields 16 and up, such as 26 and 44.
        boolean z = this.enabled_;
        if (z) {
            size2 += CodedOutputStream.computeBoolSize(5, z);
        }
        if (!this.imageUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getImageUrl());
        }
        float f = this.scaleX_;
        if (f != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(10, f);
        }
        float f2 = this.scaleY_;
        if (f2 != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(11, f2);
        }
        float f3 = this.scaleZ_;
        if (f3 != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(12, f3);
        }
        if (this.mode_ != PageInstance.DEFAULT_2.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(13, this.mode_);
        }
        if (!this.iconUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(14, getIconUrl());
        }
        // Example: widthPx_ = 300 adds 3 bytes (tag 120 in one byte, 300 as a two-byte varint);
        // widthPx_ = -1 adds 11, because a negative int32 is sign-extended to a ten-byte varint.
        int i2 = this.widthPx_;
        if (i2 != 0) {
            size2 += CodedOutputStream.computeInt32Size(15, i2);
        }
        // heightPx_ is field 16, so its tag alone takes two bytes and a small value such as 5 adds
        // 3 bytes in total.
        int i3 = this.heightPx_;
        if (i3 != 0) {
            size2 += CodedOutputStream.computeInt32Size(16, i3);
        }
        int i4 = this.paddingPx_;
        if (i4 != 0) {
            size2 += CodedOutputStream.computeInt32Size(20, i4);
        }
        int i5 = this.marginPx_;
        if (i5 != 0) {
            size2 += CodedOutputStream.computeInt32Size(21, i5);
        }
        int i6 = this.offsetPx_;
        if (i6 != 0) {
            size2 += CodedOutputStream.computeInt32Size(22, i6);
        }
        int i7 = this.radiusPx_;
        if (i7 != 0) {
            size2 += CodedOutputStream.computeInt32Size(23, i7);
        }
        if (this.shape_ != NoteHideReason.DEFAULT_43.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(24, this.shape_);
        }
        if (!this.caption_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(25, getCaption());
        }
        boolean z2 = this.visible_;
        if (z2) {
            size2 += CodedOutputStream.computeBoolSize(26, z2);
        }
        if (!this.linkUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(30, getLinkUrl());
        }
        int i8 = this.priority_;
        if (i8 != 0) {
            size2 += CodedOutputStream.computeInt32Size(31, i8);
        }
        int i9 = this.rank_;
        if (i9 != 0) {
            size2 += CodedOutputStream.computeInt32Size(32, i9);
        }
        int i10 = this.count_;
        if (i10 != 0) {
            size2 += CodedOutputStream.computeInt32Size(33, i10);
        }
        int i11 = this.limit_;
        if (i11 != 0) {
            size2 += CodedOutputStream.computeInt32Size(34, i11);
        }
        int i12 = this.timeout_;
        if (i12 != 0) {
            size2 += CodedOutputStream.computeInt32Size(35, i12);
        }
        int i13 = this.retries_;
        if (i13 != 0) {
            size2 += CodedOutputStream.computeInt32Size(36, i13);
        }
        if (!this.bodyText_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(37, getBodyText());
        }
        // The enum size uses the stored raw number, so an unrecognized value costs the same as a
        // known one of equal magnitude.
        if (this.status_ != NoteEditSource.DEFAULT_40.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(40, this.status_);
        }
        if (!this.altText_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(41, getAltText());
        }
        if (!this.hint_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(43, getHint());
        }
        boolean z3 = this.selected_;
        if (z3) {
            size2 += CodedOutputStream.computeBoolSize(44, z3);
        }
        int i14 = this.duration_;
        if (i14 != 0) {
            size2 += CodedOutputStream.computeInt32Size(45, i14);
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(46, getLabel());
        }
        if (!this.tooltip_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(47, getTooltip());
        }
        int i15 = this.sequence_;
        if (i15 != 0) {
            size2 += CodedOutputStream.computeInt32Size(48, i15);
        }
        if (!this.tag_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(49, getTag());
        }
        if (!this.footer_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(50, getFooter());
        }
        if (this.align_ != DraftSource.DEFAULT_67.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(51, this.align_);
        }
        int i16 = this.index_;
        if (i16 != 0) {
            size2 += CodedOutputStream.computeInt32Size(52, i16);
        }
        if (this.theme_ != ReportReason.DEFAULT_77.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(53, this.theme_);
        }
        if (this.density_ != StatusCode.DEFAULT_74.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(54, this.density_);
        }
        if (this.tone_ != ToneType.DEFAULT_75.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(55, this.tone_);
        }
        if (this.scope_ != FeedScope.DEFAULT_76.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(56, this.scope_);
        }
        // Cached so the next call returns at once instead of re-summing every field.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Builder starting from the empty default; toBuilder on DEFAULT_INSTANCE goes through the
     * NEW_BUILDER branch.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns the shared parser created lazily in the GET_PARSER branch.
     */
    public static Parser<DisplayConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Same object as DEFAULT_INSTANCE, frozen in the static block.
     */
    public static DisplayConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter calls copyOnWrite before writing, which gives the builder its own message to
     * change when the current one may be shared, such as after build(), so an already built
     * message is not altered by later calls. It then forwards to the message's own setter and
     * returns this for chaining.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DisplayConfig, Builder> implements SharedRecordOrBuilder {
        /**
         * Takes DEFAULT_INSTANCE as the template its working message is created from.
         */
        public Builder() {
            super(DisplayConfig.DEFAULT_INSTANCE);
        }

        /**
         * Like every builder setter, the value gets no checks of its own; the rules are those of
         * the message setter it forwards to.
         */
        public Builder setScaleX(float value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setScaleX(value);
            return this;
        }

        public Builder setScaleY(float value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setScaleY(value);
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setCount(value);
            return this;
        }

        public Builder setRank(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setRank(value);
            return this;
        }

        public Builder setPriority(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setPriority(value);
            return this;
        }

        /**
         * Null is passed straight through, so the message's setAlign throws NullPointerException.
         */
        public Builder setAlign(DraftSource value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setAlign(value);
            return this;
        }

        public Builder setIndex(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setIndex(value);
            return this;
        }

        public Builder setOffsetPx(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setOffsetPx(value);
            return this;
        }

        public Builder setScaleZ(float value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setScaleZ(value);
            return this;
        }

        public Builder setWidthPx(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setWidthPx(value);
            return this;
        }

        public Builder setRadiusPx(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setRadiusPx(value);
            return this;
        }

        public Builder setMarginPx(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setMarginPx(value);
            return this;
        }

        public Builder setHeightPx(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setHeightPx(value);
            return this;
        }

        public Builder setPaddingPx(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setPaddingPx(value);
            return this;
        }

        public Builder setTheme(ReportReason value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setTheme(value);
            return this;
        }

        public Builder setStatus(NoteEditSource value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setStatus(value);
            return this;
        }

        public Builder setShape(NoteHideReason value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setShape(value);
            return this;
        }

        public Builder setTimeout(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setTimeout(value);
            return this;
        }

        public Builder setLimit(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setLimit(value);
            return this;
        }

        public Builder setRetries(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setRetries(value);
            return this;
        }

        public Builder setEnabled(boolean value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setEnabled(value);
            return this;
        }

        public Builder setVisible(boolean value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setVisible(value);
            return this;
        }

        /**
         * Null is passed straight through, so the message's setCategory throws
         * NullPointerException.
         */
        public Builder setCategory(NoteType value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setCategory(value);
            return this;
        }

        /**
         * Reads without copyOnWrite since nothing is changed; an unknown stored number comes back
         * as UNRECOGNIZED.
         */
        public NoteType getCategory() {
            return ((DisplayConfig) this.instance).getCategory();
        }

        public Builder setSelected(boolean value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setSelected(value);
            return this;
        }

        public Builder setMode(PageInstance value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setMode(value);
            return this;
        }

        public Builder setDuration(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setDuration(value);
            return this;
        }

        public Builder setSequence(int value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setSequence(value);
            return this;
        }

        /**
         * Null passes through here and is stored as an empty string by the message's setter.
         */
        public Builder setBodyText(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setBodyText(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setName(value);
            return this;
        }

        public Builder setCaption(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setCaption(value);
            return this;
        }

        /**
         * Forwards to the message's setFooter; the builder method's name differs from the message
         * setter's.
         */
        public Builder setFooterText(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setFooter(value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setUrl(value);
            return this;
        }

        public Builder setTag(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setTag(value);
            return this;
        }

        public Builder setLinkUrl(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setLinkUrl(value);
            return this;
        }

        public Builder setTooltip(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setTooltip(value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setLabel(value);
            return this;
        }

        public Builder setIconUrl(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setIconUrl(value);
            return this;
        }

        public Builder setDescription(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setDescription(value);
            return this;
        }

        public Builder setAltText(String value) {
            copyOnWrite();
            ((DisplayConfig) this.instance).setAltText(value);
            return this;
        }
    }

    /**
     * Any int is accepted; zero is not written by writeTo.
     */
    public final void setCount(int value) {
        this.count_ = value;
    }

    /**
     * Throws on null like the other enum setters and stores only the constant's wire number.
     */
    public final void setMode(PageInstance value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.mode_ = value.getNumber();
    }

    /**
     * Stores the constant's number; writeTo later omits it when it equals
     * NoteEditSource.DEFAULT_40's number.
     */
    public final void setStatus(NoteEditSource value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.status_ = value.getNumber();
    }

    /**
     * Same null rule as the other enum setters; the number is compared with
     * NoteHideReason.DEFAULT_43 on write.
     */
    public final void setShape(NoteHideReason value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.shape_ = value.getNumber();
    }

    /**
     * Stored as a raw number; writeTo compares it with ReportReason.DEFAULT_77's number.
     */
    public final void setTheme(ReportReason value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.theme_ = value.getNumber();
    }

    /**
     * Stored as a raw number; writeTo compares it with DraftSource.DEFAULT_67's number.
     */
    public final void setAlign(DraftSource value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.align_ = value.getNumber();
    }

    /**
     * Setting false makes the field absent on the wire, and a later merge of a true value
     * overrides it.
     */
    public final void setSelected(boolean value) {
        this.selected_ = value;
    }

    public final void setEnabled(boolean value) {
        this.enabled_ = value;
    }

    public final void setVisible(boolean value) {
        this.visible_ = value;
    }

    /**
     * Same null-to-empty rule as the other string setters, so the tooltip can be cleared by
     * passing null.
     */
    public final void setTooltip(String value) {
        if (value == null) {
            value = "";
        }
        this.tooltip_ = value;
    }
}
