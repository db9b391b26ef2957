/*
 * Draws the repaired streak's card and turns its buttons into callbacks. Whether close shows,
 * whether the milestone text appears and whether continue works all come from the parameters.
 * Share hands the caller a bitmap of the host view as it is drawn at the moment of the tap.
 */
package unnamed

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

/**
 * The repaired streak: close (once shown) and share (the screen as drawn), the streak's days, the
 * milestone's text when it is one, this week's days done, and continue.
 */
@Composable
fun RepairStreakContent(
    uiState: StreakInfoUi,
    onCloseButtonClick: () -> Unit,
    onShareStreakClick: (Bitmap) -> Unit,
    onContinueButtonClick: () -> Unit,
    isRepairEnabled: Boolean,
    milestoneTextOption: MilestoneText?,
    isCloseButtonVisible: Boolean,
) {
    val view = LocalView.current
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // When the close button is hidden, share is the row's only child, and SpaceBetween
            // places it at the start.
            if (isCloseButtonVisible) IconButton(R.drawable.ic_close, contentDescription = stringResource(R.string.onboarding_close), onClick = onCloseButtonClick)
            IconButton(R.drawable.ic_share_icon, contentDescription = stringResource(R.string.button_share_it)) {
                // Bitmap.createBitmap throws for a zero width or height, so a view that is not yet
                // laid out gives a 1x1 bitmap instead.
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                // This draws the whole host view, which can hold more than this Column.
                view.draw(Canvas(bitmap))
                onShareStreakClick(bitmap)
            }
        }
        Text(stringResource(R.string.str_streak_repaired, uiState.currentStreak), fontWeight = FontWeight.Bold)
        milestoneTextOption?.let {
            Text(stringResource(it.titleResId))
            Text(stringResource(it.descriptionResId))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // There is one mark per weekProgress entry: a ✓ for a done day and a dot otherwise.
            uiState.weekProgress.forEach { done -> Text(if (done) "✓" else "·") }
        }
        // Continue stays disabled until isRepairEnabled is true.
        Button(onClick = onContinueButtonClick, enabled = isRepairEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.str_lets_go))
        }
    }
}
