/*
 * Drives the onboarding screen where the user picks goals. It watches the stored onboarding info
 * and rebuilds a list of a header, a spacer and one checkable item per known goal, then hands that
 * list and a loading flag to the shared list-onboarding screen. Whether the user can continue is
 * derived from which items are checked, so it updates as they tap. Continuing looks up a
 * social-proof author for the picked goal, preloads its image and stores its name, then saves and
 * moves on through the flow controller, with loading held on throughout.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.GetGreatChoiceAuthorUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DataGateway
import unnamed.HeaderItem
import unnamed.OnboardingScreenState
import unnamed.ReasonItem
import unnamed.ReasonScreenViewed
import unnamed.ScreenItem
import unnamed.SelectionChange
import unnamed.SpacerItem
import unnamed.UiStateOwner
import unnamed.UserGoalVerticals

/** The reason screen's view model, as its fragment and pieces name it. */
typealias OnboardingReasonViewModel = OnboardingReasonViewModelImpl

class OnboardingReasonViewModelImpl(
    private val userRepository: AppDataStore,
    internal val preferences: DataGateway,
    private val analytics: AnalyticsImpl,
    private val context: Context,
    private val socialProofRepository: GetGreatChoiceAuthorUseCase,
    private val imagePreloader: ImagePreloader,
    internal val onboardingNavigator: OnboardingFlowController,
) : BaseListOnboardingViewModel(),
    UiStateOwner {
    val title: HeaderItem = HeaderItem(R.string.onboarding_reason_new_title)
    val spacer: SpacerItem = SpacerItem()
    val nextEnabled: Boolean = true
    private val data = SnapshotStateList<Any>()
    /**
     * Both the list and each checked flag are snapshot state, so this recomputes only when one of
     * them changes. It is true once at least one goal item is checked.
     */
    private val hasSelectedGoals = derivedStateOf { selectedGoalIds().isNotEmpty() }
    internal val loading = mutableStateOf(true)
    private val screenState = MutableStateFlow<OnboardingScreenState>(OnboardingScreenState.Initial)
    /**
     * It is appended after the shuffle in updateScreenData, so it is offered last. This holds only
     * if createGoalItem recognizes its id, since mapNotNull drops anything else.
     */
    private val otherGoal = UserGoalVerticals(name = "Other", userGoalId = "user_goal_id_6", isChecked = false)

    /**
     * Runs once per view model instance, so the screen-viewed event is not sent again when the
     * screen is recreated with the same instance.
     */
    init {
        analytics.trackEvent(ReasonScreenViewed, null)
        updateProgressBar()
        updateScreenData()
    }

    override fun state(): MutableStateFlow<OnboardingScreenState> = screenState

    override fun uiState(): StateFlow<OnboardingScreenState> = screenState

    override fun getData(): SnapshotStateList<Any> = data

    override fun loadingState(): MutableState<Boolean> = loading

    override fun canContinue(): State<Boolean> = hasSelectedGoals

    // The list's continue button shows while next is enabled, and can be tapped while a goal is checked.
    override val showContinueButton: Boolean
        get() = isNextEnabled()
    /**
     * snapshotFlow emits only when the derived value actually changes. It therefore emits when the
     * selection goes from none to some, or back, and not on every tap.
     */
    override val isNextButtonEnabled: Flow<Boolean> = snapshotFlow { canContinue().value }

    private fun updateProgressBar() {
        launchSingleAction { (uiState as MutableStateFlow).value = onboardingNavigator.computeOnboardingProgress(OnboardingStep.SELECT_REASON) }
    }

    private fun updateScreenData() {
        userRepository
            .observeOnboardingInfo()
            .distinctUntilChanged { old, new -> old?.userGoal == new?.userGoal }
            .onEach { user ->
                val items = (user?.userGoal.orEmpty().shuffled() + otherGoal).mapNotNull { createGoalItem(it) }
                // The whole list is replaced each time, so the header and spacer stay on top. The
                // items above read loading.value before it is cleared, so on the first emission
                // they are built with true.
                data.clear()
                data.add(title)
                data.add(spacer)
                data.addAll(items)
                loading.value = false
            }.launchIn(viewModelScope)
    }

    override fun setupProgressBar() {
        configureProgressBar(null)
    }

    override fun isNextEnabled(): Boolean = nextEnabled

    fun selectableItems(): List<ScreenItem> = data.filterIsInstance<ScreenItem>()

    override fun onNextButtonClicked() {
        launchSingleAction(
            ::showError,
            { loading.value = false },
        ) {
            // Loading stays on until the second callback resets it. The author is stored and the
            // picked goals are sent before the flow's next direction is taken.
            loading.value = true
            preloadSocialProofAuthor()
            onNextButtonClickedSave()
            navigateToNextScreen()
        }
    }

    override fun onItemChecked(
        item: ScreenItem,
        change: SelectionChange,
    ) {}

    /**
     * With exactly one checked goal, its matching entry is used, falling back to OTHER for an
     * unknown id. With none or several checked, OTHER is used. A null author skips both the image
     * preload and the stored name. The preload is started through launchSingleAction, while the
     * name is stored directly in this call.
     */
    suspend fun preloadSocialProofAuthor() {
        val selectedIds = selectedGoalIds()
        val newUserGoal =
            if (selectedIds.size == 1) {
                NewUserGoal.findNewUserGoal(selectedIds.first()) ?: NewUserGoal.OTHER
            } else {
                NewUserGoal.OTHER
            }
        val authors = socialProofRepository(newUserGoal)
        launchSingleAction { authors?.let { imagePreloader.preloadImage(it.imageUrl) } }
        authors?.let { userRepository.storeSocialProofAuthor(it.name) }
    }

    /**
     * Only checked items count. Each item's payload is cast to UserGoalVerticals, so a selectable
     * item holding another type throws ClassCastException.
     */
    fun selectedGoalIds(): List<String> =
        selectableItems()
            .filter { it.isChecked.value }
            .mapNotNull {
                val goalId = (it.item as UserGoalVerticals).userGoalId
                goalId
            }

    // Builds a list item with localized title and icon for a known goal, or null for an unknown id
    fun createGoalItem(goal: UserGoalVerticals): ReasonItem? {
        // The stored goal's name is replaced by the localized title, while its id and checked flag
        // are copied over.
        val userGoal = NewUserGoal.findNewUserGoal(goal.userGoalId)
        if (userGoal != null) {
            val titleRes = userGoal.titleRes
            val title = context.getString(titleRes)
            return ReasonItem(
                UserGoalVerticals(name = title, userGoalId = goal.userGoalId, isChecked = goal.isChecked),
                title,
                userGoal.iconRes,
                false,
                loading.value,
                titleRes,
            )
        }
        return null
    }
}
