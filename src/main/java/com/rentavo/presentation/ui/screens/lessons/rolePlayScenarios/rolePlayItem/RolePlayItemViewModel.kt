package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.parcelable.lessons.ScenarioItem
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.RolePlayDetailsScreen
import unnamed.RolePlayItemViewModelActions
import unnamed.ChatSession

class RolePlayItemViewModel(
    private val scenarioRepository: TranslateBtnUseCase,
    private val appLanguage: AppLanguagesManager,
    private val chatUseCase: GetLessonIdUseCase,
    private val dataManager: AppDataStore,
    private val analyticsTracker: AnalyticsImpl,
    private val storage: ChatSession,
    private val lessonUseCase: RevokeLessonRewardsUseCase,
    private val lessonChallengesUseCase: GetLessonChallengesUseCase
) : NavDirectionsViewModelImpl(), RolePlayItemViewModelActions {

    var isReady = false

    val scenarioItem = MutableStateFlow(ScenarioItem())

    val scenarioName = MutableStateFlow("")

    val scenarioDescription = MutableStateFlow("")

    val scenarioPrompt = MutableStateFlow("")

    val isFemaleSelected = mutableStateOf(false)

    /**
     * Male starts selected so a gender is already chosen before the user changes anything.
     */
    val isMaleSelected = mutableStateOf(true)

    val isNonBinarySelected = mutableStateOf(false)

    val isSubmitted = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)

    init {
        // Tracked once per view model instance, so a configuration change does not log the screen
        // again.
        analyticsTracker.trackEvent(RolePlayDetailsScreen, null)

        viewModelScope.launch {
            rolePlayItemInitializer()
        }
    }

    /**
     * A failed fetch and an empty list both count as having no challenges.
     */
    override suspend fun hasLessonChallenges(): Boolean {
        val lessonArray = lessonChallengesUseCase.fetchChallenges().getOrNull()
        return lessonArray != null && lessonArray.isNotEmpty()
    }

    /**
     * Female is checked before Male, so Female wins if both flags are set. If neither is set this
     * throws IllegalStateException, so the return value is never null and callers must keep one of
     * the two selected.
     */
    override fun getSelectedGender(): GenderType? {
        return when {
            isFemaleSelected.value -> {
                GenderType.Female
            }
            isMaleSelected.value -> {
                GenderType.Male
            }
            else -> {
                error("Invalid selected gender state")
            }
        }
    }
}
