/*
 * Compose fragment for the reached-goal screen, with the bottom navigation hidden. It wires its
 * dependencies and creates the view model, setting animationRunning from the navigation args. It
 * renders the content with close, share, repair and complete actions, and shows a share popup
 * while the state asks for it. Setup calls onViewCreated and hands fetchData to
 * repeatOnLifecycleStarted; on stop the view model's jobs are cancelled.
 */
package com.rentavo.presentation.features.streak.reached_goal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ActionReachedStreakGoalToSetGoal
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.ReachedStreakGoalActions
import unnamed.ReachedStreakGoalFragmentArgs
import unnamed.StreakSharePopUp

public class ReachedStreakGoalFragment : ComposeFragment<ReachedStreakGoalViewModel>() {
	private val argsDelegate = navArgs<ReachedStreakGoalFragmentArgs>()
	
	override fun injectDependencies(app: App) {
		val fragmentComponent = app.getFragmentComponent(requireActivity())
		viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
		analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
		bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
		appLanguageController = fragmentComponent.createAppLanguagesManager()
	}
	
	override fun createViewModel(
		factory: ViewModelProvider
	): ReachedStreakGoalViewModel {
		val viewModel = factory.get(ReachedStreakGoalViewModel::class)
		// animationRunning takes the fromRepair argument here, and the repair action later passes
		// it on to the set-goal screen.
		viewModel.animationRunning = argsDelegate.value.fromRepair
		return viewModel
	}
	
	override fun isBottomNavVisible(): Boolean {
	
		return false
	}
	
	@Composable override fun Content(
		modifier: Modifier
	) {
		// Reading value means Content recomposes on each new state emitted while the lifecycle is
		// active.
		val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value
		
		ReachedStreakGoalContent(
			state = uiState,
			actions = ReachedStreakGoalActions(
				onCloseClick = { viewModel.navigateBackTo(R.id.fragment_home, false) },
				onShareClick = ReachedStreakGoalShareListener(this),
				onRepairStreakClick = {
					viewModel.navigate(
						ActionReachedStreakGoalToSetGoal(
							viewModel.animationRunning,
							AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.goal_celebration
						),
						null
					)
				},
				onCompleteStreakClick = { viewModel.navigateBackTo(R.id.fragment_home, false) }
			),
			null
		)
		// The popup is composed only while showSharingPopup is true, and its dismissal goes back
		// to the view model.
		if (uiState.showSharingPopup) StreakSharePopUp(
			streak = uiState.streak, null, onDismiss = {
				viewModel.onDismissStreakSharePopUp()
			}
		)
	}
	
	override fun onResume() {
		super.onResume()
		// Runs on every resume, so a share popup left open is closed when the screen returns.
		viewModel.onDismissStreakSharePopUp()
	}
	
	override fun onStop() {
		super.onStop()
		// Every tracked job is cancelled first, and then the list is emptied so no finished jobs
		// remain.
		viewModel.jobs.forEach { it.cancel() }
		viewModel.jobs.clear()
	}
	
	override fun setupViews() {
		super.setupViews()
		viewModel.onViewCreated()
		repeatOnLifecycleStarted {
			viewModel.fetchData()
		}
	}
}
