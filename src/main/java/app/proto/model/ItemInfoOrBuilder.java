/*
 * Declares an empty read interface over MessageLiteOrBuilder for ItemInfo messages.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemInfoOrBuilder extends
        MessageLiteOrBuilder {
}
