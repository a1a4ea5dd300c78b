/*
 * Extends the protobuf Lite MessageLiteOrBuilder interface and declares no methods.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface BannerOrBuilder
        extends MessageLiteOrBuilder {}
