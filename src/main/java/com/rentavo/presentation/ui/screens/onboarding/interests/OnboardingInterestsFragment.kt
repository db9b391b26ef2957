/*
 * Shows the onboarding interests screen in Compose. It collects the view model's flows for busy
 * state, selected interests, screen items and progress with lifecycle awareness, then passes their
 * values to OnboardingContinueSection. User actions go back to the view model through method
 * references. Dependencies come from the app's fragment component, and the window is set up again
 * each time the fragment resumes.
 */
package com.rentavo.presentation.ui.screens.onboarding.interests

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.setupFragmentWindow
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.OnboardingContinueSection

// internal, as its view model is.
internal class OnboardingInterestsFragment :
    ComposeFragment<OnboardingInterestsViewModel>() {
    /**
     * Returning false hides the bottom navigation, and through showBottomSpacer it also makes the
     * section show its bottom spacer.
     */
    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {
        // Busy while a launch runs (the next button's save).
        val state =
            viewModel.busy.collectAsStateWithLifecycle()
        // Reads .value here, so each new selection set recomposes the section.
        val selectedInterests = viewModel.selectedInterests
            .collectAsStateWithLifecycle()
            .value
        val screenItemsState =
            viewModel.screenItemsFlow.collectAsStateWithLifecycle()
        val progressBarState =
            viewModel.progressBarState.collectAsStateWithLifecycle()
        OnboardingContinueSection(
            progressBarState = progressBarState,
            items = screenItemsState.value,
            selectedIds = selectedInterests,
            isLoading = state.value,
            onItemClicked = viewModel::onClickItem,
            onNextClick = viewModel::onNextButtonClicked,
            showBottomSpacer = !isBottomNavVisible(),
            onBackClick = viewModel::onClickBack,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Fills the base class fields: the view model factory, analytics, the bottom nav controller
     * and the language manager.
     */
    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Provider results are cast to concrete types, so an instance of any other type throws
        // ClassCastException.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * Gets the view model through the provider, so the same instance is reused while its store
     * lives.
     */
    override fun createViewModel(provider: ViewModelProvider): OnboardingInterestsViewModel =
        provider.get(OnboardingInterestsViewModel::class)

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, on every resume.
        setupFragmentWindow(this)
    }
}
