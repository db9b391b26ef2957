/*
 * Supplies a fixed rectangle as a transition's epicenter, and the kind value decides how an empty
 * rectangle is treated.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
   public final byte kind;
   public final Rect epicenterRect;

   public RectEpicenterCallback(Rect epicenterRect, byte kind) {
      this.kind = kind;
      this.epicenterRect = epicenterRect;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      // The same Rect instance is returned each time, so changes made to it later show up in later
      // transitions.
      Rect rect = this.epicenterRect;
      switch (this.kind) {
         // Kind 0 returns the rectangle as is, even when it is empty.
         case 0:
            break;
         default:
            // any other kind reports an empty rect as no epicenter
            if (rect.isEmpty()) {
               rect = null;
            }
            break;
      }

      return rect;
   }
}
