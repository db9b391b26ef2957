package com.rentavo.presentation.ui.screens.onboarding.agelooraunavailable

import androidx.compose.runtime.Composable
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.collectLatest
import unnamed.ComposeFragment
import unnamed.LoadingOverlay
import unnamed.LogHolder
import unnamed.Modifier
import unnamed.OnboardingAgeRentavoUnavailableScreen
import unnamed.OnboardingAgeRentavoUnavailableViewModel
import unnamed.OnboardingAgeRentavoUnavailableViewModelImpl
import unnamed.ViewModelCreator
import unnamed.ViewModelFactory
import unnamed.ViewModelResolver
import unnamed.collectAsStateValue
import unnamed.findNavController

class OnboardingAgeRentavoUnavailableFragment :
    ComposeFragment<OnboardingAgeRentavoUnavailableViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView(
            viewModel = viewModel,
        )
    }

    override fun inject(app: App) {
        val component = app.dependencies().component
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(
                OnboardingAgeRentavoUnavailableViewModelImpl::class.java,
                ViewModelCreator(component.analyticsProvider, component.authRepositoryProvider, 2),
            ),
        )
        analytics = component.analyticsProvider.get()
        commonDependency = component.commonDependencyProvider.get()
        appLanguagesManager = AppLanguagesManager(
            component.appDataStoreProvider.get(),
            component.appLanguageStorage(),
            component.appLanguageResources(),
            component.context,
            UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
            component.appLanguageEvents(),
        )
    }

    override fun createViewModel(provider: ViewModelResolver): OnboardingAgeRentavoUnavailableViewModel =
        provider.get(OnboardingAgeRentavoUnavailableViewModelImpl::class) as OnboardingAgeRentavoUnavailableViewModel

    override fun clearBackPressCallback() {}

    override fun setup() {
        super.setup()

        repeatOnLifecycleStarted {
            (viewModel as OnboardingAgeRentavoUnavailableViewModelImpl).intentEvents
                .collectLatest { intent -> startActivity(intent) }
        }

        // Events are collected only while the view is at least STARTED, and collectLatest cancels
        // a navigation still in progress when a newer event arrives.
        repeatOnLifecycleStarted {
            (viewModel as OnboardingAgeRentavoUnavailableViewModelImpl).rootNavigationEvents
                .collectLatest { navDirections ->
                    runCatching {
                        val navController = requireActivity().findNavController()
                        navController.navigate(
                            navDirections.actionId,
                            navDirections.arguments,
                            null,
                        )
                    }.getOrElse { throwable ->
                        LogHolder.e(throwable, "postLogout root navigation failed")
                    }
                }
        }
    }

    @Composable
    fun ComposeContentView(viewModel: OnboardingAgeRentavoUnavailableViewModel) {
        OnboardingAgeRentavoUnavailableScreen(viewModel::onClickEmail, viewModel::onLogoutClicked)
        // Overlay a loader while the view model is busy
        if (collectAsStateValue((viewModel as NavDirectionsViewModelImpl).isLoading)) {
            LoadingOverlay()
        }
    }
}
