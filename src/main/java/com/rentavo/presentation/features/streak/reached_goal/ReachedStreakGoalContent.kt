/*
 * Draws the reached-goal screen from a prepared state and routes every tap to the matching
 * callback in the actions object; nothing is stored here. The share button snapshots the hosting
 * Android view into a new bitmap at tap time and hands that bitmap on, so the caller gets pixels
 * rather than state.
 */
package com.rentavo.presentation.features.streak.reached_goal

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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ReachedStreakGoalActions
import unnamed.ReachedStreakGoalScreenState

/**
 * The reached streak goal (its compiled screen, ReachedStreakGoalScreenKt, stands on lost
 * theme and layout helpers): close and share, the streak with its subtitle, the title, subtitle and
 * gems won, then setting a new goal or declining.
 */
@Composable
fun ReachedStreakGoalContent(state: ReachedStreakGoalScreenState, actions: ReachedStreakGoalActions, modifier: Modifier?) {
    val view = LocalView.current
    // A null modifier falls back to a plain Modifier before the fill and padding are added.
    Column((modifier ?: Modifier).fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(R.drawable.ic_close, contentDescription = stringResource(R.string.onboarding_close), onClick = actions.onCloseClick)
            // The shared picture is the screen as drawn.
            IconButton(R.drawable.ic_share_icon, contentDescription = stringResource(R.string.button_share_it)) {
                // Sizes are clamped to at least 1 because Bitmap.createBitmap throws on a zero
                // width or height, as a view not yet laid out reports; a 0x0 view yields a blank
                // 1x1 bitmap.
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                actions.onShareClick(bitmap)
            }
        }
        Text("${state.streak} ${state.streakSubtitle}", fontWeight = FontWeight.Bold)
        Text(state.title)
        Text(state.subtitle)
        // The gems line is hidden for zero or negative counts; a count of 5 shows as +5.
        if (state.gems > 0) Text("+${state.gems}")
        Button(onClick = actions.onRepairStreakClick, modifier = Modifier.fillMaxWidth()) { Text(state.setGoalBtnTitle) }
        TextButton(onClick = actions.onCompleteStreakClick, modifier = Modifier.fillMaxWidth()) { Text(state.declineGoalBtnTitle) }
    }
}
