/*
 * Lays out the feedback-frequency step as a stateless composable. All state arrives as State
 * parameters and every tap goes out through callbacks, so the caller owns the selection and the
 * enabled flag. Rows and their radio buttons both call the same onItemClick.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.OnboardingProgress

/**
 * The onboarding's feedback frequency screen: back and close, the progress bar, one row per choice
 * (the picked one marked) and next once something is picked.
 */
@Composable
fun ContentPager(
    onBack: () -> Unit,
    onClose: () -> Unit,
    progressBarState: State<OnboardingProgress>,
    items: List<FeedbackFrequencyItem>,
    selectedItem: State<FeedbackFrequencyItem?>,
    onItemClick: (FeedbackFrequencyItem) -> Unit,
    onNext: () -> Unit,
    isButtonEnabled: State<Boolean>,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            // Back and close only call their callbacks; no navigation happens here.
            TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.onboarding_close)) }
        }
        // The onboarding's animated bar waits on the theme, which exists nowhere: the bar shows where it ends.
        LinearProgressIndicator(progress = { progressBarState.value.to / 100f }, modifier = Modifier.fillMaxWidth())
        Text(stringResource(R.string.onboarding_feedback_frequency_title), Modifier.padding(vertical = 16.dp))
        // The list takes weight 1f, so it fills the space between the title and the Next button
        // and keeps the button at the bottom.
        Column(Modifier.weight(1f)) {
            items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A row is marked when it equals the selected item; while selectedItem is
                    // null, no row is marked.
                    RadioButton(selected = item == selectedItem.value, onClick = { onItemClick(item) })
                    Text(stringResource(item.shortLabelRes))
                }
            }
        }
        // Next's enabled flag comes only from isButtonEnabled, not from whether an item is picked.
        Button(onClick = onNext, enabled = isButtonEnabled.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_next))
        }
    }
}
