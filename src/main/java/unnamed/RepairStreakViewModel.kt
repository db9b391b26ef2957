package unnamed

import android.content.Context
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.MilestoneTextOptionProvider
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The repaired streak's screen (RepairStreakFragment): the streak loaded after the repair, the
 * milestone it may reach with its text, the share and its popup; its inputs are the streak
 * screen's (ProviderFactory4 #9).
 */
class RepairStreakViewModel(
    val streakUseCase: StreakUseCase,
    val shareStreakSender: IntentSender,
    val milestoneUseCase: MilestoneTextOptionProvider,
    val context: Context,
    val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /** The repaired streak, null until loaded. */
    val mutableUiState = MutableStateFlow<StreakInfoUi?>(null)
    val uiState: StateFlow<StreakInfoUi?> = mutableUiState

    /** Whether the streak is a milestone, and the milestone text picked for it. */
    val mutableMilestoneTextOption = MutableStateFlow(false)
    val mutableMilestoneText = MutableStateFlow<MilestoneText?>(null)
    val milestoneText: StateFlow<MilestoneText?> = mutableMilestoneText

    val isSharing = MutableStateFlow(false)
    /** The share popup is up while a share runs. */
    val isSharePopUpVisible: StateFlow<Boolean> = isSharing
    val isCardAnimationPlayed = MutableStateFlow(false)
    /** Continue is offered once the card has been shown; so is the close button. */
    val isRepairEnabled: StateFlow<Boolean> = isCardAnimationPlayed
    val isCloseVisible: StateFlow<Boolean> = isCardAnimationPlayed
}
