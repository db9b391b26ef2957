/*
 * Holds a set of slider arguments captured at construction. When invoked with a composer, it
 * passes them to androidx.compose.material3.g.n together with that composer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class SliderContentInvoker implements Function2 {
   public final Modifier2 state;
   public final long durationMs;
   public final Function1 onValueChange;
   public final SliderConfig config;
   public final SliderColors colors;
   public final IntRange visualRange;
   public final SliderShape shape;

   /**
    * The final changed argument is accepted but not stored.
    */
   public SliderContentInvoker(Modifier2 state, long durationMs, Function1 onValueChange, SliderConfig config, SliderColors colors, IntRange visualRange, SliderShape shape, int changed) {
      this.state = state;
      this.durationMs = durationMs;
      this.onValueChange = onValueChange;
      this.config = config;
      this.colors = colors;
      this.visualRange = visualRange;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // The flags passed on are computed from the constant 7 on every call, not from the second
      // argument of invoke.
      int flags = ComposeFlags.updateChangedFlags(7);
      androidx.compose.material3.g.n(this.state, this.durationMs, this.onValueChange, this.config, this.colors, this.visualRange, this.shape, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
