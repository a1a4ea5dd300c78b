/*
 * Empty interface over MessageLiteOrBuilder that declares nothing of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionOrBuilder extends MessageLiteOrBuilder {
}
