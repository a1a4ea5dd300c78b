package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Reading4 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ReadingOrBuilder extends MessageLiteOrBuilder {
}
