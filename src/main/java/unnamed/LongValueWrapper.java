/*
 * Immutable ValueHolder subtype carrying one long, fixed at construction.
 */
package unnamed;

public final class LongValueWrapper extends ValueHolder {
   public final long value;

   public LongValueWrapper(long value) {
      this.value = value;
   }
}
