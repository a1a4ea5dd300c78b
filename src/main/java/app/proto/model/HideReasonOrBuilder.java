/*
 * Marker interface extending MessageLiteOrBuilder; it declares no accessors of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HideReasonOrBuilder extends MessageLiteOrBuilder {
}
