package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by MeasurementRecord3 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface MeasurementRecord3OrBuilder extends MessageLiteOrBuilder {
}
