/*
 * Read access to a share-target protobuf message: its target id.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ShareTargetOrBuilder extends MessageLiteOrBuilder {
    String getTargetId();
}
