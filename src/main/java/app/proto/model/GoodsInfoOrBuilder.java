package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by GoodsInfo and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface GoodsInfoOrBuilder extends MessageLiteOrBuilder {
}
