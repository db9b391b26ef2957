/*
 * Shows the onboarding time-goal social-proof step as a Compose page with the bottom navigation
 * hidden. Dependencies come from the activity's fragment component. The view model is fetched by
 * its implementation class and asked to reload its data from setupViews. Content collects the view
 * model's selected option and audio items and draws the page only once an option exists.
 */
package com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.TimeGoalSocialProofPage
import unnamed.TimeGoalSocialProofViewModel

class TimeGoalSocialProofFragment :
    ComposeFragment<TimeGoalSocialProofViewModel>() {

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Each injected value is cast with "as", so a provider that returns any other type throws
        // ClassCastException here.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The key is the implementation class, so the provider returns the instance already stored for
     * that class rather than building a second one.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): TimeGoalSocialProofViewModel =
        viewModelProvider[TimeGoalSocialProofViewModelImpl::class]

    override fun setupViews() {
        super.setupViews()
        // updateScreenData sets selectedOption first and then fills items, and Content reads both.
        repeatOnLifecycleStarted { viewModel.updateScreenData() }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Each flow is collected as Compose state, so a new value from the view model recomposes
        // this function.
        val selectedOption = viewModel.selectedOption.collectAsStateWithLifecycle().value
        val items = viewModel.items.collectAsStateWithLifecycle().value

        // selectedOption starts as null and stays null when the stored goal matches no entry, so
        // the page is not drawn. items can still be the empty list here until the level lookup
        // fills it.
        if (selectedOption != null) {
            TimeGoalSocialProofPage(
                selectedOption = selectedOption,
                progress = viewModel.progress,
                onContinueClick = viewModel::onContinueClick,
                onBack = viewModel::onBackClick,
                items = items,
                isFirstScreenInStack = isRootDestination(),
            )
        }
    }
}
