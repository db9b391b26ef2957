/*
 * Stores the arguments of a composable call so it can run later as a two-argument function. invoke
 * takes the composer from its first argument and requires the second to be a non-null Integer. It
 * adjusts the two stored flag words and forwards everything, in constructor order, to
 * androidx.compose.material3.d.b, then returns Unit.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda2 implements Function2 {
  public final Modifier2 modifier;
  /**
   * This is a boxed Long, so the forwarded selection can be null.
   */
  public final Long selection;
  public final Function1 onSelectionChange;
  public final DateModel model;
  public final androidx.compose.runtime.internal.a firstContent;
  public final androidx.compose.runtime.internal.a secondContent;
  public final DateFormatSpec formatSpec;
  public final DateRangeSpec rangeSpec;
  public final Locale locale;
  public final PickerColors colors;
  public final DisplayOptions options;
  public final int changed;
  public final int changed1;

  public SheetContentLambda2(Modifier2 modifier, Long selection, Function1 onSelectionChange, DateModel model, androidx.compose.runtime.internal.a firstContent, androidx.compose.runtime.internal.a secondContent, DateFormatSpec formatSpec, DateRangeSpec rangeSpec, Locale locale, PickerColors colors, DisplayOptions options, int changed, int changed1) {
    this.modifier = modifier;
    this.selection = selection;
    this.onSelectionChange = onSelectionChange;
    this.model = model;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
    this.formatSpec = formatSpec;
    this.rangeSpec = rangeSpec;
    this.locale = locale;
    this.colors = colors;
    this.options = options;
    this.changed = changed;
    this.changed1 = changed1;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer. The getClass call after it throws NullPointerException when p2 is
    // null.
    Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // Only the first word gets its lowest bit forced on before adjustment; for example, 4 becomes
    // 5. The second word goes to updateChangedFlags as stored.
    int changedFlags = EmptySerializers.updateChangedFlags(changed | 1);
    int changedFlags1 = EmptySerializers.updateChangedFlags(changed1);
    androidx.compose.material3.d.b(modifier, selection, onSelectionChange, model, firstContent, secondContent, formatSpec, rangeSpec, locale, colors, options, composer, changedFlags, changedFlags1);
    return Unit.INSTANCE;
  }
}
