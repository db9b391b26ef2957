/*
 * Shows the end of a league in a dialog: the learner's name, the event's title and message when
 * there is an event, the final place, the stars and gems, and share and continue buttons. Each
 * button only calls its callback, so closing the dialog is left to onClose, onDismiss and the
 * caller.
 */
package com.rentavo.presentation.ui.screens.main.league.leagueEndingUi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rentavo.app.R
import unnamed.StudentLeagueInfo

/**
 * The finished league's result (LeagueFragment; LeagueEndingDialogViewKt is the compiled form of
 * another version): the event's title and message, the learner's final place, stars and gems, a
 * share button and continue. [rank] is the learner's place while the event gives none.
 */
@Composable
fun LeagueEndingDialog(
    leagueState: StudentLeagueInfo,
    currentUserName: String?,
    userName: String,
    userAvatar: String,
    rank: Int,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    onShare: () -> Unit,
    properties: DialogProperties?,
) {
    val event = leagueState.leagueEvent
    // A null properties falls back to the default DialogProperties; a dismiss request, such as
    // back or a tap outside, calls onDismiss, not onClose.
    Dialog(onDismissRequest = onDismiss, properties = properties ?: DialogProperties()) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(currentUserName ?: userName, style = MaterialTheme.typography.titleMedium)
                if (event != null) {
                    Text(event.title, style = MaterialTheme.typography.headlineSmall)
                    Text(event.message)
                }
                // The event's ranking wins; with no event and rank 5, the dialog shows place 5.
                Text(stringResource(R.string.end_league_ranking, event?.ranking ?: rank))
                if (event != null) {
                    Text(stringResource(R.string.str_league_stars, event.totalStars))
                    // The gems line shows only when the event has a gems value.
                    event.gems?.let { Text(stringResource(R.string.str_league_gems, it)) }
                }
                Button(onClick = onShare, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.button_share_it))
                }
                // Continue calls onClose, which is kept apart from onDismiss.
                TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.button_continue))
                }
            }
        }
    }
}
