package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by DeviceInfo2 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface DeviceInfo2OrBuilder extends MessageLiteOrBuilder {
}
