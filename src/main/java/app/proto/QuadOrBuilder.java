/*
 * Marker interface extending MessageLiteOrBuilder, adding no methods of its own.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QuadOrBuilder extends MessageLiteOrBuilder {
}
