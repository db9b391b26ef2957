/*
 * Packs several small composable restart callbacks and one logging callback into a single
 * Function2, choosing the behaviour by a type byte fixed at construction. The fields changed and
 * firstRow carry two ints whose role depends on the type. For most composable cases both are
 * passed as leading arguments, while case 3 and the default turn the second into flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.rentavo.presentation.ui.screens.main.league.LeagueRankViewsKt;

public final class ScreenLambda implements Function2 {
    public final byte type;
    public final int $$changed;
    public final int $firstRow;

    public ScreenLambda(int changed, int firstRow, byte type) {
        this.type = type;
        this.$$changed = changed;
        this.$firstRow = firstRow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0, 1, 2 and 4 pass row as an argument and compute flags from a constant 1; case 3
        // and the default pass only changed and compute flags from row | 1.
        byte type = this.type;
        int row = this.$firstRow;
        int changed = this.$$changed;
        switch (type) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ComponentButtons.ButtonGroup(changed, row, ComposeUtils2.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ComponentButtons.ButtonItem(changed, row, ComposeUtils2.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                DailyWordSections.DailyWordSection(changed, row, ComposeUtils2.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                LeagueRankViewsKt.RankStarBadge(changed, composer4, ComposeUtils2.updateChangedFlags(row | 1));
                return Unit.INSTANCE;
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ChatUiHelpers.ChatIconBox(changed, row, ComposeUtils2.updateChangedFlags(1), composer5, ModifierCompanion.INSTANCE);
                return Unit.INSTANCE;
            // Case 5 is not a composable: obj is an Integer and obj2 a Throwable, built into a
            // message that ends with changed and row joined by a colon, for example 3:7.
            case 5:
                int intValue = (Integer) obj;
                Throwable th = (Throwable) obj2;
                LogHolder.logger.log(StringBuilders.build(intValue, "[", ", ", "] Updating practice time to ", th)
                        .append(changed).append(":").append(row).toString());
                return Unit.INSTANCE;
            // Any type other than 0 to 5 lands here.
            default:
                UiComposer composer6 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                ProgressStatsUi.IconPlaceholder(changed, composer6, ComposeUtils2.updateChangedFlags(row | 1));
                return Unit.INSTANCE;
        }
    }

    public ScreenLambda(int changed, int firstRow, int unused, byte type) {
        this.type = type;
        this.$$changed = changed;
        this.$firstRow = firstRow;
    }

    /**
     * Fixes type at 3, so invoke draws RankStarBadge.
     */
    public ScreenLambda(int changed, int firstRow) {
        this.type = (byte) 3;
        this.$$changed = changed;
        this.$firstRow = firstRow;
    }
}
