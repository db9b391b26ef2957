/*
 * Runnable that acts on a shared PendingValueHolder: action 0 promotes the pending value to
 * current, and every other action code clears pending.
 */
package unnamed;

import java.util.Objects;

public final class FieldSwapRunnable implements Runnable {
   public final byte action;
   public final PendingValueHolder target;

   public FieldSwapRunnable(PendingValueHolder target, byte action) {
      this.action = action;
      switch (action) {
         case 1:
            Objects.requireNonNull(target);
            this.target = target;
            break;
         default:
            Objects.requireNonNull(target);
            this.target = target;
      }

   }

   @Override
   public void run() {
      switch (this.action) {
         case 0:
            // Promotion leaves pending set, so afterwards current and pending refer to the same
            // value.
            this.target.current = this.target.pending;
            break;
         default:
            this.target.pending = null;
      }

   }
}
