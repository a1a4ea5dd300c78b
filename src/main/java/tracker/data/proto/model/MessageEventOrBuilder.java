/*
 * Read-only view of one message's five fields, shared by the message and its builder so callers
 * can read either.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageEventOrBuilder extends MessageLiteOrBuilder {
    int getType();

    String getCoverId();

    String getTabName();

    String getId();

    String getExtra();
}
