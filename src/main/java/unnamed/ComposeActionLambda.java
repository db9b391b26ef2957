/*
 * Function that re-runs renderConsolePanel with arguments captured at construction. invoke casts
 * its first argument to a Composer, ignores the second, and derives two changed masks from
 * firstIndex and secondIndex. It then passes the nineteen stored values, the composer and the two
 * masks to the render call. style picks a switch branch, but both branches make the identical
 * call, so the result never depends on it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
   public final boolean enabledA;
   public final boolean enabledB;
   public final boolean enabledC;
   public final boolean enabledD;
   public final List items;
   public final boolean flagG;
   public final boolean flagH;
   public final StateHolder6 modifierSpec;
   public final Modifier modifier;
   public final Function0 onClickA;
   public final Function0 onClickB;
   public final Function1 onChange;
   public final Function0 onClickC;
   public final Function0 onClickD;
   public final Function0 onClickE;
   public final boolean flagQ;
   public final boolean flagR;
   public final Function0 onClickF;
   public final boolean flagT;
   /**
    * Used only as the source of the first changed mask, with its lowest bit forced on in invoke.
    */
   public final int firstIndex;
   /**
    * Used only as the second changed mask, passed to updateChangedFlags without any change.
    */
   public final int secondIndex;
   public final byte style;

   public ComposeActionLambda(boolean enabledA, boolean enabledB, boolean enabledC, boolean enabledD, List items, boolean flagG, boolean flagH, StateHolder6 modifierSpec, Modifier modifier, Function0 onClickA, Function0 onClickB, Function1 onChange, Function0 onClickC, Function0 onClickD, Function0 onClickE, boolean flagQ, boolean flagR, Function0 onClickF, boolean flagT, int firstIndex, int secondIndex, byte style) {
      this.style = style;
      this.enabledA = enabledA;
      this.enabledB = enabledB;
      this.enabledC = enabledC;
      this.enabledD = enabledD;
      this.items = items;
      this.flagG = flagG;
      this.flagH = flagH;
      this.modifierSpec = modifierSpec;
      this.modifier = modifier;
      this.onClickA = onClickA;
      this.onClickB = onClickB;
      this.onChange = onChange;
      this.onClickC = onClickC;
      this.onClickD = onClickD;
      this.onClickE = onClickE;
      this.flagQ = flagQ;
      this.flagR = flagR;
      this.onClickF = onClickF;
      this.flagT = flagT;
      this.firstIndex = firstIndex;
      this.secondIndex = secondIndex;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.style) {
      case 0: {
         Composer composer = (Composer) composerArg;
         // ORing with 1 sets bit 0 whatever the stored value, e.g. 6 becomes 7 before
         // updateChangedFlags sees it.
         int changed = EmptySerializers.updateChangedFlags(this.firstIndex | 1);
         int changed1 = EmptySerializers.updateChangedFlags(this.secondIndex);
         // Argument order must match renderConsolePanel's parameter list, with the composer and
         // the two masks last.
         ConsoleActionsKt.renderConsolePanel(this.enabledA, this.enabledB, this.enabledC, this.enabledD, this.items, this.flagG, this.flagH, this.modifierSpec, this.modifier, this.onClickA, this.onClickB, this.onChange, this.onClickC, this.onClickD, this.onClickE, this.flagQ, this.flagR, this.onClickF, this.flagT, composer, changed, changed1);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) composerArg;
         int changed = EmptySerializers.updateChangedFlags(this.firstIndex | 1);
         int changed1 = EmptySerializers.updateChangedFlags(this.secondIndex);
         ConsoleActionsKt.renderConsolePanel(this.enabledA, this.enabledB, this.enabledC, this.enabledD, this.items, this.flagG, this.flagH, this.modifierSpec, this.modifier, this.onClickA, this.onClickB, this.onChange, this.onClickC, this.onClickD, this.onClickE, this.flagQ, this.flagR, this.onClickF, this.flagT, composer, changed, changed1);
         return Unit.INSTANCE;
      }
      }
   }
}
