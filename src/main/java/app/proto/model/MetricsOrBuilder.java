package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ChatButton and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface MetricsOrBuilder extends MessageLiteOrBuilder {
}
