/*
 * Hosts the lesson challenges Compose screen in a fragment. injectDependencies wires the factories
 * and controllers, createViewModel resolves the view model and immediately sends it a
 * LoadChallenges intent built from the navigation arguments, and Content renders the collected UI
 * state while routing user intents back to the view model. When the fragment stops, it bumps the
 * view model's play counter and stops its audio player.
 */
package com.rentavo.presentation.features.lesson_challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.features.lesson_challenges.views.LessonChallengesScreen
import unnamed.ComposeFragment
import unnamed.LessonChallengesFragmentArgs
import unnamed.LoadChallenges
import unnamed.Navigator

class LessonChallengesFragment : ComposeFragment<LessonChallengesViewModel>() {
    private val navArgs: LessonChallengesFragmentArgs by navArgs()

    @Composable
    override fun Content(modifier: Modifier) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Nothing is drawn until challenges are present, so an empty list leaves the composition
        // blank.
        if (uiState.challenges.isEmpty()) return

        LessonChallengesScreen(
            model = uiState.challenges,
            backgroundResId = uiState.defaultBackgroundResId,
            onIntent = viewModel::onIntent,
        )
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): LessonChallengesViewModel {
        // The lesson's navigation arguments reach the view model as an intent right after it is
        // resolved: whether starting opens the day's lesson, and the role play's character.
        return viewModelProvider.get(LessonChallengesViewModel::class).apply {
            onIntent(LoadChallenges(navArgs.buildDailyChat, navArgs.characterGender, null))
        }
    }

    /**
     * onStop runs whenever the screen leaves the foreground, so audio stops rather than playing on
     * behind another screen or app.
     */
    override fun onStop() {
        super.onStop()
        with(viewModel) {
            // The counter is incremented before the player is stopped.
            playRequestCounter.incrementAndGet()
            audioPlayer.stop()
        }
    }

    override fun isBottomNavVisible(): Boolean = false
}
