/*
 * Shows the feedback-frequency onboarding step as a Compose screen with the bottom navigation
 * hidden. After dependencies are injected, setupViews logs the screen view and sets up back
 * handling. Content then draws a pager from the view model's flows and sends every click back to
 * it. The view model owns the choice, progress and navigation; the fragment only finishes the
 * activity on close.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment.Companion.onFragmentCreated
import unnamed.ComposeFragment
import unnamed.Navigator

class OnboardingFeedbackFrequencyFragment :
    ComposeFragment<OnboardingFeedbackFrequencyViewModel>() {

    override fun isBottomNavVisible(): Boolean = false

    override fun setupViews() {
        super.setupViews()
        viewModel.analytics.trackEvent(FeedbackFrequencyScreen, null)
        // At the root destination no back callback is registered; onFragmentCreated(this) runs
        // instead, so system back does not reach onClickBack.
        if (isRootDestination()) {
            onFragmentCreated(this)
        } else {
            onBackPressed { viewModel.onClickBack() }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val vm = viewModel
        // The flows are collected with the lifecycle, so collection pauses while the view is below
        // STARTED. Items is passed as its plain value, and the other flows are passed as State
        // objects that the pager reads.
        ContentPager(
            onBack = vm::onClickBack,
            onClose = { requireActivity().finish() },
            progressBarState = vm.progressBarState.collectAsStateWithLifecycle(),
            items = vm.items.collectAsStateWithLifecycle().value,
            selectedItem = vm.selectedItemState.collectAsStateWithLifecycle(),
            onItemClick = vm::onItemClick,
            onNext = vm::onNextButtonClick,
            isButtonEnabled = vm.hasSelectionState.collectAsStateWithLifecycle()
        )
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider.get(OnboardingFeedbackFrequencyViewModel::class)

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }
}
