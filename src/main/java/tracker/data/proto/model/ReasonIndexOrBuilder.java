/*
 * Read access to a reason-index protobuf message: its numeric index.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReasonIndexOrBuilder extends MessageLiteOrBuilder {
    int getIndex();
}
