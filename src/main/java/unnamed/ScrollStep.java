/*
 * Adapts a call with a Composer and an int into one call of ProgressStatsUi.PagedSection with the
 * stored items, item and done callbacks, text style, flags and mode. The int argument is only
 * checked for null, and the changed flags come from updateChangedFlags(1).
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollStep implements Function2 {
    public final ArrayList items;
    public final Function1 onItem;
    public final Function0 onDone;
    public final TextStyle scope;
    public final byte flags;
    public final byte mode;

    public ScrollStep(ArrayList items, Function1 onItem, Function0 onDone, TextStyle scope, int flags, int i, int mode) {
        this.items = items;
        this.onItem = onItem;
        this.onDone = onDone;
        this.scope = scope;
        // flags and mode are cut down to bytes, so only their low 8 bits survive (300 becomes 44);
        // the constructor's i argument is not stored.
        this.flags = (byte) flags;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is derived from the constant 1 on every call, never from the int
        // argument.
        int changed = ComposeFlags.updateChangedFlags(1);
        ProgressStatsUi.PagedSection(this.items, this.onItem, this.onDone, this.scope, this.flags, composer, changed, this.mode);
        return Unit.INSTANCE;
    }
}
