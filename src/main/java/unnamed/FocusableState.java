/*
 * Singleton listener whose active flag lives in a static Boolean, so every instance reads and
 * writes the same value.
 */
package unnamed;

public final class FocusableState implements ChatStateListener {
   public static Boolean canFocus;
   public static final FocusableState INSTANCE = new FocusableState();

   @Override
   public final boolean isActive() {
      // The field starts as null, so isActive throws until setActive has run at least once.
      Boolean value = canFocus;
      if (value != null) {
         return value;
      } else {
         throw ExceptionFactory.illegalState("canFocus is read before it is written");
      }
   }

   @Override
   public final void setActive(boolean value) {
      canFocus = value;
   }
}
