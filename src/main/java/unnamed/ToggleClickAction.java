/*
 * A click action that acts only when the observed state is true. It then writes a value into the
 * state holder, runs onToggle and calls vibrate with the stored context.
 */
package unnamed;

import android.content.Context;

import com.rentavo.presentation.ui.utils.LifecycleExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleClickAction implements Function0 {
    public final StateHolder6 state;
    public final MutableState stateHolder;
    public final Function0 onToggle;
    public final Context context;
    public final byte mode;

    public ToggleClickAction(final StateHolder6 state, final MutableState stateHolder, final Function0 onToggle, final Context context, final byte mode) {
        this.mode = mode;
        this.state = state;
        this.stateHolder = stateHolder;
        this.onToggle = onToggle;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Mode 1 writes true, while mode 0 and every other mode write false. The holder is set
        // before onToggle runs, so the callback sees the new value.
        return switch (this.mode) {
            case 0 -> {
                // The state value is unboxed as a Boolean, so it must be non-null.
                if ((boolean) this.state.getValue()) {
                    this.stateHolder.setValue(false);
                    this.onToggle.invoke();
                    LifecycleExtensionsKt.vibrate(this.context);
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                if ((boolean) this.state.getValue()) {
                    this.stateHolder.setValue(true);
                    this.onToggle.invoke();
                    LifecycleExtensionsKt.vibrate(this.context);
                }
                yield Unit.INSTANCE;
            }
            default -> {
                if ((boolean) this.state.getValue()) {
                    this.stateHolder.setValue(false);
                    this.onToggle.invoke();
                    LifecycleExtensionsKt.vibrate(this.context);
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
