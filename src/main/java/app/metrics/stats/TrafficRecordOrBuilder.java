package app.metrics.stats;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by TrafficRecord and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface TrafficRecordOrBuilder extends MessageLiteOrBuilder {
}
