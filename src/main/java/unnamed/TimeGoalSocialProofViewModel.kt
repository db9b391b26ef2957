package unnamed

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofData
import kotlinx.coroutines.flow.StateFlow

/** What the time goal's social proof screen reads and calls of its view model. */
abstract class TimeGoalSocialProofViewModel : NavDirectionsViewModelImpl() {
    abstract val progress: StateFlow<OnboardingProgress?>
    abstract val selectedOption: StateFlow<TimeGoalSocialProofData?>
    abstract val items: StateFlow<List<AudioData>>

    abstract fun updateScreenData()

    abstract fun onContinueClick()

    abstract fun onBackClick()
}
