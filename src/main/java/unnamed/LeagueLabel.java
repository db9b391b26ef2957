/*
 * Draws one of three league-related composables chosen by kind, using text and count as the inputs
 * to each.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeagueLabel implements Function2 {
    public final byte kind;
    public final int count;
    public final String text;
    public LeagueLabel(String text, int count, byte b) {
        this.kind = b;
        this.text = text;
        this.count = count;
    }
    /**
     * Fixes kind at 2, so invoke takes the default branch; the third argument is ignored.
     */
    public LeagueLabel(int count, String text, int unused) {
        this.kind = 2;
        this.count = count;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        byte b = kind;
        int iUpdateChangedFlags;
        String str = text;
        int i = count;
        Composer composer = (Composer) o;
        Integer num = (Integer) obj;
        switch (b) {
            case 0:
                num.getClass();
                // Here count is used as the changed flags with bit 0 set, e.g. 4 becomes 5.
                iUpdateChangedFlags = ComposeUtils2.updateChangedFlags(i | 1);
                AppHelpers2.LoadImage(str, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iIntValue = num;
                // Skip check from the Integer flags, e.g. 2 gives (0, false) and 3 gives (1,
                // true).
                if (!((ComposerImpl) composer).shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Counts of 10 or less pass true, e.g. 10 gives true and 11 false.
                    boolean withinLimit = i <= 10;
                    com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt.LeagueShareFrame(str, withinLimit, (ComposerImpl) composer, 0);
                }
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Flags are fixed at 1 here, while count goes to render as a plain value.
                iUpdateChangedFlags = ComposeUtils2.updateChangedFlags(1);
                LeagueLabelRenderer.render(i, iUpdateChangedFlags, composer, str);
                return Unit.INSTANCE;
        }
    }
}
