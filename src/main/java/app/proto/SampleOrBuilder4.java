/*
 * Declares an empty interface extending protobuf's MessageLiteOrBuilder, adding no methods.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SampleOrBuilder4 extends MessageLiteOrBuilder {
}
