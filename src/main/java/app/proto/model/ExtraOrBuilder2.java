/*
 * Extends the protobuf Lite MessageLiteOrBuilder interface and declares nothing further.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraOrBuilder2
        extends MessageLiteOrBuilder {
}
