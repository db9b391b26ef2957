/*
 * Stores fifteen values at construction and, each time it is called with a Composer, forwards all
 * of them together with that composer and flags from ComposeFlags.updateChangedFlags(71) to
 * androidx.compose.material3.o.b, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {

  /**
   * All fields are final, so one invoker always forwards the same values; different values need a
   * new instance.
   */
  public final androidx.compose.animation.core.a animationSpec;

  public final CoroutineContextProvider sliderState;

  public final Function0<Unit> onValueChangeFinished;

  public final Function1<Float, Unit> onValueChange;

  public final Modifier2 interactionSource;

  public final androidx.compose.material3.r sliderColors;

  public final float thumbSize;

  public final boolean enabled;

  public final Shape shape;

  public final long activeTrackColor;

  public final long inactiveTrackColor;

  public final float tickSpacing;

  public final Function2<Composer, Integer, Unit> thumbContent;

  public final Function2<Composer, Integer, Unit> trackContent;

  public final androidx.compose.runtime.internal.a modifier;

  /**
   * Each argument is stored unchanged in the field of the same name, with no checks, so null
   * values reach the forwarded call as they are.
   */
  public ContentInvoker2(
    androidx.compose.animation.core.a animationSpec,
    CoroutineContextProvider sliderState,
    Function0<Unit> onValueChangeFinished,
    Function1<Float, Unit> onValueChange,
    Modifier2 interactionSource,
    androidx.compose.material3.r sliderColors,
    float thumbSize,
    boolean enabled,
    Shape shape,
    long activeTrackColor,
    long inactiveTrackColor,
    float tickSpacing,
    Function2<Composer, Integer, Unit> thumbContent,
    Function2<Composer, Integer, Unit> trackContent,
    androidx.compose.runtime.internal.a modifier,
    int changed) {
    super();
    this.animationSpec = animationSpec;
    this.sliderState = sliderState;
    this.onValueChangeFinished = onValueChangeFinished;
    this.onValueChange = onValueChange;
    this.interactionSource = interactionSource;
    this.sliderColors = sliderColors;
    this.thumbSize = thumbSize;
    this.enabled = enabled;
    this.shape = shape;
    this.activeTrackColor = activeTrackColor;
    this.inactiveTrackColor = inactiveTrackColor;
    this.tickSpacing = tickSpacing;
    this.thumbContent = thumbContent;
    this.trackContent = trackContent;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // The first argument is cast to Composer, so any other type fails here with a
    // ClassCastException.
    Composer composer = (Composer) composerArg;
    // Arguments go in field declaration order, then the composer, then the flags value.
    androidx.compose.material3.o.b(animationSpec, sliderState, onValueChangeFinished, onValueChange, interactionSource, sliderColors, thumbSize, enabled, shape, activeTrackColor, inactiveTrackColor, tickSpacing, thumbContent, trackContent, modifier, composer, ComposeFlags.updateChangedFlags(71));
    return Unit.INSTANCE;
  }
}
