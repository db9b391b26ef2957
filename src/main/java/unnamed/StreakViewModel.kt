package unnamed

import android.content.Context
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.MilestoneTextOptionProvider
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The streak overview's view model (StreakFragment). Its work is in the extension functions of
 * presentation/features/streak (fetchData, handleRepair, onDismissRepairDialog, the share popup
 * ones …); this class holds the state they read and set.
 */
class StreakViewModel(
    val streakUseCase: StreakUseCase,
    val shareManager: IntentSender,
    val milestoneTexts: MilestoneTextOptionProvider,
    val context: Context,
    val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /** The streak as last fetched, null until the first fetch succeeds. */
    val lessonState = MutableStateFlow<StreakInfoUi?>(null)

    /** The first pending repair, set only while a repair is pending. */
    val errorMessage = MutableStateFlow<Any?>(null)

    /** The active goal, null with none. */
    val lessonDetails = MutableStateFlow<StreakGoalUi?>(null)

    /** The streak counted towards the active goal. */
    val progress = MutableStateFlow(0f)

    /** The gems a repair costs, null until fetched. */
    val repairCost = MutableStateFlow<Int?>(null)

    val isInsufficientGemsVisible = MutableStateFlow(false)
    val isRepairing = MutableStateFlow(false)
    val isSharePopUpVisible = MutableStateFlow(false)

    /** The user's gems, handed on from the navigation arguments by the fragment. */
    var userGems: Int = 0
}
