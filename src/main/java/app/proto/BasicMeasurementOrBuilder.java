package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by BasicMeasurement and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface BasicMeasurementOrBuilder extends MessageLiteOrBuilder {
}
