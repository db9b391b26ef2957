/*
 * Holds sixteen 64-bit color values as an immutable value object whose equality and hash cover
 * every slot in order. equals compares slots one by one through ColorUtils.colorEquals and stops
 * at the first mismatch. hashCode folds the slots together with multiplier 31. Slot position
 * matters, so two sets holding the same distinct values in a different order are not equal.
 */
package unnamed;

public final class ColorSet16 {
   /**
    * Slots hold raw long values. The class never decodes them and only hands them to
    * ColorUtils.colorEquals, Long.hashCode and CodeHelpers.hashStep.
    */
   public final long slot1;
   public final long slot2;
   public final long slot3;
   public final long slot4;
   public final long slot5;
   public final long slot6;
   public final long slot7;
   public final long slot8;
   public final long slot9;
   public final long slot10;
   public final long slot11;
   public final long slot12;
   public final long slot13;
   public final long slot14;
   public final long slot15;
   public final long slot16;

   /**
    * Stores each argument in the slot with the same number, without validation, so any long value
    * is accepted.
    */
   public ColorSet16(long slot1, long slot2, long slot3, long slot4, long slot5, long slot6, long slot7, long slot8, long slot9, long slot10, long slot11, long slot12, long slot13, long slot14, long slot15, long slot16) {
      this.slot1 = slot1;
      this.slot2 = slot2;
      this.slot3 = slot3;
      this.slot4 = slot4;
      this.slot5 = slot5;
      this.slot6 = slot6;
      this.slot7 = slot7;
      this.slot8 = slot8;
      this.slot9 = slot9;
      this.slot10 = slot10;
      this.slot11 = slot11;
      this.slot12 = slot12;
      this.slot13 = slot13;
      this.slot14 = slot14;
      this.slot15 = slot15;
      this.slot16 = slot16;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check skips all sixteen comparisons when an instance is compared with itself.
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ColorSet16) {
         ColorSet16 that = (ColorSet16)other;
         int stable = ColorConstants.stable;
         // Comparison runs from slot1 to slot16, and the first slot that differs returns false.
         // Later slots are never examined after a mismatch.
         if (!ColorUtils.colorEquals(this.slot1, that.slot1)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot2, that.slot2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot3, that.slot3)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot4, that.slot4)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot5, that.slot5)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot6, that.slot6)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot7, that.slot7)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot8, that.slot8)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot9, that.slot9)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot10, that.slot10)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot11, that.slot11)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot12, that.slot12)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot13, that.slot13)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot14, that.slot14)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.slot15, that.slot15)) {
            return false;
         } else {
            // Once the first fifteen slots match, the result depends only on slot16.
            return ColorUtils.colorEquals(this.slot16, that.slot16);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int stable = ColorConstants.stable;
      ColorUtilsCompanion companion = ColorUtils.companion;
      // Seeds the hash with slot1 times 31. Each later hashStep call gets the next slot, the
      // running result and the multiplier 31.
      int result = Long.hashCode(this.slot1) * 31;
      result = CodeHelpers.hashStep(this.slot2, result, 31);
      result = CodeHelpers.hashStep(this.slot3, result, 31);
      result = CodeHelpers.hashStep(this.slot4, result, 31);
      result = CodeHelpers.hashStep(this.slot5, result, 31);
      result = CodeHelpers.hashStep(this.slot6, result, 31);
      result = CodeHelpers.hashStep(this.slot7, result, 31);
      result = CodeHelpers.hashStep(this.slot8, result, 31);
      result = CodeHelpers.hashStep(this.slot9, result, 31);
      result = CodeHelpers.hashStep(this.slot10, result, 31);
      result = CodeHelpers.hashStep(this.slot11, result, 31);
      result = CodeHelpers.hashStep(this.slot12, result, 31);
      result = CodeHelpers.hashStep(this.slot13, result, 31);
      result = CodeHelpers.hashStep(this.slot14, result, 31);
      result = CodeHelpers.hashStep(this.slot15, result, 31);
      // slot16 is added without a further multiply, so it shifts the final hash directly. For
      // example, changing slot16 from 1 to 2 raises the hash by exactly 1, because
      // Long.hashCode(1) is 1 and Long.hashCode(2) is 2.
      return Long.hashCode(this.slot16) + result;
   }
}
