/*
 * Keeps a start time and a volatile anchor, both in nanoseconds; reanchor replaces the anchor and
 * logs it.
 */
package unnamed;

public final class DisplayClock {
    public final long startNanos;
    public volatile long anchor;

    public volatile int state;
    public volatile Integer cachedSecond;
    public volatile long lastUpdate;
    public volatile boolean initialized;

    public DisplayClock(long nowNanos) {
        this.startNanos = nowNanos;
        this.state = -1;
    }

    public void reanchor(long nowNanos) {
        anchor = nowNanos;
        // Dividing by 1_000_000 logs milliseconds, so 5_000_000_000 ns appears as 5000.
        Logger.debug("display-clock: reanchor at %d (now %d)",
                nowNanos / 1_000_000, System.nanoTime() / 1_000_000);
    }
}
