/*
 * Adds no members beyond those inherited from protobuf's MessageLiteOrBuilder interface.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyMessageOrBuilder2 extends
    MessageLiteOrBuilder {
}
