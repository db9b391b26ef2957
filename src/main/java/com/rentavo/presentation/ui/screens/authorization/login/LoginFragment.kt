/*
 * Shows the login screen in a Compose fragment with a toolbar and no bottom navigation. Setup
 * reports the screen as shown and prefills an email from the arguments. Then, while the fragment
 * is started, each new view-model event becomes a launch of its login URL through the SSO
 * launcher. The launcher's outcome, or a failure when nothing can open the URL, goes back to the
 * view model as an intent, and the screen redraws from the view model's state flow.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import android.content.ActivityNotFoundException
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.LoginScreen
import unnamed.LoginShown
import unnamed.Navigator
import unnamed.PrefillEmail
import unnamed.SignInContract
import unnamed.SsoCustomTabLaunched
import unnamed.SsoCustomTabOutcome

class LoginFragment : ComposeFragment<LoginViewModel>() {

    override fun hasToolbar() = true

    override fun isBottomNavVisible() = false

    /**
     * Registered as a property so the launcher exists before the fragment is created, which
     * AndroidX requires of registerForActivityResult. The SSO page's outcome goes to the view model.
     */
    private val ssoLauncher = registerForActivityResult(SignInContract()) { outcome ->
        viewModel.onIntent(SsoCustomTabLaunched(outcome))
    }

    override fun injectDependencies(app: App) {
        // As the start screens inject.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider.get(LoginViewModel::class)

    override fun setupViews() {
        super.setupViews()
        viewModel.onIntent(LoginShown)
        // A missing arguments bundle or a missing key gives an empty string, so no prefill intent
        // is sent.
        val email = arguments?.getString("email").orEmpty()
        if (email.isNotBlank()) {
            viewModel.onIntent(PrefillEmail(email))
        }
        // The flow replays its last event on each restart; one already handled is skipped.
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collect { wrapper ->
                if (wrapper.handled) return@collect
                // It is marked before launching, so a replay when the fragment restarts after the
                // SSO page closes does not open the page again.
                wrapper.handled = true
                try {
                    ssoLauncher.launch(wrapper.content.loginUrl)
                } catch (error: ActivityNotFoundException) {
                    // No activity can handle the URL, so reporting Failed sends the view model
                    // down the same path as a returned outcome.
                    viewModel.onIntent(SsoCustomTabLaunched(SsoCustomTabOutcome.Failed))
                }
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        Box(Modifier, contentAlignment = Alignment.Center) {
            LoginScreen(
                uiState = uiState,
                onIntent = viewModel::onIntent,
            )
            // It is drawn after LoginScreen in the centered Box, so the indicator sits on top of
            // the form in the middle.
            if (uiState.isLoading) {
                LoadingIndicator()
            }
        }
    }
}
