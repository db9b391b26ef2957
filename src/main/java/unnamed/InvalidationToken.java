/*
 * Immutable pair of a global and a per-key counter that compares by value; two tokens are equal
 * only when both longs match.
 */
package unnamed;

public final class InvalidationToken {
   public final long global;
   public final long perKey;

   public InvalidationToken(long global, long perKey) {
      this.global = global;
      this.perKey = perKey;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InvalidationToken)) {
         return false;
      } else {
         InvalidationToken token = (InvalidationToken)other;
         return this.global != token.global ? false : this.perKey == token.perKey;
      }
   }

   @Override
   public int hashCode() {
      // Computed as 31 * hash(global) + hash(perKey); for global 1 and perKey 2 that is 31 + 2 =
      // 33.
      return Long.hashCode(this.perKey) + Long.hashCode(this.global) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringUtils3.startWithLong(this.global, "InvalidationToken(global=", ", perKey=");
      return StringUtils3.finishWithLong(this.perKey, ")", builder);
   }
}
