package com.rentavo.presentation.features.lessonsettings.speakingSpeed

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ScopeFactory
import unnamed.SpeakingSpeedSelectedEvent

internal class SpeakingSpeedViewModel(
    scopeFactory: ScopeFactory,
    private val settingsUseCase: GetSettingsInfoUseCase,
    private val dataGateway: UserSettingsInfoGatewayImpl,
    private val application: Application,
    private val analyticsTracker: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    private val _speedState = MutableStateFlow<List<String>>(emptyList())
    val scope = scopeFactory.create(viewModelScope)
    val state = scope.stateFlowReadOnly
    private val _errorState = MutableStateFlow<String?>(null)
    var text by mutableStateOf("")

    /**
     * Analytics is tracked only when both the store and the settings refresh succeed; a failure in
     * either goes to showErrorMessage.
     */
    suspend fun saveSelection(selectedSpeedId: String) {
        val speedId = selectedSpeedId
        // An empty id is ignored, so nothing is stored, refreshed, tracked or reported.
        if (speedId.isEmpty()) return

        // The settings are only refreshed once the new speed has been stored.
        dataGateway.updateUsersVoiceSpeed(speedId)
            .fold(onSuccess = { settingsUseCase(true) }, onFailure = { Result.failure(it) })
            .onSuccess {
                // The event pairs the current text with the stored speed id.
                val event = SpeakingSpeedSelectedEvent(text, speedId)
                analyticsTracker.trackEvent(event, null)
            }
            .onFailure { throwable -> showErrorMessage("", throwable, false) }
    }

    /**
     * Cancels the scope built on viewModelScope, so its work stops with this view model.
     */
    override fun onCleared() {
        scope.cancel()
    }
}
