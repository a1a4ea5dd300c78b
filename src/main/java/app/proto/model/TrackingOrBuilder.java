/*
 * Adds no methods to MessageLiteOrBuilder; it only gives implementers a shared type.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackingOrBuilder extends
        MessageLiteOrBuilder {
}
