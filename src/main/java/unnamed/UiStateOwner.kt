package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * An onboarding list screen whose rows are checked and unchecked ([ScreenItem]) before the learner
 * goes on: a tap on a row is handed to [onItemChecked].
 */
interface UiStateOwner : SelectionState {
    fun state(): MutableStateFlow<OnboardingScreenState>

    fun uiState(): StateFlow<OnboardingScreenState>

    fun loadingState(): MutableState<Boolean>

    fun canContinue(): State<Boolean>

    fun setupProgressBar()

    /** The progress bar stays as the screen's progress sets it. */
    fun configureProgressBar(progress: OnboardingProgress?) {}

    fun isNextEnabled(): Boolean

    fun onItemChecked(item: ScreenItem, change: SelectionChange)

    /** Rows stay checkable while the screen shows, so a deselect leaves the other checks. */
    override val isActive: Boolean
        get() = true

    /** Unchecks every row. */
    override fun reset() {
        getData().filterIsInstance<ScreenItem>().forEach { it.isChecked.value = false }
    }

    override fun onItemSelected(item: ValueState, source: Any?) {
        val row = item as ScreenItem
        onItemChecked(row, if (row.isChecked.value) SelectionChange.CHECKED else SelectionChange.UNCHECKED)
    }
}
