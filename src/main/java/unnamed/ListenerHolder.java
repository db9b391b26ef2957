package unnamed;

/**
 * Holds a single listener reference that the final field keeps from being replaced.
 */
public final class ListenerHolder {
   public final ReadableBuffer listener;

   public ListenerHolder(ReadableBuffer listener) {
      this.listener = listener;
   }
}
