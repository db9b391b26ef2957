/*
 * Function that re-invokes animateScrollToEndEffect with twelve values captured at construction,
 * plus the composer, two changed masks built from flags and key, and padding last. The second
 * argument is ignored. kind selects a switch branch, yet both branches make the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScrollItemLambda implements Function2 {
   public final AlignmentSpec alignment;
   public final boolean enabled;
   public final boolean existing;
   public final int fromIndex;
   public final int flags;
   public final float fraction;
   public final Object contentKey;
   public final androidx.compose.foundation.lazy.b state;
   public final long scrollOffset;
   public final Function0 onAction;
   /**
    * Narrowed to 16 bits in the constructor, e.g. 70000 is kept as 4464; it goes in as the final
    * argument, after the masks.
    */
   public final short padding;
   /**
    * Narrowed from the int constructor argument, so only the low 8 bits survive: 200 is stored as
    * -56 and reaches updateChangedFlags as -56.
    */
   public final byte key;
   public final Object index;
   public final boolean delta;
   public final byte kind;

   public ScrollItemLambda(androidx.compose.foundation.lazy.b state, boolean enabled, int fromIndex, Object index, float fraction, long scrollOffset, AlignmentSpec alignment, Object contentKey, boolean delta, Function0 onAction, boolean existing, int flags, int key, int padding, byte kind) {
      this.kind = kind;
      this.state = state;
      this.enabled = enabled;
      this.fromIndex = fromIndex;
      this.index = index;
      this.fraction = fraction;
      this.scrollOffset = scrollOffset;
      this.alignment = alignment;
      this.contentKey = contentKey;
      this.delta = delta;
      this.onAction = onAction;
      this.existing = existing;
      this.flags = flags;
      this.key = (byte) key;
      this.padding = (short) padding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every kind value, 0 included, leads to the same call.
      switch (this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         // Bit 0 of flags is forced on before updateChangedFlags, e.g. 4 becomes 5.
         int changed = EmptySerializers.updateChangedFlags(this.flags | 1);
         int changed1 = EmptySerializers.updateChangedFlags(this.key);
         com.rentavo.presentation.ui.utils.LifecycleExtensionsKt.animateScrollToEndEffect(this.state, this.enabled, this.fromIndex, this.index, this.fraction, this.scrollOffset, this.alignment, this.contentKey, this.delta, this.onAction, this.existing, composer, changed, changed1, this.padding);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) composerArg;
         int changed = EmptySerializers.updateChangedFlags(this.flags | 1);
         int changed1 = EmptySerializers.updateChangedFlags(this.key);
         com.rentavo.presentation.ui.utils.LifecycleExtensionsKt.animateScrollToEndEffect(this.state, this.enabled, this.fromIndex, this.index, this.fraction, this.scrollOffset, this.alignment, this.contentKey, this.delta, this.onAction, this.existing, composer, changed, changed1, this.padding);
         return Unit.INSTANCE;
      }
      }
   }
}
