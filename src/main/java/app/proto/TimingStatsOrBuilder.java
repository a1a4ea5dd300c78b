package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by TimingStats and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface TimingStatsOrBuilder extends MessageLiteOrBuilder {
}
