package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by RecordMessage and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface RecordMessageOrBuilder extends MessageLiteOrBuilder {
}
