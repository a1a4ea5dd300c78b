/*
 * Read-side interface that adds no members to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LogOrBuilder extends MessageLiteOrBuilder {
}
