/*
 * Draws the notification settings as a column of rows, with a time picker dialog on top when it is
 * open. The screen holds no state of its own. The reminder time and the picker's open flag are
 * MutableStates owned by the caller, the switches show the values passed in, and every click goes
 * out through a callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton

/**
 * The notification settings: back, the daily reminders switch, the marketing switch (hidden while
 * [pendingOptIn] is null, the feature off), and the reminder time, which opens a time picker while
 * [isLoading] (the picker's flag) holds: confirm keeps the picked time and saves it, dismiss closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    reminderTime: MutableState<Pair<Int, Int>>,
    isLoading: MutableState<Boolean>,
    onPickerOpened: () -> Unit,
    onConfirmClicked: () -> Unit,
    onDismissed: () -> Unit,
    onClickBack: () -> Unit,
    remindersEnabled: Boolean,
    onOptInConfirmed: () -> Unit,
    pendingOptIn: Boolean?,
    onOptInDismissed: () -> Unit,
) {
    // Both the shown time and the picker's starting time come from this pair.
    val (hour, minute) = reminderTime.value
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onClickBack)
        Text(stringResource(R.string.settings_notifications), style = MaterialTheme.typography.headlineSmall)
        // Toggling the reminders switch either way calls onOptInConfirmed. The switch only moves
        // when remindersEnabled changes.
        SwitchRow(stringResource(R.string.notifications_daily_reminders), remindersEnabled, onOptInConfirmed)
        HorizontalDivider()
        Row(Modifier.fillMaxWidth().clickable(onClick = onPickerOpened).padding(vertical = 12.dp)) {
            Text(stringResource(R.string.notifications_time), Modifier.weight(1f))
            // Both parts are zero-padded to two digits, so (7, 5) shows as 07:05.
            Text("%02d:%02d".format(hour, minute))
        }
        HorizontalDivider()
        // A null pendingOptIn hides the marketing row. Toggling that row calls onOptInDismissed.
        pendingOptIn?.let { SwitchRow(stringResource(R.string.notifications_marketing), it, onOptInDismissed) }
    }
    if (isLoading.value) {
        // This state is remembered only while the dialog is shown, so each opening starts again
        // from the saved time.
        val picker = rememberTimePickerState(initialHour = hour, initialMinute = minute, is24Hour = true)
        // Confirm writes the picked time to reminderTime before calling onConfirmClicked, so the
        // callback sees the new value. Dismiss leaves reminderTime unchanged.
        AlertDialog(
            onDismissRequest = onDismissed,
            confirmButton = {
                TextButton(onClick = {
                    reminderTime.value = picker.hour to picker.minute
                    onConfirmClicked()
                }) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton(onClick = onDismissed) { Text(stringResource(R.string.button_cancel)) } },
            text = { TimePicker(picker) },
        )
    }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        // The new value from the switch is ignored and only onClick is called, so checked changes
        // only when the caller passes a new one.
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}
