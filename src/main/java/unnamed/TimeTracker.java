/*
 * Holds a last-time value, which only the no-argument constructor sets to Long.MIN_VALUE. The
 * other two constructors leave it at 0.
 */
package unnamed;

public final class TimeTracker {
  public long lastTimeMillis;

  public TimeTracker() {
    this.lastTimeMillis = Long.MIN_VALUE;
  }

  public TimeTracker(SavedStateHolder savedStateHolder) {
    // Rejects a null holder but keeps no reference to it.
    NullChecks.requireNotNull(savedStateHolder);
  }

  public TimeTracker(int i) {
  }
}
