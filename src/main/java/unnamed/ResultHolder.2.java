package unnamed;

/**
 * Holds a SessionClock; a null clock fails at once because getClass() throws.
 */
public final class ResultHolder {
    public final SessionClock delegate;

    public ResultHolder(SessionClock sessionClock) {
        sessionClock.getClass();
        this.delegate = sessionClock;
    }
}
