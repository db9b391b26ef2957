/*
 * Computes a hundred-millisecond duration once at class initialization and exposes it as the long
 * DELAY.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class HundredMillisTimings {
   public static final long DELAY;

   static {
      DurationCompanion companion = DurationDefaults.b;
      DELAY = zw2.h(100, DurationUnit.MILLISECONDS);
   }
}
