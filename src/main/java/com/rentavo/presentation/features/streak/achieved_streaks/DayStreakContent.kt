package com.rentavo.presentation.features.streak.achieved_streaks

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.StreakUiState

/** The day streak screen's clicks: close, share (with the drawn screen) and continue. */
class StreakActions(
    val onClose: () -> Unit,
    val onShare: (Bitmap) -> Unit,
    val onContinue: () -> Unit,
)

/** The first day of a streak: the streak's texts and continue. */
@Composable
fun StreakContent(state: StreakUiState, actions: StreakActions) = StreakSummary(state, null, actions)

/**
 * The reached streak: close and share, the title with the streak,
 * the achieved text, subtitle and description, this week's days done, and continue.
 */
@Composable
fun StreakSummary(state: StreakUiState, modifier: Modifier?, actions: StreakActions) {
    val view = LocalView.current
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(R.drawable.ic_close, contentDescription = stringResource(R.string.onboarding_close), onClick = actions.onClose)
            // The shared picture is the screen as drawn.
            IconButton(R.drawable.ic_share_icon, contentDescription = stringResource(R.string.button_share_it)) {
                val bitmap = Bitmap.createBitmap(
                    view.width.coerceAtLeast(1),
                    view.height.coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888,
                )
                view.draw(Canvas(bitmap))
                actions.onShare(bitmap)
            }
        }
        Text("${state.streakDays} ${state.title}", fontWeight = FontWeight.Bold)
        Text(state.achievedText)
        Text(state.achievedSubtitle)
        Text(state.achievedDescription)
        state.weekProgress?.let { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                week.forEach { done -> Text(if (done) "✓" else "·") }
            }
        }
        Button(onClick = actions.onContinue, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.str_lets_go))
        }
    }
}
