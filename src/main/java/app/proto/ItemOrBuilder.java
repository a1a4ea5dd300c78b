package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by AppSettings and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ItemOrBuilder extends MessageLiteOrBuilder {
}
