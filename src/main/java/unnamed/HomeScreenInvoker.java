/*
 * Compose restart lambda for the home screen dialogs. It keeps every argument of one
 * HomeScreenKt.HomeDialogs call so the composer can run that call again with a new composer. The
 * second argument is only cast to Integer; its value is not used.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenInvoker implements Function2 {
  /**
   * changed holds the change bits of the first call and is reused on every re-run.
   */
  public final int changed;
  public final boolean enabled;
  public final DialogController carPromoDialogBuilder;
  public final DialogController skillsUpdateDialogBuilder;
  public final DialogController paywallInvoker;
  public final DialogController quickActionsInvoker;
  public final DialogController settingsInvoker;
  /**
   * flags goes to HomeDialogs unchanged, separate from changed.
   */
  public final int flags;
  public final Function1 onAction;

  public HomeScreenInvoker(DialogController carPromoDialogBuilder, DialogController skillsUpdateDialogBuilder, DialogController paywallInvoker, DialogController quickActionsInvoker, DialogController settingsInvoker, boolean enabled, int flags, Function1 onAction, int changed) {
    this.carPromoDialogBuilder = carPromoDialogBuilder;
    this.skillsUpdateDialogBuilder = skillsUpdateDialogBuilder;
    this.paywallInvoker = paywallInvoker;
    this.quickActionsInvoker = quickActionsInvoker;
    this.settingsInvoker = settingsInvoker;
    this.enabled = enabled;
    this.flags = flags;
    this.onAction = onAction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    // Throws ClassCastException if the runtime passes anything other than a ComposeContext.
    ComposeContext composer = (ComposeContext) arg1;
    ((Integer) arg2).getClass();
    // The low bit is set before the update, so changed = 6 goes in as 7.
    int updatedChanged = ComposeUtils2.updateChangedFlags(this.changed | 1);
    HomeScreenKt.HomeDialogs(carPromoDialogBuilder, skillsUpdateDialogBuilder, this.paywallInvoker, quickActionsInvoker, settingsInvoker, enabled, flags, onAction, composer, updatedChanged);
    return Unit.INSTANCE;
  }
}
