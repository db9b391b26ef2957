package com.rentavo.presentation.ui.screens.onboarding.challengesocialproof

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.AppHelpers2.OnboardingContinueScreen
import unnamed.ViewModelProvider

class ChallengeSocialProofFragment : BaseComposeFragment<ChallengeSocialProofViewModel>() {
    /**
     * Onboarding screens keep the bottom navigation hidden.
     */
    override val isBottomNavVisible: Boolean = false

    override fun injectDependencies(app: App) {
        app.component.self.inject(this)
    }

    override fun createViewModel(provider: ViewModelProvider): ChallengeSocialProofViewModel =
        provider.get(ChallengeSocialProofViewModelImpl::class)

    override fun setupViews() {
        super.setupViews()
        // Runs again each time the view reaches STARTED, so returning to this screen reloads the
        // selected option from stored onboarding info.
        repeatOnLifecycleStarted {
            viewModel.updateScreenData()
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Null until updateScreenData finds an option matching the stored main challenge; without
        // a match the screen stays blank.
        val selected = viewModel.selectedFlow.collectAsStateWithLifecycle().value

        // Nothing is shown until the matching challenge option has been loaded
        if (selected != null) {
            OnboardingContinueScreen(
                modifier = null,
                onPrimary = viewModel::onClickContinue,
                onBack = viewModel::onClickBack,
                progress = viewModel.progressState.collectAsStateWithLifecycle(),
                option = selected,
                showBack = isRootDestination,
            )
        }
    }
}
