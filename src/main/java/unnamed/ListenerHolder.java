/*
 * Holds one PlayerFactoryHolder reference in a final field.
 */
package unnamed;

public final class ListenerHolder {
   public final PlayerFactoryHolder listener;

   public ListenerHolder(PlayerFactoryHolder listener) {
      this.listener = listener;
   }
}
