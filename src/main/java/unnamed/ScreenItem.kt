package unnamed

import androidx.compose.runtime.MutableState

/** A row of an onboarding list that the learner checks and unchecks: its value ([item]) and the row's flag. */
abstract class ScreenItem(val item: Any, isSelectedByDefault: Boolean) : ValueState(item, isSelectedByDefault) {
    @Suppress("UNCHECKED_CAST")
    val isChecked: MutableState<Boolean>
        get() = flag as MutableState<Boolean>

    override fun computeValue(): Any = item
}
