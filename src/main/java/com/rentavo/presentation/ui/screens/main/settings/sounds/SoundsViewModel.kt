package com.rentavo.presentation.ui.screens.main.settings.sounds

import androidx.compose.runtime.mutableStateOf
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

/**
 * The sounds screen's: the lesson sound effects switch, read from the app's data store and stored
 * there at each tap; close goes back.
 */
class SoundsViewModel(val settingsManager: AppDataStore) : NavDirectionsViewModelImpl() {
    val lessonSoundsEffectsEnabled = mutableStateOf(true)

    init {
        launchAction(onError = ::showError) { SoundsViewModelShowSetting(this).invoke(settingsManager.getLessonSoundsEffects()) }
    }

    /** The switch: the flipped value is stored, then shown; a failure is shown and the switch stays. */
    fun onClickLessonSoundsEffects() {
        val enabled = !lessonSoundsEffectsEnabled.value
        doSingleAction(
            "lessonSoundsEffects",
            onError = { SoundsViewModelSaveErrorHandler(this).invoke(it) },
            onSuccess = { SoundsViewModelApplySetting(this, enabled).invoke(Unit) },
            action = { SoundsViewModelSaveSetting(this, enabled).invoke() },
        )
    }

    fun onClickClose() = navigateBack(null)

    fun handleError(message: String, error: Throwable) = showErrorMessage(message, error, false)
}
