/*
 * Receives a message with its level, throwable, encoded bytes and context map.
 */
package unnamed;

import java.util.Map;

public interface LogSink {

  void log(String str, int level, Throwable cause, byte[] encodedMessage, Map context);
}
