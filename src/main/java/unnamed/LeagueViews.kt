package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The league screen's pieces (LeagueFragment's): the header, the
 * start view while the learner has no ranking, and the view after a promotion.
 */

/** The league's name and size, the learner's stars and the ghost mode switch. */
@Composable
fun LeagueHeader(league: LeagueInfo, currentUser: UserBase?, onToggleGhostMode: () -> Unit, ghostMode: Boolean) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(league.name, style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.str_league_participants, league.numOfParticipants))
        if (currentUser != null) {
            Text(stringResource(R.string.str_league_your_stars, currentUser.stars))
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.Youre_hidden_to_others), Modifier.weight(1f))
            Switch(checked = ghostMode, onCheckedChange = { onToggleGhostMode() })
        }
    }
}

/** Before the learner's first lesson of the week: the league to join by starting a lesson. */
@Composable
fun LeagueStartView(league: LeagueInfo, userName: String, onStartLessonClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.str_league_start, userName, league.name))
        Button(onClick = onStartLessonClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.str_open_lesson))
        }
    }
}

/** After a promotion: join the new league, or go on talking. */
@Composable
fun PromotedLeagueView(league: LeagueInfo, onJoinClick: () -> Unit, onContinueTalkingClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.str_league_promoted, league.name))
        Button(onClick = onJoinClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.str_league_join))
        }
        TextButton(onClick = onContinueTalkingClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.str_open_lesson))
        }
    }
}

/** The indices of the list's items now on screen. */
fun visibleItemIndices(listState: LazyListState): List<Int> =
    listState.layoutInfo.visibleItemsInfo.map { it.index }
