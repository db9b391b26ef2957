package com.rentavo.presentation.ui.screens.onboarding.interests

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.setupFragmentWindow
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.ComposeFragment
import unnamed.DependencyBinder
import unnamed.DependencyFactory
import unnamed.OnboardingContinueSection
import unnamed.OnboardingInterestsViewModelProvider
import unnamed.ProviderFactory
import unnamed.UseCaseFactory
import unnamed.ViewModelLocator
import unnamed.ViewModelMapFactory
import unnamed.fillScreen

class OnboardingInterestsFragment :
    ComposeFragment<OnboardingInterestsViewModel>() {
    override val isBottomNavVisible: Boolean = false

    @Composable
    override fun ComposeContent(
        modifier: Modifier,
    ) {
        val state =
            viewModel.uiState.collectAsStateWithLifecycle()
        // Reading .value during composition makes a change in the selection recompose the section
        // with the new selected ids.
        val selectedInterests = viewModel.selectedInterests
            .collectAsStateWithLifecycle()
            .value
        val screenItemsState =
            viewModel.screenItemsState.collectAsStateWithLifecycle()
        val progressBarState =
            viewModel.progressBarState.collectAsStateWithLifecycle()
        // The bottom spacer is shown only when the host has no bottom navigation.
        OnboardingContinueSection(
            progressBarState = progressBarState,
            items = screenItemsState.value,
            selectedIds = selectedInterests,
            isLoading = state.value,
            onItemClicked = viewModel::onClickItem,
            onNextClick = viewModel::onNextButtonClicked,
            showBottomSpacer = !hasBottomNavigation(),
            onBackClick = viewModel::onClickBack,
            modifier = Modifier.fillScreen(),
        )
    }

    // Wires the dependencies of this screen from the application graph.
    override fun inject(app: App) {
        val viewModelClass = OnboardingInterestsViewModel::class.java
        val component = app.appGraph().component
        val apiProvider = component.apiProvider
        val dispatchersProvider = component.dispatchersProvider
        // Built in dependency order. apiFactory feeds sessionBinder, which feeds useCaseFactory
        // together with providerFactory, so none can be created before its inputs.
        val apiFactory = DependencyFactory(apiProvider, dispatchersProvider, 24)
        val sessionProvider = component.sessionProvider
        val sessionBinder = DependencyBinder(apiFactory, sessionProvider, 16)
        val userApiProvider = component.userApiProvider
        val configStoreProvider = component.configStoreProvider
        val settingsStoreProvider = component.settingsStoreProvider
        val appDataStoreProvider = component.appDataStoreProvider
        val providerFactory = ProviderFactory(
            userApiProvider,
            configStoreProvider,
            settingsStoreProvider,
            appDataStoreProvider,
            4,
        )
        val useCaseFactory = UseCaseFactory(appDataStoreProvider, sessionBinder, providerFactory, 14)
        val analyticsProvider = component.analyticsProvider
        val resourcesProvider = component.resourcesProvider
        val viewModelProvider = OnboardingInterestsViewModelProvider(
            appDataStoreProvider,
            apiProvider,
            analyticsProvider,
            useCaseFactory,
            resourcesProvider,
        )
        // The map has a single entry keyed by OnboardingInterestsViewModel. createViewModel must
        // ask for that same class to find a provider.
        viewModelFactory = ViewModelMapFactory(ImmutableMap.of(viewModelClass, viewModelProvider))
        // Analytics and the navigator are taken from their providers once, at injection time.
        analytics = component.analyticsProvider.get()
        navigator = component.navigatorProvider.get()
        // The manager and its UpdateOnboardingInfoUseCase both get their data store from the same
        // appDataStoreProvider.
        appLanguagesManager = AppLanguagesManager(
            component.appDataStoreProvider.get(),
            component.localeHelper(),
            component.languagesRepository(),
            component.application,
            UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
            component.preferences(),
        )
    }

    override fun createViewModel(provider: ViewModelLocator): OnboardingInterestsViewModel =
        provider.get(OnboardingInterestsViewModel::class)

    override fun onResumed() {
        super.onResumed()
        // Runs on every resume, after super, so the window setup is applied each time the screen
        // comes back.
        setupFragmentWindow(this)
    }
}
