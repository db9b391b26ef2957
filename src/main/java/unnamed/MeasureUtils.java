package unnamed;

public abstract class MeasureUtils {
   // Picks the largest (or, when selectFromEnd is false, the smallest) line value; falls back when none is a number.
   public static final float max(ConstraintScope measureResult, boolean selectFromEnd, AlignmentLine[] containers, float fallback) {
      float best = Float.NaN;

      for (AlignmentLine container : containers) {
         float value = measureResult.lineValue(container);
         // A NaN best always takes the next value; line values that are not a number
         // are skipped.
         if (!Float.isNaN(value) && (Float.isNaN(best) || selectFromEnd == value > best)) {
            best = value;
         }
      }

      if (Float.isNaN(best)) {
         return fallback;
      }

      return best;
   }
}
