/*
 * Binds a TimeoutBase to one socket through two hooks. One hook builds the SocketTimeoutException
 * that reports a timeout. The other runs when time is up and closes the socket, which makes
 * blocked reads or writes on it fail.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketAsyncTimeout extends TimeoutBase {
   private final Socket socket;

   public SocketAsyncTimeout(Socket socket) {
      super();
      this.socket = socket;
   }

   @Override
   protected IOException newTimeoutException(IOException cause) {
      SocketTimeoutException ste = new SocketTimeoutException("timeout");
      // The cause is attached only when one is given, so a null cause yields an exception with
      // just the message.
      if (cause != null) {
         ste.initCause(cause);
      }

      return ste;
   }

   @Override
   protected void timedOut() {
      try {
         // A failed close is logged at WARNING and not rethrown.
         this.socket.close();
      } catch (Exception e) {
         Logger logger = LoggerHolder.getLogger();
         Level level = Level.WARNING;
         StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
         Socket timedOutSocket = this.socket;
         logger.log(level, message.append(timedOutSocket).toString(), e);
      } catch (AssertionError e) {
         // AssertionError is not an Exception, so it needs its own clause. Only errors that
         // AssertionUtil accepts are logged, and all others propagate.
         if (!AssertionUtil.isSocketAssertion(e)) {
            throw e;
         }

         Logger logger = LoggerHolder.getLogger();
         Level level = Level.WARNING;
         StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
         Socket timedOutSocket = this.socket;
         logger.log(level, message.append(timedOutSocket).toString(), e);
      }
   }
}
