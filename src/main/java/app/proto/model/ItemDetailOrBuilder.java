package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ItemDetail and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ItemDetailOrBuilder extends MessageLiteOrBuilder {
}
