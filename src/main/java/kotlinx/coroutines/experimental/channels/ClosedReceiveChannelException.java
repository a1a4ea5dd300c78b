/*
 * A NoSuchElementException subtype that only passes its message to the superclass.
 */
package kotlinx.coroutines.experimental.channels;

import java.util.NoSuchElementException;

public final class ClosedReceiveChannelException extends NoSuchElementException {
   public ClosedReceiveChannelException(String message) {
      super(message);
   }
}
