/*
 * Wraps one SessionClock. The getClass call rejects null at construction with a
 * NullPointerException.
 */
package unnamed;

public final class SessionClockHolder {
    public final SessionClock delegate;

    public SessionClockHolder(SessionClock sessionClock) {
        sessionClock.getClass();
        this.delegate = sessionClock;
    }
}
