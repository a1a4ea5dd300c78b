package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by PageLoadEvent and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface PageLoadEventOrBuilder extends MessageLiteOrBuilder {
}
