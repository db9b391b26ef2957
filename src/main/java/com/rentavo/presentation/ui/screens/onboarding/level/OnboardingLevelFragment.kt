package com.rentavo.presentation.ui.screens.onboarding.level

import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsTracker
import com.rentavo.app.App
import com.rentavo.data.manager.DataManager
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingDataRepository
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.BottomNavVisibilityController
import unnamed.LevelItem
import unnamed.OnboardingDataRepositoryFactory
import unnamed.OnboardingLevelViewModelFactory
import unnamed.OnboardingStepManagerFactory
import unnamed.StepListFactory
import unnamed.StepProgressFactory
import unnamed.StepSourceFactory
import unnamed.ViewModelFactory

class OnboardingLevelFragment : BaseListOnboardingFragment<LevelItem, OnboardingLevelViewModelImpl>() {

    override val titleKey = "englishLevelView.title.text"
    override val screenName = "englishLevel"

    override fun getItemLabel(item: LevelItem): String {
        // Shows the matched level's text in lower case, or the raw level number when no
        // NewUserLevel has that id.
        return NewUserLevel.findLevelById(item.level)?.text?.lowercase() ?: item.level.toString()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[OnboardingLevelViewModelImpl::class]

    override fun hasToolbar() = false

    override fun clearBackPressCallback() {}

    /**
     * Factories are built innermost first because each one wraps the ones before it: step source,
     * then step progress, then with the step list the step manager, then the view model factory.
     */
    override fun injectDependencies(app: App) {
        val appComponent = app.component.appComponent
        val dataManagerProvider = appComponent.dataManagerProvider
        // The trailing number selects the variant of each shared factory class.
        val onboardingDataRepositoryFactory = OnboardingDataRepositoryFactory(dataManagerProvider, 13)
        val gatewayProvider = appComponent.gatewayProvider
        val stepSourceFactory = StepSourceFactory(gatewayProvider, appComponent.profileProvider, 24)
        val stepProgressFactory = StepProgressFactory(stepSourceFactory, appComponent.configProvider, 16)
        val stepListFactory = StepListFactory(
            appComponent.stepsProvider,
            appComponent.primaryValueProvider,
            appComponent.secondaryValueProvider,
            dataManagerProvider,
            4
        )
        val stepManagerFactory =
            OnboardingStepManagerFactory(dataManagerProvider, stepProgressFactory, stepListFactory, 14)
        val viewModelFactory = OnboardingLevelViewModelFactory(
            dataManagerProvider,
            gatewayProvider,
            onboardingDataRepositoryFactory,
            appComponent.analyticsProvider,
            appComponent.resourcesProvider,
            stepManagerFactory
        )
        // The map holds only OnboardingLevelViewModelImpl, the same class createViewModel
        // requests, so both places must name the same class.
        viewModelProviderFactory =
            ViewModelFactory(ImmutableMap.of(OnboardingLevelViewModelImpl::class.java, viewModelFactory))
        // These casts throw ClassCastException if a provider returns any other type.
        analytics = appComponent.analyticsProvider.get() as AnalyticsTracker
        bottomNavVisibilityController =
            appComponent.bottomNavVisibilityControllerProvider.get() as BottomNavVisibilityController
        // The onboarding repository here is built directly from a DataManager, not through
        // onboardingDataRepositoryFactory.
        appLanguageController = AppLanguageController(
            appComponent.dataManagerProvider.get() as DataManager,
            appComponent.languageStorage(),
            appComponent.localeRepository(),
            appComponent.appContext,
            OnboardingDataRepository(appComponent.dataManagerProvider.get() as DataManager),
            appComponent.languageGateway()
        )
    }
}
