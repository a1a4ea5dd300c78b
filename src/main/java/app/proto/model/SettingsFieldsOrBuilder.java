package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Settings3 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface SettingsFieldsOrBuilder extends MessageLiteOrBuilder {
}
