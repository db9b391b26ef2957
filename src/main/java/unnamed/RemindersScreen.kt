/*
 * Draws the onboarding reminders step and keeps the caller's hour and minute in step with a
 * 24-hour time input. The picker starts from reminderTime, and each change the learner makes is
 * written back to it, so the caller reads the chosen time from that state. The buttons only hand
 * their clicks to the callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The onboarding's reminders screen: back when [showBack], the progress bar, the daily reminder's
 * time (picked here into [reminderTime], hour and minute), allow and maybe later; the buttons
 * wait while [isLoading].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemindersScreen(
    reminderTime: MutableState<Pair<Int, Int>>,
    modifier: Modifier?,
    onBack: () -> Unit,
    onAllow: () -> Unit,
    onMaybeLater: () -> Unit,
    showBack: Boolean,
    progress: State<OnboardingProgress>,
    isLoading: State<Boolean>,
) {
    // The picker state is remembered, so reminderTime is read for the start time only when the
    // state is first created. is24Hour keeps the hour in 0..23.
    val picker = rememberTimePickerState(reminderTime.value.first, reminderTime.value.second, is24Hour = true)
    LaunchedEffect(picker) {
        // snapshotFlow emits the pair whenever hour or minute changes and skips equal pairs. For
        // example, editing 20:00 to 07:30 writes 7 to 30 into reminderTime.
        snapshotFlow { picker.hour to picker.minute }.collect { reminderTime.value = it }
    }
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        if (showBack) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
        }
        // `to` is taken as a percentage: a value of 40 draws the bar 0.4 full.
        LinearProgressIndicator(progress = { progress.value.to / 100f }, modifier = Modifier.fillMaxWidth())
        Text(stringResource(R.string.onboarding_reminders_title), Modifier.padding(top = 16.dp))
        Text(stringResource(R.string.onboarding_reminders_description), Modifier.padding(vertical = 8.dp))
        // Both parts are zero-padded, so 7 and 5 show as 07:05.
        Text("%02d:%02d".format(reminderTime.value.first, reminderTime.value.second))
        // weight(1f) gives the input the Column's spare height, which pushes the buttons to the
        // bottom.
        TimeInput(picker, Modifier.padding(vertical = 16.dp).weight(1f))
        // Both buttons are disabled while isLoading is true, so no click reaches onAllow or
        // onMaybeLater during that time.
        Button(onClick = onAllow, enabled = !isLoading.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_reminders_allow))
        }
        TextButton(onClick = onMaybeLater, enabled = !isLoading.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_maybe_later))
        }
    }
}
