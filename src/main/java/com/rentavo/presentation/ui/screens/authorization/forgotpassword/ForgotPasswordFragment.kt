/*
 * Hosts the forgot-password Compose screen in a fragment. It injects dependencies from the
 * activity's fragment component, gets ForgotPasswordViewModel from the provider, and draws the
 * screen from state collected off that view model's flows. Screen input goes straight back to view
 * model handlers. The busy and reset-success flags lay a loading indicator and a success dialog
 * over the screen.
 */
package com.rentavo.presentation.ui.screens.authorization.forgotpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.DialogWindow
import unnamed.ForgotPasswordScreen
import unnamed.ForgotPasswordViewModel
import unnamed.LoadingIndicator
import unnamed.Navigator

// On ComposeFragment, as the other sign-in screens: the view model's back and error events (the
// closing success dialog, a refused reset) reach the screen.
class ForgotPasswordFragment : ComposeFragment<ForgotPasswordViewModel>() {

    override fun hasToolbar() = true

    /**
     * Declares custom back handling; the screen's back action is routed to
     * viewModel.onClickBack().
     */
    override fun hasCustomBackHandling() = true

    override fun isBottomNavVisible() = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map (its
        // ForgotPasswordViewModel key), analytics, the bottom-nav navigator and the language manager.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): ForgotPasswordViewModel =
        provider[ForgotPasswordViewModel::class]

    @Composable
    override fun Content(modifier: Modifier) {
        // Lifecycle-aware collection stops updates while the fragment is not started. Busy and
        // showResetSuccess need no initial value, so they are read as state flows.
        val isLoading by viewModel.busy.collectAsStateWithLifecycle()
        // Email and isResetEnabled are passed to the screen as State objects rather than read
        // values, so the screen reads them itself. Before the first emission they hold an empty
        // string and false, which keeps reset disabled.
        val email = viewModel.email.collectAsStateWithLifecycle("")
        val isResetEnabled = viewModel.isResetEnabled.collectAsStateWithLifecycle(false)
        val showResetSuccess by viewModel.showResetSuccess.collectAsStateWithLifecycle()

        Box(Modifier, contentAlignment = Alignment.Center) {
            ForgotPasswordScreen(
                onBack = {
                    viewModel.onClickBack()
                },
                onClose = {
                    viewModel.onClickClose()
                },
                email = email,
                onEmailChanged = {
                    viewModel.onEmailChanged(it)
                },
                isResetEnabled = isResetEnabled,
                onResetPassword = {
                    viewModel.onClickResetPassword()
                },
            )

            // Drawn after the screen inside the centered Box, so it overlays it.
            if (isLoading) {
                LoadingIndicator()
            }

            if (showResetSuccess) {
                // Both confirming and dismissing call onResetSuccessDialog, so the success state
                // has a single exit path.
                DialogWindow(
                    onPositiveClick = {
                        viewModel.onResetSuccessDialog()
                    },
                    onDismiss = {
                        viewModel.onResetSuccessDialog()
                    },
                    null,
                )
            }
        }
    }
}
