package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ApmSample and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ApmSampleOrBuilder extends MessageLiteOrBuilder {
}
