/*
 * Function2 that calls takeawayCard with its captured modifier, enabled flag, height, content and
 * variant each time it is invoked. The changed flags passed on are recomputed from the captured
 * flags, not taken from the caller.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.home.takeaways.GeneralTakeawayCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TakeawaysContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final float height;
    public final Function2 content;
    public final int flags;
    public final byte variant;

    public TakeawaysContentLambda(Modifier2 modifier, boolean enabled, float height, Function2 content, int flags, int variant) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.height = height;
        this.content = content;
        this.flags = flags;
        // The variant is narrowed to a byte, so values outside -128 to 127 wrap; for example, 300
        // becomes 44.
        this.variant = (byte) variant;
    }

    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // OR-ing 1 sets the low bit of the captured flags before they go through
        // updateChangedFlags.
        int changedFlags = ComposeUtils2.updateChangedFlags(this.flags | 1);
        Modifier2 modifier = this.modifier;
        boolean enabled = this.enabled;
        float height = this.height;
        Function2 content = this.content;
        GeneralTakeawayCardsKt.takeawayCard(modifier, enabled, height, content, composer, changedFlags, this.variant);
        return Unit.INSTANCE;
    }
}
