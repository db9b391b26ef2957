/*
 * Holds the arguments for one of two composable calls and replays them as a two-argument Kotlin
 * function. The constructor used fixes kind, which picks the call. Invoking with a Composer and a
 * boxed Integer forwards the stored tag, state, content and adjusted flags to CloseableUtil, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionFunction implements Function2 {
    public final byte kind;
    public final String tag;
    public final Modifier2 state;
    public final Function0 content;
    public final int flags;

    public ComposeActionFunction(String tag, Modifier2 state, Function0 content, int flags) {
        this.kind = 0;
        this.tag = tag;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer ou = (Composer) p1;
        byte kind = this.kind;
        ((Integer) p2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest bit before conversion, so stored flags 4 are passed on
                // as 5.
                CloseableUtil.actionItem(ComposeUtils2.updateChangedFlags(this.flags | 1), ou, this.state, this.tag, this.content);
                break;
            default:
                CloseableUtil.actionButton(ComposeUtils2.updateChangedFlags(this.flags | 1), ou, this.state, this.tag, this.content);
                break;
        }
        return unit;
    }

    /**
     * Content comes first in this overload, which sets kind 1, so invoke takes the actionButton
     * branch.
     */
    public ComposeActionFunction(Function0 content, Modifier2 state, String tag, int flags) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.tag = tag;
        this.flags = flags;
    }
}
