/*
 * Holds one float with value-based equality. The constructor's second argument is discarded.
 */
package unnamed;

public final class SingleFloatValue {
   public final float value;

   public SingleFloatValue(float value, float unused) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && other instanceof SingleFloatValue) {
            SingleFloatValue that = (SingleFloatValue)other;
            // Among instance state, only value is compared, through FloatUtils.areEqual. The other
            // terms compare the constant 0.0 with itself.
            if (FloatUtils.areEqual(0.0F, 0.0F) && FloatUtils.areEqual(0.0F, 0.0F) && FloatUtils.areEqual(0.0F, 0.0F) && FloatUtils.areEqual(this.value, that.value) && FloatUtils.areEqual(0.0F, 0.0F)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash mixes value into a seed built from constant 0.0 terms with multiplier 31, then
      // adds one more constant hash.
      int hash = StringBuildUtilsKt.hashStep(0.0F, StringBuildUtilsKt.hashStep(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
      int valueHash = StringBuildUtilsKt.hashStep(this.value, hash, 31);
      return Float.hashCode(0.0F) + valueHash;
   }
}
