package app.cache.writer;

import java.io.Closeable;

/**
 * Closeable so a sink can sit in try-with-resources; it adds only the magic number.
 */
public interface MagicSink<T> extends Closeable {

  /**
   * Magic number whose bytes are written before each serialized record
   * @return the magic number of this sink
   */
  int getMagicNumber();

}
