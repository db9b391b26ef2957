/*
 * Contract for selection state over ValueState items. It exposes observable hover and focus
 * values, an interaction event flow, status checks, the backing SnapshotStateList and the current
 * Selection, along with operations that change them.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public interface SelectionState extends StateContainer {
    ObservableValue getHover();

    ObservableValue getFocus();

    EventFlow getInteraction();

    boolean isEnabled();

    void select(ValueState item);

    void deselect(ValueState item);

    void attach(ValueState item, CaptionListSerializer serializer);

    void clearFocus();

    void reset();

    boolean isDragging();

    boolean isActive();

    SnapshotStateList getData();

    Selection getSelection();

    void addItem(ValueState item);
}
