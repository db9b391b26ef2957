/*
 * Mutable holder whose equality and hash code depend only on the wrapped value. isCancelled,
 * isUpdating and tracker are left out, so two holders with equal values compare equal whatever
 * their flags.
 */
package unnamed;

public final class ValueHolder6 {
   public boolean isCancelled = false;
   public boolean isUpdating = false;
   public final Object value;
   public JsonStringWriter tracker;

   public ValueHolder6(Object value) {
      this.value = value;
      this.tracker = new JsonStringWriter((byte)2);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other == null || this.getClass() != other.getClass()) {
            return false;
         }

         // value must not be null, because both equals and hashCode call methods on it.
         if (!this.value.equals(((ValueHolder6)other).value)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }
}
