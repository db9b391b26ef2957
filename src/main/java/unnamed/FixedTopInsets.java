/*
 * Supplies insets with only a fixed top value in pixels, ignoring density and layout direction.
 * Equality, hashing and the text form all depend only on top.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class FixedTopInsets implements InsetsValues2 {
   public final int top;

   public FixedTopInsets(int top) {
      this.top = top;
   }

   @Override
   public int getTop(Density2 density) {
      // The result is the constructor value no matter what density is passed.
      return this.top;
   }

   @Override
   public int getLeft(Density2 density, LayoutDirection layoutDirection) {
      // Left, right and bottom are zero for every density and direction.
      return 0;
   }

   @Override
   public int getBottom(Density2 density) {
      return 0;
   }

   @Override
   public int getRight(Density2 density, LayoutDirection layoutDirection) {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FixedTopInsets)) {
         return false;
      } else {
         FixedTopInsets that = (FixedTopInsets) other;
         // top is the only state, so comparing it alone is enough for equality.
         return this.top == that.top;
      }
   }

   @Override
   public int hashCode() {
      // Consistent with equals because only top feeds it; for example, top 10 gives 10 * 31 * 31 =
      // 9610.
      return this.top * 31 * 31;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Insets(left=0, top=");
      // The helper receives top and the closing tail, so top 24 reads "Insets(left=0, top=24,
      // right=0, bottom=0)".
      return StringUtils2.appendIntAndGet(this.top, ", right=0, bottom=0)", sb);
   }
}
