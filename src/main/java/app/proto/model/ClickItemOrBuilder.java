/*
 * Read access to position and link description, shared by ClickItem and Builder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClickItemOrBuilder extends MessageLiteOrBuilder {
    int getPosition();

    String getLinkDesc();
}
