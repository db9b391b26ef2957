package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.OnboardingProgress
import unnamed.SelectionState
import unnamed.ValueState

/**
 * Base view model for list-based onboarding screens. select, addItem and clearFocus are no-ops
 * here, and isDragging is always false. (Its decompiled form is `BaseListOnboardingViewModel.java`.)
 */
abstract class BaseListOnboardingViewModel : NavDirectionsViewModelImpl(), SelectionState {
    val interactionFlow: Flow<Boolean> = flowOf()
    // Focus starts true, selection starts unblocked and hover starts null.
    override val hover: MutableState<ValueState?> = mutableStateOf(null)
    val isSelectionBlocked: MutableState<Boolean> = mutableStateOf(false)
    override val focus: MutableState<Boolean> = mutableStateOf(true)
    open val uiState: StateFlow<OnboardingProgress> = MutableStateFlow(OnboardingProgress.DEFAULT)
    // enabled is always true, so isEnabled never returns false here.
    val enabled: Boolean = true

    /** Set once the fragment has started (BaseListOnboardingFragment.onStart). */
    val isScreenStarted: MutableState<Boolean> = mutableStateOf(false)

    /** The progress bar above the list: the screen's progress (uiState). */
    val progressBarState: StateFlow<OnboardingProgress>
        get() = uiState

    // The list screens pick by tapping a row; a screen with a continue button overrides these.
    open val hasButtons: Boolean
        get() = false
    open val showContinueButton: Boolean
        get() = false
    open val buttonTextRes: State<Int?> = mutableStateOf(null)
    open val isNextButtonEnabled: Flow<Boolean> = flowOf(false)

    open fun onNextButtonClicked() {
    }

    fun onClickBack() {
        navigateBack(null)
    }

    /**
     * Sets the flag of every ValueState item to false and leaves other item types untouched.
     * Matching items are gathered first, so no flag is written while the list is being iterated.
     */
    fun clearSelections() {
        val list = getData().filterIsInstance<ValueState>()
        for (valueState in list) {
            @Suppress("UNCHECKED_CAST")
            (valueState.flag as MutableState<Boolean>).value = false
        }
    }

    fun unblockSelection() {
        viewModelScope.launch { unblockSelectionAfterDelay() }
    }

    override val selection: StateFlow<*>
        get() = uiState

    override fun select(item: ValueState) {
    }

    /**
     * The passed item is ignored. When the view model is not active, selection is blocked and
     * every selection is cleared. The block stays in place until something sets isSelectionBlocked
     * back.
     */
    override fun deselect(item: ValueState?) {
        if (!isActive) {
            isSelectionBlocked.value = true
            clearSelections()
        }
    }

    override fun addItem(item: ValueState) {
    }

    override fun clearFocus() {
    }

    override val interaction: Flow<Boolean>
        get() = interactionFlow

    override val isEnabled: Boolean
        get() = enabled

    override val isDragging: Boolean
        get() = false
}
