/*
 * Hosts the achievements screen as a Compose fragment with the bottom navigation hidden. It takes
 * its dependencies from the app and fragment components and obtains the AchievementsScreenHolder
 * view model. Any state passed in the navigation arguments is loaded into that view model before
 * use. Content then renders AchievementsScreen from the view model's uiState flow and sends back
 * presses through the activity's dispatcher.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allachievements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AchievementsFragmentArgs
import unnamed.AchievementsScreen
import unnamed.AchievementsScreenHolder
import unnamed.ComposeFragment
import unnamed.Navigator

class AchievementsFragment : ComposeFragment<AchievementsScreenHolder>() {

    override fun isBottomNavVisible() = false

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()

        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    /**
     * When the argument state is present, each call replaces uiState as a whole, and whatever the
     * view model held before is discarded; when it is null, the view model keeps its current
     * state.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): AchievementsScreenHolder {
        val viewModel = viewModelProvider[AchievementsScreenHolder::class]
        // Seed the screen with the state passed through the navigation arguments
        args.achievementsState?.let { state ->
            viewModel.uiState.update { state }
        }
        return viewModel
    }

    private val args: AchievementsFragmentArgs by navArgs()

    @Composable
    override fun Content(modifier: Modifier) {
        // Collection pauses while the lifecycle is below STARTED, and AchievementsScreen receives
        // the State object itself rather than a snapshot of its value.
        val state = viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
        // Back goes through onBackPressedDispatcher, so any registered back callbacks run before
        // the default handling.
        AchievementsScreen(
            state = state,
            onBack = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
        )
    }
}
