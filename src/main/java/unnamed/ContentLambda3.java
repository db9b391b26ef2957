/*
 * Holds the fourteen constructor values so that RolePlayScenarioScreenKt.ScenarioSection can be
 * called again through the Function2 interface. invoke takes the Composer as its first argument
 * and ignores the second. It adjusts the two stored flag words, then passes the stored values to
 * ScenarioSection in constructor order and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final StateHolder6 state;

    public final Function0 onClick;

    public final MutableState colors;

    public final MutableState typography;

    public final StateHolder6 shapeState;

    public final Function0 onSubmit;

    public final Function0 onCancel;

    public final Function0 onRetry;

    public final Function0 onSkip;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final boolean isLoading;

    /**
     * flags and changedBits are the two flag words handed to ScenarioSection after
     * ComposeUtils2.updateChangedFlags.
     */
    public final int flags;

    public final int changedBits;

    public ContentLambda3(StateHolder6 state, Function0 onClick, MutableState colors, MutableState typography, StateHolder6 shapeState, Function0 onSubmit, Function0 onCancel, Function0 onRetry, Function0 onSkip, boolean isEnabled, boolean isVisible, boolean isLoading, int flags, int changedBits) {
        this.state = state;
        this.onClick = onClick;
        this.colors = colors;
        this.typography = typography;
        this.shapeState = shapeState;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onSkip = onSkip;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // OR-ing 1 forces bit 0 on in the first word whatever flags held, e.g. a stored 0x30 goes
        // in as 0x31; the second word gets no such bit.
        int dirty1 = ComposeUtils2.updateChangedFlags(this.flags | 1);
        int dirty2 = ComposeUtils2.updateChangedFlags(this.changedBits);
        RolePlayScenarioScreenKt.ScenarioSection(this.state, this.onClick, this.colors, this.typography, this.shapeState, this.onSubmit, this.onCancel, this.onRetry, this.onSkip, this.isEnabled, this.isVisible, this.isLoading, $composer, dirty1, dirty2);
        return Unit.INSTANCE;
    }
}
