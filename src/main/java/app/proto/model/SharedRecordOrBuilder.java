/*
 * Empty interface extending MessageLiteOrBuilder; it declares no members of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SharedRecordOrBuilder extends MessageLiteOrBuilder {
}
