/*
 * Extends MessageLiteOrBuilder without adding members, giving only a named type.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SummaryOrBuilder2 extends
        MessageLiteOrBuilder {
}
