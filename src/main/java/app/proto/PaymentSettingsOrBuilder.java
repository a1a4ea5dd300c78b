package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by PaymentSettings and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface PaymentSettingsOrBuilder extends MessageLiteOrBuilder {
}
