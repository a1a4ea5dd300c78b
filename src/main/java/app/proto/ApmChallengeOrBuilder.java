package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side type shared by ApmChallenge and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
public interface ApmChallengeOrBuilder extends MessageLiteOrBuilder {
}
