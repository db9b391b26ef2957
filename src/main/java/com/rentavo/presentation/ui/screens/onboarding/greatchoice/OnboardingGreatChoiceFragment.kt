package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.CombinedProvider
import unnamed.ComposeFragment
import unnamed.CompositeFactory
import unnamed.DelegateProvider
import unnamed.DependencyFactory
import unnamed.DependencyProvider
import unnamed.Logger2
import unnamed.Modifier2
import unnamed.OnboardingGoalVideoPlay
import unnamed.OnboardingGreatChoiceScreen
import unnamed.ProviderFactory
import unnamed.SwitchingProvider
import unnamed.ViewModelFactory
import unnamed.ViewModelProvider
import unnamed.ViewModelSwitchingProvider

/**
 * Hosts the onboarding screen that shows the social proof author and their video, then moves to
 * the next onboarding step.
 */
class OnboardingGreatChoiceFragment :
    ComposeFragment<OnboardingGreatChoiceViewModel>() {

    /**
     * The bottom navigation stays hidden for the whole onboarding step.
     */
    override val isBottomNavVisible: Boolean
        get() = false

    override fun inject(app: App) {
        val component = app.appComponent().singletonComponent
        // Dependency graph of OnboardingGreatChoiceViewModel
        val videoDependencyProvider = DependencyProvider(
            DependencyFactory(component.videoCacheProvider, component.contextProvider, 5),
            12,
        )
        val navigationProvider = CombinedProvider(
            ProviderFactory(component.apiServiceProvider, component.userRepositoryProvider, 24),
            component.dispatchersProvider,
            16,
        )
        val onboardingProvider = CompositeFactory(
            component.onboardingRepositoryProvider,
            component.onboardingStepsProvider,
            component.onboardingProgressProvider,
            component.appDataStoreProvider,
            4,
        )
        val onboardingFlowProvider = SwitchingProvider(
            component.appDataStoreProvider,
            navigationProvider,
            onboardingProvider,
            14,
        )
        val greatChoiceViewModelProvider = ViewModelSwitchingProvider(
            6,
            DelegateProvider(component.analyticsProvider, 11),
            component.analyticsProvider,
            component.appDataStoreProvider,
            videoDependencyProvider,
            onboardingFlowProvider,
        )
        // Only OnboardingGreatChoiceViewModel is registered here, so createViewModel must request
        // exactly that class.
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(OnboardingGreatChoiceViewModel::class.java, greatChoiceViewModelProvider)
        )
        analytics = component.analyticsProvider.get()
        appStateManager = component.appStateManagerProvider.get()
        appLanguagesManager = AppLanguagesManager(
            component.appDataStoreProvider.get(),
            component.appLocaleManager(),
            component.languagesRepository(),
            component.context,
            UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
            component.stringsProvider(),
        )
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): OnboardingGreatChoiceViewModel =
        viewModelProvider.get(OnboardingGreatChoiceViewModel::class)

    @Composable
    override fun Content(modifier: Modifier2) {
        ComposeContentView()
    }

    override fun onStop() {
        super.onStop()
        // Releases the player controller whenever the fragment stops; if no player state exists
        // yet, the null-safe chain does nothing.
        viewModel.player.state.value?.controller?.release()
    }

    @Composable
    fun ComposeContentView() {
        val authorState = viewModel.stateFlow.collectAsStateWithLifecycle().value

        // Nothing is drawn until the author state has loaded.
        if (authorState != null) {
            OnboardingGreatChoiceScreen(
                onClickBack = { viewModel.navigateBack(null) },
                playbackState = viewModel.playbackState,
                onClickNext = { viewModel.launchSingleAction(onNavigate = viewModel::onClickNext) },
                authorName = authorState.authorName,
                sortOrder = authorState.sortOrder,
                colorIndex = authorState.colorIndex,
                onClickTogglePlayer = {
                    val author = viewModel.stateHolder.value
                    if (author == null) {
                        Logger2.w("Author state is null, cannot toggle playback.")
                    } else {
                        // The analytics event is sent only when playback is actually toggled, not
                        // when the author is still missing.
                        viewModel.analytics.trackEvent(OnboardingGoalVideoPlay, null)
                        viewModel.player.togglePlayback(author.audioUrl)
                    }
                },
                videoPlayerUiState = viewModel.playerFlow.collectAsStateWithLifecycle().value,
                imageUrl = authorState.imageUrl,
                controlsUiState = viewModel.controlsFlow.collectAsStateWithLifecycle().value,
                isRootDestination = isRootDestination,
            )
        }
    }
}
