/*
 * Read interface for a lite message that declares no accessors of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CommonOrBuilder extends MessageLiteOrBuilder {
}
