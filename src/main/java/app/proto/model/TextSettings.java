/*
 * Protobuf lite message that carries a text string (field 1) and two flags, visible (field 2) and
 * enabled (field 3). dynamicMethod answers the runtime's requests for new instances, merging,
 * stream parsing and the lazily created parser. getSerializedSize and writeTo apply the same
 * skip-if-default rules, so the size matches the bytes written. TextSettingsBuilder calls
 * copyOnWrite and then the static update helpers, which call the setters; DEFAULT_INSTANCE, frozen
 * in the static block, seeds builders and the parser.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextSettings extends GeneratedMessageLite<TextSettings, TextSettings.TextSettingsBuilder> implements BannerOrBuilder {

    /**
     * Shared frozen empty message; the prototype for builders and the parser.
     */
    public static final TextSettings DEFAULT_INSTANCE;

    /**
     * Built on first GET_PARSER under the class lock; volatile so the unlocked null test sees a
     * finished parser.
     */
    public static volatile Parser<TextSettings> PARSER;

    /**
     * Field 3, wire tag 24 (3<<3|0); written only when true.
     */
    public boolean enabled;

    /**
     * Field 1, wire tag 10 (1<<3|2).
     */
    public String text_ = "";

    /**
     * Field 2, wire tag 16 (2<<3|0); set here only by parsing and by VISIT.
     */
    public boolean visible;

    public static void updateText(TextSettings textSettings, String str) {
        textSettings.setText(str);
    }

    public static TextSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getText() {
        return text_;
    }

    /**
     * toBuilder on the default instance, so every field starts at its default.
     */
    public static TextSettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<TextSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void updateEnabled(TextSettings textSettings, boolean z) {
        textSettings.setEnabled(z);
    }

    /**
     * Setting false restores the default, which leaves the field out of the serialized output.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setText(String str) {
        // a null text is stored as the empty string
        this.text_ = str == null ? "" : str;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TextSettings();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // text counts as present when it is non-empty, and each boolean is its own has-flag.
            // Under a merge, a true in the other message replaces a false here, but a false there
            // never clears a true here.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                TextSettings textSettings = (TextSettings) obj2;
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !textSettings.text_.isEmpty(), textSettings.text_);
                boolean z = this.visible;
                boolean z2 = textSettings.visible;
                this.visible = visitor.visitBoolean(z, z, z2, z2);
                boolean z3 = this.enabled;
                boolean z4 = textSettings.enabled;
                this.enabled = visitor.visitBoolean(z3, z3, z4, z4);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z5 = false;
                // Loops until readTag returns 0 at end of input. Tags 10, 16 and 24 fill text,
                // visible and enabled, and a repeated tag overwrites the value. Any other tag is
                // skipped, ending the loop only when skipField returns false.
                while (!z5) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z5 = true;
                        } else if (readTag != 10) {
                            if (readTag != 16) {
                                if (readTag != 24) {
                                    if (!codedInputStream.skipField(readTag)) {
                                        z5 = true;
                                    }
                                } else {
                                    this.enabled = codedInputStream.readBool();
                                }
                            } else {
                                this.visible = codedInputStream.readBool();
                            }
                        } else {
                            this.text_ = codedInputStream.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached to the error; plain IOExceptions
                        // are turned into InvalidProtocolBufferException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            // Nothing to freeze, because this message has no repeated fields.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new TextSettingsBuilder(null);
            case GET_PARSER:
                // Double-checked locking, so only one parser is ever stored.
                if (PARSER == null) {
                    synchronized (TextSettings.class) {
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

    /**
     * Uses the cached size unless it is -1. For example, text "ok" with visible true and enabled
     * false gives (1 tag + 1 length + 2) + (1 tag + 1 value) = 6.
     */
    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.text_.isEmpty()) {
            i2 = 0 + CodedOutputStream.computeStringSize(1, getText());
        }
        boolean z = this.visible;
        if (z) {
            i2 += CodedOutputStream.computeBoolSize(2, z);
        }
        boolean z2 = this.enabled;
        if (z2) {
            i2 += CodedOutputStream.computeBoolSize(3, z2);
        }
        super.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Same fields, order and conditions as getSerializedSize, so the written length matches it.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.text_.isEmpty()) {
            codedOutputStream.writeString(1, getText());
        }
        boolean z = this.visible;
        if (z) {
            codedOutputStream.writeBool(2, z);
        }
        boolean z2 = this.enabled;
        if (z2) {
            codedOutputStream.writeBool(3, z2);
        }
    }

    /**
     * Each setter calls copyOnWrite to get an instance of its own, changes it through the static
     * helper, and returns this.
     */
    public static final class TextSettingsBuilder extends GeneratedMessageLite.Builder<TextSettings, TextSettingsBuilder> implements BannerOrBuilder {


        public TextSettingsBuilder() {
            super(TextSettings.defaultInstance());
        }

        /**
         * Delegates to the no-argument constructor, so the builder starts from the default
         * instance.
         */
        public TextSettingsBuilder(ProtoSwitchMap switchMap) {
            this();
        }

        public TextSettingsBuilder setEnabled(boolean z) {
            copyOnWrite();
            TextSettings.updateEnabled(this.instance, z);
            return this;
        }

        public TextSettingsBuilder setText(String str) {
            copyOnWrite();
            TextSettings.updateText(this.instance, str);
            return this;
        }
    }

    static {
        // Built and frozen before any builder or parser can read it.
        TextSettings n = new TextSettings();
        DEFAULT_INSTANCE = n;
        n.makeImmutable();
    }
}
