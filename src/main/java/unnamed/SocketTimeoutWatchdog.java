/*
 * Closes the watched socket when the watchdog fires, logging close failures as warnings instead of
 * throwing, and wraps IO causes in SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.text.StringsKt;

public final class SocketTimeoutWatchdog extends WatchdogTimeout {
   public final Socket socket;

   public SocketTimeoutWatchdog(Socket socket) {
      this.socket = socket;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;
      boolean tolerated = true;

      try {
         socket.close();
      } catch (Exception e) {
         SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         Logger logger = SocketLog.logger;
         // An AssertionError is logged and swallowed only if it has a cause, a message, and
         // StringsKt.D holds for that message with "getsockname failed"; otherwise it is rethrown.
         if (e.getCause() == null
               || e.getMessage() == null
               || !StringsKt.D(e.getMessage(), "getsockname failed", false)) {
            tolerated = false;
         }

         if (!tolerated) {
            throw e;
         }

         SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }
   }

   /**
    * Returns a new SocketTimeoutException with message timeout; a non-null cause is attached via
    * initCause.
    */
   public final IOException toTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }
}
