package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by Sample and DisplaySettings and their Builders; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface SampleOrBuilder extends MessageLiteOrBuilder {
}
