/*
 * Shows the feedback frequency picker as a Compose screen backed by
 * FeedbackFrequencySelectorViewModel, and gives that ViewModel the state it needs before the user
 * acts. On setup it checks the current choice from the navigation arguments, marks that option as
 * selected, stores it as the ViewModel's baseline and records an open event. After that, every
 * user action, including the system back press, goes through the ViewModel's onIntent. So the
 * fragment only seeds state and forwards input, and the ViewModel decides whether anything is
 * saved.
 */
package com.rentavo.presentation.features.lessonsettings.feedbackfrequency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import com.rentavo.analytics.impl.AnalyticsImpl
import unnamed.ComposeFragment
import unnamed.FeedbackFrequencySelectorFragmentArgs
import unnamed.Navigator
import unnamed.FeedbackFrequencySelectorIntent
import unnamed.SettingsFeedbackFreqOpen
import unnamed.SettingsFeedbackFrequencyScreen

class FeedbackFrequencySelectorFragment :
    ComposeFragment<FeedbackFrequencySelectorViewModel>() {
    private val navArgs by navArgs<FeedbackFrequencySelectorFragmentArgs>()

    @Composable
    override fun Content(modifier: Modifier) {
        // Each emission of the read-only state flow recomposes the screen, and collection stops
        // while the lifecycle is below its active state.
        val state by viewModel.items.collectAsStateWithLifecycle()
        SettingsFeedbackFrequencyScreen(
            data = state,
            onIntent = viewModel::onIntent,
        )
    }

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): FeedbackFrequencySelectorViewModel =
        viewModelProvider.get(
            FeedbackFrequencySelectorViewModel::class,
        )

    override fun setupViews() {
        super.setupViews()

        // Seeding runs only while no option is selected. Because the ViewModel outlives
        // recreation, a later setupViews keeps the user's pending pick, the baseline and the
        // single open event.
        if (viewModel.itemsState.value.options.none { it.selected }) {
            val current = FeedbackFrequencyItem.findItemByToken(navArgs.currentFeedbackFrequency)
            // The Back intent compares the final selection against this baseline to decide whether
            // anything must be saved.
            viewModel.selectedItem = current

            // If current matches no option, every option ends up unselected, and this block runs
            // again on the next setupViews.
            viewModel.itemsState.update { state ->
                state.copy(
                    options =
                        state.options.map { opt ->
                            opt.copy(selected = opt.item == current)
                        },
                )
            }

            viewModel.analytics.trackEvent(SettingsFeedbackFreqOpen, null)
        }

        // Back is routed through the intent so the ViewModel chooses between leaving as is and
        // committing a change.
        onBackPressed {
            viewModel.onIntent(FeedbackFrequencySelectorIntent.Back)
        }
    }
}
