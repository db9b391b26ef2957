/*
 * Shows the onboarding crafting-experience screen as a Compose fragment with the bottom navigation
 * hidden. Dependencies come from the activity's fragment component, and the view model comes from
 * the provider. After the views are set up, the view model watches for user-flow completion while
 * the lifecycle is started. The composable content passes the view model's five step states and
 * its title to the checklist. It sends the checklist's progress, near-complete and completion
 * events back to the view model.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator

// internal, as its view model is.
internal class OnboardingCraftingExperienceFragment : ComposeFragment<OnboardingCraftingExperienceViewModel>() {
    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Both provider results are cast to concrete types, so a different runtime type throws
        // ClassCastException here.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): OnboardingCraftingExperienceViewModel =
        viewModelProvider.get(OnboardingCraftingExperienceViewModel::class)

    /**
     * Left empty, so this fragment clears no back-press callback.
     */
    override fun clearBackPressCallback() {
    }

    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.observeUserFlowCompletion()
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView()
    }

    @Composable
    fun ComposeContentView() {
        // The checklist's rows load until the bar passes them; near the end the title changes.
        CraftingExperienceChecklist(
            check1 = viewModel.isStep1Complete,
            check2 = viewModel.isStep2Complete,
            check3 = viewModel.isStep3Complete,
            check4 = viewModel.isStep4Complete,
            check5 = viewModel.isStep5Complete,
            titleRes = viewModel.titleState.intValue,
            onProgress = viewModel::onAnimationProgress,
            onComplete = viewModel::onAnimationFinished,
            onNearComplete = viewModel::changeText,
        )
    }
}
