/*
 * Extends MessageLiteOrBuilder and adds no members of its own.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder extends
    MessageLiteOrBuilder {
}
