package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by PromotionText and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface PromotionTextOrBuilder extends MessageLiteOrBuilder {
}
