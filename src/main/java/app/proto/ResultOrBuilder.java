/*
 * Marker interface for a lite message, declaring no accessors.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder extends MessageLiteOrBuilder {
}
