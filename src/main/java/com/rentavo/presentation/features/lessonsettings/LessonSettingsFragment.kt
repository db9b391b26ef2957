/*
 * Shows the lesson settings screen in Compose and sends user actions to the view model as intents.
 * Dependencies are set up in injectDependencies, and the view model comes from the provider by its
 * class. Content redraws VoiceSettingsContainer from the view model's uiState. During view setup
 * the fragment asks for the settings to load, then watches its back stack entry's saved state for
 * a chosen feedback frequency and hands it to the view model.
 */
package com.rentavo.presentation.features.lessonsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.FeedbackFrequencySelected
import unnamed.LoadLessonSettings
import unnamed.Navigator

internal class LessonSettingsFragment : ComposeFragment<LessonSettingsViewModel>() {

    override fun createViewModel(
        viewModelProvider: ViewModelProvider
    ): LessonSettingsViewModel = viewModelProvider[LessonSettingsViewModel::class]

    override fun injectDependencies(app: App) = with(app.getFragmentComponent(requireActivity())) {
        appLanguageController = createAppLanguagesManager()
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController =
            appComponent.crashReporterProvider.get() as Navigator
        viewModelProviderFactory = buildViewModelFactoryMap()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes the container.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        VoiceSettingsContainer(
            state = state,
            onIntent = viewModel::onIntent,
            null
        )
    }

    override fun setupViews() {
        super.setupViews()
        // The load is sent before the saved-state result is read below.
        viewModel.onIntent(LoadLessonSettings)
        val navController = findNavController()
        val backStackEntry = navController.currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle

        // Without a current back stack entry, nothing listens for the frequency result.
        savedStateHandle?.let { handle ->
            repeatOnLifecycleStarted {
                // Null means no result is pending under this key. The selector hands back the
                // chosen frequency's id.
                handle.getStateFlow<String?>("feedback_frequency", null).collect { selectedFrequency ->
                    selectedFrequency?.let { frequency ->
                        viewModel.onIntent(FeedbackFrequencySelected(frequency))
                        // Removing the key lets a later getStateFlow call on this handle start
                        // from null, so the same choice is not sent again.
                        handle.remove<String>("feedback_frequency")
                    }
                }
            }
        }
    }
}
