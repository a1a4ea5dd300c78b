package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ContactInfo and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ContactInfoOrBuilder extends MessageLiteOrBuilder {
}
