package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Metrics, Metrics2 and their Builders; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface MetricsOrBuilder extends MessageLiteOrBuilder {
}
