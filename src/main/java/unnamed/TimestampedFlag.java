/*
 * FlagEvent that fixes a boolean state and a long timestamp at construction.
 */
package unnamed;

public final class TimestampedFlag extends FlagEvent {

   public final long timestamp;
   public final boolean enabled;

   public TimestampedFlag(final long timestamp, final boolean enabled) {
      this.timestamp = timestamp;
      this.enabled = enabled;
   }
}
