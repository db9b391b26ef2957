/*
 * A base for list items holding a fixed value and a Compose state flag. Subclasses supply
 * computeValue and describe.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ValueState implements OnboardingListItem {
    public final Object value;
    public final MutableState flag;

    public ValueState(Object value, boolean initialFlag) {
        this.value = value;
        // Under structural equality, writing a value equal to the current one does not count as a
        // change.
        this.flag = SnapshotStateKt.mutableStateOf(initialFlag, SnapshotStateKt.structuralEqualityPolicy());
    }

    public abstract Object computeValue();

    public abstract String describe();
}
