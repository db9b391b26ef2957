/*
 * No-argument action over an observable state: id 0 sets the state to true, and any other id reads
 * it as a LayoutPosition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final byte $id;
    public final ObservableState state;

    public StateToggleAction(ObservableState state, byte id) {
        super();
        this.$id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // The cast throws ClassCastException if the state holds some other type.
                return (LayoutPosition) state.getValue();
            }
        }
    }
}
