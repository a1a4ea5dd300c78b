package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by SensorReading2 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface SensorReadingOrBuilder extends MessageLiteOrBuilder {
}
