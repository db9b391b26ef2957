package com.rentavo.presentation.ui.screens.authorization.forgotpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.DialogWindow
import unnamed.ForgotPasswordScreen
import unnamed.ForgotPasswordViewModel
import unnamed.LoadingIndicator
import unnamed.SwitchingProvider
import unnamed.ViewModelFactory

class ForgotPasswordFragment : BaseComposeFragment<ForgotPasswordViewModel>() {

    override fun hasToolbar() = true

    override fun hasCustomBackHandling() = true

    override fun isBottomNavVisible() = false

    override fun injectDependencies(app: App) {
        val component = app.component.self
        // The map key must match the class requested in createViewModel, or the factory has no
        // provider for that view model.
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(
                ForgotPasswordViewModel::class.java,
                SwitchingProvider(component.analyticsProvider, component.authGatewayProvider, 23),
            )
        )
        analytics = component.analyticsProvider.get()
        appStateManager = component.appStateManagerProvider.get()
        // A new AppLanguagesManager is built on every injection rather than taken from the
        // component.
        appLanguagesManager = AppLanguagesManager(
            component.appDataStoreProvider.get(),
            component.languageRepository(),
            component.userRepository(),
            component.application,
            UpdateOnboardingInfoUseCase(component.appDataStoreProvider.get()),
            component.localeManager(),
        )
    }

    override fun createViewModel(provider: ViewModelProvider): ForgotPasswordViewModel =
        provider[ForgotPasswordViewModel::class]

    @Composable
    override fun Content(modifier: Modifier) {
        val isLoading by viewModel.busy.collectAsStateWithLifecycle()
        // These two take initial values, so until their first emission the email is empty and
        // reset stays disabled.
        val email = viewModel.email.collectAsStateWithLifecycle("")
        val isResetEnabled = viewModel.isResetEnabled.collectAsStateWithLifecycle(false)
        val showResetSuccess by viewModel.showResetSuccess.collectAsStateWithLifecycle()

        Box(Modifier, contentAlignment = Alignment.Center) {
            // email and isResetEnabled are passed as State objects, not unwrapped values, so they
            // are read inside the screen.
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

            // Drawn after the screen inside the Box, so the indicator sits on top of it.
            if (isLoading) {
                LoadingIndicator()
            }

            if (showResetSuccess) {
                // Confirming and dismissing both call onResetSuccessDialog, so both paths end the
                // same way.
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
