/*
 * Asks playSoundIfEnabled to play sound_progress_streak_10_1 labelled "stars".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playStarsSound() {
    playSoundIfEnabled(R.raw.sound_progress_streak_10_1, "stars")
}
