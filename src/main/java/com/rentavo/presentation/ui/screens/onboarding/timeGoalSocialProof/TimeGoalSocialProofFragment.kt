package com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.AggregateProvider
import unnamed.ChainedProvider
import unnamed.ComposeFragment
import unnamed.CompositeProvider
import unnamed.OnboardingFlowControllerProvider
import unnamed.ScreenViewModelProvider
import unnamed.TimeGoalSocialProofPage
import unnamed.TimeGoalSocialProofViewModel
import unnamed.ViewModelFactory
import unnamed.ViewModelInstanceProvider

class TimeGoalSocialProofFragment :
    ComposeFragment<TimeGoalSocialProofViewModel>() {

    override val isBottomNavVisible = false

    /**
     * Fills viewModelFactory, analytics, screenServices and appLanguagesManager, which
     * ComposeFragment relies on. The trailing integers passed to the providers below are kept as
     * given.
     */
    override fun inject(app: App) {
        val component = app.component().impl

        // Provider graph backing the view model factory
        val navigationProvider =
            CompositeProvider(component.navigationRulesProvider, component.navigationStateProvider, 24)
        val navigationConfigProvider =
            ChainedProvider(navigationProvider, component.navigationConfigProvider, 16)
        val progressProvider =
            AggregateProvider(
                component.progressStepsProvider,
                component.progressConfigProvider,
                component.progressStateProvider,
                component.appDataStoreProvider,
                4,
            )
        val onboardingCoordinatorProvider =
            OnboardingFlowControllerProvider(
                component.appDataStoreProvider,
                navigationConfigProvider,
                progressProvider,
                14,
            )
        val viewModelProvider =
            ViewModelInstanceProvider(
                component.appDataStoreProvider,
                component.analyticsProvider,
                onboardingCoordinatorProvider,
                3,
            )

        // The factory map holds one entry, keyed by the Impl class. createViewModel must ask for
        // that same class, or no provider matches.
        viewModelFactory =
            ViewModelFactory(ImmutableMap.of(TimeGoalSocialProofViewModelImpl::class.java, viewModelProvider))
        analytics = component.analyticsProvider.get()
        screenServices = component.screenServicesProvider.get()
        appLanguagesManager =
            AppLanguagesManager(
                component.appDataStoreProvider.get(),
                component.localeRepository(),
                component.languageRepository(),
                component.context,
                UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
                component.userRepository(),
            )
    }

    override fun createViewModel(
        viewModelProvider: ScreenViewModelProvider
    ): TimeGoalSocialProofViewModel {
        // Must be the key registered in inject, not the TimeGoalSocialProofViewModel base type.
        return viewModelProvider.get(TimeGoalSocialProofViewModelImpl::class)
    }

    override fun setup() {
        super.setup()
        // Called through repeatOnLifecycleStarted instead of from init, so the selection and
        // samples are read from the data store again each time the screen is started.
        repeatOnLifecycleStarted { viewModel.updateScreenData() }
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // collectAsStateWithLifecycle stops collecting while the fragment is below STARTED.
        val selectedOption = viewModel.selectedOption.collectAsStateWithLifecycle().value
        val items = viewModel.items.collectAsStateWithLifecycle().value

        // Nothing renders until a matching option is found. If the stored level matches no entry,
        // or is missing, the screen stays blank.
        if (selectedOption != null) {
            TimeGoalSocialProofPage(
                selectedOption = selectedOption,
                progress = viewModel.progress,
                onContinueClick = viewModel::onContinueClick,
                onBack = viewModel::onBackClick,
                items = items,
                isFirstScreenInStack = isRootDestination(),
            )
        }
    }
}
