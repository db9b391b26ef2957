package com.rentavo.presentation.features.streak.goals

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Modifier2
import unnamed.SetGoalFragmentArgs
import unnamed.SetGoalOpened
import unnamed.SetGoalScreen
import unnamed.SetGoalViewModel
import unnamed.ViewModelLocator
import unnamed.collectValue

class SetGoalFragment : ComposeFragment<SetGoalViewModel>() {
    override val isBottomNavVisible: Boolean
        get() = false

    override fun injectDependencies(appComponent: App) {
        val fragmentComponent = appComponent.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.viewModelFactory()
        val applicationComponent = fragmentComponent.appComponent
        analytics = applicationComponent.analyticsProvider.get()
        bottomNavVisibilityController = applicationComponent.dashboardInteractionProvider.get()
        crashReporter = fragmentComponent.crashReporter()
    }

    /**
     * Copies the nav arguments onto the view model; args is a lazy delegate, so reading it here
     * works even though it is declared below.
     */
    override fun populateViewModel(viewModelFactory: ViewModelLocator): SetGoalViewModel {
        val viewModel = viewModelFactory.get(SetGoalViewModel::class)
        viewModel.isStreakCompleted = args.afterCompletingLesson
        viewModel.goalsECN = args.afterRepairs
        viewModel.contextualData = args.openingContext
        return viewModel
    }

    private val args by navArgs<SetGoalFragmentArgs>()

    override fun setup() {
        super.setup()
        // The opened event is tracked only when an opening context was passed.
        viewModel.contextualData?.let { context ->
            viewModel.analytics.trackEvent(SetGoalOpened(context), null)
        }
        // Reloads each time the lifecycle reaches STARTED, not only on first setup.
        repeatOnLifecycleStarted {
            viewModel.updateData()
        }
    }

    @Composable
    override fun ComposeContent(modifier: Modifier2) {
        val goals = viewModel.goals.collectAsStateWithLifecycle()
        val selectedGoal = viewModel.nullableFlow.collectAsStateWithLifecycle()
        // boolFlow is passed as State rather than its value, so the screen reads it itself.
        SetGoalScreen(
            null,
            goals.value,
            viewModel::onGoalClick,
            viewModel.boolFlow.collectAsStateWithLifecycle(),
            selectedGoal.value,
            viewModel::onCloseClick,
            viewModel::onCommitedButtonClick,
            viewModel.confirmedFlow.collectAsStateWithLifecycle().value,
            viewModel::onRejectedClick,
            collectValue(viewModel.eCN),
        )
    }
}
