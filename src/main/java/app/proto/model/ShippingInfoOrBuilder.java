/*
 * Marker interface that adds no members to protobuf's MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ShippingInfoOrBuilder extends MessageLiteOrBuilder {
}
