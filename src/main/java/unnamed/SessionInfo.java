/*
 * Immutable pair of a session id and the first session id, with a static Companion created once
 * when the class loads.
 */
package unnamed;

public final class SessionInfo {
   public static final com.google.firebase.sessions.b Companion;
   public final String sessionId;
   public final String firstSessionId;

   public SessionInfo(String sessionId, String firstSessionId) {
      super();
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
   }

   static {
      Companion = new com.google.firebase.sessions.b();
   }
}
