package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted

class OnboardingCraftingExperienceFragment : BaseComposeFragment<OnboardingCraftingExperienceViewModel>() {
    /**
     * The bottom navigation stays hidden while this screen is shown.
     */
    override val isBottomNavVisible: Boolean
        get() = false

    override fun injectDependencies(app: App) {
        viewModelProviderFactory = app.component.viewModelFactories
        analytics = app.component.analyticsTracker
        bottomNavVisibilityController = app.component.bottomNavController
        appLanguageController = app.component.appLanguageController
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): OnboardingCraftingExperienceViewModel =
        viewModelProvider.get(OnboardingCraftingExperienceViewModel::class)

    override fun clearBackPressCallback() {
    }

    override fun setupViews() {
        // Base setup runs before the completion observer is started.
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.observeUserFlowCompletion()
        }
    }

    @Composable
    override fun composeContent(modifier: Modifier) {
        ComposeContentView()
    }

    @Composable
    fun ComposeContentView() {
        CraftingExperienceProgressBar(
            isStep1Complete = viewModel.isStep1Complete,
            isStep2Complete = viewModel.isStep2Complete,
            isStep3Complete = viewModel.isStep3Complete,
            isStep4Complete = viewModel.isStep4Complete,
            isStep5Complete = viewModel.isStep5Complete,
            titleRes = viewModel.titleState.intValue,
            onAnimationProgress = viewModel::onAnimationProgress,
            onAnimationFinished = viewModel::onAnimationFinished,
            changeText = viewModel::changeText,
        )
    }
}
