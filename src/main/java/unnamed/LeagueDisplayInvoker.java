/*
 * Captures the values for one league rank row. Invoked with a Composer and an Integer, it passes
 * all of them in order to LeagueRankItem.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.main.league.LeagueRankViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeagueDisplayInvoker implements Function2 {
    public final int seasonId;
    public final int divisionId;
    public final int tierId;
    public final String leagueName;
    public final int rank;
    public final boolean isPromoted;
    public final boolean isRelegated;
    public final boolean isCurrent;
    public final boolean isLocked;
    public final String subtitle;
    public final boolean isEnabled;
    /**
     * listener is typed Modifier2 and goes to LeagueRankItem right after isEnabled.
     */
    public final Modifier2 listener;

    /**
     * Stores every argument except changed; the field order matches the argument order used in
     * invoke.
     */
    public LeagueDisplayInvoker(int seasonId, int divisionId, int tierId, String leagueName, int rank, boolean isPromoted, boolean isRelegated, boolean isCurrent, boolean isLocked, String subtitle, boolean isEnabled, Modifier2 listener, int changed) {
        this.seasonId = seasonId;
        this.divisionId = divisionId;
        this.tierId = tierId;
        this.leagueName = leagueName;
        this.rank = rank;
        this.isPromoted = isPromoted;
        this.isRelegated = isRelegated;
        this.isCurrent = isCurrent;
        this.isLocked = isLocked;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Change flags are derived from the constant 1 on each call. The Integer argument is only
        // checked for type and null.
        final int changedFlags = ComposeUtils2.changedFlags(1);
        LeagueRankViewsKt.LeagueRankItem(this.seasonId, this.divisionId, this.tierId, this.leagueName, this.rank, this.isPromoted, this.isRelegated, this.isCurrent, this.isLocked, this.subtitle, this.isEnabled, this.listener, composer, changedFlags);
        // Unit.INSTANCE is the value returned to the Function2 caller.
        return Unit.INSTANCE;
    }
}
