/*
 * Zero-argument action with two modes chosen by the constructor. Kind 0 finishes a drag by
 * stepping a year-month state and resetting the drag offset. Kind 1 returns a progress value
 * unless a boolean state is set. The two constructors take their arguments in different orders,
 * and both store their source object in the shared StateHolder field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.YearMonth;

public final class YearMonthScrollAction implements Function0 {
   public final byte kind;
   public final MutableState state$delegate;
   public final StateHolder source;
   public final float threshold;

   public YearMonthScrollAction(float threshold, MutableState state, com.airbnb.lottie.compose.b progress) {
      this.kind = 1;
      this.threshold = threshold;
      this.state$delegate = state;
      this.source = (StateHolder)progress;
   }

   public YearMonthScrollAction(AlphaAnimatable dragOffset, float threshold, MutableState state) {
      this.kind = 0;
      this.source = (StateHolder)dragOffset;
      this.threshold = threshold;
      this.state$delegate = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      StateHolder source = this.source;
      MutableState state = this.state$delegate;
      float threshold = this.threshold;
      switch (kind) {
         case 0:
            // A drag past the threshold moves the shown month back or forward by one
            AlphaAnimatable dragOffset = (AlphaAnimatable)source;
            // With threshold 100, an offset of 150 steps the value by -1 unit, -150 steps it by
            // +1, and 50 leaves it unchanged. Offsets of exactly 100 or -100 do not count.
            if (dragOffset.getValue() > threshold) {
               YearMonth current = (YearMonth)state.getValue();
               DateTimeUnits.Companion.getClass();
               DateUnit unit = DateTimeUnits.unit;
               state.setValue(YearMonthOps.addUnit(current, -1L, unit));
            } else if (dragOffset.getValue() < -threshold) {
               YearMonth current = (YearMonth)state.getValue();
               DateTimeUnits.Companion.getClass();
               DateUnit unit = DateTimeUnits.unit;
               state.setValue(YearMonthOps.addUnit(current, 1L, unit));
            }

            // The offset is reset to zero in every case, so the next drag starts from rest.
            dragOffset.setValue(0.0F);
            return Unit.INSTANCE;
         default:
            // Kind 1 reads state as a Boolean. When it is false the progress value is returned as
            // a float, and when it is true the stored threshold is returned.
            return !(Boolean)state.getValue() ? ((Number)((com.airbnb.lottie.compose.b)source).getValue()).floatValue() : threshold;
      }
   }
}
