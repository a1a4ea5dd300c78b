/*
 * Marker interface for a protobuf-lite message and its builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordOrBuilder extends MessageLiteOrBuilder {
}
