/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; implementers get only lite-message
 * accessors.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder3 extends MessageLiteOrBuilder {}
