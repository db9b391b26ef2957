package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * A daily word's card: the word, its transcription, definition and translation on the front, which
 * [onCardClicked] answers (a play mark while there is audio); the back ([isFlipped]) shows the
 * translation and answers [onBackCardClicked]. Below, the way to all daily words. [userToken] and
 * [stageUp] are taken as the callers pass them.
 */
@Composable
fun DailyWordView(
    studentDailyWord: WordInfo?,
    userToken: String?,
    stageUp: Boolean,
    baseGradient: List<Color>,
    isVisible: Boolean,
    isFlipped: Boolean,
    onCardClicked: () -> Unit,
    onBackCardClicked: () -> Unit,
    onAllDailyWordsClicked: () -> Unit,
    audioBase64: String,
) {
    if (!isVisible || studentDailyWord == null) return
    val gradient = baseGradient.map { if (it == Color.Unspecified) Color.Transparent else it }
    Column(
        Modifier.fillMaxSize().background(Brush.verticalGradient(gradient)).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Card(onClick = if (isFlipped) onBackCardClicked else onCardClicked, modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (isFlipped) {
                    Text(studentDailyWord.translation, style = MaterialTheme.typography.titleLarge)
                } else {
                    Text(studentDailyWord.word, style = MaterialTheme.typography.headlineMedium)
                    Text(studentDailyWord.transcription)
                    Text(studentDailyWord.definition)
                    Text(studentDailyWord.translation)
                    if (audioBase64.isNotBlank()) Text("▶")
                }
            }
        }
        TextButton(onClick = onAllDailyWordsClicked) { Text(stringResource(R.string.see_all)) }
    }
}
