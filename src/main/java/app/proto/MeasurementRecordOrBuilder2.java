package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by MeasurementRecord and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface MeasurementRecordOrBuilder2 extends MessageLiteOrBuilder {
}
