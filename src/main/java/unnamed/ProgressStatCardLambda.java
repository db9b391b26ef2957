/*
 * Captures the arguments of one ProgressStatsUi.ProgressStatCard call so the same call can be made
 * again later with a fresh composer.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.main.userprofile.ProgressStatCardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressStatCardLambda implements Function2 {
    /**
     * Changed flags from the captured call; invoke sets their lowest bit before passing them
     * through ComposeUtils2.updateChangedFlags.
     */
    public final int $$changed;
    public final Modifier2 $modifier;
    public final ProgressStatCardType $cardType;
    public final long $elapsedMillis;
    public final int $firstRow;
    public final String $title;
    public final long $totalMillis;
    public final Function1 $onClick;
    public final String $subtitle;

    /**
     * The parameter order differs from the field order; the constructor only stores each value.
     */
    public ProgressStatCardLambda(Modifier2 modifier,
                                  long elapsedMillis,
                                  int firstRow,
                                  String title,
                                  String subtitle,
                                  long totalMillis,
                                  Function1 onClick,
                                  ProgressStatCardType cardType,
                                  int changed) {
        this.$modifier = modifier;
        this.$elapsedMillis = elapsedMillis;
        this.$firstRow = firstRow;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$totalMillis = totalMillis;
        this.$onClick = onClick;
        this.$cardType = cardType;
        this.$$changed = changed;
    }

    /**
     * The first argument must be a UiComposer and the second an Integer; every captured value is
     * forwarded unchanged except the flags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ProgressStatsUi.ProgressStatCard($modifier, $elapsedMillis, $firstRow, $title, $subtitle, $totalMillis, $onClick, $cardType, (UiComposer) composer, ComposeUtils2.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
