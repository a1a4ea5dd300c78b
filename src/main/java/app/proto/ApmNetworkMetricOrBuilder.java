package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ApmNetworkMetric and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ApmNetworkMetricOrBuilder extends MessageLiteOrBuilder {
}
