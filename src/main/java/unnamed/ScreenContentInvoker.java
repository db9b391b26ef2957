/*
 * Captures the arguments of ComposeHelpers3.ChatActionIcon so they can be replayed as a
 * Compose-style function of (composer, changed), passing the Composer supplied at call time along
 * with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    public final Function0 action;
    public final int code;
    public final int flags;
    public final byte mode;
    public final MessageColors params;
    public final String subtitle;
    public final String title;

    public ScreenContentInvoker(int code, MessageColors params, String title, String subtitle, Function0 action, int flags, int mode) {
        this.code  = code;
        this.params = params;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.flags = flags;
        // Narrowed to byte, so values outside -128..127 wrap; for example 200 is stored as -56.
        this.mode  = ((byte)mode);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        ((Integer)object1).intValue();
        // The lowest bit is forced on before updateChangedFlags, so flags 6 becomes 7 and flags 7
        // stays 7.
        ComposeHelpers3.ChatActionIcon(this.code, this.params, this.title, this.subtitle, this.action, ((Composer)object), ComposeUtils2.updateChangedFlags(flags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
