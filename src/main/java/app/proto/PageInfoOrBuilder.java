package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by PageInfo and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface PageInfoOrBuilder extends MessageLiteOrBuilder {
}
