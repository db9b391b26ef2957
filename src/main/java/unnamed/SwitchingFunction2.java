/*
 * Restart lambda shared by six composables that take a content callback and an enabled flag. The
 * kind byte, fixed at construction, picks which composable invoke re-runs. The composer comes from
 * the first argument, the second argument is not read, and the stored changed bits are passed on.
 * The two constructors differ only in parameter order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingFunction2 implements Function2 {
    public final byte $switching_field;
    public final Function0 content;
    public final boolean enabled;
    public final int changedBits;

    public SwitchingFunction2(Function0 content, boolean enabled, int changedBits, byte kind) {
        this.$switching_field = kind;
        this.content = content;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.$switching_field;
        Composer composerArg = (Composer) composer;
        // Kinds 0 to 4 map to the named cases; any other value falls through to EmptyState.
        switch (kind) {
            case 0:
                // ORs 1 into the stored bits before updateChangedFlags adjusts them; every case
                // does the same.
                SurfaceModifiers.ActionSurface(ComposeUtils2.updateChangedFlags(this.changedBits | 1), composerArg, this.content, this.enabled);
                // Returning Unit satisfies Function2's Object result.
                return Unit.INSTANCE;
            case 1:
                SurfaceModifiers.ToggleSurface(ComposeUtils2.updateChangedFlags(this.changedBits | 1), composerArg, this.content, this.enabled);
                return Unit.INSTANCE;
            case 2:
                AppHelpers2.DailyWordHeader(ComposeUtils2.updateChangedFlags(this.changedBits | 1), composerArg, this.content, this.enabled);
                return Unit.INSTANCE;
            case 3:
                ReaderLines.LineAction(ComposeUtils2.updateChangedFlags(this.changedBits | 1), composerArg, this.content, this.enabled);
                return Unit.INSTANCE;
            case 4:
                ReaderLines.LineToggle(ComposeUtils2.updateChangedFlags(this.changedBits | 1), composerArg, this.content, this.enabled);
                return Unit.INSTANCE;
            default:
                ComposeHelpers.EmptyState(ComposeUtils2.updateChangedFlags(this.changedBits | 1), composerArg, this.content, this.enabled);
                return Unit.INSTANCE;
        }
    }

    public SwitchingFunction2(boolean enabled, Function0 content, int changedBits, byte kind) {
        this.$switching_field = kind;
        this.enabled = enabled;
        this.content = content;
        this.changedBits = changedBits;
    }
}
