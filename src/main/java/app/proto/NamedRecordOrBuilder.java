package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by NamedRecord and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface NamedRecordOrBuilder extends MessageLiteOrBuilder {
}
