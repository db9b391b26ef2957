package com.rentavo.presentation.features.lesson_challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import com.rentavo.presentation.features.lesson_challenges.views.LessonChallengesScreen
import unnamed.ComposeFragment
import unnamed.LessonChallengesFragmentArgs
import unnamed.LessonChallengesIntent
import unnamed.ScreenModifier
import unnamed.ViewModelResolver

class LessonChallengesFragment : ComposeFragment<LessonChallengesViewModel>() {
    private val navArgs: LessonChallengesFragmentArgs by navArgs()

    @Composable
    override fun Content(modifier: ScreenModifier) {
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Nothing is drawn until the view model holds at least one challenge, so an empty list
        // shows a blank screen.
        if (uiState.challenges.isEmpty()) return

        LessonChallengesScreen(
            model = uiState.challenges,
            backgroundResId = uiState.backgroundResId,
            onAllDismissed = ::handleAllDismissed,
            onSpeak = { viewModel.speak() },
            onStopSpeaking = { viewModel.stopSpeaking() },
            onPlayerReady = { viewModel.registerVoiceChatPlayer() },
            onChallengeAction = { viewModel.onChallengeAction(it) },
            onQuestionBoxTap = { viewModel.onQuestionBoxTap(it) },
        )
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.listenerRegistry.get()
        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get()
        appLanguageController = fragmentComponent.appLanguageController()
    }

    override fun createViewModel(viewModelProvider: ViewModelResolver): LessonChallengesViewModel {
        // The lesson's navigation arguments reach the view model as an intent right after it is
        // resolved.
        return viewModelProvider.get(LessonChallengesViewModel::class).apply {
            sendIntent(
                intent = LessonChallengesIntent(
                    challenges = navArgs.lessonChallenges,
                    lessonName = navArgs.lessonName,
                    lessonIndex = navArgs.lessonIndex,
                ),
            )
        }
    }

    /**
     * Stopping the player here keeps lesson audio from playing once the fragment is no longer
     * visible; the request counter is incremented before the stop.
     */
    override fun onStop() {
        super.onStop()
        with(viewModel) {
            playRequestCounter.incrementAndGet()
            audioPlayer.stop()
        }
    }

    /**
     * The bottom navigation is always hidden on this screen.
     */
    override val isBottomNavVisible: Boolean
        get() = false
}
