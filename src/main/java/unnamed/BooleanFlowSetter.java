/*
 * Forwards each emitted Boolean to one of two flows on a SelectingStudentTurn, chosen once by the
 * byte given at construction.
 */
package unnamed;

import com.rentavo.chat.core.data.network.SelectingStudentTurn;

import kotlin.Unit;

public final class BooleanFlowSetter implements ValueCollector {
    public final byte branch;
    public final SelectingStudentTurn client;

    public BooleanFlowSetter(SelectingStudentTurn selectingStudentTurn, byte b) {
        this.branch = b;
        this.client = selectingStudentTurn;
    }

    @Override
    public final Object emit(Object obj, ResumableCallback continuationVar) {
        byte b = this.branch;
        SelectingStudentTurn selectingStudentTurn = this.client;
        // Branch 0 updates activeState, and any other byte updates awaitingState. Both pass null
        // and the value to j, then return Unit without suspending.
        switch (b) {
            case 0:
                Boolean value = (Boolean) obj;
                kotlinx.coroutines.flow.t activeFlow = selectingStudentTurn.activeState;
                activeFlow.j(null, value);
                return Unit.INSTANCE;
            default:
                Boolean value2 = (Boolean) obj;
                kotlinx.coroutines.flow.t awaitingFlow = selectingStudentTurn.awaitingState;
                awaitingFlow.j(null, value2);
                return Unit.INSTANCE;
        }
    }
}
