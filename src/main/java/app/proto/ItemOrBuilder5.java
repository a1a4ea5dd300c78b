/*
 * Declares an empty read-side interface over MessageLiteOrBuilder, adding no accessors.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemOrBuilder5 extends
    MessageLiteOrBuilder {

}
