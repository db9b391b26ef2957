/*
 * Computes a five-second duration once at class initialization and exposes it as the long TIMEOUT.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class FiveSecondTimeouts {
   public static final long TIMEOUT;

   static {
      DurationCompanion companion = DurationDefaults.b;
      TIMEOUT = zw2.h(5, DurationUnit.SECONDS);
   }
}
