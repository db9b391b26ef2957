/*
 * Backs the role-play scenario details screen by holding the scenario text, the translate button
 * title, the gender choice and the challenge flag as state the UI observes. Construction logs a
 * screen event and starts checking whether the lesson has challenges. loadItem fills in the
 * English text, onTranslateClick swaps the text and button title, and onLetsTalkClick starts the
 * chat. Each of these three runs its work through doSingleAction under its own name and is handed
 * this view model, then casts the returned value to the type its success handler expects.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.parcelable.lessons.ScenarioItem
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.RolePlayDetailsScreen
import unnamed.RolePlayItemViewModelActions
import unnamed.ChatSession

class RolePlayItemViewModel(
    internal val translateBtnUseCase: TranslateBtnUseCase,
    internal val appLanguage: AppLanguagesManager,
    internal val chatUseCase: GetLessonIdUseCase,
    internal val dataManager: AppDataStore,
    val analyticsTracker: AnalyticsImpl,
    internal val chatSession: ChatSession,
    internal val lessonUseCase: ShouldShowLessonChallengesUseCase,
    private val lessonChallengesUseCase: GetLessonChallengesUseCase
) : NavDirectionsViewModelImpl(), RolePlayItemViewModelActions {

    var isReady = false

    val scenarioItem = MutableStateFlow(ScenarioItem())

    val scenarioName = MutableStateFlow("")

    val scenarioDescription = MutableStateFlow("")

    val translateBtnTitle = MutableStateFlow("")

    /**
     * The three gender flags are read only by getSelectedGender, which checks female before male;
     * male starts true, so the default choice is Male.
     */
    val isFemaleSelected = mutableStateOf(false)

    val isMaleSelected = mutableStateOf(true)

    val isNonBinarySelected = mutableStateOf(false)

    val isRtlLanguage = MutableStateFlow(false)

    val hasChallenges = MutableStateFlow(false)

    init {
        // Runs once per view model instance, because it sits in init.
        analyticsTracker.trackEvent(RolePlayDetailsScreen.INSTANCE, null)

        // Launched on viewModelScope, so the check is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            rolePlayItemInitializer()
        }
    }

    /** Whether the lesson challenges are on and this lesson has some (held in hasChallenges). */
    private suspend fun rolePlayItemInitializer() = LoadHasChallenges(this)()

    /**
     * Shows the scenario the screen was opened with (its "scenarioItem" argument) in English, with
     * the translate button's English title.
     */
    fun loadItem(item: ScenarioItem) {
        // The scenario and its English text are set right away, before the button title comes back
        // from the action below.
        scenarioItem.value = item
        scenarioName.value = item.title.english
        scenarioDescription.value = item.scenarioDescription.english
        // The action's result must be a String; any other type makes the cast in onSuccess throw
        // ClassCastException.
        doSingleAction(
            "loadItem",
            onError = { ReportLoadItemError(this)(it) },
            onSuccess = { ShowTranslateBtnTitle(this)(it as String) },
        ) { FetchEnglishTranslateBtnTitle(this)() }
    }

    /**
     * Shows the scenario in the user's native language ([useDeviceLanguage]) or in English, with
     * the translate button's title in that language.
     */
    @Suppress("UNCHECKED_CAST")
    fun onTranslateClick(useDeviceLanguage: Boolean) {
        // The result is cast to a pair of two strings, so the fetch must return exactly that
        // shape.
        doSingleAction(
            "onTranslateClick",
            onError = { ReportTranslateError(this)(it) },
            onSuccess = { ShowTranslation(this)(it as Pair<String, String>) },
        ) { FetchTranslation(useDeviceLanguage, this)() }
    }

    /** Starts the role play's chat (or its speaking challenge intro) on a new lesson id. */
    @Suppress("UNCHECKED_CAST")
    fun onLetsTalkClick() {
        // onStart logs the click before the lesson request runs; on success the result is unpacked
        // as a Result of a String paired with a String.
        doSingleAction(
            "onLetsTalkClick",
            onError = { ReportLetsTalkError(this)(it) },
            onStart = { TrackLetsTalkClick(this)() },
            onSuccess = { StartRolePlayChat(this)(it as Pair<Result<String>, String>) },
        ) { RequestRolePlayLesson(this)() }
    }

    /**
     * Gives false both when the use case fails (getOrNull yields null) and when it returns an
     * empty array, and true only when at least one challenge comes back.
     */
    override suspend fun hasLessonChallenges(): Boolean {
        val lessonArray = lessonChallengesUseCase().getOrNull()
        return lessonArray != null && lessonArray.isNotEmpty()
    }

    /**
     * Female wins if both flags are true; if neither female nor male is set, for example when only
     * the non-binary flag is on, this throws IllegalStateException.
     */
    override fun getSelectedGender(): GenderType {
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
