/*
 * Hands each triggered event to the static g.a on the held object, choosing the overload by the
 * kind byte set at construction.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class DispatchEventSubscriber implements IEventSubscriber {
   public final byte kind;
   public final com.braze.requests.framework.g framework;

   public DispatchEventSubscriber(com.braze.requests.framework.g framework, byte kind) {
      this.kind = kind;
      this.framework = framework;
   }

   @Override
   public final void trigger(Object event) {
      byte kind = this.kind;
      com.braze.requests.framework.g framework = this.framework;
      // Kind 0 casts to the c type, every other kind to o, so a mismatched event throws
      // ClassCastException.
      switch (kind) {
         case 0:
            com.braze.requests.framework.g.a(framework, (com.braze.events.internal.dispatchmanager.c)event);
            break;
         default:
            com.braze.requests.framework.g.a(framework, (com.braze.events.internal.o)event);
      }
   }
}
