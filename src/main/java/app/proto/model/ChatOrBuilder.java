/*
 * Declares an empty interface that only extends protobuf's MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatOrBuilder extends MessageLiteOrBuilder {
}
