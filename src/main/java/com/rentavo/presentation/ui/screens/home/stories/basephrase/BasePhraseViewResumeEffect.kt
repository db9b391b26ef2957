/*
 * Waits 100 ms, then sets visible to true; if the coroutine is cancelled during the delay, the
 * flag is never set.
 */
package com.rentavo.presentation.ui.screens.home.stories.basephrase

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal suspend fun basePhraseViewResumeEffect(visible: MutableState<Boolean>) {
  delay(100.milliseconds)
  visible.value = true
}
