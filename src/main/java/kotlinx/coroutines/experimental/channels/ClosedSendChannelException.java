/*
 * A CancellationException subtype that only passes its message to the superclass.
 */
package kotlinx.coroutines.experimental.channels;

import java.util.concurrent.CancellationException;

public final class ClosedSendChannelException extends CancellationException {
   public ClosedSendChannelException(String message) {
      super(message);
   }
}
