package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by RequestInfo and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface RequestInfoOrBuilder extends MessageLiteOrBuilder {
}
