/*
 * Protobuf-lite message holding six boolean options, flag1_ to flag6_, as fields 1 to 6. Builder
 * changes them: each builder setter copies its instance on write, then calls a static applyFlag
 * helper, which calls the instance setter. writeTo and getSerializedSize walk the flags in the
 * same order and skip false ones, so an all-false message encodes to zero bytes. dynamicMethod is
 * the single entry the protobuf runtime calls for creation, merging, parsing and default lookup,
 * all resting on the shared, frozen DEFAULT_INSTANCE.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NoteHideOptions extends GeneratedMessageLite<NoteHideOptions, NoteHideOptions.Builder> implements NoteHideOptionsOrBuilder {
    /**
     * Shared all-false message, frozen in the static block; newBuilder and the parser start from
     * it, so it must never be changed in place.
     */
    public static final NoteHideOptions DEFAULT_INSTANCE = new NoteHideOptions();
    /**
     * Created lazily in dynamicMethod under a class lock; volatile so a thread that sees it
     * non-null also sees a fully built parser.
     */
    public static volatile Parser<NoteHideOptions> PARSER = null;
    public boolean flag1_;
    public boolean flag2_;
    public boolean flag3_;
    public boolean flag4_;
    public boolean flag5_;
    public boolean flag6_;

    /**
     * Static entry point used by Builder; it writes straight into the given instance, so it should
     * only receive a builder-owned copy, never DEFAULT_INSTANCE.
     */
    public static void applyFlag1(NoteHideOptions options, boolean z) {
        options.setFlag1(z);
    }

    public final void setFlag1(boolean z) {
        this.flag1_ = z;
    }

    public static void applyFlag2(NoteHideOptions options, boolean z) {
        options.setFlag2(z);
    }

    public final void setFlag2(boolean z) {
        this.flag2_ = z;
    }

    public static void applyFlag3(NoteHideOptions options, boolean z) {
        options.setFlag3(z);
    }

    public final void setFlag3(boolean z) {
        this.flag3_ = z;
    }

    public static void applyFlag4(NoteHideOptions options, boolean z) {
        options.setFlag4(z);
    }

    public final void setFlag4(boolean z) {
        this.flag4_ = z;
    }

    public static void applyFlag5(NoteHideOptions options, boolean z) {
        options.setFlag5(z);
    }

    public final void setFlag5(boolean z) {
        this.flag5_ = z;
    }

    public static void applyFlag6(NoteHideOptions options, boolean z) {
        options.setFlag6(z);
    }

    public final void setFlag6(boolean z) {
        this.flag6_ = z;
    }

    /**
     * Writes each true flag as a varint bool under its field number; false flags are left out,
     * which is how proto3 encodes the default, so a reader sees them as false anyway.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        boolean z = this.flag1_;
        if (z) {
            codedOutputStream.writeBool(1, z);
        }
        boolean z2 = this.flag2_;
        if (z2) {
            codedOutputStream.writeBool(2, z2);
        }
        boolean z3 = this.flag3_;
        if (z3) {
            codedOutputStream.writeBool(3, z3);
        }
        boolean z4 = this.flag4_;
        if (z4) {
            codedOutputStream.writeBool(4, z4);
        }
        boolean z5 = this.flag5_;
        if (z5) {
            codedOutputStream.writeBool(5, z5);
        }
        boolean z6 = this.flag6_;
        if (z6) {
            codedOutputStream.writeBool(6, z6);
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call computes the size; from then on the
        // cached number is returned without reading the flags.
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        boolean z = this.flag1_;
        if (z) {
            // Each true flag costs computeBoolSize, one tag byte plus one value byte, so flags 1
            // and 4 set give 4 and all six set give 12.
            i3 = 0 + CodedOutputStream.computeBoolSize(1, z);
        }
        boolean z2 = this.flag2_;
        if (z2) {
            i3 += CodedOutputStream.computeBoolSize(2, z2);
        }
        boolean z3 = this.flag3_;
        if (z3) {
            i3 += CodedOutputStream.computeBoolSize(3, z3);
        }
        boolean z4 = this.flag4_;
        if (z4) {
            i3 += CodedOutputStream.computeBoolSize(4, z4);
        }
        boolean z5 = this.flag5_;
        if (z5) {
            i3 += CodedOutputStream.computeBoolSize(5, z5);
        }
        boolean z6 = this.flag6_;
        if (z6) {
            i3 += CodedOutputStream.computeBoolSize(6, z6);
        }
        this.memoizedSerializedSize = i3;
        return i3;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Single dispatch point the protobuf runtime calls instead of separate virtual methods; obj
     * and obj2 change meaning per operation: visitor and other message for VISIT, input stream and
     * extension registry for MERGE_FROM_STREAM.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteHideOptions();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze: every field is a primitive, with no lists or nested messages.
                return null;
            case NEW_BUILDER:
                // The ProtoSwitchMap argument is never read by that constructor, so null is
                // accepted here.
                return new Builder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                NoteHideOptions noteHideOptions = (NoteHideOptions) obj2;
                // Each flag goes through the given visitor with this message's and the other
                // message's values, and the result replaces this flag; the booleans double as
                // their own presence arguments, so a false flag counts as unset.
                this.flag1_ = visitor.visitBoolean(this.flag1_, this.flag1_, noteHideOptions.flag1_, noteHideOptions.flag1_);
                this.flag2_ = visitor.visitBoolean(this.flag2_, this.flag2_, noteHideOptions.flag2_, noteHideOptions.flag2_);
                this.flag3_ = visitor.visitBoolean(this.flag3_, this.flag3_, noteHideOptions.flag3_, noteHideOptions.flag3_);
                this.flag4_ = visitor.visitBoolean(this.flag4_, this.flag4_, noteHideOptions.flag4_, noteHideOptions.flag4_);
                this.flag5_ = visitor.visitBoolean(this.flag5_, this.flag5_, noteHideOptions.flag5_, noteHideOptions.flag5_);
                this.flag6_ = visitor.visitBoolean(this.flag6_, this.flag6_, noteHideOptions.flag6_, noteHideOptions.flag6_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        // A tag packs field number and wire type as number * 8 + type; all six
                        // flags are varints (type 0), so field 3 arrives as 24. Tag 0 means the
                        // input is exhausted. A field seen twice keeps its last value.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.flag1_ = codedInputStream.readBool();
                            } else if (readTag == 16) {
                                this.flag2_ = codedInputStream.readBool();
                            } else if (readTag == 24) {
                                this.flag3_ = codedInputStream.readBool();
                            } else if (readTag == 32) {
                                this.flag4_ = codedInputStream.readBool();
                            } else if (readTag == 40) {
                                this.flag5_ = codedInputStream.readBool();
                            } else if (readTag != 48) {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                this.flag6_ = codedInputStream.readBool();
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as unchecked exceptions carrying this partly filled
                        // message, so values read before the failure stay reachable through the
                        // exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read keeps the common path cheap, and the
                // second check inside the lock stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (NoteHideOptions.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the shared default before any builder or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static NoteHideOptions defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NoteHideOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NoteHideOptions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoteHideOptions, Builder> implements NoteHideOptionsOrBuilder {
        /**
         * The argument is never read; this delegates to the no-arg constructor and is what
         * NEW_BUILDER reaches through new Builder(null).
         */
        public Builder(ProtoSwitchMap protoSwitchMap) {
            this();
        }

        public Builder() {
            super(NoteHideOptions.defaultInstance());
        }

        public Builder setFlag1(boolean z) {
            // copyOnWrite must come first: it gives the builder its own instance when the current
            // one may already be shared, for example after build(), so the change cannot alter a
            // message handed out earlier. The other setters follow the same order.
            copyOnWrite();
            NoteHideOptions.applyFlag1((NoteHideOptions) this.instance, z);
            return this;
        }

        public Builder setFlag2(boolean z) {
            copyOnWrite();
            NoteHideOptions.applyFlag2((NoteHideOptions) this.instance, z);
            return this;
        }

        public Builder setFlag3(boolean z) {
            copyOnWrite();
            NoteHideOptions.applyFlag3((NoteHideOptions) this.instance, z);
            return this;
        }

        public Builder setFlag4(boolean z) {
            copyOnWrite();
            NoteHideOptions.applyFlag4((NoteHideOptions) this.instance, z);
            return this;
        }

        public Builder setFlag5(boolean z) {
            copyOnWrite();
            NoteHideOptions.applyFlag5((NoteHideOptions) this.instance, z);
            return this;
        }

        public Builder setFlag6(boolean z) {
            copyOnWrite();
            NoteHideOptions.applyFlag6((NoteHideOptions) this.instance, z);
            return this;
        }
    }
}
