package com.rentavo.presentation.ui.screens.main.settings.englishlevel

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.DataGateway
import unnamed.EnglishLevelCloseIntent
import unnamed.EnglishLevelSelectorIntent
import unnamed.NavBackResult

/**
 * The settings' English level selector. The level shown on entry comes from the screen's
 * "currentEnglishLevel" argument (a level name, as the settings store `selfEvalLevel`); closing
 * with another level sends it and hands it back to the settings under "english_level".
 */
class EnglishLevelSelectorViewModel(
    private val levelGateway: DataGateway,
    val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /** The level on entry; null when the settings had none. */
    var currentLevel: NewUserLevel? = null
        private set

    private val _selectedLevel = MutableStateFlow<NewUserLevel?>(null)
    val selectedLevel: StateFlow<NewUserLevel?> = _selectedLevel.asStateFlow()

    /** Marks the level the settings showed (the screen's "currentEnglishLevel" argument). */
    fun setCurrentLevel(levelName: String?) {
        currentLevel = NewUserLevel.entries.firstOrNull { it.levelName == levelName }
        _selectedLevel.value = currentLevel
    }

    fun handleIntent(intent: EnglishLevelSelectorIntent) {
        when (intent) {
            is EnglishLevelSelectorIntent.Select -> _selectedLevel.value = intent.level
            EnglishLevelCloseIntent -> {
                val newLevel = _selectedLevel.value
                // Nothing picked, or the level on entry: nothing is sent and no result returned.
                if (newLevel == null || newLevel == currentLevel) {
                    navigateBack(null)
                } else {
                    doSingleAction(
                        name = "closeCommit",
                        policy = ActionConflictPolicy.IgnoreNew,
                        onError = { showError(it) },
                    ) {
                        // On failure the screen stays open and shows the error.
                        (levelGateway as UserGatewayImpl).updateLevel(newLevel.levelName).getOrThrow()
                        navigateBack(NavBackResult("english_level", newLevel.levelName))
                    }
                }
            }
        }
    }
}
