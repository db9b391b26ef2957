/*
 * Replays one of two composable calls from captured values. Kind 0, set by the String constructor,
 * calls LeagueShareFrame. Kind 1, set by the Modifier2 constructor, calls PhonesTableHeader. value
 * holds the String or the Modifier2 to match.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 implements Function2 {
    public final byte kind;
    public final Object value;
    public final boolean flag;
    public final byte flags;

    public DelegatingFunction2(int flags, String text, boolean flag) {
        this.kind = 0;
        this.value = text;
        this.flag = flag;
        // Only the low 8 bits of flags are kept. For example, 0x1ff is stored as (byte) -1, which
        // stays -1 after | 1.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String text = (String) value;
                ou1 composer0 = (ou1) composer;
                ((Integer) changed).getClass();
                int bits = ComposeUtils2.updateChangedFlags(this.flags | 1);
                LeagueEndingDialogViewKt.LeagueShareFrame(text, flag, composer0, bits);
                return Unit.INSTANCE;
            }
            default: {
                Modifier2 modifier = (Modifier2) value;
                ou1 composer0 = (ou1) composer;
                ((Integer) changed).getClass();
                // The boolean is handed over as 1 or 0, the same int form the second constructor
                // turned into flag.
                PronunciationFeedbackComposables.PhonesTableHeader(ComposeUtils2.updateChangedFlags(this.flags | 1), flag ? 1 : 0, composer0, modifier);
                return Unit.INSTANCE;
            }
        }
    }

    public DelegatingFunction2(Modifier2 modifier, int flags, int flagValue) {
        this.kind = 1;
        this.value = modifier;
        this.flags = (byte) (flags);
        this.flag = flagValue != 0;
    }
}
