/*
 * Holds a session's UUID, connection state and tag set in final fields.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class SessionInfo2 {
   public final UUID sessionId;
   public final SessionConnectionState connectionState;
   public final Set tags;

   public SessionInfo2(UUID sessionId, SessionConnectionState connectionState, Set tags) {
      // getClass() throws NullPointerException for a null id; the other two arguments may be null.
      sessionId.getClass();
      this.sessionId = sessionId;
      this.connectionState = connectionState;
      this.tags = tags;
   }
}
