/*
 * Marker interface that adds no members to protobuf's MessageLiteOrBuilder contract.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordLiteOrBuilder extends MessageLiteOrBuilder {
}
