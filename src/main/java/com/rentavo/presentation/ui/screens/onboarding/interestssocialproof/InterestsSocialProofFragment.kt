package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment

class InterestsSocialProofFragment :
    BaseComposeFragment<InterestsSocialProofViewModel>() {

    override val isBottomNavVisible = false

    override fun inject(app: App) {
        app.appComponent.inject(this)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): InterestsSocialProofViewModel =
        viewModelProvider[InterestsSocialProofViewModelImpl::class]

    @Composable
    override fun Content(modifier: Modifier) {
        val categories by viewModel.categoriesFlow.collectAsStateWithLifecycle()
        val contentItems by viewModel.contentItemsFlow.collectAsStateWithLifecycle()
        // Nothing is drawn until both lists are non-empty, so the screen stays blank while loading
        // and when no stored category name matches.
        if (categories.isNotEmpty() && contentItems.isNotEmpty()) {
            // The State is passed rather than its value, so the screen reads progress, which
            // starts null, on its own.
            val progress = viewModel.progressFlow.collectAsStateWithLifecycle()
            InterestsSocialProofScreen(
                progress = progress,
                onBackClick = viewModel::onBackClick,
                onContinueClick = viewModel::onContinueClick,
                categories = categories,
                contentItems = contentItems,
                isSmallScreen = isSmallScreen,
            )
        }
    }
}
