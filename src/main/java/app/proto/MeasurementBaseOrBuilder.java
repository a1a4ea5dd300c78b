/*
 * Marker interface adding no members to the library's MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MeasurementBaseOrBuilder extends MessageLiteOrBuilder {
}
