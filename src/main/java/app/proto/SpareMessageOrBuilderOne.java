/*
 * Declares an empty interface that adds no members to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SpareMessageOrBuilderOne extends
    MessageLiteOrBuilder {
}
