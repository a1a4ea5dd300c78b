/*
 * Marker view type; it adds no methods to MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoRecordOrBuilder extends
        MessageLiteOrBuilder {
}
