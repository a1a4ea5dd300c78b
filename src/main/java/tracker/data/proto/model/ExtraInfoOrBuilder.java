/*
 * Read accessors for reason, value and detail, shared by message and builder.
 */
package tracker.data.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraInfoOrBuilder extends MessageLiteOrBuilder {
    String getReason();

    String getValue();

    String getDetail();
}
