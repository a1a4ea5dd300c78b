/*
 * Read-access interface that adds no members beyond those of MessageLiteOrBuilder.
 */
package app.proto;

public interface EventOrBuilder2 extends
        com.google.protobuf.MessageLiteOrBuilder {
}
