/*
 * Compose content function whose invoke takes the Composer and calls one of two composables with
 * the stored modifier, state and onAction. The first constructor sets kind 0, which calls
 * GradientUtils.PlayPauseButton. The second sets kind 1, and any nonzero kind calls
 * sparkleLottieAnimation. Both pass changedFlags with bit 0 set through updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
  public final byte kind;
  public final int changedFlags;
  public final MutableState state;
  public final Function0 onAction;
  public final Modifier2 modifier;

  public ScreenContentLambda(Modifier2 modifier, MutableState state, Function0 onAction, int changedFlags) {
    this.kind = 0;
    this.modifier = modifier;
    this.state = state;
    this.onAction = onAction;
    this.changedFlags = changedFlags;
  }

  /**
   * Takes the same values as the first constructor in a different parameter order; that order
   * alone selects kind 1.
   */
  public ScreenContentLambda(MutableState state, Function0 onAction, Modifier2 modifier, int changedFlags) {
    this.kind = 1;
    this.state = state;
    this.onAction = onAction;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    byte kind = this.kind;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (kind) {
      case 0:
        // OR 1 sets bit 0 before updateChangedFlags; changedFlags 6 becomes 7.
        GradientUtils.PlayPauseButton(ComposeUtils2.updateChangedFlags(this.changedFlags | 1), composer, this.modifier,
            this.state, this.onAction);
        return Unit.INSTANCE;
      default:
        com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.LessonCompletedViewsKt2
            .sparkleLottieAnimation(ComposeUtils2.updateChangedFlags(this.changedFlags | 1), composer, this.modifier,
                this.state, this.onAction);
        return Unit.INSTANCE;
    }
  }
}
