package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted

class TrialPlansFragment : ComposeFragment<TrialPlansViewModel>() {
    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // Stops collecting while the lifecycle is below STARTED and recomposes the screen for each
        // new state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        TrialPlansScreen(/* uiState= */ uiState,
            /* onIntent= */ viewModel::onIntent
        )
    }

    protected override fun createViewModel(provider: ViewModelProvider): TrialPlansViewModel {
        // Keyed by class, so a recreated fragment gets the same view model instance from the same
        // store.
        return provider.get(TrialPlansViewModel::class)
    }

    /**
     * Every field comes from the activity's fragment component. Each `as` cast throws
     * ClassCastException if the provider returns a different type.
     */
    protected override fun injectDependencies(app: App) {
        val fragmentComponent =
            app.getFragmentComponent(requireActivity())
        val viewModelFactoryMap =
            fragmentComponent.buildViewModelFactoryMap()
        viewModelProviderFactory =
            viewModelFactoryMap
        val appComponent = fragmentComponent.appComponent
        analytics =
            appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.appLanguageController()
    }

    protected override fun setupViews() {
        super.setupViews()
        // Events are collected only while the fragment is started, so navigation never runs while
        // it is stopped.
        repeatOnLifecycleStarted(this) {
            // Completion runs the callback carried inside the event on this collecting coroutine.
            viewModel.eventsFlow.collect { trialPlansEvent ->
                when (trialPlansEvent) {
                    is com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansEvent.ClearPremiumRoutes -> clearPremiumRoutes(
                        fragment = this@TrialPlansFragment,
                        platform = trialPlansEvent.callerPlatform
                    )

                    is com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansEvent.Completion -> trialPlansEvent.onComplete.invoke()
                    is com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansEvent.NavigateStoryDescription -> toStoryDescription(
                        fragment = this@TrialPlansFragment,
                        arguments = trialPlansEvent.arguments,
                        platform = trialPlansEvent.callerPlatform
                    )

                    is com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansEvent.SelectedInitially -> toSelectedInitially(
                        fragment = this@TrialPlansFragment,
                        platform = trialPlansEvent.platform
                    )
                }
            }
        }
    }
}
