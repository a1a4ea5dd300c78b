/*
 * Read accessor for the level int, shared by message and builder.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface IndexInfoOrBuilder extends MessageLiteOrBuilder {
    int getLevel();
}
