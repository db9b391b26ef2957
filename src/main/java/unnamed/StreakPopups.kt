package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.rentavo.app.R

/** The next milestone: the streak it is reached at (a dash when unknown), closed by its button. */
@Composable
fun CounterDialog(streak: Int?, onButtonClick: () -> Unit, modifier: Modifier?) {
    AlertDialog(
        onDismissRequest = onButtonClick,
        confirmButton = { TextButton(onClick = onButtonClick) { Text(stringResource(R.string.ok)) } },
        modifier = modifier ?: Modifier,
        title = { Text(stringResource(R.string.str_next_milestone)) },
        text = { Text(streak?.toString() ?: "-") },
    )
}

/**
 * The repair offer: while repairing a progress, with too few gems the notice, else the repair
 * button with its cost.
 */
@Composable
fun StreakRepairPopup(
    onDismissClick: () -> Unit,
    onRepairClick: () -> Unit,
    repairCost: Int?,
    isRepairing: Boolean,
    isInsufficientGems: Boolean,
) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = {
            when {
                isRepairing -> CircularProgressIndicator()
                isInsufficientGems -> Text(stringResource(R.string.title_not_enough_gems_to_unlock))
                else -> TextButton(onClick = onRepairClick) {
                    Text("${stringResource(R.string.str_lets_go)} ${repairCost ?: ""}")
                }
            }
        },
        title = { Text(stringResource(R.string.streak_repair_header)) },
        text = { Column { Text(stringResource(R.string.streak_repair_description)) } },
    )
}

/** Shown while the streak's share is prepared. */
@Composable
fun StreakSharePopUp(streak: Int, isStreakExtended: Boolean?, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        text = { Text(pluralStringResource(R.plurals.share_streak_text, streak, streak)) },
    )
}
