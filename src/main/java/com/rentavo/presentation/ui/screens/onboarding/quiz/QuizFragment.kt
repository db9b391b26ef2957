package com.rentavo.presentation.ui.screens.onboarding.quiz

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsTrackerImpl
import com.rentavo.app.App
import com.rentavo.data.manager.UserDataManager
import com.rentavo.presentation.features.chattranslate.ChatTranslateViewModel
import com.rentavo.presentation.features.chattranslate.MessageTranslateHost
import com.rentavo.presentation.ui.core.applyEmbeddedMode
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.AggregateProvider
import unnamed.AppLifecycleHelper
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.ChainedProvider
import unnamed.ChatTranslateViewModelProvider
import unnamed.CompositeProvider
import unnamed.ContentModifier
import unnamed.DependencyFactory
import unnamed.DependencyProvider
import unnamed.ModelProvider
import unnamed.PairedProvider
import unnamed.QuizViewModelProvider
import unnamed.ScopedFactory
import unnamed.ViewModelProviderFactory
import unnamed.WrappedProvider

class QuizFragment : BaseComposeFragment<QuizViewModel>() {

    override val hasCustomBackHandling: Boolean
        get() = false

    override fun injectDependencies(app: App) {
        val component = app.componentHolder().component
        val preferencesProvider = component.preferencesProvider
        val preferencesFactory = DependencyFactory(preferencesProvider, 27)
        val dataManagerProvider = component.dataManagerProvider
        val dataManagerFactory = DependencyProvider(preferencesProvider, dataManagerProvider, 18)
        val cacheProvider = component.cacheProvider
        val cacheFactory = CompositeProvider(
            cacheProvider,
            component.dispatcherProvider,
            preferencesProvider,
            dataManagerProvider,
            12,
        )
        val resourcesProvider = component.resourcesProvider
        val audioFactory = PairedProvider(component.audioProvider, resourcesProvider, 5)
        val dataManagerWrapper = WrappedProvider(dataManagerProvider, 13)
        val networkFactory = DependencyProvider(component.apiProvider, component.networkProvider, 24)
        val networkChain = ChainedProvider(networkFactory, component.moduleProvider, 16)
        val repositoryFactory = CompositeProvider(
            component.speechServiceProvider,
            component.voiceRepositoryProvider,
            component.lessonRepositoryProvider,
            dataManagerProvider,
            4,
        )
        val aggregateProvider = AggregateProvider(dataManagerProvider, networkChain, repositoryFactory, 14)
        val scopeProvider = component.scopeProvider
        val scopedFactory = ScopedFactory(scopeProvider, 26)
        val analyticsProvider = component.analyticsProvider
        val quizViewModelProvider = QuizViewModelProvider(
            preferencesFactory,
            dataManagerFactory,
            analyticsProvider,
            cacheFactory,
            audioFactory,
            dataManagerProvider,
            scopeProvider,
            component.userProvider,
            dataManagerWrapper,
            aggregateProvider,
            component.avatarProvider,
            component.configProvider,
            component.translationProvider,
            scopedFactory,
            resourcesProvider,
            component.loggerProvider,
        )
        val translateFactory = DependencyProvider(component.translateApiProvider, resourcesProvider, 5)
        val cacheWrapper = DependencyFactory(cacheProvider, 16)
        // The translate ViewModel shares audioFactory and cacheFactory with the quiz provider
        // rather than building its own.
        val chatTranslateViewModelProvider = ChatTranslateViewModelProvider(
            audioFactory,
            translateFactory,
            dataManagerProvider,
            cacheWrapper,
            cacheFactory,
            analyticsProvider,
            component.chatProvider,
        )
        // Only these two ViewModel classes can be built through this factory. ImmutableMap.of
        // throws IllegalArgumentException on a duplicate key.
        viewModelProviderFactory = ViewModelProviderFactory(
            ImmutableMap.of(
                QuizViewModel::class.java,
                quizViewModelProvider,
                ChatTranslateViewModel::class.java,
                chatTranslateViewModelProvider,
            )
        )
        // These casts throw ClassCastException if a provider returns a different type.
        analyticsTracker = component.analyticsProvider.get() as AnalyticsTrackerImpl
        appLifecycleHelper = component.appLifecycleHelperProvider.get() as AppLifecycleHelper
        appLanguagesManager = AppLanguagesManager(
            component.dataManagerProvider.get() as UserDataManager,
            component.languageRepository(),
            component.settingsRepository(),
            component.context,
            UpdateOnboardingInfoUseCase(component.dataManagerProvider.get() as UserDataManager),
            component.localeManager(),
        )
    }

    /**
     * This resolves through the QuizViewModel entry registered in injectDependencies.
     */
    override fun createViewModel(provider: ModelProvider): QuizViewModel =
        provider.get(QuizViewModel::class)

    override fun setupViews() {
        super.setupViews()
        viewModel.ensureAvatarSession()

        // As root, the fragment runs in embedded mode and installs no back callback, so back
        // presses are left to the host.
        if (isRoot) {
            applyEmbeddedMode(this)
            return
        }
        setOnBackPressed { viewModel.onBackClick() }
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // The session is resumed only after a real stop set hasStarted, and only when
            // ensureAvatarSession() returns false. Clearing the flag stops a later onStart from
            // resuming again.
            if (!ensureAvatarSession() && hasStarted) avatarSession?.resume()
            hasStarted = false
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.apply {
            // A configuration change keeps this ViewModel, so playback and the avatar session keep
            // running through it. Only a real stop resets the intro and pauses.
            if (!requireActivity().isChangingConfigurations) {
                // This flag lets the next onStart resume the paused avatar session.
                hasStarted = true
                isInterrupted = true
                resetIntro()
                stopPlayback(false)
                avatarSession?.pause()

                // With no session, the flow is also set to null so the two stay in step.
                if (avatarSession == null) {
                    avatarSessionFlow.value = null
                }
            }
        }
    }

    @Composable
    override fun ComposeContent(modifier: ContentModifier) {
        val viewModel = viewModel
        // currentStep stays a State so QuizScreenContent reads it itself. Its value is also read
        // here for showAvatar.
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

        QuizScreenContent(
            currentStep = currentStep,
            cards = cards,
            introFinished = introFinished,
            isAnswering = isAnswering,
            isListening = isListening,
            showAvatar = !isRoot || currentStep.value != 0,
            onContinueClick = viewModel::onContinueClick,
            onBackClick = viewModel::onBackClick,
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

        val introState = viewModel.introState.collectAsStateWithLifecycle().value
        // A non-null intro state opens the translate sheet. It gets the same factory, so its
        // ChatTranslateViewModel comes from the map built in injectDependencies.
        introState?.let {
            MessageTranslateHost(
                viewModel = viewModelProviderFactory,
                onDismiss = viewModel::onTranslateSheetDismiss,
                message = it,
            )
        }
    }
}
