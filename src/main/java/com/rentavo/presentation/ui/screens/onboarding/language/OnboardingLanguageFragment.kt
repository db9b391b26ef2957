package com.rentavo.presentation.ui.screens.onboarding.language

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.onFragmentCreated
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.AppLanguagesManagerFactory
import unnamed.BaseViewModel
import unnamed.ComposeFragment
import unnamed.FourDependencyFactory
import unnamed.NativeLanguageScreen
import unnamed.OnboardingLanguageViewModelFactory
import unnamed.PairDependencyFactory
import unnamed.PairProviderFactory
import unnamed.QuadProviderFactory
import unnamed.ScreenViewEvents
import unnamed.SingleDependencyFactory
import unnamed.SingleInstanceFactory
import unnamed.SingleProviderFactory
import unnamed.ThreeDependencyFactory
import unnamed.ViewModelFactory
import unnamed.ViewModelLocator

class OnboardingLanguageFragment : ComposeFragment<OnboardingLanguageViewModel>() {

    val showTopBar: Boolean = true

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // The state is copied on each recomposition, so isBackAllowed always comes from the
        // fragment's place in the back stack and overrides whatever the view model set.
        val screenState = viewModel.screenState.collectAsStateWithLifecycle().value
            .copy(isBackAllowed = !isRootDestination())
        NativeLanguageScreen(screenState, viewModel::onIntent)
    }

    override fun hasToolbar(): Boolean = showTopBar

    override fun isBottomNavVisible(): Boolean = false

    // Builds the view model factory and the fragment's own dependencies from the app component by hand.
    override fun injectDependencies(app: App) {
        // Wires the graph by hand. onboardingInfoFactory feeds both appLanguagesManagerFactory and
        // the view model factory, and appLanguagesManagerFactory feeds both the view model factory
        // and nativeLanguageDelegateFactory, so each must be built before those users.
        val component = app.componentHolder().component
        val dataManagerProvider = component.dataManagerProvider
        val onboardingInfoFactory = SingleDependencyFactory(dataManagerProvider, 13)
        val metaGatewayProvider = component.metaGatewayProvider
        val localeStoreProvider = component.localeStoreProvider
        val applicationProvider = component.applicationProvider
        val languageSettingsProvider = component.languageSettingsProvider
        val appLanguagesManagerFactory = AppLanguagesManagerFactory(
            dataManagerProvider,
            metaGatewayProvider,
            localeStoreProvider,
            applicationProvider,
            onboardingInfoFactory,
            languageSettingsProvider,
        )
        val settingsFactory = PairDependencyFactory(metaGatewayProvider, component.settingsStoreProvider, 24)
        val navigationFactory = PairProviderFactory(settingsFactory, component.navigationProvider, 16)
        val progressFactory = QuadProviderFactory(
            languageSettingsProvider,
            component.progressProvider,
            component.stepsProvider,
            dataManagerProvider,
            4,
        )
        val flowControllerFactory = ThreeDependencyFactory(dataManagerProvider, navigationFactory, progressFactory, 14)
        val resourcesFactory = SingleInstanceFactory(component.resourcesProvider, 12)
        val languageListFactory = SingleProviderFactory(component.languageListProvider, 0)
        val localeListFactory = PairDependencyFactory(component.localeListProvider, component.userProvider, 25)
        val languageDataFactory = FourDependencyFactory(
            metaGatewayProvider,
            languageListFactory,
            localeListFactory,
            languageSettingsProvider,
            3,
        )
        val nativeLanguageDelegateFactory = FourDependencyFactory(
            appLanguagesManagerFactory,
            resourcesFactory,
            languageDataFactory,
            component.nativeLanguageStoreProvider,
            9,
        )
        val onboardingViewModelFactory = OnboardingLanguageViewModelFactory(
            metaGatewayProvider,
            component.dataGatewayProvider,
            component.analyticsProvider,
            appLanguagesManagerFactory,
            onboardingInfoFactory,
            flowControllerFactory,
            nativeLanguageDelegateFactory,
            component.dispatchersProvider,
        )
        // The map holds only OnboardingLanguageViewModel, so this factory can build no other view
        // model; createViewModel has to ask for exactly that class.
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(OnboardingLanguageViewModel::class.java, onboardingViewModelFactory),
        )
        analytics = component.analyticsProvider.get()
        fragmentHelper = component.fragmentHelperProvider.get()
        // This manager is built directly from the component's objects, not through
        // appLanguagesManagerFactory.
        appLanguagesManager = AppLanguagesManager(
            component.dataManagerProvider.get(),
            component.metaGateway(),
            component.localeStore(),
            component.application,
            UpdateOnboardingInfoUseCase(component.dataManagerProvider.get()),
            component.languageSettings(),
        )
    }

    /**
     * The class requested here must match the key registered in viewModelFactory.
     */
    override fun createViewModel(provider: ViewModelLocator): BaseViewModel =
        provider.get(OnboardingLanguageViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // super.setupViews runs first, then onFragmentCreated, and the screen view is tracked last
        // on every setupViews call, with no event parameters.
        onFragmentCreated()
        viewModel.analytics.trackEvent(ScreenViewEvents.OnboardingNativeLanguage, null)
    }

}
