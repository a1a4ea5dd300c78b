package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Record2 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface RecordMessage2OrBuilder extends MessageLiteOrBuilder {
}
