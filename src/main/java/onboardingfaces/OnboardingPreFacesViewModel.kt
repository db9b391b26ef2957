package onboardingfaces

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen before the onboarding faces: the fragment hands in the container's size and one
 * face's width as they are laid out; the view model navigates on once both are known.
 */
interface OnboardingPreFacesViewModel {
    val offsetFlow: MutableStateFlow<IntSize?>
    val scaleFlow: MutableStateFlow<Int?>
}
