/*
 * Forwards each dispatch to whatever dispatcher the shared AtomicReference holds at that moment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingDispatcher extends Dispatcher {
   public final AtomicReference delegateRef;

   public DelegatingDispatcher(AtomicReference delegateRef) {
      this.delegateRef = delegateRef;
   }

   @Override
   public final void dispatch(Object input) {
      // The reference is read on every call, so a delegate stored later is picked up. While it is
      // null, dispatch reports an error instead of dropping the input.
      Dispatcher delegate = (Dispatcher)this.delegateRef.get();
      if (delegate != null) {
         delegate.dispatch(input);
      } else {
         CoroutineErrors.error("Operation cannot be started before fragment is in created state");
      }

   }
}
