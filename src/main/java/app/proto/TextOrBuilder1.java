/*
 * Empty interface adding nothing beyond the MessageLiteOrBuilder contract.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextOrBuilder1 extends MessageLiteOrBuilder {
}
