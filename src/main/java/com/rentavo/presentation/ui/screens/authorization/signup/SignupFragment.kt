/*
 * Hosts the signup Compose screen and ties its view model to an SSO sign-in page opened through an
 * activity-result contract. On setup it passes the prefilled email to the view model. While the
 * fragment is started it collects SSO launch effects, marks each unhandled one as handled and
 * launches its login URL. The page's outcome, or Failed when no activity can open it, goes back to
 * the view model as SsoCustomTabLaunched2. Content draws the state and puts a loading indicator
 * over the screen while loading.
 */
package com.rentavo.presentation.ui.screens.authorization.signup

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
import unnamed.Navigator
import unnamed.PrefilledEmail
import unnamed.SignInContract
import unnamed.SignupScreen
import unnamed.SsoCustomTabLaunched2
import unnamed.SsoCustomTabOutcome

class SignupFragment : ComposeFragment<SignupViewModel>() {

    override fun hasToolbar() = true

    override fun isBottomNavVisible() = false

    /** The SSO page's outcome goes to the view model. */
    private val ssoLauncher = registerForActivityResult(SignInContract()) { outcome ->
        viewModel.onIntent(SsoCustomTabLaunched2(outcome))
    }

    override fun injectDependencies(app: App) {
        // As the start screens inject.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): SignupViewModel =
        viewModelProvider.get(SignupViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // The signup start is reported each time setupViews runs, with the email the navigation
        // arguments carry.
        viewModel.onIntent(PrefilledEmail(arguments?.getString("prefillEmail")))

        // The flow replays its last event on each restart; one already handled is skipped.
        repeatOnLifecycleStarted {
            viewModel.effectFlow.collect { wrapper ->
                if (wrapper.handled) return@collect
                // The event is marked before the launch, so one whose launch throws is not tried
                // again on a replay.
                wrapper.handled = true
                try {
                    ssoLauncher.launch(wrapper.content.loginUrl)
                } catch (error: ActivityNotFoundException) {
                    // When no activity can open the URL, the view model gets the same outcome as a
                    // failed SSO page.
                    viewModel.onIntent(SsoCustomTabLaunched2(SsoCustomTabOutcome.Failed))
                }
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        Box(Modifier, contentAlignment = Alignment.Center) {
            SignupScreen(
                state,
                onIntent = viewModel::onIntent
            )
            // The indicator comes after the screen in the centred Box, so it is drawn over it in
            // the middle.
            if (state.isLoading) {
                LoadingIndicator()
            }
        }
    }
}
