/*
 * Asks playSoundIfEnabled to play sound_progress_streak_3_1 labelled "confetti".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playConfettiSound() {
    playSoundIfEnabled(R.raw.sound_progress_streak_3_1, "confetti")
}
