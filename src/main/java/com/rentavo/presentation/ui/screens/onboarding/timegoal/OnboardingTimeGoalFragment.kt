package com.rentavo.presentation.ui.screens.onboarding.timegoal

import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import unnamed.BaseViewModel
import unnamed.ComponentFactory
import unnamed.DataManagerFactory
import unnamed.DependencyFactory
import unnamed.DependencyProvider
import unnamed.PracticeFactory
import unnamed.TimeGoalOption
import unnamed.ViewModelEntryFactory
import unnamed.ViewModelProvider
import unnamed.ViewModelProviderFactory

/**
 * Onboarding step where the user picks a daily speaking goal from a list of TimeGoalOption items,
 * which the base list fragment shows.
 */
class OnboardingTimeGoalFragment : BaseListOnboardingFragment<TimeGoalOption, OnboardingTimeGoalViewModelImpl>() {
    override val titleKey: String = "practiceTimeGoalView.title.text"
    override val screenName: String = "practiceTimeGoal"

    /**
     * The label is the option's raw value as text with no unit, so a value of 15 shows as "15".
     */
    override fun getItemLabel(item: TimeGoalOption): String {
        return item.value.toString()
    }

    override fun hasToolbar() = false

    /**
     * Builds the factory chain by hand: each factory takes the ones made before it, so this order
     * must hold.
     */
    override fun injectDependencies(app: App) {
        val component = app.componentHolder().component
        val appDataStoreProvider = component.appDataStoreProvider
        val dependencyFactory = DependencyFactory(appDataStoreProvider, 13.toByte())
        val stepsProvider = component.stepsProvider
        val dataManagerFactory = DataManagerFactory(stepsProvider, component.progressProvider, 24.toByte())
        val practiceFactory = PracticeFactory(dataManagerFactory, component.resourcesProvider, 16.toByte())
        val componentFactory = ComponentFactory(
            component.remoteConfigProvider,
            component.userPropertiesProvider,
            component.purchasesProvider,
            appDataStoreProvider,
            4.toByte()
        )
        val dependencyProvider = DependencyProvider(appDataStoreProvider, practiceFactory, componentFactory, 14.toByte())
        val viewModelEntryFactory = ViewModelEntryFactory(
            component.dispatchersProvider,
            stepsProvider,
            dependencyFactory,
            component.analyticsProvider,
            dependencyProvider,
            1.toByte()
        )
        // The map has a single entry, so this factory can only build
        // OnboardingTimeGoalViewModelImpl, and createViewModel must ask for that same class.
        viewModelFactory = ViewModelProviderFactory(
            ImmutableMap.of(OnboardingTimeGoalViewModelImpl::class.java, viewModelEntryFactory)
        )
        analytics = component.analyticsProvider.get()
        uiStateHolder = component.uiStateHolderProvider.get()
        // appDataStoreProvider.get() is called twice, once for the manager and once for its
        // UpdateOnboardingInfoUseCase.
        appLanguagesManager = AppLanguagesManager(
            component.appDataStoreProvider.get(),
            component.userRepository(),
            component.localeRepository(),
            component.appScope,
            UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
            component.userConfigUseCase()
        )
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel = viewModelProvider[OnboardingTimeGoalViewModelImpl::class]
}
