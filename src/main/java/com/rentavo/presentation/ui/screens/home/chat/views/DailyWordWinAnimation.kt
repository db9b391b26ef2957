/*
 * Shows a centered win message, then calls onFinished after a 1.5 second wait.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rentavo.app.R
import unnamed.MicroWinAnim

/** The daily word's win over the full-screen avatar for a moment; then [onFinished]. */
@Composable
fun DailyWordWinAnimation(microWin: MicroWinAnim, onFinished: () -> Unit) {
    // A new microWin restarts the 1500 ms wait. Leaving composition cancels it, so onFinished is
    // then never called.
    LaunchedEffect(microWin) {
        kotlinx.coroutines.delay(1500)
        onFinished()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.chat_daily_word_won))
    }
}
