package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by FlaggedReading and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface FlaggedReadingOrBuilder extends MessageLiteOrBuilder {
}
