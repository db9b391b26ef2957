package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.MilestoneTextOptionProvider
import com.rentavo.presentation.features.streak.handleInsufficientGems
import com.rentavo.presentation.features.streak.handleRepair
import com.rentavo.presentation.features.streak.handleRepairClearBusy
import com.rentavo.presentation.features.streak.handleRepairSetBusy
import com.rentavo.presentation.features.streak.onDismissRepairDialog as dismissRepairDialog
import com.rentavo.presentation.features.streak.onDismissStreakSharePopUp as dismissStreakSharePopUp
import com.rentavo.presentation.features.streak.onShareStreakClickError
import com.rentavo.presentation.features.streak.onShareStreakClickShare
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * The streak overview's view model (StreakFragment). Its work is in the extension functions of
 * presentation/features/streak (fetchData, handleRepair, onDismissRepairDialog, the share popup
 * ones …); this class holds the state they read and set and the screen's actions.
 */
class StreakViewModel(
    val streakUseCase: StreakUseCase,
    val shareManager: IntentSender,
    val milestoneTexts: MilestoneTextOptionProvider,
    val context: Context,
    val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /** The streak as last fetched, null until the first fetch succeeds. */
    val streakState = MutableStateFlow<StreakInfoUi?>(null)

    /** The first pending repair, set only while a repair is pending. */
    val errorMessage = MutableStateFlow<Any?>(null)

    /** The active goal, null with none. */
    val goalProgress = MutableStateFlow<StreakGoalUi?>(null)

    /** The streak counted towards the active goal. */
    val progress = MutableStateFlow(0f)

    /** The gems a repair costs, null until fetched. */
    val repairCost = MutableStateFlow<Int?>(null)

    val isInsufficientGemsVisible = MutableStateFlow(false)

    /** The repair offer, raised while a repair is pending, closed once repaired or dismissed. */
    val showRepairDialog = MutableStateFlow(false)
    val showStreakSharePopUp = MutableStateFlow(false)
    val showMilestonePopup = MutableStateFlow(false)

    /** The calendar's selected day, today at first. */
    val selectedDate = MutableStateFlow(LocalDate.currentDate())

    /** The user's gems, handed on from the navigation arguments by the fragment. */
    var userGems: Int = 0

    fun onDateClick(date: LocalDate) {
        selectedDate.value = date
    }

    fun onSetGoalClick() {
        navigate(StreakToSetGoalDirections(SetGoalContext.streak_overview), null)
    }

    fun onNextMilestoneClick() {
        showMilestonePopup.value = true
    }

    fun onMilestonePopupButtonClick() {
        showMilestonePopup.value = false
    }

    fun onCloseClick() {
        navigateBack(null)
    }

    /** Repairs the streak when the user's gems cover its cost, else shows the insufficient-gems notice. */
    fun onRepairClick() {
        val cost = repairCost.value ?: 0
        if (userGems < cost) {
            isInsufficientGemsVisible.value = true
            viewModelScope.launch { handleInsufficientGems() }
        } else {
            launchSingleAction(
                onError = { showError(it) },
                onStart = { handleRepairSetBusy() },
                onFinish = { handleRepairClearBusy() },
            ) { handleRepair() }
        }
    }

    fun onDismissRepairDialog() {
        viewModelScope.launch { dismissRepairDialog() }
    }

    fun onDismissStreakSharePopUp() {
        viewModelScope.launch { dismissStreakSharePopUp() }
    }

    fun onShareStreakClick(host: FragmentActivity, bitmap: Bitmap, streak: Int) {
        launchSingleAction(onError = { onShareStreakClickError(it) }) {
            onShareStreakClickShare(host, bitmap, streak)
        }
    }
}
