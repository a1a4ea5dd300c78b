/*
 * Lets code read triggerType from either a TriggerInfo or its Builder.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TriggerInfoOrBuilder extends MessageLiteOrBuilder {
    String getTriggerType();
}
