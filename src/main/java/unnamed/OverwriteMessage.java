/*
 * Pattern result whose message reports a rejected overwrite and quotes the existing value; a null
 * value appears as null.
 */
package unnamed;

public final class OverwriteMessage implements PatternResult {
   public final Object value;

   public OverwriteMessage(Object value) {
      this.value = value;
   }

   @Override
   public String message() {
      return "attempted to overwrite the existing value '" + this.value + "'";
   }
}
