package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by FlagTextMessage and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface FlagTextMessageOrBuilder extends MessageLiteOrBuilder {
}
