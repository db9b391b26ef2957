package com.rentavo.presentation.ui.screens.onboarding.parentalConsent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import com.google.common.collect.ImmutableMap
import unnamed.ComposeFragment
import unnamed.ConsentUseCaseProvider
import unnamed.Init
import unnamed.Modifier2
import unnamed.OnboardingFlowControllerProvider
import unnamed.OnboardingStepsProvider
import unnamed.ParentalConsentViewModelProvider
import unnamed.UserProfileProvider
import unnamed.UserRepositoryProvider
import unnamed.ViewModelFactory
import unnamed.ViewModelResolver

/**
 * Onboarding screen for parental consent, shown without the bottom bar.
 */
class ParentalConsentFragment : ComposeFragment<ParentalConsentViewModel>() {
    @Composable
    override fun ComposeContent(modifier: Modifier2) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The back-stack check is passed as a method reference, so it is evaluated each time the
        // section calls it rather than once per composition.
        parentConsentSection(state, viewModel::onIntent, this::isBackStackEmpty, null)
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun inject(app: App) {
        // Wires the view model factory and the base fragment dependencies from the app graph
        val graph = app.appComponent().graph
        val userApi = graph.userApiProvider
        val userStorage = graph.userStorageProvider
        val userRepository = UserRepositoryProvider(userApi, userStorage)
        val account = graph.accountProvider
        val userProfile = UserProfileProvider(userRepository, account)
        val onboardingApi = graph.onboardingApiProvider
        val onboardingStorage = graph.onboardingStorageProvider
        val onboardingConfig = graph.onboardingConfigProvider
        val dataManager = graph.dataManagerProvider
        val onboardingSteps = OnboardingStepsProvider(onboardingApi, onboardingStorage, onboardingConfig, dataManager)
        val onboardingFlow = OnboardingFlowControllerProvider(dataManager, userProfile, onboardingSteps)
        val consentUseCase = ConsentUseCaseProvider(userApi)
        val resources = graph.resourcesProvider
        val analyticsProvider = graph.analyticsProvider
        val viewModelProvider =
            ParentalConsentViewModelProvider(onboardingFlow, resources, consentUseCase, analyticsProvider)
        // The factory holds a provider only for ParentalConsentViewModel, so createViewModel must
        // request exactly that class.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(ParentalConsentViewModel::class.java, viewModelProvider))
        analytics = graph.analyticsProvider.get()
        sessionManager = graph.sessionManagerProvider.get()
        // A new AppLanguagesManager is built on every inject call instead of being taken from the
        // graph.
        appLanguagesManager = AppLanguagesManager(
            graph.dataManagerProvider.get(),
            graph.languagePreferences(),
            graph.languageRepository(),
            graph.application,
            UpdateOnboardingInfoUseCase(graph.dataManagerProvider.get()),
            graph.translationsRepository()
        )
    }

    override fun createViewModel(provider: ViewModelResolver): ParentalConsentViewModel =
        provider.get(ParentalConsentViewModel::class)

    override fun setup() {
        super.setup()
        // Init only loads progress into state, so sending it before effect collection starts loses
        // no effects.
        viewModel.onIntent(Init)
        // Effects are collected only while the lifecycle is started. Ones emitted outside that
        // window have no subscriber and are dropped.
        repeatOnLifecycleStarted {
            viewModel.effectsFlow.collect(::handleEffect)
        }
        // When nothing is beneath this screen, back handling is left to the base fragment;
        // otherwise back returns to the previous screen.
        if (isBackStackEmpty()) {
            super.onFragmentCreated()
        } else {
            setOnBackPressed { navigateBack() }
        }
    }
}
