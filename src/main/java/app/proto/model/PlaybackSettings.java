/*
 * Holds a protobuf Lite message of three strings, a double and an enum-backed int, and encodes it
 * in the protobuf wire format. The message's setters change its fields directly. The nested
 * Builder reaches them through static forwarders after calling copyOnWrite, and the string setters
 * turn null into an empty string. dynamicMethod is the entry point the protobuf runtime uses to
 * create instances and builders, merge, parse and supply the parser, choosing a branch by an index
 * that ProtoSwitchMap looks up from the requested operation. getSerializedSize and writeTo skip
 * fields that hold their default value, and the size is cached in memoizedSerializedSize.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PlaybackSettings
        extends GeneratedMessageLite<PlaybackSettings, PlaybackSettings.Builder>
        implements SettingsOrBuilder {
    /**
     * Shared template returned for default-instance requests and passed to every Builder. The
     * static block below marks it immutable.
     */
    public static final PlaybackSettings DEFAULT_INSTANCE = new PlaybackSettings();
    /**
     * Created lazily in dynamicMethod under the class lock. It is volatile so that the unlocked
     * null test sees a fully published parser.
     */
    public static volatile Parser<PlaybackSettings> PARSER;
    public String label_ = "";
    public String source_ = "";
    public String thumbnail_ = "";
    /**
     * 0.0 counts as unset, so the value is neither sized nor written.
     */
    public double rate_;
    /**
     * Holds the numeric code of a DisplayMode, as set through setSpeed or read raw by readEnum.
     */
    public int speed_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Static forwarders let Builder change its wrapped instance with one call per field. Each one
     * only calls the matching instance setter.
     */
    public static void setRate(PlaybackSettings playbackSettings, double d) {
        playbackSettings.setRate(d);
    }

    public static void setLabel(PlaybackSettings playbackSettings, String s) {
        playbackSettings.setLabel(s);
    }

    public static void setSpeed(PlaybackSettings playbackSettings, DisplayMode displayMode) {
        playbackSettings.setSpeed(displayMode);
    }

    public static void setSource(PlaybackSettings playbackSettings, String s) {
        playbackSettings.setSource(s);
    }

    public static void setThumbnail(PlaybackSettings playbackSettings, String s) {
        playbackSettings.setThumbnail(s);
    }

    public static PlaybackSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlaybackSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<PlaybackSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final String getThumbnail() {
        return this.thumbnail_;
    }

    public final void setRate(double d) {
        this.rate_ = d;
    }

    /**
     * null is stored as "", the same as unset, so it is left out when the message is written.
     */
    public final void setThumbnail(String str) {
        if (str == null) {
            str = "";
        }
        this.thumbnail_ = str;
    }

    /**
     * Stores displayMode.getNumber(). A null argument reaches throw null, which raises a
     * NullPointerException.
     */
    public final void setSpeed(DisplayMode displayMode) {
        if (displayMode != null) {
            this.speed_ = displayMode.getNumber();
            return;
        }
        throw null;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final void setLabel(String str) {
        if (str == null) {
            str = "";
        }
        this.label_ = str;
    }

    public final String getSource() {
        return this.source_;
    }

    public final void setSource(String str) {
        if (str == null) {
            str = "";
        }
        this.source_ = str;
    }

    /**
     * z and z2 serve as presence flags in the merge branch, and z also serves as the end-of-input
     * flag in the parse loop.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean z = false;
        boolean z2 = true;
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new PlaybackSettings();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The argument to Builder is ignored; passing null only selects that constructor.
                return new Builder(null);
            case 5:
                // For each field, the visitor receives whether this message and the other message
                // hold a non-default value, along with both values. Its result replaces this
                // message's field.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                PlaybackSettings playbackSettings = (PlaybackSettings) obj2;
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !playbackSettings.label_.isEmpty(), playbackSettings.label_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !playbackSettings.source_.isEmpty(), playbackSettings.source_);
                this.thumbnail_ = visitor.visitString(!this.thumbnail_.isEmpty(), this.thumbnail_, !playbackSettings.thumbnail_.isEmpty(), playbackSettings.thumbnail_);
                // z becomes true when this rate is non-zero, and z2 becomes false when the other
                // rate is zero. For example, this 0.0 and other 1.5 give visitDouble(false, 0.0,
                // true, 1.5).
                double d = this.rate_;
                if (d != 0.0d) {
                    z = true;
                }
                double d2 = this.rate_;
                double d3 = playbackSettings.rate_;
                if (d3 == 0.0d) {
                    z2 = false;
                }
                this.rate_ = visitor.visitDouble(z, d2, z2, d3);
                int i = this.speed_;
                boolean z3 = i != 0;
                int i2 = this.speed_;
                int i3 = playbackSettings.speed_;
                boolean z4 = i3 != 0;
                this.speed_ = visitor.visitInt(z3, i2, z4, i3);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Reads tags until readTag returns 0 at end of input or an unknown field cannot be
                // skipped. A tag is the field number shifted left by 3 bits, ORed with the wire
                // type. So 10, 18 and 26 are fields 1–3 length-delimited, 33 = 4<<3|1 is a 64-bit
                // double, and 40 = 5<<3|0 is a varint enum.
                while (true) {
                    try {
                        if (!z) {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag == 10) {
                                    // readStringRequireUtf8 rejects malformed UTF-8 with an
                                    // InvalidProtocolBufferException.
                                    this.label_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag != 18) {
                                    if (readTag != 26) {
                                        if (readTag != 33) {
                                            if (readTag != 40) {
                                                // an unknown field that cannot be skipped ends the input
                                                if (!codedInputStream.skipField(readTag)) {
                                                    z = true;
                                                }
                                            } else {
                                                // The raw number is kept even when no DisplayMode
                                                // carries it.
                                                this.speed_ = codedInputStream.readEnum();
                                            }
                                        } else {
                                            this.rate_ = codedInputStream.readDouble();
                                        }
                                    } else {
                                        this.thumbnail_ = codedInputStream.readStringRequireUtf8();
                                    }
                                } else {
                                    this.source_ = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                z = true;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // The second null test inside the class lock keeps two threads from each creating
                // a parser.
                if (PARSER == null) {
                    synchronized (PlaybackSettings.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getSerializedSize() {
        // -1 marks the size as not yet computed. After the first call, the stored total is
        // returned without rechecking the fields, and a later setter call does not reset it.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each field adds its tag plus encoded data only when it differs from its default. For
        // example, a label of "ab" alone costs 1 tag byte + 1 length byte + 2 bytes = 4.
        int computeStringSize = !this.label_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getLabel()) : 0;
        if (!this.source_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(2, getSource());
        }
        if (!this.thumbnail_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(3, getThumbnail());
        }
        double d = this.rate_;
        // In Java, -0.0 == 0.0, so negative zero is skipped, while NaN passes this test. A written
        // double costs 9 bytes: 1 tag byte and 8 data bytes.
        if (d != 0.0d) {
            computeStringSize += CodedOutputStream.computeDoubleSize(4, d);
        }
        // speed_ is left out when it equals the number of DisplayMode.speed, which this check and
        // writeTo treat as the default.
        if (this.speed_ != DisplayMode.speed.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(5, this.speed_);
        }
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    /**
     * Writes the fields in field-number order under the same default checks as getSerializedSize,
     * so the output length matches the computed size.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(1, getLabel());
        }
        if (!this.source_.isEmpty()) {
            codedOutputStream.writeString(2, getSource());
        }
        if (!this.thumbnail_.isEmpty()) {
            codedOutputStream.writeString(3, getThumbnail());
        }
        double d = this.rate_;
        if (d != 0.0d) {
            codedOutputStream.writeDouble(4, d);
        }
        if (this.speed_ != DisplayMode.speed.getNumber()) {
            codedOutputStream.writeEnum(5, this.speed_);
        }
    }

    /**
     * Each setter calls copyOnWrite before forwarding to the static setter, so a message already
     * built from this builder is not changed. Each then returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PlaybackSettings, Builder> implements SettingsOrBuilder {
        public Builder() {
            // Passes the default instance, from which the library derives the message this builder
            // edits.
            super(PlaybackSettings.defaultInstance());
        }

        /**
         * Ignores its argument and runs the no-argument constructor. dynamicMethod calls it with
         * null.
         */
        public Builder(ProtoSwitchMap protoSwitchMap) {
            this();
        }

        public Builder setRate(double d) {
            copyOnWrite();
            PlaybackSettings.setRate((PlaybackSettings) this.instance, d);
            return this;
        }

        public Builder setThumbnail(String str) {
            copyOnWrite();
            PlaybackSettings.setThumbnail((PlaybackSettings) this.instance, str);
            return this;
        }

        public Builder setSpeed(DisplayMode displayMode) {
            copyOnWrite();
            PlaybackSettings.setSpeed((PlaybackSettings) this.instance, displayMode);
            return this;
        }

        public Builder setLabel(String str) {
            copyOnWrite();
            PlaybackSettings.setLabel((PlaybackSettings) this.instance, str);
            return this;
        }

        public Builder setSource(String str) {
            copyOnWrite();
            PlaybackSettings.setSource((PlaybackSettings) this.instance, str);
            return this;
        }
    }
}
