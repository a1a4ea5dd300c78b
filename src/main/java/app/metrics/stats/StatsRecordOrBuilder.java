/*
 * Common read-side type of StatsRecord and its Builder; adds no methods.
 */
package app.metrics.stats;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatsRecordOrBuilder extends MessageLiteOrBuilder {
}
