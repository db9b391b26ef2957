/*
 * Shows the onboarding social proof screen as a Compose fragment with the bottom navigation
 * hidden. Once dependencies are injected, the view model is taken from the activity's factory map.
 * The screen is drawn only after the view model's uiState holds an author. Back and next clicks go
 * to the view model, and the player toggle sends an analytics event before toggling playback of
 * the author's audio URL. The video session is released each time the fragment stops.
 */
package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.launchSingleAction
import unnamed.ComposeFragment
import unnamed.Logger
import unnamed.Navigator
import unnamed.OnboardingGoalVideoPlay
import unnamed.OnboardingGreatChoiceScreen

class OnboardingGreatChoiceFragment :
    ComposeFragment<OnboardingGreatChoiceViewModel>() {

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The provider was built from the factory map set in injectDependencies, so that step has to
     * run first.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): OnboardingGreatChoiceViewModel =
        viewModelProvider[OnboardingGreatChoiceViewModel::class]

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView()
    }

    override fun onStop() {
        super.onStop()
        // The release runs only when a session exists. If the session flow is still null, nothing
        // happens.
        viewModel.videoSessionHolder.session.value?.session?.release()
    }

    @Composable
    fun ComposeContentView() {
        // The state is collected only while the lifecycle is at least STARTED.
        val authorState = viewModel.uiState.collectAsStateWithLifecycle().value

        // While no author is loaded the state is null, and the fragment draws nothing.
        if (authorState != null) {
            OnboardingGreatChoiceScreen(
                onClickBack = { viewModel.navigateBack(null) },
                playbackState = viewModel.progressBarState,
                onClickNext = { viewModel.launchSingleAction(action = { viewModel.onClickNext() }) },
                authorName = authorState.authorName,
                sortOrder = authorState.sortOrder,
                colorIndex = authorState.colorIndex,
                onClickTogglePlayer = {
                    val author = viewModel.mutableUiState.value
                    if (author == null) {
                        // At click time the author is read from mutableUiState, not from the
                        // composed authorState. If it is null, the click only logs a warning.
                        Logger.warn("Author state is null, cannot toggle playback.")
                    } else {
                        // The event is sent on every toggle, whether the toggle starts or pauses
                        // playback.
                        viewModel.analytics.trackEvent(OnboardingGoalVideoPlay.INSTANCE, null)
                        viewModel.videoSessionHolder.togglePlayback(author.audioUrl)
                    }
                },
                videoPlayerUiState = viewModel.videoSessionHolder.session.collectAsStateWithLifecycle().value,
                imageUrl = authorState.imageUrl,
                controlsUiState = viewModel.playbackControls.collectAsStateWithLifecycle().value,
                isRootDestination = isRootDestination(),
            )
        }
    }
}
