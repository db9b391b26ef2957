package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.onFragmentCreated
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp.OnboardingFeedbackFrequencyFollowUpViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class OnboardingFeedbackFrequencyFragment :
    ComposeFragment<OnboardingFeedbackFrequencyViewModel>() {

    override val isBottomNavVisible: Boolean
        get() = false

    override fun setupViews() {
        super.setupViews()
        // The screen-view event is sent each time setupViews runs, before back handling is
        // decided.
        viewModel.analytics.trackEvent(FeedbackFrequencyScreen)
        // Only a non-root destination routes back press to onClickBack, the same action as the
        // on-screen back; the root one calls onFragmentCreated instead.
        if (isRootDestination) {
            onFragmentCreated(this)
        } else {
            setOnBackPressed { viewModel.onClickBack() }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val vm = viewModel
        // Close finishes the whole activity rather than stepping back. Items are read as a plain
        // value, while the other states are passed as State for ContentPager to read.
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
        val graph = app.appComponent().graph
        val onboardingGatewayProvider = graph.onboardingGatewayProvider
        val userStorageProvider = graph.userStorageProvider
        // The numeric tag selects which provider the shared class creates.
        val onboardingStateProvider =
            OnboardingStateProvider(onboardingGatewayProvider, userStorageProvider, 24.toByte())
        val remoteConfigProvider = graph.remoteConfigProvider
        // Each provider takes ones built above it, so these constructions must keep this order.
        val onboardingStepsProvider =
            OnboardingStepsProvider(onboardingStateProvider, remoteConfigProvider, 16.toByte())
        val experimentsProvider = graph.experimentsProvider
        val remoteFlagsProvider = graph.remoteFlagsProvider
        val localFlagsProvider = graph.localFlagsProvider
        val dataManagerProvider = graph.dataManagerProvider
        val experimentProvider = OnboardingExperimentProvider(
            experimentsProvider,
            remoteFlagsProvider,
            localFlagsProvider,
            dataManagerProvider,
            4.toByte()
        )
        // Both view model factories below receive this same provider object.
        val onboardingNavigatorProvider = OnboardingFlowControllerProvider(
            dataManagerProvider,
            onboardingStepsProvider,
            experimentProvider,
            14.toByte()
        )
        val analyticsProvider = graph.analyticsProvider
        val viewModelFactory = OnboardingFeedbackFrequencyViewModelFactory(
            onboardingNavigatorProvider,
            onboardingGatewayProvider,
            dataManagerProvider,
            analyticsProvider
        )
        val followUpViewModelFactory = OnboardingFeedbackFrequencyFollowUpViewModelFactory(
            dataManagerProvider,
            onboardingNavigatorProvider,
            analyticsProvider
        )
        // Keys are ViewModel classes mapped to their factories; ImmutableMap.of throws
        // IllegalArgumentException on a duplicate key.
        viewModelProviderFactory = ViewModelFactory(
            ImmutableMap.of(
                OnboardingFeedbackFrequencyViewModel::class.java, viewModelFactory,
                OnboardingFeedbackFrequencyFollowUpViewModel::class.java, followUpViewModelFactory
            )
        )
        analytics = graph.analyticsProvider.get()
        bottomNavVisibilityController = graph.bottomNavControllerProvider.get()
        appLanguageController = AppLanguagesManager(
            graph.dataManagerProvider.get(),
            graph.appLanguageRepository(),
            graph.localeRepository(),
            graph.application,
            UpdateOnboardingInfoUseCase(graph.dataManagerProvider.get()),
            graph.languageGateway()
        )
    }
}
