/*
 * Declares no members of its own and only extends MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NativeEventOrBuilder extends MessageLiteOrBuilder {
}
