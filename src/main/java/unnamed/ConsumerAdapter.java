/*
 * Passes each received state event to the callbacks function, which must be set beforehand.
 */
package unnamed;

public final class ConsumerAdapter extends ModifierNode implements StateEventReceiver {
   public FunctionDelegateAdapter callbacks;

   @Override
   public final void onStateEvent(ChatStateListener event) {
      this.callbacks.function.invoke(event);
   }
}
