package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by PerfMetrics and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface PerfMetricsOrBuilder extends MessageLiteOrBuilder {
}
