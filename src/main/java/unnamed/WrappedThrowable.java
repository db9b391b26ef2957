/*
 * EventNotifier subclass that adds only a no-argument constructor and one that passes a
 * ThrowableCause to the superclass.
 */
package unnamed;

public class WrappedThrowable extends EventNotifier {
   public WrappedThrowable() {
   }

   public WrappedThrowable(ThrowableCause cause) {
      super(cause);
   }
}
