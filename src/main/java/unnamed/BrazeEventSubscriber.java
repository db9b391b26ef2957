/*
 * Hands each event it receives to one of two static handlers on c1, together with the stored
 * manager. The type byte set at construction decides which event class the object is cast to.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class BrazeEventSubscriber implements IEventSubscriber {
   public final byte type;
   public final com.braze.managers.c1 manager;
   
   public BrazeEventSubscriber(final com.braze.managers.c1 manager, final byte type) {
      super();
      this.type = type;
      this.manager = manager;
   }
   
   @Override
   public final void trigger(final Object o) {
      final com.braze.managers.c1 manager = this.manager;
      // Type 0 casts to q. Every other byte value takes the default branch and casts to t, so an
      // event of the other class fails there with ClassCastException.
      switch (this.type) {
         default: {
            com.braze.managers.c1.a(manager, (com.braze.events.internal.t)o);
            break;
         }
         case 0: {
            com.braze.managers.c1.a(manager, (com.braze.events.internal.q)o);
            break;
         }
      }
   }
}
