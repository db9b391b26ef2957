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
        launchAction(onError = ::showError) { SoundsViewModelImpl1(this).invoke(settingsManager.getLessonSoundsEffects()) }
    }

    /** The switch: the flipped value is stored, then shown; a failure is shown and the switch stays. */
    fun onClickLessonSoundsEffects() {
        val enabled = !lessonSoundsEffectsEnabled.value
        doSingleAction(
            "lessonSoundsEffects",
            onError = { SoundsViewModelImplOnClickLessonSoundsEffects2(this).invoke(it) },
            onSuccess = { SoundsViewModelImplOnClickLessonSoundsEffects3(this, enabled).invoke(Unit) },
            action = { SoundsViewModelImplOnClickLessonSoundsEffects1(this, enabled).invoke() },
        )
    }

    fun onClickClose() = navigateBack(null)

    fun handleError(message: String, error: Throwable) = showErrorMessage(message, error, false)
}
