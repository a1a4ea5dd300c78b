package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by MetricsSnapshot and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface MetricsSnapshotOrBuilder extends MessageLiteOrBuilder {
}
