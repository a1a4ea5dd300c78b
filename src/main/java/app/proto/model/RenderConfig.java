/*
 * Protobuf lite message that holds display settings: five strings, two doubles, a repeated string
 * list, a byte payload, two enum numbers and four booleans. dynamicMethod is the runtime's one
 * entry point for creating instances, merging, parsing from a CodedInputStream and handing out the
 * lazily built parser. getSerializedSize and writeTo emit the same fields under the same
 * skip-if-default rules, so the computed size matches the bytes written. Edits go through
 * RenderConfigBuilder, which calls copyOnWrite and then the static update helpers, and those call
 * the instance setters. DEFAULT_INSTANCE is built and frozen in the static initializer and seeds
 * both builders and the parser.
 */
package app.proto.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RenderConfig extends GeneratedMessageLite<RenderConfig, RenderConfig.RenderConfigBuilder> implements ConfigOrBuilder5 {

    /**
     * Shared frozen empty message from the static block; it is returned for default requests and
     * is the prototype for builders and the parser.
     */
    public static final RenderConfig DEFAULT_INSTANCE;

    /**
     * Created lazily in GET_PARSER under the class lock; volatile so the unlocked null test sees a
     * fully built parser.
     */
    public static volatile Parser<RenderConfig> PARSER;

    /**
     * Field 14, wire tag 112 (14<<3|0); written only when true.
     */
    public boolean animated;

    /**
     * Changed only in VISIT, where a merge ORs in the other message's bits.
     */
    public int bitField0_;

    /**
     * Field 7, wire tag 58 (7<<3|2, length-delimited).
     */
    public String description_ = "";

    /**
     * Field 16, wire tag 128 (16<<3|0), the only tag here that needs two varint bytes.
     */
    public boolean hidden;

    /**
     * Field 2, wire tag 18 (2<<3|2).
     */
    public String hint_ = "";

    /**
     * Field 6, wire tag 50 (6<<3|2).
     */
    public String iconUrl_ = "";

    /**
     * Field 15, wire tag 120 (15<<3|0).
     */
    public boolean looping;

    /**
     * Field 9, wire tag 74 (9<<3|2).
     */
    public String summary_ = "";

    /**
     * Field 4, wire tag 33 (4<<3|1, fixed 64-bit).
     */
    public double maxScale_;

    /**
     * Field 3, wire tag 25 (3<<3|1, fixed 64-bit).
     */
    public double minScale_;

    /**
     * Field 13, wire tag 104; it holds a LoginRole number as a raw int, so a number read from the
     * wire is kept even when no constant matches it.
     */
    public int orientation_;

    /**
     * Field 8, wire tag 66; it starts as ByteString.EMPTY, and VISIT tests presence by comparing
     * references against that object.
     */
    public ByteString payload_ = ByteString.EMPTY;

    /**
     * Field 12, wire tag 96.
     */
    public boolean pinned;

    /**
     * Field 11, wire tag 88; it is a raw enum number and is serialized only when it differs from
     * the number of CustomerType.DEFAULT_10.
     */
    public int quality_;

    /**
     * Repeated field 5, wire tag 42. It starts as the shared empty list, which parsing copies
     * before adding to, and MAKE_IMMUTABLE freezes it.
     */
    public Internal.ProtobufList<String> tags = emptyProtobufList();

    /**
     * Field 1, wire tag 10 (1<<3|2).
     */
    public String label_ = "";

    public static void updateHint(RenderConfig renderConfig, String str) {
        renderConfig.setHint(str);
    }

    public final void setHint(String str) {
        // a null hint is stored as the empty string
        this.hint_ = str == null ? "" : str;
    }

    public static void updateSummary(RenderConfig renderConfig, String str) {
        renderConfig.setSummary(str);
    }

    public final void setSummary(String str) {
        // a null summary is stored as the empty string
        this.summary_ = str == null ? "" : str;
    }

    public static void updateLabel(RenderConfig renderConfig, String str) {
        renderConfig.setLabel(str);
    }

    public static void updateMaxScale(RenderConfig renderConfig, double d) {
        renderConfig.setMaxScale(d);
    }

    /**
     * Throws NullPointerException before any assignment, so a failed call leaves the previous
     * number in place.
     */
    public final void setOrientation(LoginRole loginRole) {
        if (loginRole == null) {
            throw new NullPointerException();
        }
        this.orientation_ = loginRole.getNumber();
    }

    /**
     * Used by the builder constructor as its starting instance.
     */
    public static RenderConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RenderConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * toBuilder on the default instance, so a fresh builder starts with every field at its
     * default.
     */
    public static RenderConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * getParserForType reaches the GET_PARSER case of dynamicMethod, which builds PARSER on first
     * use.
     */
    public static Parser<RenderConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getIconUrl() {
        return iconUrl_;
    }

    public static void updateOrientation(RenderConfig renderConfig, LoginRole loginRole) {
        renderConfig.setOrientation(loginRole);
    }

    public final void setLabel(String str) {
        // a null label is stored as the empty string
        this.label_ = str == null ? "" : str;
    }

    public static void updateMinScale(RenderConfig renderConfig, double d) {
        renderConfig.setMinScale(d);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<String> getTags() {
        return this.tags;
    }

    /**
     * No range check: any double, NaN included, is stored; only 0.0 and -0.0 (which compares equal
     * to 0.0) are left off the wire.
     */
    public final void setMinScale(double d) {
        this.minScale_ = d;
    }

    public final void setMaxScale(double d) {
        this.maxScale_ = d;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            // Instance with every field at its default, which the runtime fills by parsing or
            // merging.
            case NEW_MUTABLE_INSTANCE:
                return new RenderConfig();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the repeated list needs freezing; every other field is a plain value.
            case MAKE_IMMUTABLE:
                this.tags.makeImmutable();
                return null;
            // The null argument selects the constructor that delegates to the no-argument one.
            case NEW_BUILDER:
                return new RenderConfigBuilder(null);
            // Each visit call gets a has-flag and a value from this message and from the other
            // one. A scalar counts as present when it differs from its default, e.g. label "" and
            // minScale 0.0 are both absent. Under the merge visitor a present value in the other
            // message replaces this one, and the lists are appended.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                RenderConfig renderConfig = (RenderConfig) obj2;
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !renderConfig.label_.isEmpty(), renderConfig.label_);
                this.hint_ = visitor.visitString(!this.hint_.isEmpty(), this.hint_, !renderConfig.hint_.isEmpty(), renderConfig.hint_);
                double d = this.minScale_;
                boolean z = d != 0.0d;
                boolean z2 = renderConfig.minScale_ != 0.0d;
                this.minScale_ = visitor.visitDouble(z, d, z2, renderConfig.minScale_);
                double d3 = this.maxScale_;
                boolean z3 = d3 != 0.0d;
                boolean z4 = renderConfig.maxScale_ != 0.0d;
                this.maxScale_ = visitor.visitDouble(z3, d3, z4, renderConfig.maxScale_);
                this.tags = visitor.visitList(this.tags, renderConfig.tags);
                this.iconUrl_ = visitor.visitString(!this.iconUrl_.isEmpty(), this.iconUrl_, !renderConfig.iconUrl_.isEmpty(), renderConfig.iconUrl_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !renderConfig.description_.isEmpty(), renderConfig.description_);
                ByteString byteString = this.payload_;
                boolean z5 = byteString != ByteString.EMPTY;
                boolean z6 = renderConfig.payload_ != ByteString.EMPTY;
                this.payload_ = visitor.visitByteString(z5, byteString, z6, renderConfig.payload_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !renderConfig.summary_.isEmpty(), renderConfig.summary_);
                boolean z7 = this.quality_ != 0;
                int i = this.quality_;
                boolean z8 = renderConfig.quality_ != 0;
                this.quality_ = visitor.visitInt(z7, i, z8, renderConfig.quality_);
                boolean z9 = this.pinned;
                boolean z10 = renderConfig.pinned;
                // A boolean is passed as its own has-flag, because true is its only non-default
                // value.
                this.pinned = visitor.visitBoolean(z9, z9, z10, z10);
                boolean z11 = this.orientation_ != 0;
                int i2 = this.orientation_;
                boolean z12 = renderConfig.orientation_ != 0;
                this.orientation_ = visitor.visitInt(z11, i2, z12, renderConfig.orientation_);
                boolean z13 = this.animated;
                boolean z14 = renderConfig.animated;
                this.animated = visitor.visitBoolean(z13, z13, z14, z14);
                boolean z15 = this.looping;
                boolean z16 = renderConfig.looping;
                this.looping = visitor.visitBoolean(z15, z15, z16, z16);
                boolean z17 = this.hidden;
                boolean z18 = renderConfig.hidden;
                this.hidden = visitor.visitBoolean(z17, z17, z18, z18);
                // Bits are ORed only during a merge; other visitors leave bitField0_ unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= renderConfig.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z19 = false;
                // Reads tags until readTag returns 0 at end of input; a scalar field that appears
                // twice is overwritten, so the last value wins.
                while (!z19) {
                    try {
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                z19 = true;
                                break;
                            // A tag is the field number shifted left three bits ORed with the wire
                            // type: 10 = 1<<3|2 for the length-delimited label.
                            case 10:
                                this.label_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 18:
                                this.hint_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            // 25 = 3<<3|1: an 8-byte double.
                            case 25:
                                this.minScale_ = codedInputStream.readDouble();
                                continue;
                            case 33:
                                this.maxScale_ = codedInputStream.readDouble();
                                continue;
                            // Adds one string per occurrence; the list is first copied into a
                            // modifiable one while it is still the frozen shared list.
                            case 42:
                                String readStringRequireUtf8 = codedInputStream.readStringRequireUtf8();
                                if (!this.tags.isModifiable()) {
                                    this.tags = GeneratedMessageLite.mutableCopy(this.tags);
                                }
                                this.tags.add(readStringRequireUtf8);
                                continue;
                            case 50:
                                this.iconUrl_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 58:
                                this.description_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 66:
                                this.payload_ = codedInputStream.readBytes();
                                continue;
                            case 74:
                                this.summary_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            // 88 = 11<<3|0, a varint enum number stored as read.
                            case 88:
                                this.quality_ = codedInputStream.readEnum();
                                continue;
                            case 96:
                                this.pinned = codedInputStream.readBool();
                                continue;
                            case 104:
                                this.orientation_ = codedInputStream.readEnum();
                                continue;
                            case 112:
                                this.animated = codedInputStream.readBool();
                                continue;
                            case 120:
                                this.looping = codedInputStream.readBool();
                                continue;
                            // 128 = 16<<3|0, which takes two bytes on the wire.
                            case 128:
                                this.hidden = codedInputStream.readBool();
                                continue;
                            // Any other tag is skipped and not kept. skipField returns false on an
                            // end-group tag, and that ends the loop.
                            default:
                                if (!codedInputStream.skipField(readTag)) {
                                    z19 = true;
                                    break;
                                } else {
                                    continue;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown wrapped in RuntimeException with this partly
                        // filled message attached; plain IOExceptions are first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the second null test inside the lock stops two threads
                // from each building a parser.
                if (PARSER == null) {
                    synchronized (RenderConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public String getSummary() {
        return summary_;
    }

    /**
     * Returns the cached size unless it is -1; otherwise each non-default field adds its tag, any
     * length prefix and its data, in field order, and the total is cached.
     */
    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.label_.isEmpty()) {
            // Example: label "hi" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getLabel());
        }
        if (!this.hint_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getHint());
        }
        double d = this.minScale_;
        if (d != 0.0d) {
            i2 += CodedOutputStream.computeDoubleSize(3, d);
        }
        double d2 = this.maxScale_;
        if (d2 != 0.0d) {
            i2 += CodedOutputStream.computeDoubleSize(4, d2);
        }
        int i3 = 0;
        // Strings of field 5 are sized without tags here, and one tag byte per element is added
        // next because tag 42 fits in one byte. For ["a","bc"] that is (1+1)+(1+2) = 5, plus 2 =
        // 7.
        for (int i4 = 0; i4 < this.tags.size(); i4++) {
            i3 += CodedOutputStream.computeStringSizeNoTag(this.tags.get(i4));
        }
        int size = i2 + i3 + (getTags().size() * 1);
        if (!this.iconUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getIconUrl());
        }
        if (!this.description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getDescription());
        }
        if (!this.payload_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(8, this.payload_);
        }
        if (!this.summary_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getSummary());
        }
        // Enum fields are compared with a named constant's number, not with 0: quality with
        // CustomerType.DEFAULT_10 and orientation with LoginRole.DEFAULT_38.
        if (this.quality_ != CustomerType.DEFAULT_10.getNumber()) {
            size += CodedOutputStream.computeEnumSize(11, this.quality_);
        }
        boolean z = this.pinned;
        if (z) {
            size += CodedOutputStream.computeBoolSize(12, z);
        }
        if (this.orientation_ != LoginRole.DEFAULT_38.getNumber()) {
            size += CodedOutputStream.computeEnumSize(13, this.orientation_);
        }
        boolean z2 = this.animated;
        if (z2) {
            size += CodedOutputStream.computeBoolSize(14, z2);
        }
        boolean z3 = this.looping;
        if (z3) {
            size += CodedOutputStream.computeBoolSize(15, z3);
        }
        boolean z4 = this.hidden;
        // A true hidden adds 3 bytes: a two-byte tag for field 16 plus one value byte.
        if (z4) {
            size += CodedOutputStream.computeBoolSize(16, z4);
        }
        // Stored so the check at the top returns it on later calls.
        super.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes the fields in ascending number order under the same conditions as getSerializedSize,
     * so the output length equals that size.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(1, getLabel());
        }
        if (!this.hint_.isEmpty()) {
            codedOutputStream.writeString(2, getHint());
        }
        double d = this.minScale_;
        if (d != 0.0d) {
            codedOutputStream.writeDouble(3, d);
        }
        double d2 = this.maxScale_;
        if (d2 != 0.0d) {
            codedOutputStream.writeDouble(4, d2);
        }
        // Each string goes out as its own field 5 entry with its own tag, not packed.
        for (int i = 0; i < this.tags.size(); i++) {
            codedOutputStream.writeString(5, this.tags.get(i));
        }
        if (!this.iconUrl_.isEmpty()) {
            codedOutputStream.writeString(6, getIconUrl());
        }
        if (!this.description_.isEmpty()) {
            codedOutputStream.writeString(7, getDescription());
        }
        if (!this.payload_.isEmpty()) {
            codedOutputStream.writeBytes(8, this.payload_);
        }
        if (!this.summary_.isEmpty()) {
            codedOutputStream.writeString(9, getSummary());
        }
        if (this.quality_ != CustomerType.DEFAULT_10.getNumber()) {
            codedOutputStream.writeEnum(11, this.quality_);
        }
        boolean z = this.pinned;
        if (z) {
            codedOutputStream.writeBool(12, z);
        }
        if (this.orientation_ != LoginRole.DEFAULT_38.getNumber()) {
            codedOutputStream.writeEnum(13, this.orientation_);
        }
        boolean z2 = this.animated;
        if (z2) {
            codedOutputStream.writeBool(14, z2);
        }
        boolean z3 = this.looping;
        if (z3) {
            codedOutputStream.writeBool(15, z3);
        }
        boolean z4 = this.hidden;
        if (z4) {
            codedOutputStream.writeBool(16, z4);
        }
    }

    /**
     * Mutable front end. Each setter calls copyOnWrite so the builder holds its own instance
     * before the static helper changes it, and returns this so calls can be chained.
     */
    public static final class RenderConfigBuilder extends GeneratedMessageLite.Builder<RenderConfig, RenderConfigBuilder> implements ConfigOrBuilder5 {


        /**
         * Starts from the frozen default instance; copyOnWrite replaces it before the first
         * change.
         */
        public RenderConfigBuilder() {
            super(RenderConfig.defaultInstance());
        }

        /**
         * Delegates to the no-argument constructor, so it also starts from the default instance.
         */
        public RenderConfigBuilder(ProtoSwitchMap switchMap) {
            this();
        }

        /**
         * Reads from the builder's current instance, so it reflects earlier setLabel calls.
         */
        public String getLabel() {
            return this.instance.getLabel();
        }

        public RenderConfigBuilder setHint(String str) {
            copyOnWrite();
            RenderConfig.updateHint(this.instance, str);
            return this;
        }

        public RenderConfigBuilder setLabel(String str) {
            copyOnWrite();
            RenderConfig.updateLabel(this.instance, str);
            return this;
        }

        public RenderConfigBuilder setMaxScale(double d) {
            copyOnWrite();
            RenderConfig.updateMaxScale(this.instance, d);
            return this;
        }

        public RenderConfigBuilder setMinScale(double d) {
            copyOnWrite();
            RenderConfig.updateMinScale(this.instance, d);
            return this;
        }

        /**
         * For a null role, copyOnWrite has already run when the instance setter throws
         * NullPointerException.
         */
        public RenderConfigBuilder setOrientation(LoginRole loginRole) {
            copyOnWrite();
            RenderConfig.updateOrientation(this.instance, loginRole);
            return this;
        }

        public RenderConfigBuilder setSummary(String str) {
            copyOnWrite();
            RenderConfig.updateSummary(this.instance, str);
            return this;
        }
    }

    public String getHint() {
        return hint_;
    }

    public String getLabel() {
        return label_;
    }

    public String getDescription() {
        return description_;
    }

    static {
        // Built and frozen before any builder or parser can use it; makeImmutable runs the
        // MAKE_IMMUTABLE case, which freezes the empty tags list.
        RenderConfig n = new RenderConfig();
        DEFAULT_INSTANCE = n;
        n.makeImmutable();
    }
}
