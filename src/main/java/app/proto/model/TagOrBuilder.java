/*
 * Declares no members; it only extends MessageLiteOrBuilder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TagOrBuilder extends
        MessageLiteOrBuilder {
}
