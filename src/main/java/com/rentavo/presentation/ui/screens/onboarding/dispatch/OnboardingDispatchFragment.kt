package com.rentavo.presentation.ui.screens.onboarding.dispatch

import androidx.compose.runtime.Composable
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.Modifier2
import unnamed.ViewModelProvider
import unnamed.collectAsValue

class OnboardingDispatchFragment :
    ComposeFragment<OnboardingDispatchViewModel>() {

    override fun injectDependencies(app: App) {
        // Fills the injected members. The view model itself comes from createViewModel.
        app.component.inject(this)
    }

    @Composable
    override fun Content(modifier: Modifier2) {
        // The screen draws nothing except the loader while busy is true.
        val showLoading = viewModel.busy.collectAsValue()
        if (showLoading) LoadingIndicator()
    }

    override fun createViewModel(provider: ViewModelProvider): OnboardingDispatchViewModel =
        provider.get(OnboardingDispatchViewModel::class)
}
