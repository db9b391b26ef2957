package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * What an onboarding list screen's rows talk to: the rows ([getData], snapshot state, so Compose
 * tracks reads of it), the hovered and focused row, and what a tap on a row does.
 */
interface SelectionState {
    val hover: MutableState<ValueState?>

    val focus: MutableState<Boolean>

    val interaction: Flow<Boolean>

    val isEnabled: Boolean

    fun select(item: ValueState)

    /** Takes the row off the selection; the list screens ignore the row and clear them all. */
    fun deselect(item: ValueState?)

    /** A row was picked; [source] tells the list where the pick came from (no screen reads it). */
    fun onItemSelected(item: ValueState, source: Any?)

    fun clearFocus()

    fun reset()

    val isDragging: Boolean

    val isActive: Boolean

    fun getData(): SnapshotStateList<*>

    val selection: StateFlow<*>

    fun addItem(item: ValueState)
}
