/*
 * Holds one record of seven fields, five numbers and two strings, and encodes it in the protocol
 * buffer wire format through the lite runtime. It follows the same pattern as Article but uses its
 * own field numbering. Parsing fills the fields in dynamicMethod's MERGE_FROM_STREAM loop,
 * getSerializedSize caches the encoded length in memoizedSerializedSize, and writeTo emits the
 * fields in the same ascending order. Zero numbers and empty strings are left off the wire.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Snapshot extends
        GeneratedMessageLite<Snapshot, Snapshot.Builder> implements
        EmptyMessageOrBuilder3 {
    /**
     * Shared empty message, frozen in the static block. Builder starts from it and the parser
     * derives from it.
     */
    public static final Snapshot DEFAULT_INSTANCE;
    /**
     * Built lazily under a class lock in GET_PARSER. It is volatile so the unlocked read sees a
     * fully built parser.
     */
    public static volatile Parser<Snapshot> PARSER;
    public int revision_;
    public float ratio_;
    public int level_;
    /**
     * Starts as "" so the isEmpty() checks in VISIT, getSerializedSize and writeTo never meet
     * null, as long as null is not assigned to it.
     */
    public String label_ = "";
    public long timestamp_;
    public String link_ = "";
    public int priority_;

    public Snapshot() {
    }

    public String getLabel() {
        return this.label_;
    }

    public String getLink() {
        return this.link_;
    }

    public static Snapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Snapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Lite runtime dispatch. The enum value selects the operation, and obj and obj2 carry its
     * arguments: a visitor and the other message for VISIT, or a stream and a registry for
     * MERGE_FROM_STREAM.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Snapshot();
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Snapshot.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Snapshot>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                Snapshot snapshot = (Snapshot) obj2;
                // Presence means non-zero or non-empty. The visitor receives both sides' flags and
                // values and returns this field's new value.
                this.revision_ = visitor.visitInt(this.revision_ != 0, this.revision_, snapshot.revision_ != 0, snapshot.revision_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0f, this.ratio_, snapshot.ratio_ != 0.0f, snapshot.ratio_);
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, snapshot.level_ != 0, snapshot.level_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !snapshot.label_.isEmpty(), snapshot.label_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, snapshot.timestamp_ != 0, snapshot.timestamp_);
                this.link_ = visitor.visitString(!this.link_.isEmpty(), this.link_, !snapshot.link_.isEmpty(), snapshot.link_);
                this.priority_ = visitor.visitInt(this.priority_ != 0, this.priority_, snapshot.priority_ != 0, snapshot.priority_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Loops until tag 0 (end of input) or until skipField returns false for an
                // end-group tag. A repeated field keeps its last value.
                while (true) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag is field number times eight plus wire type. 21 is field 2 as
                            // fixed32; 24, 40 and 56 are fields 3, 5 and 7 as varints; 34 and 50
                            // are fields 4 and 6 as length-delimited strings.
                            if (readTag == 21) {
                                this.ratio_ = codedInputStream.readFloat();
                            } else if (readTag == 24) {
                                this.level_ = codedInputStream.readInt32();
                            } else if (readTag == 34) {
                                this.label_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.timestamp_ = codedInputStream.readInt64();
                            } else if (readTag == 50) {
                                this.link_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 56) {
                                this.priority_ = codedInputStream.readInt32();
                            } else if (readTag != 8) {
                                if (!codedInputStream.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                // Unsigned 32-bit read into an int, so large values appear
                                // negative.
                                this.revision_ = codedInputStream.readUInt32();
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave dynamicMethod as a RuntimeException that carries the partly
                        // parsed message. IOException is first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // a non-null result marks the message as initialized
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not computed yet. Otherwise the stored total is returned at once.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: level_ 300 with label_ "hi" gives 3 bytes for field 3 (tag plus a two-byte
        // varint, since 300 exceeds 127) and 4 for field 4 (tag, length, two characters), a total
        // of 7.
        int computeUInt32Size = this.revision_ != 0 ? 0 + CodedOutputStream.computeUInt32Size(1, this.revision_) : 0;
        if (this.ratio_ != 0.0f) {
            computeUInt32Size += CodedOutputStream.computeFloatSize(2, this.ratio_);
        }
        if (this.level_ != 0) {
            computeUInt32Size += CodedOutputStream.computeInt32Size(3, this.level_);
        }
        if (!this.label_.isEmpty()) {
            computeUInt32Size += CodedOutputStream.computeStringSize(4, getLabel());
        }
        if (this.timestamp_ != 0) {
            computeUInt32Size += CodedOutputStream.computeInt64Size(5, this.timestamp_);
        }
        if (!this.link_.isEmpty()) {
            computeUInt32Size += CodedOutputStream.computeStringSize(6, getLink());
        }
        if (this.priority_ != 0) {
            // A negative priority_ is sign-extended and costs 10 bytes plus the tag.
            computeUInt32Size += CodedOutputStream.computeInt32Size(7, this.priority_);
        }
        this.memoizedSerializedSize = computeUInt32Size;
        return computeUInt32Size;
    }

    /**
     * Must match getSerializedSize field by field in condition and order, or the precomputed size
     * will disagree with the bytes written.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.revision_ != 0) {
            codedOutputStream.writeUInt32(1, this.revision_);
        }
        if (this.ratio_ != 0.0f) {
            codedOutputStream.writeFloat(2, this.ratio_);
        }
        if (this.level_ != 0) {
            codedOutputStream.writeInt32(3, this.level_);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeString(4, getLabel());
        }
        if (this.timestamp_ != 0) {
            codedOutputStream.writeInt64(5, this.timestamp_);
        }
        if (!this.link_.isEmpty()) {
            codedOutputStream.writeString(6, getLink());
        }
        if (this.priority_ != 0) {
            codedOutputStream.writeInt32(7, this.priority_);
        }
    }

    static {
        // DEFAULT_INSTANCE is set before makeImmutable and before any Builder is made, since the
        // Builder constructor reads it.
        Snapshot snapshot = new Snapshot();
        DEFAULT_INSTANCE = snapshot;
        snapshot.makeImmutable();
    }

    /**
     * Starts from DEFAULT_INSTANCE. It declares only a constructor, so it inherits all of its
     * behavior from GeneratedMessageLite.Builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Snapshot, Builder> implements
            EmptyMessageOrBuilder3 {
        public Builder() {
            super(Snapshot.DEFAULT_INSTANCE);
        }
    }
}
