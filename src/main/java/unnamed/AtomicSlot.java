/*
 * Pairs an event handler with an atomic cache reference that starts out empty, holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSlot {
   public final EventHandler source;
   public final AtomicReference cache;

   public AtomicSlot(EventHandler source) {
      this.source = source;
      this.cache = new AtomicReference((Object)null);
   }
}
