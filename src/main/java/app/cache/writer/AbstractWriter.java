package app.cache.writer;

import com.google.protobuf.CodedOutputStream;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.cache.magic.MagicBytes;

public abstract class AbstractWriter<T> implements MagicSink<T> {

  public CodedOutputStream output;

  public AbstractWriter(CodedOutputStream output) throws FileNotFoundException {
    this.output = output;
  }

  /**
   * Converts data to the bytes written by {@link #write(Object)}
   * @param data data to convert
   * @return serialized data
   */
  public abstract byte[] serialize(T data);

  /**
   * Max size(in bytes) of an array to serialize, by default - 5 mb
   * Override to set custom value
   * @return a limitation in bytes
   */
  public int getMaxLength() {
    return 5 * 1024 * 1024;
  }

  /**
   * Writes the total length, the magic number bytes and the serialized data
   * @param data data to write
   * @return 1 if successfully written
   */
  public int write(T data) {
    try {
      var bytes = serialize(data);
      var magicNumber = MagicBytes.toBytes(getMagicNumber());

      int length = bytes.length;
      // Strict check, so exactly 5,242,880 bytes (5 * 1024 * 1024) still passes. It runs before
      // any byte is written, so a rejected record leaves the stream untouched.
      if (length > getMaxLength()) {
        throw new IOException(
            "Byte array length exceed! Required: <"
                + getMaxLength() + ", but got:" + length
        );
      }

      if (magicNumber == null) {
        throw new NullPointerException("[NPE] Magic number bytes is null");
      }

      // The prefix counts magic plus payload, e.g. 100 payload bytes with a 4-byte magic array
      // gives 104.
      output.writeRawVarint64(length + magicNumber.length);
      output.writeRawBytes(magicNumber);
      output.writeRawBytes(bytes);
      // Flushed per record so each one reaches the stream before write returns.
      output.flush();

      return 1;
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
