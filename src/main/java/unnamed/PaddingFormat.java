/*
 * Numeric field format whose settings come from a Padding choice. ZERO passes 2 to the superclass
 * and any other padding passes 1. Only SPACE passes a width of 2 as the third argument. Two
 * instances are equal exactly when their paddings are the same constant.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public final class PaddingFormat extends kotlinx.datetime.internal.format.e {
   public final Padding padding;

   public PaddingFormat(Padding padding) {
      super(kotlinx.datetime.format.d.a, padding == Padding.ZERO ? 2 : 1, padding == Padding.SPACE ? Integer.valueOf(2) : null);
      this.padding = padding;
   }

   @Override
   public final boolean equals(Object other) {
      label27: {
         boolean isPaddingFormat = other instanceof PaddingFormat;
         boolean result = true;
         if (isPaddingFormat) {
            Padding otherPadding = ((PaddingFormat)other).padding;
            // This is a reference comparison of enum constants; a non-PaddingFormat or a different
            // padding falls through to false.
            if (this.padding == otherPadding) {
               break label27;
            }
         }

         result = false;
         return result;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.padding.hashCode();
   }
}
