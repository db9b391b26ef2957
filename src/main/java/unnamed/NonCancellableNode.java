/*
 * Fixes the inherited method i to return false; being final, no subclass can change this.
 */
package unnamed;

public abstract class NonCancellableNode extends kotlinx.coroutines.internal.a {
   @Override
   public final boolean i() {
      return false;
   }
}
