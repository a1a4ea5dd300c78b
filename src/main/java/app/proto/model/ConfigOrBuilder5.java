/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder5 extends MessageLiteOrBuilder {
}
