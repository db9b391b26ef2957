/*
 * Two-argument composable lambda that renders LeagueResultSection with the captured event, texts,
 * place and callbacks. The kind byte, set by which constructor was used, selects the call style:
 * kind 0 always renders, passing flags from ComposeUtils2.updateChangedFlags(1), while kind 1
 * first asks the composer whether it may skip and otherwise moves to the group end.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeagueEndingLambda implements Function2 {
   public final byte kind;
   public final LeagueEventUi event;
   public final String label;
   public final String description;
   public final String buttonLabel;
   public final int place;
   public final Function0 onConfirm;
   public final Function0 onDismiss;

   /**
    * Selects kind 0, whose invoke always calls LeagueResultSection.
    */
   public LeagueEndingLambda(LeagueEventUi event, String label, String description, String buttonLabel, int place, Function0 onConfirm, Function0 onDismiss, int defaults) {
      this.kind = 0;
      this.event = event;
      this.label = label;
      this.description = description;
      this.buttonLabel = buttonLabel;
      this.place = place;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
   }

   /**
    * Selects kind 1, whose invoke may skip rendering.
    */
   public LeagueEndingLambda(LeagueEventUi event, String label, String description, String buttonLabel, int place, Function0 onConfirm, Function0 onDismiss) {
      this.kind = 1;
      this.event = event;
      this.label = label;
      this.description = description;
      this.buttonLabel = buttonLabel;
      this.place = place;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            UiComposer composer = (UiComposer)composerArg;
            // The flag mask comes from updateChangedFlags(1) rather than from changedArg, so this
            // path does not depend on the caller's flags.
            int flags = ComposeUtils2.updateChangedFlags(1);
            LeagueEndingDialogViewKt.LeagueResultSection(
               this.event, this.label, this.description, this.buttonLabel, this.place, this.onConfirm, this.onDismiss, composer, flags
            );
            return unit;
         default:
            UiComposer restartComposer = (UiComposer)composerArg;
            int changed = (Integer)changedArg;
            // (changed & 3) == 2 means bit 0 clear and bit 1 set; only then is shouldRun false,
            // e.g. changed 2 gives false, 3 or 0 gives true.
            boolean shouldRun = (changed & 3) != 2;
            UiComposerImpl composerImpl = (UiComposerImpl)restartComposer;
            if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
               LeagueEndingDialogViewKt.LeagueResultSection(
                  this.event, this.label, this.description, this.buttonLabel, this.place, this.onConfirm, this.onDismiss, composerImpl, 0
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
      }
   }
}
