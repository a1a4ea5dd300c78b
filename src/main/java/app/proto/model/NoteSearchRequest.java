/*
 * Protobuf-lite message for a search query with ten fields. They are keyword, user id and session
 * id (1–3), three enum numbers (4–6), start and end times as int64 (7, 8), region (9) and summary
 * (10). The runtime drives it through dynamicMethod for creation, merging, parsing and parser
 * lookup. writeTo and getSerializedSize encode only non-default fields, in field-number order. A
 * frozen DEFAULT_INSTANCE is shared, and Builder copies it on the first write. Builder has setters
 * for keyword, user id, time range and region, and none for the other six fields.
 */
package app.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NoteSearchRequest extends GeneratedMessageLite<NoteSearchRequest, NoteSearchRequest.Builder> implements NoteSearchRequestOrBuilder {
    public static final NoteSearchRequest DEFAULT_INSTANCE = new NoteSearchRequest();
    public static volatile Parser<NoteSearchRequest> PARSER = null;
    /**
     * The three enum-typed fields hold raw wire numbers, so a value unknown to its enum survives a
     * parse and re-encode.
     */
    public int audience_;
    public int contentKind_;
    /**
     * Times are encoded as plain int64 varints, so any negative value takes ten bytes on the wire.
     */
    public long endTime_;
    public long startTime_;
    public int timeRange_;
    public String keyword_ = "";
    public String userId_ = "";
    public String sessionId_ = "";
    public String region_ = "";
    public String summary_ = "";

    public NoteSearchRequest() {
    }

    /**
     * Builder uses these forwarders; each calls the matching setter on the instance the builder
     * owns.
     */
    public static void applyKeyword(NoteSearchRequest noteSearchRequest, String str) {
        noteSearchRequest.setKeyword(str);
    }

    public static void applyTimeRange(NoteSearchRequest noteSearchRequest, CouponDiscountType couponDiscountType) {
        noteSearchRequest.setTimeRange(couponDiscountType);
    }

    public static void applyUserId(NoteSearchRequest noteSearchRequest, String str) {
        noteSearchRequest.setUserId(str);
    }

    public static void applyRegion(NoteSearchRequest noteSearchRequest, String str) {
        noteSearchRequest.setRegion(str);
    }

    public String getKeyword() {
        return this.keyword_;
    }

    public String getUserId() {
        return this.userId_;
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public String getRegion() {
        return this.region_;
    }

    public String getSummary() {
        return this.summary_;
    }

    // A null value is stored as an empty string.
    public final void setKeyword(String str) {
        if (str == null) {
            str = "";
        }
        this.keyword_ = str;
    }

    /**
     * Same null-to-empty rule as setKeyword, so an empty user id is left out of the encoding.
     */
    public final void setUserId(String str) {
        if (str == null) {
            str = "";
        }
        this.userId_ = str;
    }

    /**
     * Throws on null; otherwise stores the constant's number. Field 5 is then written only if that
     * number differs from CouponDiscountType.DEFAULT_54's.
     */
    public final void setTimeRange(CouponDiscountType couponDiscountType) {
        if (couponDiscountType == null) {
            throw new NullPointerException();
        }
        this.timeRange_ = couponDiscountType.getNumber();
    }

    public final void setRegion(String str) {
        if (str == null) {
            str = "";
        }
        this.region_ = str;
    }

    public static NoteSearchRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        GeneratedMessageLite.Visitor visitor;
        CodedInputStream codedInputStream;
        ExtensionRegistryLite extensionRegistryLite;
        // Each case handles one runtime request. Cases 1 and 4 build a new message or a new
        // Builder, case 2 returns the shared default, case 5 merges, case 6 parses and case 8
        // supplies the parser. Unknown ordinals throw.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new NoteSearchRequest();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Builder(null);
            case 5:
                visitor = (GeneratedMessageLite.Visitor) obj;
                NoteSearchRequest noteSearchRequest = (NoteSearchRequest) obj2;
                // Merge step: each field goes to the visitor with presence flags for both sides,
                // and the value the visitor returns replaces this field. A field is present when
                // it is a non-empty string or a non-zero number.
                this.keyword_ = visitor.visitString(!this.keyword_.isEmpty(), this.keyword_, !noteSearchRequest.keyword_.isEmpty(), noteSearchRequest.keyword_);
                this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !noteSearchRequest.userId_.isEmpty(), noteSearchRequest.userId_);
                this.sessionId_ = visitor.visitString(!this.sessionId_.isEmpty(), this.sessionId_, !noteSearchRequest.sessionId_.isEmpty(), noteSearchRequest.sessionId_);
                // The audience flag and value are read into locals first, which has the same
                // effect as the inline form used for the other fields.
                boolean z = this.audience_ != 0;
                int i = this.audience_;
                this.audience_ = visitor.visitInt(z, i, noteSearchRequest.audience_ != 0, noteSearchRequest.audience_);
                this.timeRange_ = visitor.visitInt(this.timeRange_ != 0, this.timeRange_, noteSearchRequest.timeRange_ != 0, noteSearchRequest.timeRange_);
                this.contentKind_ = visitor.visitInt(this.contentKind_ != 0, this.contentKind_, noteSearchRequest.contentKind_ != 0, noteSearchRequest.contentKind_);
                // For the int64 times, presence means non-zero, so a time of exactly 0 is reported
                // to the visitor as absent.
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, noteSearchRequest.startTime_ != 0, noteSearchRequest.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, noteSearchRequest.endTime_ != 0, noteSearchRequest.endTime_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !noteSearchRequest.region_.isEmpty(), noteSearchRequest.region_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !noteSearchRequest.summary_.isEmpty(), noteSearchRequest.summary_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 6:
                codedInputStream = (CodedInputStream) obj;
                extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z2 = false;
                // Reads tags until tag 0 marks the end of input, where tag = (field << 3) | wire
                // type. So 10 = (1 << 3) | 2 is the keyword string, 32 = (4 << 3) | 0 is the first
                // enum and 56 = (7 << 3) | 0 is the start-time varint.
                while (!z2) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.keyword_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.userId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                this.sessionId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 32) {
                                this.audience_ = codedInputStream.readEnum();
                            } else if (readTag == 40) {
                                this.timeRange_ = codedInputStream.readEnum();
                            } else if (readTag == 48) {
                                this.contentKind_ = codedInputStream.readEnum();
                            } else if (readTag == 56) {
                                this.startTime_ = codedInputStream.readInt64();
                            } else if (readTag == 64) {
                                this.endTime_ = codedInputStream.readInt64();
                            } else if (readTag == 74) {
                                this.region_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 82) {
                                if (!codedInputStream.skipField(readTag)) {
                                    z2 = true;
                                }
                            } else {
                                this.summary_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            z2 = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Creates a single parser lazily under the class lock. The second null check stops
                // a thread that waited on the lock from replacing the parser.
                if (PARSER == null) {
                    synchronized (NoteSearchRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing and for case 7; it returns the shared default, not this instance.
        return DEFAULT_INSTANCE;
    }

    static {
        // Because the template is frozen, every change must go through copyOnWrite in Builder.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending number order, each only when it differs from its
        // default. Strings are written when non-empty, enum numbers when they differ from their
        // enum's default constant, and times when non-zero.
        if (!this.keyword_.isEmpty()) {
            codedOutputStream.writeString(1, getKeyword());
        }
        if (!this.userId_.isEmpty()) {
            codedOutputStream.writeString(2, getUserId());
        }
        if (!this.sessionId_.isEmpty()) {
            codedOutputStream.writeString(3, getSessionId());
        }
        // audience_ and contentKind_ are compared against constants of MallCouponStatus and
        // CouponUseStatus, and timeRange_ against CouponDiscountType. Changing the number of one
        // of those constants changes what is omitted both here and in getSerializedSize.
        if (this.audience_ != MallCouponStatus.DEFAULT_31.getNumber()) {
            codedOutputStream.writeEnum(4, this.audience_);
        }
        if (this.timeRange_ != CouponDiscountType.DEFAULT_54.getNumber()) {
            codedOutputStream.writeEnum(5, this.timeRange_);
        }
        if (this.contentKind_ != CouponUseStatus.DEFAULT_55.getNumber()) {
            codedOutputStream.writeEnum(6, this.contentKind_);
        }
        // The time is copied to a local, so the value written is the same one that was tested.
        long j = this.startTime_;
        if (j != 0) {
            codedOutputStream.writeInt64(7, j);
        }
        long j2 = this.endTime_;
        if (j2 != 0) {
            codedOutputStream.writeInt64(8, j2);
        }
        if (!this.region_.isEmpty()) {
            codedOutputStream.writeString(9, getRegion());
        }
        if (!this.summary_.isEmpty()) {
            codedOutputStream.writeString(10, getSummary());
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // Cached after the first call; -1 marks the cache as empty.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Every test here mirrors writeTo, so the size matches the bytes written. For example,
        // keyword "shoes" gives 1 + 1 + 5 = 7 bytes. A startTime_ of 1,700,000,000,000 needs 41
        // bits, so 6 varint bytes, and adds 1 + 6 = 7. The total is 14 when the remaining fields
        // are at their defaults.
        int computeStringSize = this.keyword_.isEmpty() ? 0 : 0 + CodedOutputStream.computeStringSize(1, getKeyword());
        if (!this.userId_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(2, getUserId());
        }
        if (!this.sessionId_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(3, getSessionId());
        }
        if (this.audience_ != MallCouponStatus.DEFAULT_31.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(4, this.audience_);
        }
        if (this.timeRange_ != CouponDiscountType.DEFAULT_54.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(5, this.timeRange_);
        }
        if (this.contentKind_ != CouponUseStatus.DEFAULT_55.getNumber()) {
            computeStringSize += CodedOutputStream.computeEnumSize(6, this.contentKind_);
        }
        long j = this.startTime_;
        if (j != 0) {
            computeStringSize += CodedOutputStream.computeInt64Size(7, j);
        }
        long j2 = this.endTime_;
        if (j2 != 0) {
            computeStringSize += CodedOutputStream.computeInt64Size(8, j2);
        }
        if (!this.region_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(9, getRegion());
        }
        if (!this.summary_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(10, getSummary());
        }
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    public static NoteSearchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<NoteSearchRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoteSearchRequest, Builder> implements NoteSearchRequestOrBuilder {
        /**
         * The argument is unused; it exists so that dynamicMethod can call new Builder(null).
         */
        public Builder(SwitchMaps switchMaps) {
            this();
        }

        public Builder() {
            super(NoteSearchRequest.defaultInstance());
        }

        public Builder setUserId(String str) {
            // copyOnWrite first swaps the shared instance for a private copy, so the frozen
            // default is never changed.
            copyOnWrite();
            NoteSearchRequest.applyUserId((NoteSearchRequest) this.instance, str);
            return this;
        }

        public Builder setTimeRange(CouponDiscountType couponDiscountType) {
            copyOnWrite();
            NoteSearchRequest.applyTimeRange((NoteSearchRequest) this.instance, couponDiscountType);
            return this;
        }

        public Builder setRegion(String str) {
            copyOnWrite();
            NoteSearchRequest.applyRegion((NoteSearchRequest) this.instance, str);
            return this;
        }

        public Builder setKeyword(String str) {
            copyOnWrite();
            NoteSearchRequest.applyKeyword((NoteSearchRequest) this.instance, str);
            return this;
        }
    }
}
