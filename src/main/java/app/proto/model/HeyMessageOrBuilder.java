/*
 * Empty lite-message view interface with no accessors beyond MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HeyMessageOrBuilder extends MessageLiteOrBuilder {
}
