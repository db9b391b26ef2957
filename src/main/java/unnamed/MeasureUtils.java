package unnamed;

public abstract class MeasureUtils {
   // Picks the largest (or, when selectFromEnd is false, the smallest) line value; falls back when none is a number.
   public static final float max(ConstraintScope measureResult, boolean selectFromEnd, AlignmentLine[] containers, float fallback) {
      float best = Float.NaN;

      for (AlignmentLine container : containers) {
         float value = measureResult.lineValue(container);
         // A NaN best always takes the next value, so when selecting the smallest a NaN line value
         // restarts the comparison.
         if (Float.isNaN(best) || selectFromEnd == value > best) {
            best = value;
         }
      }

      if (Float.isNaN(best)) {
         return fallback;
      }

      return best;
   }
}
