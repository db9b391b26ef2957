/*
 * Captures the arguments of a GoalSection call so it can be replayed later with a Composer. invoke
 * passes the stored values in constructor order.
 */
package unnamed;

import com.rentavo.presentation.features.streak.StreakStatusUi;
import com.rentavo.presentation.features.streak.StreakScreenViewKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StreakContentLambda implements Function2 {
    public final Function0 onAction;
    public final Integer count;
    public final int index;
    public final float progress;
    public final StreakGoalProgressUi streakData;
    public final ArrayList items;
    public final StreakStatusUi status;

    public StreakContentLambda(final Function0 onAction, final Integer count, final int index, final float progress, final StreakGoalProgressUi streakData, final ArrayList items, final StreakStatusUi status, final int changed) {
        this.onAction = onAction;
        this.count = count;
        this.index = index;
        this.progress = progress;
        this.streakData = streakData;
        this.items = items;
        this.status = status;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A null second argument throws NullPointerException before GoalSection runs.
        o2.getClass();
        // The flags passed on are built from the constant 0x1 through
        // ComposeUtils2.updateChangedFlags, not from any stored value.
        StreakScreenViewKt.GoalSection(this.onAction, this.count, this.index, this.progress, this.streakData, this.items, this.status, (Composer)o, ComposeUtils2.updateChangedFlags(0x1));
        return Unit.INSTANCE;
    }
}
