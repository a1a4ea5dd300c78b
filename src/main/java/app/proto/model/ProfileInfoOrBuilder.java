package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ProfileInfo and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ProfileInfoOrBuilder extends MessageLiteOrBuilder {
}
