/*
 * Holds a protobuf-lite message with seven double fields (1 to 7) and two strings, label and
 * category (8 and 9). It works the way PerfMetrics does: getSerializedSize then writeTo for
 * output, dynamicMethod's parse case for input, and one immutable DEFAULT_INSTANCE shared by the
 * builder and the parser. A zero double or an empty string is never written, so it reads back the
 * same as an unset field.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TimingStats extends GeneratedMessageLite<TimingStats, TimingStats.Builder> implements TimingStatsOrBuilder {
    public static final TimingStats DEFAULT_INSTANCE;
    /**
     * Built lazily inside a lock. It is volatile so that other threads see a fully constructed
     * parser.
     */
    public static volatile Parser<TimingStats> PARSER = null;
    public double average_;
    public double maximum_;
    public double median_;
    public double minimum_;
    public double p90_;
    public double p99_;
    public double stdDev_;
    /**
     * Both strings start empty rather than null. The emptiness checks in merge, size and write
     * rely on this, and would throw on a null.
     */
    public String label_ = "";
    public String category_ = "";

    public TimingStats() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The case numbers below follow MethodSwitchMap2's table and must change together with it.
        int i = MethodSwitchMap2.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()];
        if (i == 1) {
            return new TimingStats();
        }
        if (i == 2) {
            return DEFAULT_INSTANCE;
        }
        if (i == 3) {
            return null;
        }
        if (i == 4) {
            return new Builder(null);
        }
        // Same merge visit as in PerfMetrics. Doubles count as present when nonzero and strings
        // when not empty.
        if (i == 5) {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            TimingStats other = (TimingStats) arg1;
            double minimum = this.minimum_;
            boolean hasMinimum = minimum != 0.0d;
            double otherMinimum = other.minimum_;
            this.minimum_ = visitor.visitDouble(hasMinimum, minimum, otherMinimum != 0.0d, otherMinimum);
            double maximum = this.maximum_;
            boolean hasMaximum = maximum != 0.0d;
            double otherMaximum = other.maximum_;
            this.maximum_ = visitor.visitDouble(hasMaximum, maximum, otherMaximum != 0.0d, otherMaximum);
            double average = this.average_;
            boolean hasAverage = average != 0.0d;
            double otherAverage = other.average_;
            this.average_ = visitor.visitDouble(hasAverage, average, otherAverage != 0.0d, otherAverage);
            double median = this.median_;
            boolean hasMedian = median != 0.0d;
            double otherMedian = other.median_;
            this.median_ = visitor.visitDouble(hasMedian, median, otherMedian != 0.0d, otherMedian);
            double p90 = this.p90_;
            boolean hasP90 = p90 != 0.0d;
            double otherP90 = other.p90_;
            this.p90_ = visitor.visitDouble(hasP90, p90, otherP90 != 0.0d, otherP90);
            double p99 = this.p99_;
            boolean hasP99 = p99 != 0.0d;
            double otherP99 = other.p99_;
            this.p99_ = visitor.visitDouble(hasP99, p99, otherP99 != 0.0d, otherP99);
            double stdDev = this.stdDev_;
            boolean hasStdDev = stdDev != 0.0d;
            double otherStdDev = other.stdDev_;
            this.stdDev_ = visitor.visitDouble(hasStdDev, stdDev, otherStdDev != 0.0d, otherStdDev);
            this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
            this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_, !other.category_.isEmpty(), other.category_);
            GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            return this;
        } else if (i != 6) {
            if (i != 7) {
                if (i == 8) {
                    // The second null check inside the lock stops two racing threads from each
                    // building a parser.
                    if (PARSER == null) {
                        synchronized (TimingStats.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        } else {
            CodedInputStream codedInputStream = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
                try {
                    // Here field 1 uses tag 9 (1 << 3 | 1) because it is a fixed 64-bit double.
                    // The string fields use wire type 2, which is length-delimited, giving 66 for
                    // field 8 and 74 for field 9.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag == 9) {
                            this.minimum_ = codedInputStream.readDouble();
                        } else if (readTag == 17) {
                            this.maximum_ = codedInputStream.readDouble();
                        } else if (readTag == 25) {
                            this.average_ = codedInputStream.readDouble();
                        } else if (readTag == 33) {
                            this.median_ = codedInputStream.readDouble();
                        } else if (readTag == 41) {
                            this.p90_ = codedInputStream.readDouble();
                        } else if (readTag == 49) {
                            this.p99_ = codedInputStream.readDouble();
                        } else if (readTag == 57) {
                            this.stdDev_ = codedInputStream.readDouble();
                        } else if (readTag == 66) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, and the catch below wraps it.
                            this.label_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag != 74) {
                            // Any other tag is skipped and its data lost. skipField returns false
                            // on an end-group tag, which ends parsing.
                            if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            this.category_ = codedInputStream.readStringRequireUtf8();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures are rethrown unchecked, with this partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            return DEFAULT_INSTANCE;
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. After the first call the cached total is
        // returned, so later field changes are not counted.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.minimum_ != 0.0d) {
            // Field 1 is a double here, so it costs a flat nine bytes when nonzero, unlike
            // PerfMetrics, where field 1 is a varint.
            size += CodedOutputStream.computeDoubleSize(1, this.minimum_);
        }
        if (this.maximum_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(2, this.maximum_);
        }
        if (this.average_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(3, this.average_);
        }
        if (this.median_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(4, this.median_);
        }
        if (this.p90_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(5, this.p90_);
        }
        if (this.p99_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(6, this.p99_);
        }
        if (this.stdDev_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(7, this.stdDev_);
        }
        if (!this.label_.isEmpty()) {
            // A string costs one tag byte, a varint length and its UTF-8 bytes. For example, a
            // label of "io" gives 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream.computeStringSize(8, getLabel());
        }
        if (!this.category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getCategory());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must match getSerializedSize field for field, with the same checks and numbers, or the
        // length computed in advance will be wrong.
        if (this.minimum_ != 0.0d) {
            output.writeDouble(1, this.minimum_);
        }
        if (this.maximum_ != 0.0d) {
            output.writeDouble(2, this.maximum_);
        }
        if (this.average_ != 0.0d) {
            output.writeDouble(3, this.average_);
        }
        if (this.median_ != 0.0d) {
            output.writeDouble(4, this.median_);
        }
        if (this.p90_ != 0.0d) {
            output.writeDouble(5, this.p90_);
        }
        if (this.p99_ != 0.0d) {
            output.writeDouble(6, this.p99_);
        }
        if (this.stdDev_ != 0.0d) {
            output.writeDouble(7, this.stdDev_);
        }
        if (!this.label_.isEmpty()) {
            // The getters return the fields directly, so the string written is the same one that
            // was sized.
            output.writeString(8, getLabel());
        }
        if (!this.category_.isEmpty()) {
            output.writeString(9, getCategory());
        }
    }

    public static TimingStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getCategory() {
        return this.category_;
    }

    public String getLabel() {
        return this.label_;
    }

    /**
     * Starts from DEFAULT_INSTANCE and adds no setters. The one-argument form, called by
     * dynamicMethod, ignores its argument.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TimingStats, Builder> implements TimingStatsOrBuilder {
        public Builder(MethodSwitchMap2 switchMap) {
            this();
        }

        public Builder() {
            super(TimingStats.defaultInstance());
        }
    }

    public static TimingStats defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Made immutable before it is published as the shared default.
        TimingStats timingStats = new TimingStats();
        DEFAULT_INSTANCE = timingStats;
        timingStats.makeImmutable();
    }

    /**
     * Reaches dynamicMethod's parser case, which builds PARSER on first use.
     */
    public static Parser<TimingStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
