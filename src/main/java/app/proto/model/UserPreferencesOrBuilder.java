/*
 * Read-only view shared by the message and its Builder, exposing only vibrate.
 */
package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UserPreferencesOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <code>bool vibrate = 6;</code>
   */
  boolean isVibrate();
}
