package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by RequestStats and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface RequestStatsOrBuilder extends MessageLiteOrBuilder {
}
