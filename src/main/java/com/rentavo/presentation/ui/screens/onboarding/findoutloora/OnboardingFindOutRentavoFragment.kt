package com.rentavo.presentation.ui.screens.onboarding.findoutloora

import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.BottomNavVisibilityController
import unnamed.DependencyFactory
import unnamed.OnboardingScreenProvider
import unnamed.Provider4
import unnamed.ProviderFactory2
import unnamed.ProviderFactory3
import unnamed.ViewModelFactory
import unnamed.qxa

/**
 * List onboarding screen asking where the user heard of the app; each row holds a
 * NewAcquisitionSource.
 */
class OnboardingFindOutRentavoFragment :
    BaseListOnboardingFragment<NewAcquisitionSource, OnboardingFindOutRentavoViewModelImpl>() {

    override val hasToolbar: Boolean
        get() = false
    override val titleKey: String = "acquisitionSourcesView.title.text"
    override val screenName: String = "acquisitionSources"

    /**
     * The row label is the raw kind string, the same value the view model saves when the row is
     * selected.
     */
    override fun getItemLabel(item: NewAcquisitionSource): String = item.kind
    override fun clearBackPressCallback() {
    }

    override fun createViewModel(
        factory: qxa,
    ): OnboardingFindOutRentavoViewModelImpl = factory.m(OnboardingFindOutRentavoViewModelImpl::class)

    /**
     * Each factory wraps providers built above it, so order matters: gatewayFactory before
     * progressFactory, and both progressFactory and flowStateFactory before
     * flowControllerProvider.
     */
    override fun injectDependencies(app: App) {
        val componentImpl = app.component.appComponentImpl
        val userGatewayProvider = componentImpl.userGatewayProvider
        val userDataProvider = componentImpl.userDataProvider
        // The trailing byte selects which dependency the shared factory class provides
        val gatewayFactory = ProviderFactory2(userGatewayProvider, userDataProvider, 24.toByte())
        val onboardingProgressProvider = componentImpl.onboardingProgressProvider
        val progressFactory = DependencyFactory(gatewayFactory, onboardingProgressProvider, 16.toByte())
        val onboardingConfigProvider = componentImpl.onboardingConfigProvider
        val onboardingStepsProvider = componentImpl.onboardingStepsProvider
        val onboardingStateProvider = componentImpl.onboardingStateProvider
        val appDataStoreProvider = componentImpl.appDataStoreProvider
        val flowStateFactory = Provider4(
            onboardingConfigProvider,
            onboardingStepsProvider,
            onboardingStateProvider,
            appDataStoreProvider,
            4.toByte(),
        )
        val flowControllerProvider =
            ProviderFactory3(appDataStoreProvider, progressFactory, flowStateFactory, 14.toByte())
        val analyticsProvider = componentImpl.analyticsProvider
        val contextProvider = componentImpl.contextProvider
        // Arguments follow the view model constructor order: gateway, analytics, context, flow
        // controller.
        val viewModelProvider = OnboardingScreenProvider(
            userGatewayProvider,
            analyticsProvider,
            contextProvider,
            flowControllerProvider,
        )
        // The map has a single entry, keyed by its Java class, so this factory serves only
        // OnboardingFindOutRentavoViewModelImpl.
        viewModelProviderFactory = ViewModelFactory(
            ImmutableMap.of(OnboardingFindOutRentavoViewModelImpl::class.java, viewModelProvider)
        )
        // These casts throw ClassCastException if the component binds a different implementation.
        analytics = componentImpl.analyticsProvider.get() as AnalyticsImpl
        bottomNavVisibilityController =
            componentImpl.bottomNavVisibilityControllerProvider.get() as BottomNavVisibilityController
        appLanguageController = AppLanguagesManager(
            componentImpl.appDataStoreProvider.get() as AppDataStore,
            componentImpl.languagePreferences(),
            componentImpl.localeProvider(),
            componentImpl.application,
            UpdateOnboardingInfoUseCase(componentImpl.appDataStoreProvider.get() as AppDataStore),
            componentImpl.languageEventsTracker(),
        )
    }
}
