/*
 * Shows the challenge social-proof onboarding step as a Compose screen with the bottom navigation
 * hidden. Dependencies come from the app's fragment component. setupViews then asks the view model
 * to load the user's selected challenge. Content draws OnboardingContinueScreen once that
 * selection exists, and sends continue and back clicks to the view model.
 */
package com.rentavo.presentation.ui.screens.onboarding.challengesocialproof

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.OnboardingContinueScreen

class ChallengeSocialProofFragment : ComposeFragment<ChallengeSocialProofViewModelImpl>() {
    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): ChallengeSocialProofViewModelImpl =
        provider.get(ChallengeSocialProofViewModelImpl::class)

    override fun setupViews() {
        super.setupViews()
        // This fills selectedFlow, which Content waits on before drawing anything.
        repeatOnLifecycleStarted {
            viewModel.updateScreenData()
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
        val selected = viewModel.selectedFlow.collectAsStateWithLifecycle().value

        // Nothing is shown until the matching challenge option has been loaded
        if (selected != null) {
            // Back is offered only when this fragment is not the root destination, and progress
            // may still hold null while it loads.
            OnboardingContinueScreen(
                modifier = null,
                onPrimary = viewModel::onClickContinue,
                onBack = viewModel::onClickBack,
                progress = viewModel.progressState.collectAsStateWithLifecycle(),
                option = selected,
                showBack = !isRootDestination(),
            )
        }
    }
}
