/*
 * Read accessors for the three channel-tab strings, shared by message and builder.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelTabOrBuilder extends MessageLiteOrBuilder {
    String getChannelTabName();

    String getChannelTabId();

    String getUrl();
}
