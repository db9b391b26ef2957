/*
 * Re-runs the syllable composable with the arguments captured at construction, in the form of a
 * Compose restart callback.
 */
package unnamed;

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShadowLayerDrawer implements Function2 {
   public final PronunciationFeedbackUi.WordUi.SyllableUi syllable;
   public final UiModifier state;
   public final float score;
   public final short flags;
   public final byte mode;

   public ShadowLayerDrawer(PronunciationFeedbackUi.WordUi.SyllableUi syllable, UiModifier state, float score, int flags, int mode) {
      this.syllable = syllable;
      this.state = state;
      this.score = score;
      // The flags and mode are narrowed to short and byte, so only their low 16 and 8 bits
      // survive.
      this.flags = (short)flags;
      this.mode = (byte)mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The second argument is only null-checked. The stored flags with the lowest bit set are
      // passed through updateChangedFlags, and the result is what reaches the composable as its
      // changed value.
      int changed = Modifier2.updateChangedFlags(this.flags | 1);
      SyllableComposables.syllable(this.syllable, this.state, this.score, composer, changed, this.mode);
      return Unit.INSTANCE;
   }
}
