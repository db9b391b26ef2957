package com.rentavo.presentation.features.lessonsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.BottomNavVisibilityController
import unnamed.ComposeFragment
import unnamed.ViewModelResolver

class LessonSettingsFragment : ComposeFragment<LessonSettingsViewModel>() {

    override fun createViewModel(
        viewModelProvider: ViewModelResolver
    ): LessonSettingsViewModel = viewModelProvider[LessonSettingsViewModel::class]

    override fun injectDependencies(app: App) = with(app.createFragmentComponent(requireActivity())) {
        appLanguageController = createAppLanguageController()
        // The casts throw ClassCastException if these providers return any other type.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController =
            appComponent.crashReporterProvider.get() as BottomNavVisibilityController
        viewModelProviderFactory = buildViewModelFactoryMap()
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        VoiceSettingsContainer(
            state = state,
            onIntent = viewModel::onIntent,
            null
        )
    }

    override fun setupViews() {
        super.setupViews()
        // OnInit is sent before the saved-state result is read below.
        viewModel.onIntent(LessonSettingsIntent.OnInit)
        val navController = findNavController()
        val backStackEntry = navController.currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle

        // Without a current back stack entry, no frequency result is observed.
        savedStateHandle?.let { handle ->
            repeatOnLifecycleStarted {
                // Null means no result is pending under this key.
                handle.getStateFlow<Int?>("feedback_frequency", null).collect { selectedFrequency ->
                    selectedFrequency?.let { frequency ->
                        val lessonSettings =
                            viewModel.uiState.value.lessonSettingsState.lessonSettings
                        // The Int is taken as an enum ordinal; a value outside the entries throws
                        // IndexOutOfBoundsException.
                        val mappedFrequency = FeedbackFrequency.entries[frequency]
                        // No intent is sent when the chosen frequency matches the current one.
                        if (lessonSettings.feedbackFrequency != mappedFrequency) {
                            viewModel.onIntent(
                                LessonSettingsIntent.UpdateFeedbackFrequency(mappedFrequency)
                            )
                        }
                        // Clearing the key stops the same result from being applied again when the
                        // lifecycle restarts.
                        handle.remove<Int>("feedback_frequency")
                    }
                }
            }
        }
    }
}
