/*
 * Immutable path command that holds a relative move by dx and dy, with value equality, matching
 * hashing and a readable text form.
 */
package unnamed;

public final class RelativeMoveTo extends PathCommand {
   public final float dx;
   public final float dy;

   public RelativeMoveTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeMoveTo)) {
         return false;
      } else {
         RelativeMoveTo that = (RelativeMoveTo)other;
         // Float.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0, which
         // == does not.
         return Float.compare(this.dx, that.dx) == 0 && Float.compare(this.dy, that.dy) == 0;
      }
   }

   @Override
   public final int hashCode() {
      // This equals 31 * hash(dx) + hash(dy), which is consistent with equals because both use the
      // same two floats.
      return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
   }

   @Override
   public final String toString() {
      // This produces text such as RelativeMoveTo(dx=1.0, dy=2.0).
      StringBuilder builder = new StringBuilder("RelativeMoveTo(dx=");
      builder.append(this.dx);
      builder.append(", dy=");
      return StringUtils2.appendFloatAndChar(builder, this.dy, ')');
   }
}
