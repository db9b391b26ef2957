/*
 * Immutable record that pairs a jsa payload with an int start time and an int duration.
 */
package unnamed;

public final class TimedSample {
   public final jsa data;
   public final int duration;
   public final int startTime;

   public TimedSample(int startTime, int duration, jsa data) {
      this.startTime = startTime;
      this.duration = duration;
      this.data = data;
   }
}
