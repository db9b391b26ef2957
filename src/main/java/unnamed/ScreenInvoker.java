/*
 * Recomposition callback that calls one of two composables again with the stored flag: kind 0
 * calls AppHelpers2.AnimatedVisibilityWrapper, and any other kind calls
 * LeagueRankViewsKt.PodiumOrGraduatesHeader.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.main.league.LeagueRankViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2{
    public final byte kind;
    public final boolean flag;
    public final int changedBits;

    public ScreenInvoker(boolean flag, int changedBits, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object o2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                Composer castComposer = (Composer)composerObject;
                ((Integer)o2).intValue();
                composer = castComposer;
                // Changed flags are recomputed from the stored bits with bit 0 set; for example,
                // changedBits 6 becomes 7 before updateChangedFlags.
                int flags = ComposeUtils2.updateChangedFlags(this.changedBits | 1);
                AppHelpers2.AnimatedVisibilityWrapper(this.flag, composer, flags);
                return Unit.INSTANCE;
            default:
                composer = (Composer)composerObject;
                ((Integer)o2).getClass();
                int defaultFlags = ComposeUtils2.updateChangedFlags(this.changedBits | 1);
                LeagueRankViewsKt.PodiumOrGraduatesHeader(this.flag, composer, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
