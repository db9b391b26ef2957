/*
 * Captures every argument of a ColorSwitch call so the call can be replayed later with a fresh
 * Composer. invoke ignores the incoming flags and calls ColorSwitch again with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final long state;
    public final long createdAt;
    public final boolean enabled;
    public final float v;
    public final Function1 loop;
    public final int duration;

    public ComposableInvoker3(Function0 onClick, Modifier2 modifier, long state, long createdAt, int enabled, float v, Function1 loop, int duration) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.createdAt = createdAt;
        // Any nonzero int counts as enabled, and invoke turns it back into 1 or 0.
        this.enabled = enabled != 0;
        this.v = v;
        this.loop = loop;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        // The duration field serves as the base for the changed flags. OR-ing in 1 sets bit 0,
        // which the lambdas in SwitchingComposeLambda read as the force flag; for example, 6
        // becomes 7 before updateChangedFlags.
        int updatedFlags = EmptySerializers.updateChangedFlags(this.duration | 1);
        ColorSwitchKt.ColorSwitch(this.onClick, this.modifier, this.state, this.createdAt, this.enabled ? 1 : 0, this.v, this.loop, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
