package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by TextMessage and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface TextMessageOrBuilder extends MessageLiteOrBuilder {
}
