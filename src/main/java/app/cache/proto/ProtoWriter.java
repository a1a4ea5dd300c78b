/*
 * Writes protobuf-lite messages through AbstractWriter's framing, using each message's own
 * toByteArray as the record body and a fixed magic number for every record.
 */
package app.cache.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.FileNotFoundException;

import app.cache.writer.AbstractWriter;

public final class ProtoWriter<T extends MessageLite> extends AbstractWriter<T> {

  public ProtoWriter(CodedOutputStream output) throws FileNotFoundException {
    super(output);
  }

  @Override
  public byte[] serialize(T data) {
    return data.toByteArray();
  }

  @Override
  public void close() {

  }

  @Override
  public int getMagicNumber() {
    return 1598878395;
  }
}
