/*
 * A click callback that stores this option's index into the shared selection value, but only for
 * the current user. The click argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedClickHandler implements Function1 {
    public final MutableIntValue $isSelected;
    public final int $option;
    public final LeagueParticipant2 $user;

    public IndexedClickHandler(LeagueParticipant2 user, int option, MutableIntValue isSelected) {
        this.$user = user;
        this.$option = option;
        this.$isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object p0) {
        // The selection value must be a SnapshotIntValue, or the cast throws. For other
        // participants the click does nothing.
        if (this.$user.isUser) {
            ((SnapshotIntValue) this.$isSelected).setIntValue(this.$option);
        }
        return Unit.INSTANCE;
    }
}
