/*
 * Adds no members of its own; it only extends the protobuf lite read-accessor contract.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
