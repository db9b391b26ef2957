package com.rentavo.presentation.features.lessonsettings.englishType

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ScopeFactory
import unnamed.SettingsChangeEnglishType

internal class EnglishTypeViewModel(
    scopeFactory: ScopeFactory,
    private val settingsUseCase: GetSettingsInfoUseCase,
    private val contentLibraryUseCase: ContentLibraryUseCase,
    private val gateway: UserSettingsInfoGatewayImpl,
    private val application: Application,
    private val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /**
     * The session is created from viewModelScope, so its work is tied to this ViewModel's
     * lifetime.
     */
    private val scope: PlaybackSessionHolder = scopeFactory.createScope(viewModelScope)

    val options = MutableStateFlow<List<FullEnglishType>>(emptyList())

    val state: StateFlow<Boolean> = scope.playingFlowReadOnly

    val selectedLanguage = MutableStateFlow<FullEnglishType?>(null)

    val inputText = mutableStateOf("")

    suspend fun saveSelection(selectedName: String) {
        // An empty name skips the update entirely, with no request, no analytics event and no
        // error shown.
        if (selectedName.isEmpty()) return

        // The settings refresh only runs when the dialect update succeeded
        gateway.updateUsersDialect(selectedName).fold(
            onSuccess = { settingsUseCase.invoke(true) },
            onFailure = { Result.failure(it) },
        ).onSuccess {
            // The event fires only when both the dialect update and the settings refresh succeed.
            // A failure in either one shows the error instead.
            analytics.trackEvent(SettingsChangeEnglishType(inputText.value, selectedName))
        }.onFailure { e ->
            showErrorMessage(messageResId = "", cause = e)
        }
    }

    override fun onCleared() {
        // Stops the playback session when the ViewModel is cleared.
        scope.stop()
    }
}
