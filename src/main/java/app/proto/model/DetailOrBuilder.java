/*
 * Extends MessageLiteOrBuilder from protobuf Lite without adding any methods.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface DetailOrBuilder
        extends MessageLiteOrBuilder {}
