package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ProfileSummary and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ProfileSummaryOrBuilder extends MessageLiteOrBuilder {
}
