/*
 * Read-only view type shared by PageInfo and its Builder; it adds no members.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PageInfoOrBuilder extends MessageLiteOrBuilder {
}
