package com.rentavo.presentation.ui.screens.main.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.usecase.CountryLogoutUseCase
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.InterestsData
import unnamed.SettingsUiState

/**
 * The settings screen's: its rows, built from the learner's settings and subscription; the English
 * level chosen on the level selector; the pages it opens; and the logout, through the SSO logout
 * page first when SSO sign-in is on.
 */
class SettingsViewModel(
    private val authRepository: AuthRepository,
    val analytics: AnalyticsImpl,
    private val getDeviceConfigUseCase: GetDeviceConfigUseCase,
    private val getSettingsInfoUseCase: GetSettingsInfoUseCase,
    private val homeUseCase: HomeUseCaseImpl,
    internal val revenueHandler: RevenueHandler,
    internal val context: Context,
    internal val appLanguageContext: AppLanguageContext,
    private val countryLogoutUseCase: CountryLogoutUseCase,
) : NavDirectionsViewModelImpl() {
    val loadingState = MutableStateFlow(false)
    val uiState = MutableStateFlow<SettingsUiState?>(null)

    /** The SSO logout page, opened in a custom tab before the learner is signed out. */
    val actionFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The app's pages (privacy policy, terms) to open in a custom tab. */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

    var interestsData: InterestsData? = null
    var dataLoaded = false
    var englishLevel: String? = null
    var englishLevelUpdated = false

    /** The logout row's action. */
    val actionHandler: () -> Unit = LogoutAction(this)

    /** Runs the logout once at a time; a failure is shown. */
    fun launchLogout() {
        doSingleAction("logout", onError = { showError(it) }) { logout() }
    }

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    /** Shows the cached settings, then loads them again and rebuilds the rows (ObserveCollectAction). */
    suspend fun refreshSettings() {
        flow { ObserveCollectAction(getSettingsInfoUseCase)(this) }.collect { info ->
            interestsData = info
            dataLoaded = true
            showSettings(info)
        }
    }

    /**
     * The level picked on the level selector (which has sent it already): shown at once, then the
     * home, whose lessons follow the level, and the settings load again.
     */
    fun onEnglishLevelSelected(level: String) {
        englishLevel = level
        englishLevelUpdated = true
        val info = interestsData
        if (info != null && dataLoaded) {
            val updated = info.copy(selfEvalLevel = level)
            interestsData = updated
            viewModelScope.launch { showSettings(updated) }
        }
        doSingleAction(
            "refreshAfterEnglishLevelSelection",
            onError = { showError(it) },
            onStart = { showLoading() },
            onFinish = { hideLoading() },
        ) {
            homeUseCase.refreshLessons()
            refreshSettings()
        }
    }

    /** Opens one of the app's pages (a string resource holding its address) in the interface language. */
    suspend fun openUrl(urlRes: Int) {
        events.emit(appLanguageContext.get().getString(urlRes))
    }

    /** The plan row: the plans screen. */
    fun openPlansScreen() {
        navigate(ActionOnlyNavDirections(R.id.navPlans), null)
    }

    /** With SSO sign-in on and an SSO logout page to show, that page opens first; otherwise the logout runs at once. */
    private suspend fun logout() {
        val ssoLogoutUrl = if (getDeviceConfigUseCase.getOrDefault(false).ssoLoginEnabled) {
            countryLogoutUseCase.getSsoLogoutUrl()
        } else {
            null
        }
        if (ssoLogoutUrl != null) actionFlow.emit(ssoLogoutUrl) else signOut()
    }

    /** The SSO logout page was opened: the learner is signed out here too. */
    suspend fun onSsoLogoutTabLaunched() {
        signOut()
    }

    private suspend fun signOut() {
        authRepository.logout(false).getOrThrow()
        // The initial screen is MainActivity's, outside the main flow's graph.
        navigateWithHost(ActionOnlyNavDirections(R.id.navInitial))
    }

    private suspend fun showSettings(info: InterestsData) {
        uiState.value = SettingsUiDataBuilder(info, this).build()
    }
}
