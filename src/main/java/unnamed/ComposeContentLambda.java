/*
 * Captures every argument a composable screen needs and replays them when Compose invokes it with
 * a composer. The constructor only stores references; invoke casts its first argument to
 * ComposerHandle, ignores the second, and forwards all twenty-one captured values, in constructor
 * order, to ComposeUiHelper.renderScreenLayout along with the composer and a change mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
  public final Modifier2 state;
  public final StateHolder6 scrollState;
  public final Function0 onDismiss;
  public final Function0 onConfirm;
  public final StateHolder6 listState;
  public final Function0 onCancel;
  public final float elevation;
  public final long duration;
  public final StateHolder6 pageState;
  public final Function1 onItemClick;
  public final ObservableState colors;
  public final ObservableState typography;
  public final StateHolder6 callbackState;
  public final Function0 onBack;
  public final Function0 onOpen;
  public final StateHolder6 onSelect;
  public final Function1 onChange;
  public final StateHolder6 onRetry;
  public final Function1 onClose;
  public final Function0 onLoad;
  public final ObservableState theme;

  /**
   * Parameters follow the same order invoke passes them on, so reordering them here means
   * reordering that call too.
   */
  public ComposeContentLambda(
      Modifier2 state, StateHolder6 scrollState, Function0 onDismiss,
      Function0 onConfirm, StateHolder6 listState, Function0 onCancel,
      float elevation, long duration, StateHolder6 pageState,
      Function1 onItemClick, ObservableState colors, ObservableState typography,
      StateHolder6 callbackState, Function0 onBack, Function0 onOpen,
      StateHolder6 onSelect, Function1 onChange, StateHolder6 onRetry,
      Function1 onClose, Function0 onLoad, ObservableState theme, int $changed) {
    this.state = state;
    this.scrollState = scrollState;
    this.onDismiss = onDismiss;
    this.onConfirm = onConfirm;
    this.listState = listState;
    this.onCancel = onCancel;
    this.elevation = elevation;
    this.duration = duration;
    this.pageState = pageState;
    this.onItemClick = onItemClick;
    this.colors = colors;
    this.typography = typography;
    this.callbackState = callbackState;
    this.onBack = onBack;
    this.onOpen = onOpen;
    this.onSelect = onSelect;
    this.onChange = onChange;
    this.onRetry = onRetry;
    this.onClose = onClose;
    this.onLoad = onLoad;
    this.theme = theme;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ComposerHandle $composer = (ComposerHandle) p1;
    // The mask is computed from the constant 1, not from any value stored on the instance.
    int $changed = ComposeUtils2.updateChangedFlags(1);
    ComposeUiHelper.renderScreenLayout(state, scrollState, onDismiss,
            onConfirm, listState, onCancel, elevation, duration, pageState,
            onItemClick, colors, typography, callbackState, onBack, onOpen,
            onSelect, onChange, onRetry, onClose, onLoad, theme,
            $composer, $changed);
    // Returns Unit because Function2 must return an Object and the render call gives no result of
    // its own.
    return Unit.INSTANCE;
  }
}
