/*
 * Marker interface that declares nothing of its own beyond MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RangeOrBuilder extends MessageLiteOrBuilder {
}
