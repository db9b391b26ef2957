/*
 * Draws a league's ranking as a pull-to-refresh list, and the finished league's card for sharing.
 * LeagueRankingList finds the learner's row by reference and hands its index to
 * launchScrollToFirstUnseenItem whenever that index changes. On pull it passes onRefresh, the
 * loading state and the list state to runLoadingSequence, and the indicator shows that same
 * loading state. Each participant becomes a RankRow, with zone labels above the first row and
 * above the first demoted row. LeagueShareCard sets isCapturing once it has been composed.
 */
package com.rentavo.presentation.ui.screens.main.league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import kotlinx.coroutines.launch
import unnamed.LeagueInfo
import unnamed.StudentLeagueInfo
import unnamed.UserBase

/**
 * The league's participants in ranking order (LeagueFragment; the compiled LeagueRankViewsKt is its
 * lost form): the promotion zone's first places and the demotion zone's last ones are marked, the
 * learner's row stands out and is scrolled into view, and pulling down loads the league again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueRankingList(league: LeagueInfo, participants: List<UserBase>, currentUser: UserBase?, onRefresh: () -> Unit) {
    val listState = rememberLazyListState()
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Matched with ===, so only the same instance counts; a null currentUser, or an equal but
    // separate copy, gives -1.
    val userIndex = participants.indexOfFirst { it === currentUser }
    // Keyed on userIndex, so the effect restarts only when the learner's position changes, for
    // example after a refresh reorders the list.
    LaunchedEffect(userIndex) {
        launchScrollToFirstUnseenItem(scope, listState, { participants.size }, { userIndex })
    }
    PullToRefreshBox(
        isRefreshing = loading.value,
        onRefresh = { scope.launch { runLoadingSequence({ onRefresh() }, loading, listState) } },
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            itemsIndexed(participants) { index, participant ->
                if (index == 0 && league.numOfPromoted > 0) {
                    ZoneLabel(stringResource(R.string.league_graduates))
                }
                // With 10 participants and numOfDemoted 3, the label lands above index 7, which is
                // place 8. If numOfDemoted equals the size, both labels sit above place 1; if it
                // is larger, no index matches and no label shows.
                if (league.numOfDemoted > 0 && index == participants.size - league.numOfDemoted) {
                    ZoneLabel(stringResource(R.string.league_dropouts))
                }
                // The index is zero-based, so the shown place is index + 1; the highlight uses the
                // same reference check as userIndex.
                RankRow(index + 1, participant, participant === currentUser)
            }
        }
    }
}

@Composable
private fun ZoneLabel(text: String) {
    Text(text, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)
}

@Composable
private fun RankRow(place: Int, participant: UserBase, isCurrentUser: Boolean) {
    val background = if (isCurrentUser) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
    Row(
        Modifier.fillMaxWidth().background(background).padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("$place")
        Column(Modifier.weight(1f)) {
            Text(participant.name)
            // Ghost participants get the hidden note under their name.
            if (participant.isGhost) {
                Text(stringResource(R.string.Youre_hidden_to_others), style = MaterialTheme.typography.bodySmall)
            }
        }
        Text(stringResource(R.string.str_league_stars, participant.stars))
    }
}

/**
 * The finished league's card that is shared as a picture: the learner's name, place and stars.
 * It draws no pictures, so it is ready to be captured as soon as it is composed.
 */
@Composable
fun LeagueShareCard(
    isCapturing: MutableState<Boolean>,
    currentUserName: String?,
    leagueState: StudentLeagueInfo,
    userName: String,
    userAvatar: String,
) {
    val event = leagueState.leagueEvent
    Column(
        Modifier.background(MaterialTheme.colorScheme.surface).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A non-null currentUserName wins over userName.
        Text(currentUserName ?: userName, style = MaterialTheme.typography.headlineSmall)
        // Without a league event, only the name is drawn.
        if (event != null) {
            Text(event.leagueName)
            Text(stringResource(R.string.end_league_ranking, event.ranking))
            Text(stringResource(R.string.str_league_stars, event.totalStars))
        }
    }
    // Runs once after the first composition and only sets the flag to true; nothing here sets it
    // back.
    LaunchedEffect(Unit) { isCapturing.value = true }
}
