/*
 * Stores the arguments of one ParameterizedComposables.content call and replays them each time it
 * is invoked with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposableLambda implements Function2 {
   public final Modifier2 config;
   public final long firstValue;
   public final float secondValue;
   public final long thirdValue;
   public final byte style;
   public final float fourthValue;
   public final int mode;
   public final byte defaultFlags;

   public ParameterizedComposableLambda(Modifier2 config, long firstValue, float secondValue, long thirdValue, int style, float fourthValue, int mode, int defaultFlags) {
      this.config = config;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      // style and defaultFlags are narrowed to byte, so ints outside -128 to 127 wrap; for
      // example, 300 becomes 44.
      this.style = (byte)style;
      this.fourthValue = fourthValue;
      this.mode = mode;
      this.defaultFlags = (byte)defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).getClass();
      int mode = this.mode;
      // The flags passed on are mode with its lowest bit forced on (mode 6 becomes 7), run through
      // ComposeUtils2.updateChangedFlags.
      int updatedFlags = ComposeUtils2.updateChangedFlags(mode | 1);
      ParameterizedComposables.content(this.config, this.firstValue, this.secondValue, this.thirdValue, this.style, this.fourthValue, currentComposer, updatedFlags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
