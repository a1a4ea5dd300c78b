package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Profile4 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface Profile4OrBuilder extends MessageLiteOrBuilder {
}
