package com.rentavo.presentation.ui.screens.onboarding.reason

import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.BinaryFactory
import unnamed.CompositeFactory
import unnamed.IBottomNavVisibilityController
import unnamed.MergedViewModelFactory
import unnamed.QuaternaryFactory
import unnamed.TernaryFactory
import unnamed.UnaryFactory
import unnamed.UserGoalVerticals
import unnamed.ViewModelProvider
import unnamed.ViewModelProviderFactory

/**
 * Reason-selection onboarding screen. Its list items are UserGoalVerticals, and each item is
 * labelled by its goal id.
 */
internal class OnboardingReasonFragment :
    BaseListOnboardingFragment<UserGoalVerticals, OnboardingReasonViewModel>() {
    override val titleKey: String
        get() = "userGoalsView.title.text"
    override val screenName: String
        get() = "userGoals"
    override val hasToolbar: Boolean
        get() = false

    /**
     * Assigns viewModelFactory, analytics, bottomNavVisibilityController and appLanguageController
     * from the app component's providers.
     */
    override fun injectDependencies(appComponent: App) {
        val component = appComponent.componentHolder().component

        // The view model's dependency graph is assembled from the component's providers
        val dataStoreProvider = component.dataStoreProvider
        val dataStoreFactory = UnaryFactory(dataStoreProvider, 1.toByte())
        val userManagerProvider = component.userManagerProvider
        val settingsFactory = BinaryFactory(userManagerProvider, component.settingsProvider, 24.toByte())
        val resourcesFactory = CompositeFactory(settingsFactory, component.resourcesProvider, 16.toByte())
        val appVerticalFactory = QuaternaryFactory(
            component.featureProvider,
            component.themeProvider,
            component.colorProvider,
            dataStoreProvider,
            4.toByte(),
        )
        // The navigator factory shares dataStoreProvider with the view model factory and builds on
        // the settings-backed resourcesFactory.
        val onboardingNavigatorFactory =
            TernaryFactory(dataStoreProvider, resourcesFactory, appVerticalFactory, 14.toByte())
        val viewModelInstanceFactory = MergedViewModelFactory(
            dataStoreProvider,
            userManagerProvider,
            component.analyticsProvider,
            component.appConfigProvider,
            dataStoreFactory,
            component.onboardingInfoFactory,
            onboardingNavigatorFactory,
            5.toByte(),
        )

        // Only OnboardingReasonViewModel is registered, so this factory serves just that view
        // model class.
        viewModelFactory = ViewModelProviderFactory(
            ImmutableMap.of(OnboardingReasonViewModel::class.java, viewModelInstanceFactory),
        )
        analytics = component.analyticsProvider.get() as AnalyticsImpl
        bottomNavVisibilityController =
            component.bottomNavVisibilityControllerProvider.get() as IBottomNavVisibilityController
        // The data store is cast to AppDataStore both for the manager and for the onboarding-info
        // use case.
        appLanguageController = AppLanguagesManager(
            activeUserUtils = component.dataStoreProvider.get() as AppDataStore,
            userManager = component.createUserGateway(),
            localAuthenticator = component.createAuthDataSource(),
            appConfig = component.app,
            getOnboardingInfoFetchIfNull = UpdateOnboardingInfoUseCase(component.dataStoreProvider.get() as AppDataStore),
            subscriptionGateway = component.createSubscriptionUseCase(),
        )
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[OnboardingReasonViewModel::class]

    override fun setupExtras() {}

    /**
     * Items with a null userGoalId get an empty label instead of null.
     */
    override fun getItemLabel(item: UserGoalVerticals) = item.userGoalId.orEmpty()
}
