/*
 * Holds one protobuf-lite message with eight scalar fields (an unsigned revision, a float weight,
 * two 64-bit times, a UTF-8 label and three flags) and converts it to and from the wire format.
 * dynamicMethod is the single entry the library calls to create instances and builders, merge,
 * parse and look up the parser. getSerializedSize and writeTo form the output side and must agree
 * field by field. A zero, 0.0f, empty or false field counts as absent: it is neither counted nor
 * written and is reported to merges as unset.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MediaOptions extends GeneratedMessageLite<MediaOptions, MediaOptions.MediaOptionsBuilder> implements ReservedThreeOrBuilder {
    /**
     * Built once in the static block and frozen with makeImmutable, so it must never be modified;
     * the builder, the parser and several dynamicMethod cases all hand out this one object.
     */
    public static final MediaOptions defaultInstance;
    /**
     * Set on first request in dynamicMethod; volatile makes the finished parser visible to other
     * threads.
     */
    public static volatile Parser<MediaOptions> parserCache;
    public long endTime_;
    public boolean hidden_;
    public String label_;
    public boolean muted_;
    public boolean pinned_;
    public int revision_;
    public long startTime_;
    public float weight_;

    public static final class MediaOptionsBuilder extends Builder<MediaOptions, MediaOptionsBuilder> implements ReservedThreeOrBuilder {
        public MediaOptionsBuilder() {
            super(MediaOptions.sharedDefault());
        }
    }

    static {
        defaultInstance = new MediaOptions();
        defaultInstance.makeImmutable();
    }

    public MediaOptions() {
        // label_ must start non-null because the size, write and merge paths call isEmpty on it
        // without a null check; the numeric and boolean fields keep their zero defaults.
        this.label_ = "";
    }

    public static MediaOptions sharedDefault() {
        return defaultInstance;
    }

    public static MediaOptions getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<MediaOptions> parser() {
        return defaultInstance.getParserForType();
    }

    public String getLabel() {
        return this.label_;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The case numbers come from ProtoSwitchMap's table for the library's operation enum, so
        // the mapping from each operation to its case is kept there.
        switch (ProtoSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new MediaOptions();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new MediaOptionsBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                MediaOptions other = (MediaOptions) arg1;
                // Each presence flag is derived from the value itself: nonzero for numbers,
                // non-empty for the label, and the value itself for booleans. So other.revision_ =
                // 0 is presented as unset, the same as a missing field.
                this.revision_ = visitor.visitInt(this.revision_ != 0, this.revision_, other.revision_ != 0, other.revision_);
                this.weight_ = visitor.visitFloat(this.weight_ != 0.0f, this.weight_, other.weight_ != 0.0f, other.weight_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                boolean mine = this.muted_;
                boolean theirs = other.muted_;
                this.muted_ = visitor.visitBoolean(mine, mine, theirs, theirs);
                mine = this.hidden_;
                theirs = other.hidden_;
                this.hidden_ = visitor.visitBoolean(mine, mine, theirs, theirs);
                mine = this.pinned_;
                theirs = other.pinned_;
                this.pinned_ = visitor.visitBoolean(mine, mine, theirs, theirs);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. Here 8 is field 1 varint, 21
                        // is field 2 fixed32 (16 + 5), 24 and 32 are fields 3 and 4 varint, 42 is
                        // field 5 length-delimited (40 + 2), and 48, 56 and 64 are the varint
                        // flags 6 to 8. A repeated field overwrites the earlier value.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.revision_ = input.readUInt32();
                        } else if (tag == 21) {
                            this.weight_ = input.readFloat();
                        } else if (tag == 24) {
                            this.startTime_ = input.readInt64();
                        } else if (tag == 32) {
                            this.endTime_ = input.readInt64();
                        } else if (tag == 42) {
                            // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException
                            // here.
                            this.label_ = input.readStringRequireUtf8();
                        } else if (tag == 48) {
                            this.muted_ = input.readBool();
                        } else if (tag == 56) {
                            this.hidden_ = input.readBool();
                        } else if (tag == 64) {
                            this.pinned_ = input.readBool();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before rethrowing unchecked,
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The first read avoids the lock once the parser exists; the second read, inside
                // the lock, stops two threads from both creating one.
                if (parserCache == null) {
                    synchronized (MediaOptions.class) {
                        if (parserCache == null) {
                            parserCache = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parserCache;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public int getSerializedSize() {
        // -1 means not yet computed. Once a size is stored it is returned unchanged, so the fields
        // must not change afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int revision = this.revision_;
        if (revision != 0) {
            // Example: revision 5 costs 1 tag byte plus 1 varint byte, 2 in all; a nonzero weight
            // costs 5 (tag plus 4 fixed bytes) and each true flag costs 2.
            size = 0 + CodedOutputStream.computeUInt32Size(1, revision);
        }
        float weight = this.weight_;
        if (weight != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, weight);
        }
        long time = this.startTime_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(3, time);
        }
        time = this.endTime_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(4, time);
        }
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getLabel());
        }
        boolean flag = this.muted_;
        if (flag) {
            size += CodedOutputStream.computeBoolSize(6, flag);
        }
        flag = this.hidden_;
        if (flag) {
            size += CodedOutputStream.computeBoolSize(7, flag);
        }
        flag = this.pinned_;
        if (flag) {
            size += CodedOutputStream.computeBoolSize(8, flag);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number with exactly the skip tests of
        // getSerializedSize. Changing one method without the other makes the precomputed size
        // disagree with the bytes written.
        int revision = this.revision_;
        if (revision != 0) {
            output.writeUInt32(1, revision);
        }
        float weight = this.weight_;
        if (weight != 0.0f) {
            output.writeFloat(2, weight);
        }
        long time = this.startTime_;
        if (time != 0) {
            output.writeInt64(3, time);
        }
        time = this.endTime_;
        if (time != 0) {
            output.writeInt64(4, time);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(5, getLabel());
        }
        boolean flag = this.muted_;
        if (flag) {
            output.writeBool(6, flag);
        }
        flag = this.hidden_;
        if (flag) {
            output.writeBool(7, flag);
        }
        flag = this.pinned_;
        if (flag) {
            output.writeBool(8, flag);
        }
    }
}
