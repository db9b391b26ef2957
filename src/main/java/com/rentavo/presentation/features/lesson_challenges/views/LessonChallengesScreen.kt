/*
 * Lays out a lesson's challenge list between a back and close row and a start button, turning
 * every tap and each challenge's first composition into a ChallengeEvent passed to onIntent. The
 * screen keeps no state of its own, so every reaction happens wherever those events are handled.
 */
package com.rentavo.presentation.features.lesson_challenges.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.draw.paint
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeContentUi
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.BackClicked
import unnamed.ChallengeEvent
import unnamed.ChallengeShown
import unnamed.CloseClicked
import unnamed.PlayDailyWordAudio
import unnamed.PlayMessageAudio
import unnamed.StartLessonClicked

/**
 * The lesson's goals before it starts, on the card background: each challenge's title and what it
 * asks (the day's word and the example messages play when tapped, the example words), the back and the close,
 * and the start of the lesson. Each challenge is reported shown once it is laid out.
 */
@Composable
fun LessonChallengesScreen(
    model: List<LessonChallengeUiState>,
    backgroundResId: Int,
    onIntent: (ChallengeEvent) -> Unit,
) {
    // The background is painted before the padding, so the image covers the whole screen while the
    // content keeps a 16 dp inset; Crop scales it to cover the area and trims what overflows.
    Column(
        Modifier.fillMaxSize().paint(painterResource(backgroundResId), contentScale = ContentScale.Crop).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row {
            IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.lesson_challenges_back), onClick = { onIntent(BackClicked) })
            IconButton(R.drawable.ic_close_2, contentDescription = stringResource(R.string.onboarding_close), onClick = { onIntent(CloseClicked) })
        }
        Text(stringResource(R.string.str_lesson_goals), style = MaterialTheme.typography.headlineSmall)
        // weight(1f) gives the list the height left after the header row, the title and the start
        // button, so the button stays at the bottom and only the list scrolls.
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            // The effect is keyed on the challenge id, so ChallengeShown is sent when an item
            // enters composition and sent again if the lazy list drops it after it scrolls off and
            // composes it later; handlers should expect repeats for one id.
            items(model) { challenge ->
                LaunchedEffect(challenge.id) { onIntent(ChallengeShown(challenge.id)) }
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        Text(challenge.title)
                        // The day's word and each example message become buttons; the daily-word
                        // event carries no data, while a message's event carries its own text.
                        when (val content = challenge.content) {
                            is LessonChallengeContentUi.DailyWord ->
                                TextButton(onClick = { onIntent(PlayDailyWordAudio) }) { Text(content.word.word) }
                            is LessonChallengeContentUi.ExampleWords -> Text(content.words.joinToString())
                            is LessonChallengeContentUi.ExampleMessages -> content.messages.forEach { message ->
                                TextButton(onClick = { onIntent(PlayMessageAudio(message.text)) }) { Text(message.text) }
                            }
                            // Empty leaves the card with only its title.
                            LessonChallengeContentUi.Empty -> Unit
                        }
                    }
                }
            }
        }
        // Starting is not tied to the list, so the button works even when model is empty.
        Button(onClick = { onIntent(StartLessonClicked) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.button_let_s_talk))
        }
    }
}
