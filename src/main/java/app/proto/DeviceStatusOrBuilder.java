package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by DeviceStatus and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface DeviceStatusOrBuilder extends MessageLiteOrBuilder {
}
