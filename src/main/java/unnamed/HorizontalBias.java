/*
 * Holds a bias and turns it into an offset for placing an item of a given size within the
 * available space. A bias of -1 gives offset 0 and 1 gives the whole free space, with the
 * direction mirrored for right-to-left layouts. Equality and hashing use the bias alone.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
   public final float bias;

   public HorizontalBias(float bias) {
      this.bias = bias;
   }

   public final int align(int size, int space, LayoutDirection layoutDirection) {
      LayoutDirection ltr = LayoutDirection.Ltr;
      if (layoutDirection != ltr) {
         // Right-to-left mirrors the bias. For size 20, space 100 and bias 0.5 this gives
         // round(0.5 × 40) = 20, against round(1.5 × 40) = 60 for left-to-right.
         return Math.round((this.bias * -1.0F + 1.0F) * ((float)(space - size) / 2.0F));
      } else {
         return Math.round((1.0F + this.bias) * ((float)(space - size) / 2.0F));
      }
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalBias)) {
         return false;
      } else if (Float.compare(this.bias, ((HorizontalBias)other).bias) != 0) {
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      return Float.hashCode(this.bias);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Horizontal(bias=");
      builder.append(this.bias);
      builder.append(')');
      return builder.toString();
   }
}
