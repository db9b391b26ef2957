/*
 * Immutable pairing of a long time value with an int index. It defines no equality or hashing of
 * its own.
 */
package unnamed;

public final class TimedIndex {
   public final long timeUs;
   public final int index;

   public TimedIndex(long timeUs, int index) {
      super();
      this.timeUs = timeUs;
      this.index = index;
   }
}
