/*
 * Hosts the goal-setting screen in a compose fragment with the bottom navigation hidden.
 * createViewModel copies the navigation arguments into the view model, and setupViews reads
 * goalContext back from it for analytics and then refreshes data. Content turns the view model's
 * flows into screen state and passes its handlers to SetGoalScreen as callbacks.
 */
package com.rentavo.presentation.features.streak.goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.SetGoalFragmentArgs
import unnamed.SetGoalOpened
import unnamed.SetGoalScreen
import unnamed.StreakNavigationViewModel

class SetGoalFragment : ComposeFragment<StreakNavigationViewModel>() {
    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val applicationComponent = fragmentComponent.appComponent
        analytics = applicationComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = applicationComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): StreakNavigationViewModel {
        val viewModel = provider.get(StreakNavigationViewModel::class)
        viewModel.isStreakCompleted = args.afterCompletingLesson
        viewModel.isRepairNeeded = args.afterRepairs
        viewModel.goalContext = args.openingContext
        return viewModel
    }

    /**
     * Lazy, so requireArguments runs only on first use and throws if the fragment has no arguments
     * bundle at that point.
     */
    private val args by lazy { SetGoalFragmentArgs.fromBundle(requireArguments()) }

    override fun setupViews() {
        super.setupViews()
        // The event is logged only when an opening context was passed; a null context skips it.
        viewModel.goalContext?.let { context ->
            viewModel.analytics.trackEvent(SetGoalOpened(context), null)
        }
        repeatOnLifecycleStarted {
            viewModel.updateData()
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Each flow is collected with lifecycle awareness, so collection pauses while the
        // lifecycle is below started.
        val goals = viewModel.goals.collectAsStateWithLifecycle()
        val selectedGoal = viewModel.nullableFlow.collectAsStateWithLifecycle()
        // Arguments are positional, so their order must match SetGoalScreen's parameter list.
        SetGoalScreen(
            goals.value,
            selectedGoal.value,
            viewModel::onGoalClick,
            viewModel.busy.collectAsStateWithLifecycle().value,
            viewModel::navigateAfterStreak,
            viewModel::onCommitedButtonClick,
            viewModel.confirmedFlow.collectAsStateWithLifecycle().value,
        )
    }
}
