package com.rentavo.presentation.ui.screens.onboarding.marketingConsent

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.launch
import unnamed.ChainedDependencyFactory
import unnamed.ComposeFragment
import unnamed.DialogsContainer
import unnamed.InjectingViewModelFactory
import unnamed.MarketingConsentScreen
import unnamed.MarketingConsentScreenEvent
import unnamed.Modifier2
import unnamed.PairDependencyFactory
import unnamed.QuadDependencyFactory
import unnamed.SingleDependencyFactory
import unnamed.TripleDependencyFactory
import unnamed.ViewModelDependencyFactory
import unnamed.ViewModelResolver
import unnamed.rememberNotificationPermissionLauncher

class MarketingConsentFragment : ComposeFragment<MarketingConsentViewModel>() {
    override fun createViewModel(provider: ViewModelResolver): MarketingConsentViewModel {
        return provider.get(MarketingConsentViewModel::class)
    }

    /**
     * The onboarding screen hides the bottom navigation.
     */
    override fun isBottomNavVisible(): Boolean = false

    // Builds the view model factory and the base fragment dependencies from the app component.
    override fun inject(app: App) {
        val component = app.appComponent().componentImpl
        val userServiceProvider = component.userServiceProvider
        val pairFactory = PairDependencyFactory(userServiceProvider, component.dispatcherProvider, 24)
        val chainedFactory = ChainedDependencyFactory(pairFactory, component.sessionManagerProvider, 16)
        val appDataStoreProvider = component.appDataStoreProvider
        val quadFactory =
            QuadDependencyFactory(
                component.notificationServiceProvider,
                component.notificationStoreProvider,
                component.permissionStoreProvider,
                appDataStoreProvider,
                4,
            )
        // appDataStoreProvider feeds both this factory and quadFactory, and is read again for
        // AppLanguagesManager below.
        val tripleFactory = TripleDependencyFactory(appDataStoreProvider, chainedFactory, quadFactory, 14)
        val singleFactory = SingleDependencyFactory(userServiceProvider, 12)
        val viewModelProvider =
            ViewModelDependencyFactory(
                component.resourcesProvider,
                tripleFactory,
                component.analyticsProvider,
                singleFactory,
                component.onboardingRepositoryProvider,
                4,
            )
        // The map has a provider only for MarketingConsentViewModel, the one class createViewModel
        // asks for.
        viewModelFactory =
            InjectingViewModelFactory(ImmutableMap.of(MarketingConsentViewModel::class.java, viewModelProvider))
        analytics = component.analyticsProvider.get()
        appManager = component.appManagerProvider.get()
        appLanguagesManager =
            AppLanguagesManager(
                component.appDataStoreProvider.get(),
                component.languageRepository(),
                component.localeManager(),
                component.application,
                UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
                component.userRepository(),
            )
    }

    @Composable
    override fun ComposeContent(modifier: Modifier2) {
        val notificationLauncher =
            rememberNotificationPermissionLauncher(
                { NotificationsPermissionRequestHandler() },
                { permission: String, isDenied: Boolean ->
                    lifecycleScope.launch {
                        // The result is handled in lifecycleScope, so the work is cancelled if the
                        // fragment is destroyed first. The delegate gets both the accept and the
                        // maybe-later paths and picks which one continues.
                        viewModel.delegate.onNotificationPermissionResult(
                            permission,
                            isDenied,
                            requireActivity(),
                            viewModel::onClickAccept,
                            viewModel::onClickMaybeLater,
                        )
                    }
                },
            )
        val context = LocalContext.current
        val permissionDelegate = viewModel.delegate

        DialogsContainer(
            permissionAlertDialogState = permissionDelegate.permissionDialogUiState,
            onOpenSettings = { intent: Intent -> context.startActivity(intent) },
            activityProvider = remember(this) { this::requireActivity },
            onDenied = remember(viewModel) { viewModel::onPermissionDialogDismissed },
            notificationPermissionLauncher = notificationLauncher,
        )

        MarketingConsentScreen(
            null,
            clickBack = remember(viewModel) { viewModel::onClickBack },
            isRoot = remember(this) { this::isBackStackEmpty },
            onboardingProgress = viewModel.progressBarState.collectAsStateWithLifecycle(),
            onClickAccept = { notificationLauncher.launch(requireActivity()) },
            onClickMaybeLater = remember(viewModel) { viewModel::onClickMaybeLater },
            onClickPrivacyPolicy = remember(viewModel) { viewModel::onClickPrivacyPolicy },
        )
    }

    override fun setupViews() {
        super.setupViews()
        // This is tracked each time setupViews runs, not once per user.
        viewModel.analytics.trackEvent(MarketingConsentScreenEvent, null)
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collect { event ->
                handleEvent(event)
            }
        }
        // A fragment at the root of the back stack reports creation. Otherwise back press sets the
        // previous fragment's result listener.
        if (isBackStackEmpty()) {
            onFragmentCreated()
        } else {
            setOnBackPressed { setPreviousFragmentResultListener() }
        }
    }
}
