package com.rentavo.presentation.ui.screens.main.league

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.composeviews.utils.rememberCapturedBitmap
import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialog
import com.rentavo.presentation.ui.utils.repeatOnStartedLifecycle
import unnamed.BaseFragment
import unnamed.League
import unnamed.LeagueHeader
import unnamed.LeagueStartView
import unnamed.LeagueViewModel
import unnamed.LoadingOverlay
import unnamed.PromotedLeagueView
import unnamed.ViewModelResolver
import unnamed.collectAsValue

class LeagueFragment : BaseFragment<LeagueViewModel>() {

    override val isTopFragment = false

    override fun inject(app: App) {
        val activityComponent = app.activityComponent(requireActivity())
        viewModelProviderFactory = activityComponent.getViewModelProviderFactory()
        val appComponent = activityComponent.appComponent
        analytics = appComponent.analyticsProvider.get()
        bottomNavVisibilityController = appComponent.bottomNavVisibilityControllerProvider.get()
        appLanguageController = activityComponent.appLanguageController()
    }

    override fun getViewModelClass(provider: ViewModelResolver): LeagueViewModel =
        provider.get(LeagueViewModelImpl::class) as LeagueViewModel

    override fun setup() {
        super.setup()
        // Each block runs again on every start, so the league is reloaded and the timer restarted
        // after returning to the screen.
        repeatOnStartedLifecycle {
            viewModel.loadLeague()
        }
        repeatOnStartedLifecycle {
            viewModel.startLeagueTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled on every stop; the second repeatOnStartedLifecycle block in
        // setup() starts it again on the next start.
        viewModel.leagueTimerJob?.cancel()
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val ghostMode = viewModel.ghostModeFlow.collectAsStateWithLifecycle()
        val league by viewModel.leagueFlow.collectAsStateWithLifecycle()
        val participants = viewModel.participantsFlow.collectAsStateWithLifecycle()
        val currentUser = viewModel.currentUserFlow.collectAsStateWithLifecycle()
        val userName by viewModel.userNameFlow.collectAsStateWithLifecycle()
        val userAvatar by viewModel.userAvatarFlow.collectAsStateWithLifecycle()
        val leagueState by viewModel.leagueStateFlow.collectAsStateWithLifecycle()
        val showLeagueEnding by viewModel.showLeagueEndingFlow.collectAsStateWithLifecycle()
        val popUpLoading = viewModel.popUpLoading.collectAsValue()

        Column {
            // A local copy is needed because a delegated property cannot be smart-cast to
            // non-null.
            val currentLeague = league
            if (currentLeague != null) {
                LeagueHeader(currentLeague, currentUser, viewModel::onToggleGhostMode, ghostMode)
                // An empty participant list means the user has no ranking yet, so the start view
                // is shown instead.
                if (participants.value.isEmpty()) {
                    StartLeagueView(leagueState.changeGroup == "promoted", currentLeague, userName)
                } else {
                    LeagueRankingList(currentLeague, participants, currentUser, viewModel::refreshLeagueParticipants)
                }
            }
        }
        if (showLeagueEnding) {
            // Name of the current user's entry in the latest league, if present
            val latestLeague = viewModel.leagueFlow.value
            val currentUserName = latestLeague?.participants?.firstOrNull {
                // Entries may be null and are skipped by the safe call; no match leaves the name
                // null.
                it?.userId == viewModel.leagueStateFlow.value.userId
            }?.name
            // The same flag is passed to the capture and to the card, so both see when a capture
            // is running.
            val isCapturing = remember {
                mutableStateOf(false)
            }
            val shareBitmap = rememberCapturedBitmap(isCapturing) {
                LeagueShareCard(isCapturing, currentUserName, leagueState, userName, userAvatar)
            }

            fun shareLeague() {
                val bitmap = shareBitmap.value
                // The bitmap stays null until a capture completes, so a share tap before then does
                // nothing.
                if (bitmap != null) {
                    viewModel.onShareLeagueClick(leagueState, requireActivity(), bitmap)
                }
            }

            LeagueEndingDialog(
                leagueState,
                currentUserName,
                userName,
                userAvatar,
                league?.details?.rank ?: 0,
                viewModel::dismissDialog,
                viewModel::onContinueClick,
                ::shareLeague,
                null
            )
        }
        if (popUpLoading) {
            LoadingOverlay()
        }
    }

    @Composable
    fun StartLeagueView(isPromoted: Boolean, league: League, userName: String) {
        if (isPromoted) {
            PromotedLeagueView(
                league,
                remember(this, league) { PromotedLeagueCallback(this, league) },
                viewModel::onContinueTalkingClick
            )
        } else {
            LeagueStartView(league, userName, viewModel::onStartLessonClick)
        }
    }
}
