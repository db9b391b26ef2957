/*
 * Shows the league screen by reading the view model's league, ranking, user name, rank, dialog and
 * loading flows as Compose state and choosing what to draw from them. setupViews starts two
 * view-model tasks, league loading and the league timer, each wrapped in repeatOnLifecycleStarted,
 * and onStop cancels the timer job again. The content draws nothing for the league until its info
 * is loaded, then a start view when the ranking list is empty or the ranking list otherwise. A
 * league-ending dialog can share a captured bitmap of a share card through the view model.
 */
package com.rentavo.presentation.ui.screens.main.league

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.composeviews.utils.rememberCapturedBitmap
import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialog
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.LeagueHeader
import unnamed.LeagueInfo
import unnamed.LeagueStartView
import unnamed.MainComposables.LoadingOverlay
import unnamed.Navigator
import unnamed.PromotedLeagueView

class LeagueFragment : ComposeFragment<LeagueViewModelImpl>() {

    /**
     * Fills the inherited fields (view-model factory map, analytics, bottom-nav controller,
     * language manager) from the activity's fragment component and its app component.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(vmProvider: ViewModelProvider): LeagueViewModelImpl =
        vmProvider.get(LeagueViewModelImpl::class)

    /**
     * The super call runs before the two tasks are started.
     */
    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.loadLeague()
        }
        repeatOnLifecycleStarted {
            viewModel.startLeagueTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // The safe call does nothing when no timer job exists yet.
        viewModel.leagueTimerJob?.cancel()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val state by viewModel.leagueInfo.collectAsStateWithLifecycle()
        val participants = viewModel.rankings.collectAsStateWithLifecycle()
        val userName by viewModel.userName.collectAsStateWithLifecycle()
        val rank by viewModel.rank.collectAsStateWithLifecycle()
        val showLeagueEnding by viewModel.showLeagueEnding.collectAsStateWithLifecycle()
        val popUpLoading = viewModel.popUpLoading.collectAsStateWithLifecycle().value
        // The learner's own entry among the participants, and the picture and ghost flag of the
        // loaded league.
        val currentUser = participants.value.firstOrNull { it.isUser }
        val userAvatar = state?.avatarUrl.orEmpty()
        // A null state or a null isGhost both give false.
        val ghostMode = state?.isGhost == true

        Column {
            val currentLeague = state?.leagueInfo
            // Until leagueInfo is loaded the column stays empty, so neither header nor list is
            // drawn.
            if (currentLeague != null) {
                LeagueHeader(currentLeague, currentUser, viewModel::onToggleGhostMode, ghostMode)
                // With no participants the user has not yet entered a ranking, so a start view
                // replaces the list; a league event outcome of "promoted" picks the promoted
                // variant.
                if (participants.value.isEmpty()) {
                    StartLeagueView(state?.leagueEvent?.outcome == "promoted", currentLeague, userName)
                } else {
                    LeagueRankingList(currentLeague, participants.value, currentUser, viewModel::loadLeague)
                }
            }
        }
        // Copied into a local val because a delegated property cannot be smart-cast; the null
        // check below then lets leagueState be passed as non-null.
        val leagueState = state
        if (showLeagueEnding && leagueState != null) {
            // Name of the current user's entry in the latest league, if present
            val currentUserName = currentUser?.name
            // Shared by the capture helper and the share card, so both see when a capture is in
            // progress.
            val isCapturing = remember {
                mutableStateOf(false)
            }
            val shareBitmap = rememberCapturedBitmap(isCapturing) {
                LeagueShareCard(isCapturing, currentUserName, leagueState, userName, userAvatar)
            }

            fun shareLeague() {
                val bitmap = shareBitmap.value
                // While no bitmap has been captured, a share tap does nothing.
                if (bitmap != null) {
                    viewModel.onShareLeagueClick(leagueState, requireActivity(), bitmap)
                }
            }

            LeagueEndingDialog(
                leagueState,
                currentUserName,
                userName,
                userAvatar,
                rank,
                viewModel::dismissDialog,
                viewModel::dismissDialog,
                ::shareLeague,
                null
            )
        }
        if (popUpLoading) {
            LoadingOverlay()
        }
    }

    @Composable
    fun StartLeagueView(isPromoted: Boolean, league: LeagueInfo, userName: String) {
        if (isPromoted) {
            PromotedLeagueView(
                league,
                remember(this, league) { { viewModel.onJoinLeagueClick(league.leagueId) } },
                viewModel::onStartLessonClick
            )
        } else {
            LeagueStartView(league, userName, viewModel::onStartLessonClick)
        }
    }
}
