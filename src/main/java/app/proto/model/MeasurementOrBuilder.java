package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Measurement and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface MeasurementOrBuilder extends MessageLiteOrBuilder {
}
