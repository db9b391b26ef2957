/*
 * Builds a lookup table, indexed by KVariance ordinal, that holds small case numbers for switch
 * statements.
 */
package unnamed;

import kotlin.reflect.KVariance;

public abstract class KVarianceMapping {
   public static final int[] $SwitchMap$kotlin$reflect$KVariance;

   static {
      // The table is sized to the enum's current value count. Any slot that is not set stays 0,
      // which no case uses.
      int[] mapping = new int[KVariance.values().length];

      try {
         KVariance variance = KVariance.INVARIANT;
         // Each assignment sits in its own try block, so a NoSuchFieldError while resolving the
         // enum constant leaves only that slot at 0 and the other assignments still run.
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         KVariance variance = KVariance.INVARIANT;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         KVariance variance = KVariance.INVARIANT;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      $SwitchMap$kotlin$reflect$KVariance = mapping;
   }
}
