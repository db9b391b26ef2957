/*
 * Runs the onboarding quiz as a Compose fragment: it injects its dependencies, builds a
 * QuizViewModel and draws QuizScreenContent from the view model's state flows, with the view
 * model's methods as the callbacks. The lifecycle hooks and the view model share the hasStarted
 * and isInterrupted flags. When the fragment stops, and the activity is not changing
 * configuration, onStop sets them, halts the intro and playback and pauses the avatar session. The
 * next onStart resumes that session and then clears hasStarted. A translate sheet is drawn on top
 * whenever introState holds a message.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.features.chattranslate.MessageTranslateHost
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.ComposeFragment
import unnamed.Navigator

internal class QuizFragment : ComposeFragment<QuizViewModel>() {

    override fun hasCustomBackHandling(): Boolean = false

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the other onboarding steps inject: the activity's view model factory map builds the
        // quiz's view model and the translate sheet's (MessageTranslateViewModel).
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): QuizViewModel =
        viewModelProvider[QuizViewModel::class]

    override fun setupViews() {
        super.setupViews()
        // ensureAvatarSession runs here and again in onStart, where its Boolean result decides
        // whether a paused session is resumed.
        viewModel.ensureAvatarSession()

        // As root, the fragment installs the root's back handling (a double press closes the
        // app) instead of the quiz's own.
        if (isRootDestination()) {
            BaseComposeFragment.onFragmentCreated(this)
            return
        }
        // Only reached when the fragment is not the root destination, so the quiz's handleBack
        // then owns the back press.
        onBackPressed { viewModel.handleBack() }
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Resumes only when ensureAvatarSession returns false and an earlier onStop set
            // hasStarted, so the first start never calls resume.
            if (!ensureAvatarSession() && hasStarted) avatarSession?.resume()
            // Cleared on every start, so a later start with no stop in between does not resume
            // again.
            hasStarted = false
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.apply {
            // A configuration change keeps the view model, so the intro, playback and session
            // carry on and none of the flags are set.
            if (!requireActivity().isChangingConfigurations) {
                hasStarted = true
                isInterrupted = true
                resetIntro()
                stopPlayback(false)
                avatarSession?.pause()

                // With no session to pause, the flow is set to null so its collectors get an empty
                // value.
                if (avatarSession == null) {
                    avatarSessionFlow.value = null
                }
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val viewModel = viewModel
        // currentStep, introFinished and isAnswering are passed on as State objects rather than
        // values, so they are read inside QuizScreenContent.
        val currentStep = viewModel.quizStepState.collectAsStateWithLifecycle()
        val cards = viewModel.cardsState.collectAsStateWithLifecycle().value
        val introFinished = viewModel.introFinishedState.collectAsStateWithLifecycle()
        val isAnswering = viewModel.isAnsweringState.collectAsStateWithLifecycle()
        val isListening = viewModel.isListening.collectAsStateWithLifecycle().value
        val englishOptions = viewModel.englishTypeOptions.collectAsStateWithLifecycle().value
        val selectedEnglishType = viewModel.selectedEnglishTypeState.collectAsStateWithLifecycle().value
        val voiceOptions = viewModel.voiceOptions.collectAsStateWithLifecycle().value
        val selectedVoiceType = viewModel.selectedVoiceState.collectAsStateWithLifecycle().value
        val speakingOptions = viewModel.speakingSpeedOptions.collectAsStateWithLifecycle().value
        val speakingSpeedState = viewModel.speakingSpeedState.collectAsStateWithLifecycle().value

        // showAvatar is false only as root on step 0. For example, root at step 0 gives false,
        // root at step 2 gives true, and a non-root fragment at step 0 gives true.
        QuizScreenContent(
            currentStep = currentStep,
            cards = cards,
            introFinished = introFinished,
            isAnswering = isAnswering,
            isListening = isListening,
            showAvatar = !isRootDestination() || currentStep.value != 0,
            onContinueClick = viewModel::onContinueClick,
            onBackClick = viewModel::handleBack,
            onTranslateClick = viewModel::onTranslateClick,
            onReplayToggle = viewModel::onReplayToggle,
            onSlowToggle = viewModel::onSlowToggle,
            onDialectContinueClick = viewModel::onDialectContinueClick,
            englishTypes = englishOptions,
            selectedEnglish = selectedEnglishType,
            englishExampleLoading = viewModel.englishExampleLoading,
            onDialectItemClick = viewModel::onDialectItemClick,
            voices = voiceOptions,
            selectedVoice = selectedVoiceType,
            voiceExampleLoading = viewModel.voiceExampleLoading,
            onVoiceItemClick = viewModel::onVoiceItemClick,
            onVoiceContinueClick = viewModel::onVoiceContinueClick,
            speakingSpeeds = speakingOptions,
            speakingSpeed = speakingSpeedState,
            speedExampleLoading = viewModel.speedExampleLoading,
            onSpeedItemClick = viewModel::onSpeedItemClick,
            onSpeedContinueClick = viewModel::onSpeedContinueClick,
        )

        // The sheet exists only while introState is non-null, and closing it goes through
        // onTranslateSheetDismiss. It gets the same factory map that was set in
        // injectDependencies.
        val introState = viewModel.introState.collectAsStateWithLifecycle().value
        introState?.let {
            MessageTranslateHost(
                viewModel = viewModelProviderFactory,
                onDismiss = viewModel::onTranslateSheetDismiss,
                message = it,
            )
        }
    }
}
