package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ConnectionReport and Record and their Builders; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface RecordOrBuilder extends MessageLiteOrBuilder {
}
