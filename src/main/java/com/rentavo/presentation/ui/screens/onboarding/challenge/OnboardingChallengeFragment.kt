package com.rentavo.presentation.ui.screens.onboarding.challenge

import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.BaseViewModel
import unnamed.DualProviderFactory
import unnamed.OnboardingChallengeData
import unnamed.OnboardingChallengeViewModelProvider
import unnamed.PairProviderFactory
import unnamed.QuadProviderFactory
import unnamed.SingleProviderFactory
import unnamed.TripleProviderFactory
import unnamed.ViewModelFactory

class OnboardingChallengeFragment : BaseListOnboardingFragment<
        OnboardingChallengeData,
        OnboardingChallengeViewModelImpl
        >() {

    // These override the base defaults, which are null.
    override val titleKey: String = "learningChallengeView.title.text"
    override val screenName: String = "learningChallenge"

    // Items are labelled by their id as text.
    override fun getItemLabel(item: OnboardingChallengeData): String {
        return item.id.toString()
    }

    // Always hides the toolbar, whatever showBackButton says.
    override fun hasToolbar(): Boolean = false

    // Builds the view model's dependencies by hand. Each factory must exist before the one that
    // takes it: pairFactory goes into dualFactory, dualFactory and quadFactory go into
    // tripleFactory, and tripleFactory goes into the challenge provider.
    override fun injectDependencies(app: App) {
        val appComponent = app.componentHolder.appComponent
        val appDataStoreProvider = appComponent.appDataStoreProvider
        val dataStoreFactory = SingleProviderFactory(appDataStoreProvider, 13.toByte())
        val profileRepositoryProvider = appComponent.profileRepositoryProvider
        val sessionProvider = appComponent.sessionProvider
        val pairFactory = PairProviderFactory(profileRepositoryProvider, sessionProvider, 24.toByte())
        val apiProvider = appComponent.apiProvider
        val dualFactory = DualProviderFactory(pairFactory, apiProvider, 16.toByte())
        val languageSettingsProvider = appComponent.languageSettingsProvider
        val remoteConfigProvider = appComponent.remoteConfigProvider
        val featureFlagsProvider = appComponent.featureFlagsProvider
        val quadFactory = QuadProviderFactory(
            languageSettingsProvider,
            remoteConfigProvider,
            featureFlagsProvider,
            appDataStoreProvider,
            4.toByte()
        )
        val tripleFactory = TripleProviderFactory(appDataStoreProvider, dualFactory, quadFactory, 14.toByte())
        val resourcesProvider = appComponent.resourcesProvider
        val analyticsProvider = appComponent.analyticsProvider
        val challengeViewModelProvider = OnboardingChallengeViewModelProvider(
            resourcesProvider,
            profileRepositoryProvider,
            dataStoreFactory,
            analyticsProvider,
            tripleFactory,
            0.toByte()
        )
        // Only OnboardingChallengeViewModelImpl is registered, so getViewModel must request
        // exactly that class.
        viewModelProviderFactory = ViewModelFactory(
            ImmutableMap.of(OnboardingChallengeViewModelImpl::class.java, challengeViewModelProvider)
        )
        analytics = appComponent.analyticsProvider.get()
        bottomNavVisibilityController = appComponent.bottomNavVisibilityControllerProvider.get()
        // Fetches the app data store from appDataStoreProvider twice, once for the manager and
        // once for UpdateOnboardingInfoUseCase.
        appLanguageController = AppLanguagesManager(
            appComponent.appDataStoreProvider.get(),
            appComponent.userGateway(),
            appComponent.analyticsManager(),
            appComponent.updateUserLearningLangUseCase,
            UpdateOnboardingInfoUseCase(appComponent.appDataStoreProvider.get()),
            appComponent.myPlanGateway()
        )
    }

    // Must match the class key registered in viewModelProviderFactory.
    override fun getViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {
        return viewModelProvider.get(OnboardingChallengeViewModelImpl::class)
    }
}
