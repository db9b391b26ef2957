/*
 * Immutable holder for one string that is set at construction.
 */
package unnamed;

public final class TextValue {
   public final String value;

   public TextValue(String value) {
      this.value = value;
   }
}
