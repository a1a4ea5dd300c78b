package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Envelope2 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface Envelope2OrBuilder extends MessageLiteOrBuilder {
}
