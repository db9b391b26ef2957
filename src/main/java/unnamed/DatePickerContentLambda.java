/*
 * Wraps a call to androidx.compose.material3.d.a as a two-argument function. The constructor
 * captures eight date-picker values, and each invoke passes them on with the Composer it receives
 * and a flags value, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContentLambda implements Function2 {
    public final Long $initialDisplayedMonthMillis;
    public final Function1 $onDateSelected;
    public final DateSelectionState $dateState;
    public final IntRange $yearRange;
    public final DateSkeletonFormatter $colors;
    public final DatePickerShapes $shapes;
    public final DatePickerTypography $typography;
    public final FieldState $layoutParams;

    /**
     * The final int argument is accepted but not stored.
     */
    public DatePickerContentLambda(Long initialDisplayedMonthMillis, Function1 onDateSelected, DateSelectionState dateState, IntRange yearRange, DateSkeletonFormatter colors, DatePickerShapes shapes, DatePickerTypography typography, FieldState layoutParams, int i) {
        this.$initialDisplayedMonthMillis = initialDisplayedMonthMillis;
        this.$onDateSelected = onDateSelected;
        this.$dateState = dateState;
        this.$yearRange = yearRange;
        this.$colors = colors;
        this.$shapes = shapes;
        this.$typography = typography;
        this.$layoutParams = layoutParams;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // changed.getClass() throws NullPointerException when changed is null; otherwise its value
        // is not used, and the flags come from updateChangedFlags applied to the constant 1.
        changed.getClass();
        int flags = ComposeUtils2.updateChangedFlags(1);
        androidx.compose.material3.d.a(this.$initialDisplayedMonthMillis, this.$onDateSelected, this.$dateState, this.$yearRange, this.$colors, this.$shapes, this.$typography, this.$layoutParams, composer, flags);
        return Unit.INSTANCE;
    }
}
