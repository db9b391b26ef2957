/*
 * Lets a draggable state act as a delta consumer: each delta goes through the state's own
 * function, and the amount returned is both reported back and used to set two direction flags on
 * the state.
 */
package unnamed;

public final class DraggableStateAdapter implements DeltaConsumer {
   public final androidx.compose.foundation.gestures.d draggableState;

   public DraggableStateAdapter(androidx.compose.foundation.gestures.d draggableState) {
      this.draggableState = draggableState;
   }

   @Override
   public final float consumeDelta(float delta) {
      // A NaN delta counts as nothing consumed and leaves both flags untouched.
      if (Float.isNaN(delta)) {
         return 0.0F;
      } else {
         androidx.compose.foundation.gestures.d state = this.draggableState;
         delta = ((Number)state.a.invoke(delta)).floatValue();
         // Remember the direction of the last consumed delta.
         ObservableState directionState = state.e;
         Boolean isPositive;
         if (delta > 0.0F) {
            isPositive = true;
         } else {
            isPositive = false;
         }

         ((ObservableStateImpl)directionState).setValue(isPositive);
         // The second flag is set for negative deltas; a delta of exactly 0 leaves both flags
         // false.
         directionState = state.f;
         if (delta < 0.0F) {
            isPositive = true;
         } else {
            isPositive = false;
         }

         ((ObservableStateImpl)directionState).setValue(isPositive);
         return delta;
      }
   }
}
