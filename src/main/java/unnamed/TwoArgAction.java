/*
 * A composable lambda that forwards captured arguments to one of two UI calls chosen by kind. Kind
 * 0 passes three callbacks and the duration to ActionsUi.actions. Kind 1 passes the text,
 * duration, config and state to LabelUi.label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoArgAction implements Function2 {
    public final long duration;
    public final byte kind;
    /**
     * The fields first, second and third hold the three callbacks for kind 0, or the label text,
     * config and state for kind 1. Each branch casts them to match its kind.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    public TwoArgAction(String first, long duration, LabelConfig second, LabelState third, int flags) {
        this.kind = 1;
        this.first = first;
        this.duration = duration;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Function0 onFirst = (Function0)this.first;
                Function0 onSecond = (Function0)this.second;
                Function0 onThird = (Function0)this.third;
                Composer composer = (Composer)composerArg;
                // The changed flags passed on are computed from the constant 1, not from
                // changedArg.
                int changed = AndroidCameraControl_androidKt.updateChangedFlags(1);
                ActionsUi.actions(onFirst, onSecond, onThird, this.duration, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String)this.first;
                LabelConfig config = (LabelConfig)this.second;
                LabelState state = (LabelState)this.third;
                Composer composer = (Composer)composerArg;
                // As in kind 0, the flags come from the constant 1 on every call.
                int changed = AndroidCameraControl_androidKt.updateChangedFlags(1);
                LabelUi.label(text, this.duration, config, state, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public TwoArgAction(Function0 first, Function0 second, Function0 third, long duration, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.duration = duration;
    }
}
