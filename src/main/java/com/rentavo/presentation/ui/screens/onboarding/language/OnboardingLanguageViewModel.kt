/*
 * Drives the onboarding native-language step, exposing one state flow that the screen renders. On
 * creation it loads the step's progress and the full language list, keeping the list in memory for
 * search. Screen intents arrive through onIntent: selecting an item saves the native language,
 * locale clicks finish the step and then store the app language locally, and search filters the
 * cached list. Work runs through launchSingleAction or doSingleAction, whose busy flag is mirrored
 * into isLoading.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import unnamed.DataGateway
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageDelegate
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BackClick
import unnamed.ChatConfig
import unnamed.EnglishLanguageClick
import unnamed.OnboardingListItem
import unnamed.NativeLanguageScreenIntent.ItemSelected
import unnamed.Logger
import com.rentavo.data.gateway.MetaGatewayImpl
import unnamed.NativeLanguageScreenIntent
import unnamed.OnboardingLanguageScreenState
import unnamed.SearchQueryChanged
import unnamed.SwitchLanguageClick

class OnboardingLanguageViewModel @Inject constructor(
    internal val metaGateway: MetaGatewayImpl,
    private val dataGateway: DataGateway,
    val analytics: AnalyticsImpl,
    private val appLanguageUseCase: AppLanguagesManager,
    private val onboardingRepository: UpdateOnboardingInfoUseCase,
    private val onboardingNavigator: OnboardingFlowController,
    private val languageSearcher: NativeLanguageDelegate,
    private val dispatcherProvider: ChatConfig,
) : NavDirectionsViewModelImpl() {

    /**
     * Only this class writes the state, always through update, which retries its transform until
     * the value is swapped atomically, so coroutines changing different fields do not lose each
     * other's changes.
     */
    private val uiState = MutableStateFlow(OnboardingLanguageScreenState())
    val screenState = uiState.asStateFlow()

    /**
     * Full list from the last successful load; it stays empty if loading fails.
     */
    private var languages = emptyList<OnboardingListItem>()

    init {
        // Mirrors busy into isLoading, so the loading state follows any action started through
        // launchSingleAction.
        busy.asStateFlow()
            .onEach { isBusy ->
                uiState.update { it.copy(isLoading = isBusy) }
            }
            .launchIn(viewModelScope)

        // Runs as its own action with no onError, separate from the list load.
        launchSingleAction(action = { uiState.update { it.copy(progress = onboardingNavigator.computeOnboardingProgress(OnboardingStep.NATIVE_LANGUAGE)) } })
        // On failure showError is called and both languages and the shown list keep their previous
        // values.
        launchSingleAction(
            onError = ::showError,
            action = {
                languages = languageSearcher.loadLanguages(true).languages
                uiState.update { it.copy(languages = languages) }
            },
        )
    }

    fun onIntent(intent: NativeLanguageScreenIntent) {
        // Every intent is logged, including each search keystroke.
        Logger.d("intent [onboard-native-lang]: $intent")
        when (intent) {
            is ItemSelected -> {
                val item = intent.item
                val language = item.language
                val languageCode = language.code
                // getOrThrow turns a failed Result into an exception, so showError handles it and
                // the selection is not stored. Only after success is the selection set and text
                // caching started, in its own viewModelScope coroutine, so caching does not hold
                // the single action or its busy flag.
                doSingleAction(
                    name = "onItemSelected",
                    onError = ::showError,
                    action = {
                        appLanguageUseCase.changeNativeLanguage(languageCode).getOrThrow()
                        uiState.update { it.copy(selectedItem = item, selectedLanguage = language) }
                        viewModelScope.launch(block = OnItemSelectedCacheAppText(this@OnboardingLanguageViewModel))
                    },
                )
            }
            is BackClick -> navigateBack(null)
            is EnglishLanguageClick -> changeLocale("en")
            is SwitchLanguageClick -> changeLocale(intent.language.code)
            is SearchQueryChanged -> {
                val query = intent.query
                // Filters the full cached list, not the one on screen, so each query starts from
                // every loaded language and a wider query brings items back.
                val filtered = NativeLanguageDelegate.filterLanguages(query, languages)
                uiState.update { it.copy(languages = filtered, searchQuery = query) }
            }
        }
    }

    /**
     * On success the chosen code is recorded in onboarding info; on failure an error is shown with
     * an empty message and the info is left unchanged.
     */
    suspend fun applySelectedAppLanguage(languageCode: String) {
        appLanguageUseCase.changeAppLanguage(languageCode)
            .onSuccess {
                onboardingRepository.invoke { it.copy(selectedAppLanguage = languageCode) }
            }.onFailure { throwable ->
                showErrorMessage("", error = throwable, isStatusError = false)
            }
    }

    /**
     * Same success and failure handling as applySelectedAppLanguage, but the language is only
     * stored on the device.
     */
    suspend fun applySelectedAppLanguageLocally(languageCode: String) {
        appLanguageUseCase.storeAppLanguageLocally(languageCode)
            .onSuccess {
                onboardingRepository.invoke { it.copy(selectedAppLanguage = languageCode) }
            }.onFailure { throwable ->
                showErrorMessage("", error = throwable, isStatusError = false)
            }
    }

    /**
     * Locale switches during onboarding use the local store, not changeAppLanguage. The choice
     * ends the screen: completing the flow runs first, and the locale is applied after it.
     */
    fun changeLocale(locale: String) {
        // Failures from storing the locale are shown by applySelectedAppLanguageLocally itself;
        // showError covers any other exception thrown in this block.
        launchSingleAction(onError = ::showError, action = {
            completeFlow()
            applySelectedAppLanguageLocally(locale)
        })
    }

    /**
     * Navigation targets whatever direction the onboarding controller resolves after
     * NATIVE_LANGUAGE, and failures go to showError.
     */
    fun completeFlow() {
        // resolveNextNavDirection marks the step complete (stores the next one) before the
        // navigation to it is emitted.
        launchSingleAction(
            onError = ::showError,
            action = { navigate(onboardingNavigator.resolveNextNavDirection(OnboardingStep.NATIVE_LANGUAGE)) },
        )
    }
}
