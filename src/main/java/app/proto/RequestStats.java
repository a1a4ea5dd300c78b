/*
 * Carries page, client, timing, location, error and byte-count values as a protobuf lite message
 * and converts it to and from the wire format. Serialization, size counting and parsing use the
 * same ten field numbers in the same order, each skipping a field that holds its zero or empty
 * default. Merge, parse, builder creation and parser lookup are dispatched through dynamicMethod,
 * and a frozen DEFAULT_INSTANCE from the static block seeds builders and the lazily made parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RequestStats extends GeneratedMessageLite<RequestStats, RequestStats.Builder> implements RequestStatsOrBuilder {
    public static final RequestStats DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation under GET_PARSER hands other threads a complete
     * parser.
     */
    public static volatile Parser<RequestStats> PARSER = null;
    /**
     * The three long fields carry uint64 wire values; one above Long.MAX_VALUE reads back
     * negative, and 0 means unset.
     */
    public long byteCount_;
    public String clientIp_ = "";
    public long endTime_;
    public String errorMessage_ = "";
    /**
     * Coordinates default to 0.0, which counts as unset, so a point exactly at 0.0 is never
     * written.
     */
    public double latitude_;
    public double longitude_;
    public String pageTitle_ = "";
    public String pageUrl_ = "";
    public long startTime_;
    public String userAgent_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RequestStats, Builder> implements RequestStatsOrBuilder {
        public Builder() {
            // Seeded from the shared default, which class loading has already created, so every
            // field starts empty or zero.
            super(RequestStats.DEFAULT_INSTANCE);
        }
    }

    static {
        RequestStats requestStats = new RequestStats();
        DEFAULT_INSTANCE = requestStats;
        // Marked immutable once at class load, before any builder or caller can obtain it.
        requestStats.makeImmutable();
    }

    public RequestStats() {
    }

    public String getPageUrl() {
        return this.pageUrl_;
    }

    public String getPageTitle() {
        return this.pageTitle_;
    }

    public String getClientIp() {
        return this.clientIp_;
    }

    public String getUserAgent() {
        return this.userAgent_;
    }

    public String getErrorMessage() {
        return this.errorMessage_;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.pageUrl_.isEmpty()) {
            output.writeString(1, getPageUrl());
        }
        if (!this.pageTitle_.isEmpty()) {
            output.writeString(2, getPageTitle());
        }
        if (!this.clientIp_.isEmpty()) {
            output.writeString(3, getClientIp());
        }
        if (!this.userAgent_.isEmpty()) {
            output.writeString(4, getUserAgent());
        }
        // Times go out as unsigned varints, so small values take few bytes, while a negative long
        // takes the full ten.
        if (this.startTime_ != 0) {
            output.writeUInt64(5, this.startTime_);
        }
        if (this.endTime_ != 0) {
            output.writeUInt64(6, this.endTime_);
        }
        // Java compares -0.0 equal to 0.0, so negative zero is skipped too, while NaN differs from
        // 0.0 and is written as 8 bytes after tag 57.
        if (this.latitude_ != 0.0d) {
            output.writeDouble(7, this.latitude_);
        }
        if (this.longitude_ != 0.0d) {
            output.writeDouble(8, this.longitude_);
        }
        if (!this.errorMessage_.isEmpty()) {
            output.writeString(9, getErrorMessage());
        }
        if (this.byteCount_ != 0) {
            output.writeUInt64(10, this.byteCount_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet counted; once stored, the total is reused, so set all fields before the
        // first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.pageUrl_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getPageUrl());
        }
        if (!this.pageTitle_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getPageTitle());
        }
        if (!this.clientIp_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getClientIp());
        }
        if (!this.userAgent_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getUserAgent());
        }
        if (this.startTime_ != 0) {
            size += CodedOutputStream.computeUInt64Size(5, this.startTime_);
        }
        if (this.endTime_ != 0) {
            size += CodedOutputStream.computeUInt64Size(6, this.endTime_);
        }
        if (this.latitude_ != 0.0d) {
            // Each nonzero double costs 9 bytes, 1 tag byte plus 8 fixed bytes, so both
            // coordinates set add 18.
            size += CodedOutputStream.computeDoubleSize(7, this.latitude_);
        }
        if (this.longitude_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(8, this.longitude_);
        }
        if (!this.errorMessage_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getErrorMessage());
        }
        if (this.byteCount_ != 0) {
            // Worked example: byteCount_ 300 needs a 2-byte varint plus tag byte 80, adding 3 to
            // the total.
            size += CodedOutputStream.computeUInt64Size(10, this.byteCount_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestStats();
            case IS_INITIALIZED:
                // Returns the non-null default instance on every call; no field is checked.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // With no list fields there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                RequestStats other = (RequestStats) arg1;
                // Field-by-field visit: presence means non-empty for strings and nonzero for
                // numbers; under the merge visitor a present value in other wins, so a zero in
                // other never clears a value set here.
                this.pageUrl_ = visitor.visitString(!this.pageUrl_.isEmpty(), this.pageUrl_, !other.pageUrl_.isEmpty(), other.pageUrl_);
                this.pageTitle_ = visitor.visitString(!this.pageTitle_.isEmpty(), this.pageTitle_, !other.pageTitle_.isEmpty(), other.pageTitle_);
                this.clientIp_ = visitor.visitString(!this.clientIp_.isEmpty(), this.clientIp_, !other.clientIp_.isEmpty(), other.clientIp_);
                this.userAgent_ = visitor.visitString(!this.userAgent_.isEmpty(), this.userAgent_, !other.userAgent_.isEmpty(), other.userAgent_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.latitude_ = visitor.visitDouble(this.latitude_ != 0.0d, this.latitude_, other.latitude_ != 0.0d, other.latitude_);
                this.longitude_ = visitor.visitDouble(this.longitude_ != 0.0d, this.longitude_, other.longitude_ != 0.0d, other.longitude_);
                this.errorMessage_ = visitor.visitString(!this.errorMessage_.isEmpty(), this.errorMessage_, !other.errorMessage_.isEmpty(), other.errorMessage_);
                this.byteCount_ = visitor.visitLong(this.byteCount_ != 0, this.byteCount_, other.byteCount_ != 0, other.byteCount_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no repeated fields to finish merging
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Tags encode number*8+wire type: 40 and 48 are varints for fields 5 and
                        // 6, 57 and 65 are 64-bit doubles for fields 7 and 8, 74 is the
                        // length-delimited field 9, and 0 stops the loop at end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.pageUrl_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.pageTitle_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.clientIp_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.userAgent_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                // readUInt64 returns the raw 64 bits in a long, matching how
                                // writeUInt64 sends them.
                                this.startTime_ = input.readUInt64();
                                break;
                            case 48:
                                this.endTime_ = input.readUInt64();
                                break;
                            case 57:
                                this.latitude_ = input.readDouble();
                                break;
                            case 65:
                                this.longitude_ = input.readDouble();
                                break;
                            case 74:
                                this.errorMessage_ = input.readStringRequireUtf8();
                                break;
                            case 80:
                                this.byteCount_ = input.readUInt64();
                                break;
                            default:
                                // Unrecognized tags are skipped and lost; false from skipField, on
                                // an end-group tag, ends parsing early without error.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the fields read so far, then wraps in an unchecked exception
                    // because dynamicMethod throws none.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // I/O failures become InvalidProtocolBufferException, so every parse error has
                    // one type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through: a finished parse answers with the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The outer check avoids locking once the parser exists; the inner check under the
                // class lock keeps two racing threads from both creating one.
                if (PARSER == null) {
                    synchronized (RequestStats.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RequestStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RequestStats> parser() {
        // Delegates to the default instance, so it returns the same shared PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
