/*
 * Read accessors for four string values and two int values of a lite message.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelInfoOrBuilder extends MessageLiteOrBuilder {
    String getTitle();

    String getPage();

    int getType();

    int getVersion();

    String getLabel();

    String getToken();
}
