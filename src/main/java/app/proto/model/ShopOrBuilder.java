package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to MessageLiteOrBuilder and declares no methods of its own.
 */
public interface ShopOrBuilder extends MessageLiteOrBuilder {
}
