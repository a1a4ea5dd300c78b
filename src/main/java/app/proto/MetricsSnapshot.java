/*
 * Defines a protobuf lite message of 22 fields, numbered 1 to 22, and the hooks the lite runtime
 * calls to create, merge, parse and serialize it. The runtime reaches most behaviour through
 * dynamicMethod, which hands out fresh instances, builders and a lazily built parser, merges one
 * message into another through a visitor, and fills a mutable instance from a CodedInputStream.
 * getSerializedSize and writeTo walk the fields in the same ascending field-number order and skip
 * every field that holds zero or an empty string, so default values cost no bytes. A single shared
 * default instance is built in the static initializer and seeds both the builder and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MetricsSnapshot extends GeneratedMessageLite<MetricsSnapshot, MetricsSnapshot.Builder>
        implements MetricsSnapshotOrBuilder {
    /**
     * Assigned once in the static block below and then shared by getDefault, getDefaultInstance,
     * each new Builder and the parser.
     */
    public static final MetricsSnapshot defaultInstance;
    /**
     * Field 1, written as an unsigned 32-bit varint, so a negative int is sent as its unsigned bit
     * pattern rather than being rejected.
     */
    public int retryCount_;
    /**
     * Field 2, a fixed four-byte float; because -0.0f == 0.0f in Java, negative zero is treated as
     * unset and never written.
     */
    public float ratio_;
    /**
     * The long fields here and below are int64 varints, where a negative value always takes ten
     * bytes on the wire.
     */
    public long startTime_;
    public long endTime_;
    public long bytesSent_;
    public long bytesReceived_;
    public long packetsSent_;
    public long packetsReceived_;
    public long errorCount_;
    /**
     * String fields start as "" rather than null, and the isEmpty presence checks in VISIT,
     * getSerializedSize and writeTo depend on them never being null.
     */
    public String sessionId_ = "";
    public String clientVersion_ = "";
    public long cacheHits_;
    public long cacheMisses_;
    public long dnsLookups_;
    public long connectTimeMs_;
    public long ttfbMs_;
    public long tlsTimeMs_;
    public long retries_;
    public long redirects_;
    public long throttles_;
    public long droppedFrames_;
    public String region_ = "";
    /**
     * Volatile so that the double-checked locking in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile Parser<MetricsSnapshot> PARSER;

    /**
     * Leaves every field at its zero or empty default; used both for the shared default and for
     * NEW_MUTABLE_INSTANCE.
     */
    public MetricsSnapshot() {
    }

    public static MetricsSnapshot getDefault() {
        return defaultInstance;
    }

    /**
     * The base builder receives the shared default instance as its prototype, so builders start
     * with all fields unset.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MetricsSnapshot, Builder>
            implements MetricsSnapshotOrBuilder {
        public Builder() {
            super(MetricsSnapshot.getDefault());
        }
    }

    /**
     * Single entry point the lite runtime uses for per-type operations, selected by the
     * MethodToInvoke value.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricsSnapshot();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Each field passes four values: whether this message has a non-default value, its
                // value, the same test for the other message, and the other value. With a merging
                // visitor a nonzero value from the other message wins, so a retryCount_ of 3
                // merged with 5 becomes 5, while 3 merged with 0 stays 3.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MetricsSnapshot metricsSnapshot = (MetricsSnapshot) arg1;
                int i = this.retryCount_;
                boolean z = i != 0;
                int i2 = metricsSnapshot.retryCount_;
                this.retryCount_ = visitor.visitInt(z, i, i2 != 0, i2);
                float f = this.ratio_;
                boolean z2 = f != 0.0f;
                float f2 = metricsSnapshot.ratio_;
                this.ratio_ = visitor.visitFloat(z2, f, f2 != 0.0f, f2);
                long j = this.startTime_;
                boolean z3 = j != 0;
                long j2 = metricsSnapshot.startTime_;
                this.startTime_ = visitor.visitLong(z3, j, j2 != 0, j2);
                long j3 = this.endTime_;
                boolean z4 = j3 != 0;
                long j4 = metricsSnapshot.endTime_;
                this.endTime_ = visitor.visitLong(z4, j3, j4 != 0, j4);
                long j5 = this.bytesSent_;
                boolean z5 = j5 != 0;
                long j6 = metricsSnapshot.bytesSent_;
                this.bytesSent_ = visitor.visitLong(z5, j5, j6 != 0, j6);
                long j7 = this.bytesReceived_;
                boolean z6 = j7 != 0;
                long j8 = metricsSnapshot.bytesReceived_;
                this.bytesReceived_ = visitor.visitLong(z6, j7, j8 != 0, j8);
                long j9 = this.packetsSent_;
                boolean z7 = j9 != 0;
                long j10 = metricsSnapshot.packetsSent_;
                this.packetsSent_ = visitor.visitLong(z7, j9, j10 != 0, j10);
                long j11 = this.packetsReceived_;
                boolean z8 = j11 != 0;
                long j12 = metricsSnapshot.packetsReceived_;
                this.packetsReceived_ = visitor.visitLong(z8, j11, j12 != 0, j12);
                long j13 = this.errorCount_;
                boolean z9 = j13 != 0;
                long j14 = metricsSnapshot.errorCount_;
                this.errorCount_ = visitor.visitLong(z9, j13, j14 != 0, j14);
                // Strings use emptiness instead of zero as their presence test, so merging an
                // empty string never clears a set one.
                this.sessionId_ = visitor.visitString(!this.sessionId_.isEmpty(), this.sessionId_, !metricsSnapshot.sessionId_.isEmpty(), metricsSnapshot.sessionId_);
                this.clientVersion_ = visitor.visitString(!this.clientVersion_.isEmpty(), this.clientVersion_, !metricsSnapshot.clientVersion_.isEmpty(), metricsSnapshot.clientVersion_);
                long j15 = this.cacheHits_;
                boolean z10 = j15 != 0;
                long j16 = metricsSnapshot.cacheHits_;
                this.cacheHits_ = visitor.visitLong(z10, j15, j16 != 0, j16);
                long j17 = this.cacheMisses_;
                boolean z11 = j17 != 0;
                long j18 = metricsSnapshot.cacheMisses_;
                this.cacheMisses_ = visitor.visitLong(z11, j17, j18 != 0, j18);
                long j19 = this.dnsLookups_;
                boolean z12 = j19 != 0;
                long j20 = metricsSnapshot.dnsLookups_;
                this.dnsLookups_ = visitor.visitLong(z12, j19, j20 != 0, j20);
                long j21 = this.connectTimeMs_;
                boolean z13 = j21 != 0;
                long j22 = metricsSnapshot.connectTimeMs_;
                this.connectTimeMs_ = visitor.visitLong(z13, j21, j22 != 0, j22);
                long j23 = this.ttfbMs_;
                boolean z14 = j23 != 0;
                long j24 = metricsSnapshot.ttfbMs_;
                this.ttfbMs_ = visitor.visitLong(z14, j23, j24 != 0, j24);
                long j25 = this.tlsTimeMs_;
                boolean z15 = j25 != 0;
                long j26 = metricsSnapshot.tlsTimeMs_;
                this.tlsTimeMs_ = visitor.visitLong(z15, j25, j26 != 0, j26);
                long j27 = this.retries_;
                boolean z16 = j27 != 0;
                long j28 = metricsSnapshot.retries_;
                this.retries_ = visitor.visitLong(z16, j27, j28 != 0, j28);
                long j29 = this.redirects_;
                boolean z17 = j29 != 0;
                long j30 = metricsSnapshot.redirects_;
                this.redirects_ = visitor.visitLong(z17, j29, j30 != 0, j30);
                long j31 = this.throttles_;
                boolean z18 = j31 != 0;
                long j32 = metricsSnapshot.throttles_;
                this.throttles_ = visitor.visitLong(z18, j31, j32 != 0, j32);
                long j33 = this.droppedFrames_;
                boolean z19 = j33 != 0;
                long j34 = metricsSnapshot.droppedFrames_;
                this.droppedFrames_ = visitor.visitLong(z19, j33, j34 != 0, j34);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, true ^ metricsSnapshot.region_.isEmpty(), metricsSnapshot.region_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                // Reads tags until input ends or a tag cannot be skipped. A field that appears
                // twice keeps the last value read, because each branch simply overwrites.
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean z20 = false;
                while (!z20) {
                    try {
                        // A tag is the field number shifted left three bits, ORed with the wire
                        // type. For example, 8 is field 1 as a varint, 21 is 2<<3|5 (field 2 as a
                        // fixed32 float), 82 is 10<<3|2 (field 10, length-delimited) and 178 is
                        // 22<<3|2.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Only the exact tag matches, so a known field number arriving with a
                            // different wire type falls through to skipField instead of being
                            // read.
                            if (readTag == 8) {
                                this.retryCount_ = codedInputStream.readUInt32();
                            } else if (readTag != 21) {
                                if (readTag == 24) {
                                    this.startTime_ = codedInputStream.readInt64();
                                } else if (readTag == 32) {
                                    this.endTime_ = codedInputStream.readInt64();
                                } else if (readTag == 40) {
                                    this.bytesSent_ = codedInputStream.readInt64();
                                } else if (readTag == 48) {
                                    this.bytesReceived_ = codedInputStream.readInt64();
                                } else if (readTag == 56) {
                                    this.packetsSent_ = codedInputStream.readInt64();
                                } else if (readTag == 64) {
                                    this.packetsReceived_ = codedInputStream.readInt64();
                                } else if (readTag == 72) {
                                    this.errorCount_ = codedInputStream.readInt64();
                                } else if (readTag != 82) {
                                    if (readTag == 90) {
                                        this.clientVersion_ = codedInputStream.readStringRequireUtf8();
                                    } else if (readTag == 96) {
                                        this.cacheHits_ = codedInputStream.readInt64();
                                    } else if (readTag == 104) {
                                        this.cacheMisses_ = codedInputStream.readInt64();
                                    } else if (readTag == 112) {
                                        this.dnsLookups_ = codedInputStream.readInt64();
                                    } else if (readTag == 120) {
                                        this.connectTimeMs_ = codedInputStream.readInt64();
                                    } else if (readTag == 128) {
                                        // From field 16 upward the tag no longer fits in one
                                        // varint byte (16<<3 = 128), which readTag decodes
                                        // transparently.
                                        this.ttfbMs_ = codedInputStream.readInt64();
                                    } else if (readTag == 136) {
                                        this.tlsTimeMs_ = codedInputStream.readInt64();
                                    } else if (readTag == 144) {
                                        this.retries_ = codedInputStream.readInt64();
                                    } else if (readTag == 152) {
                                        this.redirects_ = codedInputStream.readInt64();
                                    } else if (readTag == 160) {
                                        this.throttles_ = codedInputStream.readInt64();
                                    } else if (readTag == 168) {
                                        this.droppedFrames_ = codedInputStream.readInt64();
                                    } else if (readTag != 178) {
                                        // An unskippable tag (end of group) stops parsing
                                        if (!codedInputStream.skipField(readTag)) {
                                            z20 = true;
                                        }
                                    } else {
                                        // Tag 178 sets region_; readStringRequireUtf8 rejects
                                        // malformed UTF-8 with an InvalidProtocolBufferException
                                        // that the catch below wraps.
                                        this.region_ = codedInputStream.readStringRequireUtf8();
                                    }
                                } else {
                                    // Tag 82 sets sessionId_.
                                    this.sessionId_ = codedInputStream.readStringRequireUtf8();
                                }
                            } else {
                                // Tag 21 reads four little-endian bytes into ratio_.
                                this.ratio_ = codedInputStream.readFloat();
                            }
                        } else {
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // normally.
                            z20 = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception so callers can
                        // inspect what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures are converted into the protobuf exception type,
                        // keeping their message, before being wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Leaves the switch and reaches the shared return of defaultInstance at the end of
                // the method.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read avoids the lock once the parser
                // exists, and the second read inside the lock ensures only one parser is ever
                // built.
                if (PARSER == null) {
                    synchronized (MetricsSnapshot.class) {
                        if (PARSER == null) {
                            // The parser produces new messages from the shared default instance,
                            // so the static block must already have run, which class
                            // initialization guarantees.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation not listed above is unsupported for this type.
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call. Nothing in this class resets it,
        // so the cached size reflects the fields as they were at that call.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        int i3 = this.retryCount_;
        if (i3 != 0) {
            // Each entry is tag bytes plus value bytes; a retryCount_ of 5 adds 1 tag byte and 1
            // varint byte, 2 in all.
            i2 = 0 + CodedOutputStream.computeUInt32Size(1, i3);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            // A float always costs 5 bytes: 1 tag byte and 4 fixed bytes.
            i2 += CodedOutputStream.computeFloatSize(2, f);
        }
        long j = this.startTime_;
        if (j != 0) {
            // Varint length grows with magnitude; startTime_ = 1 costs 2 bytes, while -1 costs 11
            // (1 tag byte and 10 varint bytes).
            i2 += CodedOutputStream.computeInt64Size(3, j);
        }
        long j2 = this.endTime_;
        if (j2 != 0) {
            i2 += CodedOutputStream.computeInt64Size(4, j2);
        }
        long j3 = this.bytesSent_;
        if (j3 != 0) {
            i2 += CodedOutputStream.computeInt64Size(5, j3);
        }
        long j4 = this.bytesReceived_;
        if (j4 != 0) {
            i2 += CodedOutputStream.computeInt64Size(6, j4);
        }
        long j5 = this.packetsSent_;
        if (j5 != 0) {
            i2 += CodedOutputStream.computeInt64Size(7, j5);
        }
        long j6 = this.packetsReceived_;
        if (j6 != 0) {
            i2 += CodedOutputStream.computeInt64Size(8, j6);
        }
        long j7 = this.errorCount_;
        if (j7 != 0) {
            i2 += CodedOutputStream.computeInt64Size(9, j7);
        }
        if (!this.sessionId_.isEmpty()) {
            // A string costs tag, length varint and UTF-8 bytes; "ab" in field 10 costs 1 + 1 + 2
            // = 4 bytes.
            i2 += CodedOutputStream.computeStringSize(10, getSessionId());
        }
        if (!this.clientVersion_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(11, getClientVersion());
        }
        long j8 = this.cacheHits_;
        if (j8 != 0) {
            i2 += CodedOutputStream.computeInt64Size(12, j8);
        }
        long j9 = this.cacheMisses_;
        if (j9 != 0) {
            i2 += CodedOutputStream.computeInt64Size(13, j9);
        }
        long j10 = this.dnsLookups_;
        if (j10 != 0) {
            i2 += CodedOutputStream.computeInt64Size(14, j10);
        }
        long j11 = this.connectTimeMs_;
        if (j11 != 0) {
            i2 += CodedOutputStream.computeInt64Size(15, j11);
        }
        long j12 = this.ttfbMs_;
        if (j12 != 0) {
            // Fields 16 to 22 need a two-byte tag, so ttfbMs_ = 1 costs 3 bytes rather than 2.
            i2 += CodedOutputStream.computeInt64Size(16, j12);
        }
        long j13 = this.tlsTimeMs_;
        if (j13 != 0) {
            i2 += CodedOutputStream.computeInt64Size(17, j13);
        }
        long j14 = this.retries_;
        if (j14 != 0) {
            i2 += CodedOutputStream.computeInt64Size(18, j14);
        }
        long j15 = this.redirects_;
        if (j15 != 0) {
            i2 += CodedOutputStream.computeInt64Size(19, j15);
        }
        long j16 = this.throttles_;
        if (j16 != 0) {
            i2 += CodedOutputStream.computeInt64Size(20, j16);
        }
        long j17 = this.droppedFrames_;
        if (j17 != 0) {
            i2 += CodedOutputStream.computeInt64Size(21, j17);
        }
        if (!this.region_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(22, getRegion());
        }
        // Caches the total so later calls, including those made while writing, return at once.
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes the same fields under the same skip conditions and in the same order as
        // getSerializedSize. The two must stay in step, or a buffer sized from one will not match
        // the bytes produced by the other.
        int i = this.retryCount_;
        if (i != 0) {
            // Fields go out in ascending field-number order, the order a parser of this message
            // reads most efficiently, though any order parses.
            codedOutputStream.writeUInt32(1, i);
        }
        float f = this.ratio_;
        if (f != 0.0f) {
            codedOutputStream.writeFloat(2, f);
        }
        long j = this.startTime_;
        if (j != 0) {
            codedOutputStream.writeInt64(3, j);
        }
        long j2 = this.endTime_;
        if (j2 != 0) {
            codedOutputStream.writeInt64(4, j2);
        }
        long j3 = this.bytesSent_;
        if (j3 != 0) {
            codedOutputStream.writeInt64(5, j3);
        }
        long j4 = this.bytesReceived_;
        if (j4 != 0) {
            codedOutputStream.writeInt64(6, j4);
        }
        long j5 = this.packetsSent_;
        if (j5 != 0) {
            codedOutputStream.writeInt64(7, j5);
        }
        long j6 = this.packetsReceived_;
        if (j6 != 0) {
            codedOutputStream.writeInt64(8, j6);
        }
        long j7 = this.errorCount_;
        if (j7 != 0) {
            codedOutputStream.writeInt64(9, j7);
        }
        if (!this.sessionId_.isEmpty()) {
            // Goes through the getter rather than the field, with the same result here since
            // getSessionId returns the field unchanged.
            codedOutputStream.writeString(10, getSessionId());
        }
        if (!this.clientVersion_.isEmpty()) {
            codedOutputStream.writeString(11, getClientVersion());
        }
        long j8 = this.cacheHits_;
        if (j8 != 0) {
            codedOutputStream.writeInt64(12, j8);
        }
        long j9 = this.cacheMisses_;
        if (j9 != 0) {
            codedOutputStream.writeInt64(13, j9);
        }
        long j10 = this.dnsLookups_;
        if (j10 != 0) {
            codedOutputStream.writeInt64(14, j10);
        }
        long j11 = this.connectTimeMs_;
        if (j11 != 0) {
            codedOutputStream.writeInt64(15, j11);
        }
        long j12 = this.ttfbMs_;
        if (j12 != 0) {
            codedOutputStream.writeInt64(16, j12);
        }
        long j13 = this.tlsTimeMs_;
        if (j13 != 0) {
            codedOutputStream.writeInt64(17, j13);
        }
        long j14 = this.retries_;
        if (j14 != 0) {
            codedOutputStream.writeInt64(18, j14);
        }
        long j15 = this.redirects_;
        if (j15 != 0) {
            codedOutputStream.writeInt64(19, j15);
        }
        long j16 = this.throttles_;
        if (j16 != 0) {
            codedOutputStream.writeInt64(20, j16);
        }
        long j17 = this.droppedFrames_;
        if (j17 != 0) {
            codedOutputStream.writeInt64(21, j17);
        }
        if (!this.region_.isEmpty()) {
            // Field 22 is written last, as the length-delimited tag 178 that the stream parser
            // matches.
            codedOutputStream.writeString(22, getRegion());
        }
    }

    static {
        // Runs once at class initialization: builds the default instance, publishes it, then marks
        // it immutable so shared users cannot be mistaken for a mutable copy.
        MetricsSnapshot metricsSnapshot = new MetricsSnapshot();
        defaultInstance = metricsSnapshot;
        metricsSnapshot.makeImmutable();
    }

    /**
     * Returns the stored reference directly; it is "" rather than null unless a caller assigned
     * null to the public field.
     */
    public String getRegion() {
        return this.region_;
    }

    public String getClientVersion() {
        return this.clientVersion_;
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    /**
     * getParserForType obtains the parser through the GET_PARSER case above, so every caller
     * shares the one lazily created parser.
     */
    public static Parser<MetricsSnapshot> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Returns the same object as getDefault.
     */
    public static MetricsSnapshot getDefaultInstance() {
        return defaultInstance;
    }
}
