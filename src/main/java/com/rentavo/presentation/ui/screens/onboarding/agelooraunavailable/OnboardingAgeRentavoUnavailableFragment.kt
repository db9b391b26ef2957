/*
 * Shows an onboarding screen with email and logout actions and wires its view model to the host
 * activity. Dependencies are injected first, then the view model is obtained from a
 * ViewModelProvider. setupViews starts two collectors that run while the fragment is started:
 * intents become activity launches, and navigation directions go to MainActivity's nav controller.
 * Bottom navigation stays hidden.
 */
package com.rentavo.presentation.ui.screens.onboarding.agelooraunavailable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.collectLatest
import unnamed.AppLogger
import unnamed.ComposeFragment
import unnamed.MainComposables
import unnamed.Navigator
import unnamed.OnboardingAgeRentavoUnavailableScreen
import unnamed.OnboardingAgeRentavoUnavailableViewModel
import unnamed.OnboardingAgeRentavoUnavailableViewModelImpl

class OnboardingAgeRentavoUnavailableFragment :
    ComposeFragment<OnboardingAgeRentavoUnavailableViewModelImpl>() {

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView(
            viewModel = viewModel,
        )
    }

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): OnboardingAgeRentavoUnavailableViewModelImpl =
        provider.get(OnboardingAgeRentavoUnavailableViewModelImpl::class)

    /**
     * Returning false keeps bottom navigation hidden while this screen is shown.
     */
    override fun isBottomNavVisible(): Boolean = false

    /**
     * Left empty, so this screen clears no back-press callback.
     */
    override fun clearBackPressCallback() {}

    override fun setupViews() {
        // The base setup runs before this fragment's collectors are attached.
        super.setupViews()

        // Collection runs only while the lifecycle is at least started, and collectLatest cancels
        // a running handler when a newer event arrives.
        repeatOnLifecycleStarted {
            viewModel.intentEvents
                .collectLatest { intent -> startActivity(intent) }
        }

        repeatOnLifecycleStarted {
            viewModel.rootNavigationEvents
                .collectLatest { navDirections ->
                    runCatching {
                        // If the host is not MainActivity or navigate throws, runCatching logs the
                        // error and drops the event instead of crashing.
                        val navController = (requireActivity() as MainActivity).getNavController()
                        // Passing null navigation options uses the destination's default
                        // behaviour.
                        navController.navigate(
                            navDirections.actionId,
                            navDirections.arguments,
                            null,
                        )
                    }.getOrElse { throwable ->
                        AppLogger.logError(throwable, "postLogout root navigation failed")
                    }
                }
        }
    }

    @Composable
    fun ComposeContentView(viewModel: OnboardingAgeRentavoUnavailableViewModel) {
        // The view model's methods are passed as references and handle the email and logout
        // clicks.
        OnboardingAgeRentavoUnavailableScreen(viewModel::onClickEmail, viewModel::onLogoutClicked)
        // Overlay a loader while the view model is busy
        if ((viewModel as OnboardingAgeRentavoUnavailableViewModelImpl).busy.collectAsState().value) {
            // Drawn after the screen, so the loader covers it while busy is true, and
            // collectAsState recomposes when busy changes.
            MainComposables.LoadingOverlay()
        }
    }
}
