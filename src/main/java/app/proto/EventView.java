package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Event2 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface EventView extends MessageLiteOrBuilder {
}
