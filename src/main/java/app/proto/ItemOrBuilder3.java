package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Item2 and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ItemOrBuilder3 extends MessageLiteOrBuilder {
}
