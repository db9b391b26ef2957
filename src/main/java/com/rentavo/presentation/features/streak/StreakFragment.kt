/*
 * Shows the streak screen in Compose from StreakViewModel's state flows and sends each user action
 * back to a view-model method. Content draws the main streak view first, then up to three pop-ups,
 * each shown only while its own boolean flow is true. createViewModel copies the gem count from
 * the navigation arguments onto the view model, and setupViews logs the screen view and starts
 * loading data. Each time the fragment resumes, the share pop-up is closed.
 */
package com.rentavo.presentation.features.streak

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.CounterDialog
import unnamed.StreakFragmentArgs
import unnamed.StreakOverviewScreen
import unnamed.StreakRepairPopup
import unnamed.StreakSharePopUp
import unnamed.StreakViewModel
import unnamed.Navigator

class StreakFragment : ComposeFragment<StreakViewModel>() {
    private val args: StreakFragmentArgs by navArgs()

    @Composable
    override fun Content(modifier: Modifier) {
        val vm = viewModel
        // Nothing is drawn, pop-ups included, until the streak state flow holds a non-null value.
        val streakState = vm.streakState.collectAsStateWithLifecycle().value ?: return
        val streakCount = streakState.currentStreak
        val progress = vm.progress.collectAsStateWithLifecycle()
        val goalProgress = vm.goalProgress.collectAsStateWithLifecycle()
        val selectedDate = vm.selectedDate.collectAsStateWithLifecycle()
        // Sharing builds a new StreakShareListener around this fragment on each call and passes it
        // the bitmap that the content hands back.
        StreakContent(
            streakState,
            progress.value,
            goalProgress.value,
            selectedDate.value,
            vm::onSetGoalClick,
            vm::onNextMilestoneClick,
            vm::onCloseClick,
            { bitmap -> StreakShareListener(this).invoke(bitmap) },
            vm::onDateClick,
        )
        val showMilestone = vm.showMilestonePopup.collectAsStateWithLifecycle()
        if (showMilestone.value) {
            // The milestone target is the current streak plus the days left. For example, 7 + 3 =
            // 10. If the days left are null, the dialog gets null.
            CounterDialog(
                streak = streakState.daysToNextMilestone?.let { it + streakCount },
                onButtonClick = vm::onMilestonePopupButtonClick,
                modifier = null,
            )
        }
        val showRepairDialog = vm.showRepairDialog.collectAsStateWithLifecycle()
        if (showRepairDialog.value) {
            // The repair cost, busy and gem-shortage flows are collected only while this pop-up is
            // shown.
            StreakRepairPopup(
                onDismissClick = vm::onDismissRepairDialog,
                onRepairClick = vm::onRepairClick,
                repairCost = vm.repairCost.collectAsStateWithLifecycle().value,
                isRepairing = vm.busy.collectAsStateWithLifecycle().value,
                isInsufficientGems = vm.isInsufficientGemsVisible.collectAsStateWithLifecycle().value,
            )
        }
        val showShareDialog = vm.showStreakSharePopUp.collectAsStateWithLifecycle()
        if (showShareDialog.value) {
            StreakSharePopUp(
                streak = streakCount,
                isStreakExtended = null,
                onDismiss = vm::onDismissStreakSharePopUp,
            )
        }
    }

    override fun isBottomNavVisible(): Boolean = false

    /**
     * Fills the fragment's factory, analytics, navigation and language fields from the component
     * built for the hosting activity. The two casts throw ClassCastException if a provider returns
     * another type.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): StreakViewModel {
        val vm = viewModelProvider.get(StreakViewModel::class)
        // The gem count comes in as a navigation argument and is set on the view model before the
        // view model is returned.
        vm.userGems = args.gems
        return vm
    }

    override fun onResume() {
        super.onResume()
        val vm = viewModel
        // Dismissing on every resume means the share pop-up is closed whenever the fragment comes
        // back to the foreground.
        vm.run { onDismissStreakSharePopUp() }
    }

    override fun setupViews() {
        super.setupViews()
        viewModel.analytics.trackEvent(StreakOverviewScreen.INSTANCE, null)
        // The fetch runs in the view's lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.fetchData() }
    }
}
