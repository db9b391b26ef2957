package com.rentavo.presentation.ui.screens.onboarding.age

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.GetAvatarsUseCaseProvider
import unnamed.LazyProvider
import unnamed.RentavoAlertCardPopup
import unnamed.Navigator
import unnamed.OnboardingAgeViewModelProvider
import unnamed.OnboardingFlowControllerProvider
import unnamed.OnboardingNavigatorProvider
import unnamed.OnboardingStateProvider
import unnamed.ScopedViewModelProvider
import unnamed.UpdateOnboardingInfoUseCaseProvider
import unnamed.ViewModelProviderFactory

class OnboardingAgeFragment :
    BaseListOnboardingFragment<OnboardingAge, OnboardingAgeViewModel>() {
    override val titleKey: String = "ageRestrictionView.title.text"
    override val screenName: String = "ageRestriction"

    @Composable
    override fun Content(modifier: Modifier) {
        // first decides whether the age popup shows, second is its message text.
        val (shouldWarnForMinors, warningMessage) = viewModel.status.collectAsStateWithLifecycle().value

        Box {
            // The list is drawn first so the popup layers above it within the Box.
            super.Content(Modifier.fillMaxSize())

            if (shouldWarnForMinors) {
                RentavoAlertCardPopup(
                    title = stringResource(id = R.string.please_confirm_your_age),
                    message = warningMessage,
                    primaryActionTitle = stringResource(id = R.string.str_i_confirm),
                    secondaryActionTitle = stringResource(id = R.string.str_no),
                    small = true,
                    onPrimaryAction = { viewModel.submitUserAge(OnboardingAge.LIMITED) },
                    onSecondaryAction = { viewModel.submitUserAge(OnboardingAge.RESTRICTED) }
                )
            }
        }
    }

    override fun getItemLabel(item: OnboardingAge): String = item.value

    override fun injectDependencies(app: App) {
        // Providers are built in dependency order, each receiving the ones created above it.
        with(app.component.appComponent) {
            val api = apiProvider
            val lazyProvider = LazyProvider(api, 26)
            val avatarRepository = avatarRepositoryProvider
            val getAvatarsUseCaseProvider = GetAvatarsUseCaseProvider(api, avatarRepository, 24)
            val appDataStore = appDataStoreProvider
            val updateInfoUseCaseProvider = UpdateOnboardingInfoUseCaseProvider(appDataStore, 13)
            val jsonCodec = jsonCodecProvider
            val navigatorProvider = OnboardingNavigatorProvider(getAvatarsUseCaseProvider, jsonCodec, 16)
            val session = sessionProvider
            val userPreferences = userPreferencesProvider
            val remoteConfig = remoteConfigProvider
            val stateProvider = OnboardingStateProvider(session, userPreferences, remoteConfig, appDataStore, 4)
            val flowControllerProvider =
                OnboardingFlowControllerProvider(appDataStore, navigatorProvider, stateProvider, 14)
            val context = contextProvider
            val analyticsSource = analyticsProvider
            val onboardingAgeProvider = OnboardingAgeViewModelProvider(
                lazyProvider,
                getAvatarsUseCaseProvider,
                api,
                context,
                analyticsSource,
                appDataStore,
                updateInfoUseCaseProvider,
                flowControllerProvider,
            )
            // Only OnboardingAgeViewModel is mapped, matching the class createViewModel requests.
            viewModelProviderFactory = ViewModelProviderFactory(
                ImmutableMap.of(OnboardingAgeViewModel::class.java, onboardingAgeProvider),
            )
            // These casts throw ClassCastException if the providers yield other types.
            analytics = analyticsProvider.get() as AnalyticsImpl
            // this@with selects the component's navigatorProvider, not the local
            // OnboardingNavigatorProvider of the same name declared above.
            bottomNavVisibilityController = this@with.navigatorProvider.get() as Navigator
            // This use case is built directly over the data store rather than through
            // updateInfoUseCaseProvider.
            appLanguageController = AppLanguagesManager(
                appDataStoreProvider.get(),
                languageRepository(),
                localeManager(),
                applicationScope,
                UpdateOnboardingInfoUseCase(appDataStoreProvider.get()),
                userRepository(),
            )
        }
    }

    override fun createViewModel(vmProvider: ScopedViewModelProvider): OnboardingAgeViewModel =
        vmProvider[OnboardingAgeViewModel::class]

    override fun setupViews() {
        super.setupViews()

        // observeUserFlowCompletion collects a StateFlow and never returns, so it needs its own
        // lifecycle-bound block to cancel it.
        repeatOnLifecycleStarted {
            viewModel.observeUserFlowCompletion()
        }
    }

    override fun isBottomNavVisible(): Boolean = false

    override fun hasToolbar(): Boolean = false
}
