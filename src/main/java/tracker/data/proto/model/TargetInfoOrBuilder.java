package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors for both fields, implemented by the message and by its builder.
 */
public interface TargetInfoOrBuilder extends MessageLiteOrBuilder {
    int getPosition();

    String getName();
}
