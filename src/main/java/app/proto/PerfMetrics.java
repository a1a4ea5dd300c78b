/*
 * Holds a protobuf-lite message with nine fields: an unsigned 64-bit timestamp as field 1 and
 * eight doubles as fields 2 to 9. getSerializedSize and writeTo turn it into bytes, and both skip
 * any field equal to zero, so a zero value and an unset one look the same on the wire.
 * dynamicMethod's parse case reads bytes back, filling this instance's fields tag by tag. The
 * static block builds one immutable DEFAULT_INSTANCE, and the builder, the parser and the
 * default-instance cases all share it.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PerfMetrics extends GeneratedMessageLite<PerfMetrics, PerfMetrics.Builder> implements PerfMetricsOrBuilder {
    public static final PerfMetrics DEFAULT_INSTANCE;
    /**
     * dynamicMethod creates this lazily under a lock on the class. It is volatile so that a thread
     * which sees it non-null also sees the fully built parser.
     */
    public static volatile Parser<PerfMetrics> PARSER = null;
    public double batteryLevel_;
    public double cpuLoad_;
    public double diskUsage_;
    public double fps_;
    public double memoryUsage_;
    public double networkIn_;
    public double networkOut_;
    public double temperature_;
    /**
     * Field 1 is written as an unsigned varint, so its encoded size grows with its magnitude,
     * unlike the doubles, which are always eight bytes.
     */
    public long timestamp_;

    public PerfMetrics() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // MethodSwitchMap2's ordinal table turns the requested operation into a case number. The
        // branches below depend on that table's numbering, so the two must change together.
        int i = MethodSwitchMap2.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()];
        if (i == 1) {
            return new PerfMetrics();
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
        // Merge-style visit: for each field, tells the visitor whether the value is nonzero on
        // this and on other, so it can choose which value to keep. A zero counts as absent, which
        // matches the zero checks used when writing.
        if (i == 5) {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            PerfMetrics other = (PerfMetrics) arg1;
            long timestamp = this.timestamp_;
            boolean hasTimestamp = timestamp != 0;
            long otherTimestamp = other.timestamp_;
            this.timestamp_ = visitor.visitLong(hasTimestamp, timestamp, otherTimestamp != 0, otherTimestamp);
            double cpuLoad = this.cpuLoad_;
            boolean hasCpuLoad = cpuLoad != 0.0d;
            double otherCpuLoad = other.cpuLoad_;
            this.cpuLoad_ = visitor.visitDouble(hasCpuLoad, cpuLoad, otherCpuLoad != 0.0d, otherCpuLoad);
            double memoryUsage = this.memoryUsage_;
            boolean hasMemoryUsage = memoryUsage != 0.0d;
            double otherMemoryUsage = other.memoryUsage_;
            this.memoryUsage_ = visitor.visitDouble(hasMemoryUsage, memoryUsage, otherMemoryUsage != 0.0d, otherMemoryUsage);
            double diskUsage = this.diskUsage_;
            boolean hasDiskUsage = diskUsage != 0.0d;
            double otherDiskUsage = other.diskUsage_;
            this.diskUsage_ = visitor.visitDouble(hasDiskUsage, diskUsage, otherDiskUsage != 0.0d, otherDiskUsage);
            double networkIn = this.networkIn_;
            boolean hasNetworkIn = networkIn != 0.0d;
            double otherNetworkIn = other.networkIn_;
            this.networkIn_ = visitor.visitDouble(hasNetworkIn, networkIn, otherNetworkIn != 0.0d, otherNetworkIn);
            double networkOut = this.networkOut_;
            boolean hasNetworkOut = networkOut != 0.0d;
            double otherNetworkOut = other.networkOut_;
            this.networkOut_ = visitor.visitDouble(hasNetworkOut, networkOut, otherNetworkOut != 0.0d, otherNetworkOut);
            double batteryLevel = this.batteryLevel_;
            boolean hasBatteryLevel = batteryLevel != 0.0d;
            double otherBatteryLevel = other.batteryLevel_;
            this.batteryLevel_ = visitor.visitDouble(hasBatteryLevel, batteryLevel, otherBatteryLevel != 0.0d, otherBatteryLevel);
            double temperature = this.temperature_;
            boolean hasTemperature = temperature != 0.0d;
            double otherTemperature = other.temperature_;
            this.temperature_ = visitor.visitDouble(hasTemperature, temperature, otherTemperature != 0.0d, otherTemperature);
            double fps = this.fps_;
            boolean hasFps = fps != 0.0d;
            double otherFps = other.fps_;
            this.fps_ = visitor.visitDouble(hasFps, fps, otherFps != 0.0d, otherFps);
            GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            return this;
        } else if (i != 6) {
            if (i != 7) {
                if (i == 8) {
                    // The outer check skips the lock once PARSER is set. The inner check stops two
                    // threads that both saw null from each building a parser.
                    if (PARSER == null) {
                        synchronized (PerfMetrics.class) {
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
                    // A tag packs field number and wire type as (field << 3) | type. So 8 is field
                    // 1 as a varint, 17 is field 2 as a fixed 64-bit value (2 << 3 | 1), and so on
                    // up to 73 for field 9. Tag 0 means end of input.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag == 8) {
                            this.timestamp_ = codedInputStream.readUInt64();
                        } else if (readTag == 17) {
                            this.cpuLoad_ = codedInputStream.readDouble();
                        } else if (readTag == 25) {
                            this.memoryUsage_ = codedInputStream.readDouble();
                        } else if (readTag == 33) {
                            this.diskUsage_ = codedInputStream.readDouble();
                        } else if (readTag == 41) {
                            this.networkIn_ = codedInputStream.readDouble();
                        } else if (readTag == 49) {
                            this.networkOut_ = codedInputStream.readDouble();
                        } else if (readTag == 57) {
                            this.batteryLevel_ = codedInputStream.readDouble();
                        } else if (readTag == 65) {
                            this.temperature_ = codedInputStream.readDouble();
                        } else if (readTag != 73) {
                            // Any other tag is skipped and its data dropped. For example, field 2
                            // sent as a varint (tag 16) does not reach cpuLoad_. skipField returns
                            // false on an end-group tag, which also ends the loop.
                            if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            this.fps_ = codedInputStream.readDouble();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both kinds of failure are rethrown unchecked, with this partly filled
                    // message attached to the protobuf exception.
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
        // A value of -1 means the size has not been computed yet. Once set, the cached value is
        // returned as is, so fields changed after the first call are not counted.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.timestamp_ != 0) {
            // Costs one tag byte plus the varint length of the value. For example, 1000 needs 10
            // bits, so it takes two varint bytes and three bytes in all.
            size += CodedOutputStream.computeUInt64Size(1, this.timestamp_);
        }
        if (this.cpuLoad_ != 0.0d) {
            // Each nonzero double costs nine bytes: one tag byte (fields below 16) and eight value
            // bytes. -0.0 compares equal to 0.0d and is omitted, while NaN is never equal and is
            // written.
            size += CodedOutputStream.computeDoubleSize(2, this.cpuLoad_);
        }
        if (this.memoryUsage_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(3, this.memoryUsage_);
        }
        if (this.diskUsage_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(4, this.diskUsage_);
        }
        if (this.networkIn_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(5, this.networkIn_);
        }
        if (this.networkOut_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(6, this.networkOut_);
        }
        if (this.batteryLevel_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(7, this.batteryLevel_);
        }
        if (this.temperature_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(8, this.temperature_);
        }
        if (this.fps_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(9, this.fps_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must write exactly the fields getSerializedSize counted, with the same zero checks and
        // field numbers, or the precomputed length will not match the bytes written. Fields go out
        // in ascending number order.
        if (this.timestamp_ != 0) {
            output.writeUInt64(1, this.timestamp_);
        }
        if (this.cpuLoad_ != 0.0d) {
            output.writeDouble(2, this.cpuLoad_);
        }
        if (this.memoryUsage_ != 0.0d) {
            output.writeDouble(3, this.memoryUsage_);
        }
        if (this.diskUsage_ != 0.0d) {
            output.writeDouble(4, this.diskUsage_);
        }
        if (this.networkIn_ != 0.0d) {
            output.writeDouble(5, this.networkIn_);
        }
        if (this.networkOut_ != 0.0d) {
            output.writeDouble(6, this.networkOut_);
        }
        if (this.batteryLevel_ != 0.0d) {
            output.writeDouble(7, this.batteryLevel_);
        }
        if (this.temperature_ != 0.0d) {
            output.writeDouble(8, this.temperature_);
        }
        if (this.fps_ != 0.0d) {
            output.writeDouble(9, this.fps_);
        }
    }

    public static PerfMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from DEFAULT_INSTANCE and declares no setters of its own, so it only offers the
     * inherited builder methods. The one-argument constructor, used by dynamicMethod, ignores its
     * argument.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PerfMetrics, Builder> implements PerfMetricsOrBuilder {
        public Builder(MethodSwitchMap2 switchMap) {
            this();
        }

        public Builder() {
            super(PerfMetrics.defaultInstance());
        }
    }

    public static PerfMetrics defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Made immutable before any use, so every DEFAULT_INSTANCE returned above is this one
        // shared object.
        PerfMetrics perfMetrics = new PerfMetrics();
        DEFAULT_INSTANCE = perfMetrics;
        perfMetrics.makeImmutable();
    }

    /**
     * getParserForType goes through dynamicMethod, so the first call here creates PARSER.
     */
    public static Parser<PerfMetrics> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
